/*
 * Shows one item of the education or orientation module: a pager built from the whole response,
 * with a page indicator and the item's description. onCreateView reads the id, title and module
 * type from the arguments and starts the request. The callback hands a successful response to
 * setViews, which fills the pager and text and swaps the progress bar for the content. onStart
 * styles the toolbar and wires the back icon.
 */
package com.mivino.tafa.fragment.Education;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.EducationPagerAdapter;
import com.mivino.tafa.databinding.FragmentEducationDetailBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.EducationsDetailResponse;
import com.mivino.tafa.utilities.AppFonts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EducationDetailFragment extends BaseFragment implements View.OnClickListener {

    private FragmentEducationDetailBinding binding;
    /**
     * Id is the item to fetch, title goes on the toolbar, and moduleType picks the endpoint. All
     * three come from the arguments.
     */
    private String Id, title, moduleType;
    private EducationPagerAdapter adapter;

    /**
     * The values are kept in the arguments, so a fragment the system recreates gets them back.
     */
    public static EducationDetailFragment newInstance(String Id, String title, String moduleType) {
        EducationDetailFragment fragment = new EducationDetailFragment();
        Bundle args = new Bundle();
        args.putString("Id", Id);
        args.putString("title", title);
        args.putString("moduleType", moduleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Id = getArguments().getString("Id");
        title = getArguments().getString("title");
        moduleType = getArguments().getString("moduleType");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_detail, container, false);
        getDetailData();
        return binding.getRoot();
    }

    private void getDetailData() {
        // A moduleType of "education" picks the education endpoint; any other value picks the
        // orientation one. Both answer with EducationsDetailResponse, so they share one callback.
        if (moduleType.equals("education")) {
            TafaClient.Instance().EducationDetail(Id, map()).enqueue(educationsDetailResponseCallback);
        } else {
            TafaClient.Instance().OrientationDetail(Id, map()).enqueue(educationsDetailResponseCallback);

        }
    }

    private Callback<EducationsDetailResponse> educationsDetailResponseCallback = new Callback<EducationsDetailResponse>() {
        @Override
        public void onResponse(@NonNull Call<EducationsDetailResponse> call, @NonNull Response<EducationsDetailResponse> response) {
            if (response.isSuccessful()) {
                // Views are filled only for result code "0000"; any other code shows the server's
                // message in place of the spinner. The isAdded checks skip responses that arrive
                // after the fragment has left its activity.
                if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    if (isAdded()) {
                        setViews(response.body());
                    }
                } else if (isAdded()) {
                    binding.educationPB.setVisibility(View.GONE);
                    showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage());
                }
            } else {
                // HTTP errors go to the shared handler with the error body; the progress bar is
                // not touched on this path.
                handleResultError(response.errorBody());
            }
        }

        @Override
        public void onFailure(@NonNull Call<EducationsDetailResponse> call, @NonNull Throwable t) {
            // Retrofit calls this for network failures and for bodies it cannot convert.
            showConnectionLost();
        }
    };

    private void setViews(EducationsDetailResponse response) {
        // The adapter gets the whole response and the context to build its pages.
        adapter = new EducationPagerAdapter(response, getContext());
        binding.containerLL.setVisibility(View.VISIBLE);
        binding.educationPB.setVisibility(View.GONE);
        binding.seconHandPager.setAdapter(adapter);
        // The indicator is tied to the pager only after the pager has its adapter, so it follows
        // the same set of pages.
        binding.pageIndicator.setViewPager(binding.seconHandPager);
        // The result's description is shown as plain text below the pager.
        binding.contentTV.setText(response.getResult().getDescription());
        binding.contentTV.setTypeface(AppFonts.Oswald_Regular);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Here the colour comes from PreferencesHelper.getTitle_color. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is wired to this listener; clicks from any other id are ignored.
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        }
    }
}
