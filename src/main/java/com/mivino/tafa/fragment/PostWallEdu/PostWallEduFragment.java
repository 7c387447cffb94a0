/*
 * Loads the education post wall from the service and shows it as a list with pull-to-refresh. Each
 * item's like, delete, comment, likes-list and image taps come back to this fragment.
 * onCreateView, onRefresh and a PostWallEduRefresh event all run getPostWalEdulData, and each
 * successful response builds a fresh adapter in setViews. The postWallAdapter field is shared by
 * the callbacks, which change individual items by post id. Bus events arrive only between onStart,
 * which registers with EventBus, and onStop, which unregisters.
 */
package com.mivino.tafa.fragment.PostWallEdu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;
import com.mivino.tafa.activity.ZoomActivity;
import com.mivino.tafa.adapter.PostWallAdapter.PostWallAdapter;
import com.mivino.tafa.databinding.FragmentPostWallBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.CommentCountRefresh;
import com.mivino.tafa.helper.EventBus.PostWallEduRefresh;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.NotificationCountHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.PostWallDeleteResponse;
import com.mivino.tafa.service.response.PostWallLikeResponse;
import com.mivino.tafa.service.response.PostWallResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;

public class PostWallEduFragment extends BaseFragment implements View.OnClickListener, PostWallAdapter.postWallItemClick, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "PostWallEduFragment";
    private MediaItem mediaItem;
    private FragmentPostWallBinding postWallBinding;
    /**
     * Replaced by setViews on every successful load, so the like, delete and comment-count
     * handlers act on whichever adapter the latest load created.
     */
    private PostWallAdapter postWallAdapter;
    private String title = "";


    /**
     * The title is stored straight on the new instance and written to the toolbar in onStart.
     */
    public static PostWallEduFragment newInstance(String title) {
        PostWallEduFragment fragment = new PostWallEduFragment();
        fragment.title = title;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not attached to the container here; the fetch starts before the root is
        // returned, and its result fills these views later.
        postWallBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_wall, container, false);
        getPostWalEdulData();
        return postWallBinding.getRoot();
    }


    private void getPostWalEdulData() {
        HashMap<String, String> hashMap = map();
        // Requests up to 1000 posts from offset 0 in one call, so each reload replaces the whole
        // list rather than paging.
        hashMap.put("limit", "1000");
        hashMap.put("offset", "0");
        TafaClient.Instance().PostWallEdu(hashMap).enqueue(new Callback<PostWallResponse>() {
            @Override
            public void onResponse(Call<PostWallResponse> call, Response<PostWallResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx response still needs the service's success code; isAdded skips view
                    // updates once the fragment is no longer attached.
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        if (isAdded())
                            setViews(response.body().getResult());
                    }
                } else {
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PostWallResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    /**
     * Rebuilds the list from scratch: a new adapter and layout manager, the progress bar hidden,
     * the list shown, and the swipe listener attached.
     */
    private void setViews(List<PostWallResponse.ResultBean> resultBeans) {
        NotificationCountHelper.upDateBadge();
        postWallAdapter = new PostWallAdapter(resultBeans, this);
        postWallBinding.postWallPB.setVisibility(View.GONE);
        postWallBinding.postwallRV.setVisibility(View.VISIBLE);
        postWallBinding.postwallRV.setLayoutManager(new LinearLayoutManager(getContext()));
        postWallBinding.postwallRV.setAdapter(postWallAdapter);
        postWallBinding.postwallSRL.setOnRefreshListener(this);
        // Stops the pull-to-refresh spinner that onRefresh started, once fresh data is bound.
        postWallBinding.postwallSRL.setRefreshing(false);

        // The add-post button is visible only when the stored login's attendee type equals
        // "ogretmen" exactly; onClick repeats the same check before navigating.
        if (PreferencesHelper.getLoginResponse().getResult().getAttendeeType().equals("ogretmen"))
            postWallBinding.fabAddPostLL.setVisibility(View.VISIBLE);
        else
            postWallBinding.fabAddPostLL.setVisibility(View.GONE);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with unregister in onStop, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        // The toolbar colour comes from the stored init response; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        postWallBinding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        postWallBinding.toolBar.titleTV.setText(title);
        postWallBinding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        postWallBinding.toolBar.titleTV.setVisibility(View.VISIBLE);
        postWallBinding.toolBar.backIV.setOnClickListener(this);
        postWallBinding.fabAddPost.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posting a PostWallEduRefresh on the default bus reloads the wall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostWallEduRefresh event) {
        getPostWalEdulData();
    }


    /**
     * Updates one post's comment count in place by id instead of reloading the whole wall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentCountRefresh commentCountRefresh) {
        postWallAdapter.setComment(commentCountRefresh.getId(), commentCountRefresh.getCommentCount());
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id: the back icon pops the back stack, and the add-post button opens
        // the add screen or shows an error popup.
        if (v.getId() == postWallBinding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        } else if (v.getId() == postWallBinding.fabAddPost.getId()) {
            if (PreferencesHelper.getLoginResponse().getResult().getAttendeeType().equals("ogretmen")) {
                NavigationHelper.showAddPostEduFragment(null);
            } else
                showErrorPopup();

        }
    }


    /**
     * Optimistic like: setLike runs at once, before the request. On an HTTP error or network
     * failure it runs again with the same id to revert the item. A 2xx reply with another result
     * code keeps the change.
     */
    @Override
    public void onPostLikeClick(int position, final String postId, PostWallResponse.ResultBean resultBean) {
        postWallAdapter.setLike(postId);
        HashMap<String, String> hashMap = map();
        hashMap.put("postwall_id", postId);

        TafaClient.Instance().LikeEduPost(hashMap).enqueue(new Callback<PostWallLikeResponse>() {
            @Override
            public void onResponse(Call<PostWallLikeResponse> call, Response<PostWallLikeResponse> response) {
                if (response.isSuccessful()) {
                    String code = response.body().getResult_message().getCode();
                    if (code.equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {

                    }
                } else {
                    handleResultError(response.errorBody());
                    postWallAdapter.setLike(postId);
                }

            }

            @Override
            public void onFailure(Call<PostWallLikeResponse> call, Throwable t) {
                postWallAdapter.setLike(postId);
            }
        });

    }

    private void showErrorPopup() {
        showInfo("Hata", "Bu işlemi yapmak için yetkili değilsiniz");
    }


    @Override
    public void onCommentClick(int position, String id, PostWallResponse.ResultBean resultBean) {
        NavigationHelper.showCommentsEduFragment(id);
    }

    /**
     * Shows a blocking progress dialog, which both callbacks dismiss. The item leaves the adapter
     * only after the service returns its success code.
     */
    @Override
    public void onDeleteClick(int position, final String id, PostWallResponse.ResultBean resultBean) {
        Progress.waitingShowDialog(getContext());
        HashMap<String, String> hashMap = map();
        hashMap.put("postwall_id", id);

        TafaClient.Instance().DeleteEduPost(hashMap).enqueue(new Callback<PostWallDeleteResponse>() {
            @Override
            public void onResponse(Call<PostWallDeleteResponse> call, Response<PostWallDeleteResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    String code = response.body().getResult_message().getCode();
                    if (code.equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        postWallAdapter.setDelete(id);
                    }
                } else {
                    handleResultError(response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<PostWallDeleteResponse> call, Throwable t) {
                Progress.dissmissDialog();
                showConnectionLost();
            }
        });

    }


    /**
     * Opens the same comments screen as onCommentClick, keyed by post id.
     */
    @Override
    public void onAllCommentClick(int position, String id, PostWallResponse.ResultBean resultBean) {
        NavigationHelper.showCommentsEduFragment(id);
    }

    @Override
    public void onAllLikeClick(int position, String id, PostWallResponse.ResultBean resultBean) {
        NavigationHelper.showLikesEduFragment(id);
    }

    /**
     * Passes the post's media_thumb URL to ZoomActivity under the "imageUrl" extra.
     */
    @Override
    public void onImageClick(int position, String id, PostWallResponse.ResultBean resultBean) {
        Intent intent = new Intent(getActivity(), ZoomActivity.class);
        intent.putExtra("imageUrl", resultBean.getMedia_thumb());
        startActivity(intent);
    }

    /**
     * A swipe triggers the full reload; setViews then turns the spinner off.
     */
    @Override
    public void onRefresh() {
        getPostWalEdulData();
    }
}
