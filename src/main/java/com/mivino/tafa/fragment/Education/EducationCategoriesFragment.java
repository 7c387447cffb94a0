/*
 * Shows a category tree for either the education or the orientation module and opens a list for
 * the category the user picks. onCreateView reads the arguments and starts the request for the
 * chosen module. On result code success, the shared callback builds TreeNode objects from the
 * nested results and puts an AndroidTreeView in the container. A tap on a leaf passes its id and
 * name, with the module type, to the list screen. The bundle given to onCreateView is held until
 * the tree exists, so an earlier expand state can be restored at that point.
 */
package com.mivino.tafa.fragment.Education;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentEducationCategoriesBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.ArrowExpandSelectableHeaderHolder;
import com.mivino.tafa.helper.IconTreeItemHolder;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.EducationCategoriesResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EducationCategoriesFragment extends BaseFragment implements TreeNode.TreeNodeClickListener, View.OnClickListener {

    private FragmentEducationCategoriesBinding binding;
    /**
     * Null until the first successful response builds the tree; onSaveInstanceState checks for
     * that before saving.
     */
    private AndroidTreeView tView;
    /**
     * Replaced by a fresh root in setViews before any nodes are added.
     */
    private TreeNode root = TreeNode.root();
    /**
     * Read from the arguments in onCreateView. It picks the endpoints here and is passed on to the
     * list screen, so that screen uses the same module.
     */
    private String moduleType = "";
    private String title = "";
    /**
     * The bundle given to onCreateView. It is kept because the tree is built later in the network
     * callback, after onCreateView has already returned.
     */
    private Bundle savedInstanceState;

    /**
     * A moduleType of "education" selects the education endpoints. Any other value, including the
     * empty default, selects the orientation endpoints. Both values are kept in the arguments, so a
     * fragment the system recreates gets them back.
     */
    public static EducationCategoriesFragment newInstance(String title, String moduleType) {
        EducationCategoriesFragment fragment = new EducationCategoriesFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("moduleType", moduleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments come from newInstance, so a fragment the system recreates reads the same
        // values here.
        title = getArguments().getString("title");
        moduleType = getArguments().getString("moduleType");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_categories, container, false);
        this.savedInstanceState = savedInstanceState;
        // Starts the request now. The callback fills the view once the answer arrives, after this
        // method has returned the root.
        getEducationData();
        return binding.getRoot();
    }

    /**
     * Both endpoints take the same map() of parameters and answer with the same response type, so
     * one callback handles either.
     */
    private void getEducationData() {
        if (moduleType.equals("education"))
            TafaClient.Instance().EducationCategories(map()).enqueue(educationCategoriesResponseCallback);
        else
            TafaClient.Instance().OrientationCategories(map()).enqueue(educationCategoriesResponseCallback);
    }

    private Callback<EducationCategoriesResponse> educationCategoriesResponseCallback = new Callback<EducationCategoriesResponse>() {
        @Override
        public void onResponse(@NonNull Call<EducationCategoriesResponse> call, @NonNull Response<EducationCategoriesResponse> response) {
            // A tree is built only when the body carries result code "0000". Other codes in a
            // successful response show the server's message in place of the spinner.
            if (response.isSuccessful()) {
                if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    // isAdded skips a response that arrives after the fragment has left its
                    // activity, when getActivity would give null.
                    if (isAdded()) {
                        setViews(response.body());
                    }
                } else if (isAdded()) {
                    binding.educationPB.setVisibility(View.GONE);
                    showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage());
                }
            } else {
                // HTTP errors go to the shared handler with the raw error body; the progress bar
                // is not touched on this path.
                handleResultError(response.errorBody());
            }
        }

        @Override
        public void onFailure(@NonNull Call<EducationCategoriesResponse> call, @NonNull Throwable t) {
            // Retrofit calls this for network failures and for bodies it cannot convert, not
            // onResponse.
            showConnectionLost();
        }
    };

    private void setViews(EducationCategoriesResponse response) {
        // Each new view gets a tree of its own, not the nodes of the one before added again.
        root = TreeNode.root();
        binding.educationPB.setVisibility(View.GONE);
        binding.containerRL.setVisibility(View.VISIBLE);
        // Top-level results become depth 0 nodes. A result with subs gets the full folder icon and
        // its children; one without gets the empty folder icon and no children.
        for (int i = 0; i < response.getResult().size(); i++) {
            if (response.getResult().get(i).getSubs().size() > 0) {
                // IconTreeItem takes icon, name, depth and id. Depth is 0 here, and setSubChild is
                // started with 1 for the next level.
                TreeNode node = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.drawable.full_folder, response.getResult().get(i).getName(), 0, response.getResult().get(i).getId())).setViewHolder(new ArrowExpandSelectableHeaderHolder(getActivity()));
                node.setSelected(false);
                root.addChildren(node);
                setSubChild(node, response.getResult().get(i), 1);

            } else {
                TreeNode node = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.drawable.empty_folder, response.getResult().get(i).getName(), 0, response.getResult().get(i).getId())).setViewHolder(new ArrowExpandSelectableHeaderHolder(getActivity()));
                node.setSelected(false);

                root.addChildren(node);
            }
        }
        // The view is made only after every node is in place, from the finished root.
        tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.AppTheme);
        tView.setDefaultNodeClickListener(this);
        // Child nodes built in setSubChild get no holder of their own, so this default class is
        // used for them.
        tView.setDefaultViewHolder(ArrowExpandSelectableHeaderHolder.class);
        binding.containerRL.addView(tView.getView());
        tView.setUseAutoToggle(false);
        // Restores the expand state saved under "tState" by onSaveInstanceState, when the fragment
        // was recreated with one.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("tState");
            if (!TextUtils.isEmpty(state)) {
                tView.restoreState(state);
            }
        }
    }

    /**
     * Adds one tree level under node from the subs of response, recursing into each sub that has
     * subs of its own. index is the depth: a top-level node's children get 1 and their children
     * get 2, so a result three levels deep ends with depth 2 on its deepest nodes. Each sub list
     * is walked in order, so children keep the order the server sent.
     */
    private void setSubChild(TreeNode node, EducationCategoriesResponse.ResultBean response, int index) {
        if (response.getSubs().size() > 0) {
            for (int i = 0; i < response.getSubs().size(); i++) {
                if (response.getSubs().get(i).getSubs().size() > 0) {
                    TreeNode node1 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.drawable.full_folder, response.getSubs().get(i).getName(), index, response.getSubs().get(i).getId()));
                    node.addChild(node1);
                    node.setSelected(false);
                    setSubChild(node1, response.getSubs().get(i), index + 1);
                } else {
                    node.addChild(new TreeNode(new IconTreeItemHolder.IconTreeItem(R.drawable.empty_folder, response.getSubs().get(i).getName(), index, response.getSubs().get(i).getId())));
                    node.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.toolBar.titleTV.setText(title);
        // Color.parseColor throws IllegalArgumentException if the stored title colour is not in a
        // form it reads, such as #RRGGBB.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        // The fragment itself is the click listener; onClick(View) tells the back icon apart by
        // its id.
        binding.toolBar.backIV.setOnClickListener(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tree view only exists once the categories have been loaded
        if (tView != null) {
            // Saved under the same key that setViews reads when the tree is built again.
            outState.putString("tState", tView.getSaveState());
        }
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        // Only leaves open a list; a tap on a category that has subs does nothing here.
        if (node.isLeaf()) {
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            // The value is the IconTreeItem given to the node in setViews or setSubChild, so the
            // cast holds for every node built here.
            NavigationHelper.showEducationListFragment(item.Id, item.text, moduleType);

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        }
    }
}
