/*
 * Shows the post wall as a list built from one request for up to 1000 posts, and routes the list's
 * clicks. A successful load creates a new PostWallAdapter and only then enables pull-to-refresh. A
 * swipe, or a PostWallRefresh event, repeats the load. Between onStart and onStop the fragment is
 * registered on the default EventBus, so CommentCountRefresh events from CommentsFragment update
 * the count on the matching post. Likes change in the list before the server answers. Deletes
 * change it only after the server confirms.
 */
package com.mivino.tafa.fragment.PostWall;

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
import com.mivino.tafa.helper.EventBus.PostWallRefresh;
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

public class PostWallFragment extends BaseFragment implements View.OnClickListener, PostWallAdapter.postWallItemClick, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "PostWallFragment";

    private FragmentPostWallBinding postWallBinding;
    /**
     * Null until the first successful load and replaced on every reload; the like, delete and
     * comment-count handlers call it directly.
     */
    private PostWallAdapter postWallAdapter;
    /**
     * Held only in this field and not in the arguments, so an instance built without newInstance
     * shows an empty title.
     */
    private String title = "";
    private MediaItem mediaItem;

    public static PostWallFragment newInstance(String title) {
        PostWallFragment fragment = new PostWallFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        postWallBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_wall, container, false);
        // The add-post button is shown as soon as the view is created, before any data arrives.
        postWallBinding.fabAddPostLL.setVisibility(View.VISIBLE);
        getPostWallData();
        return postWallBinding.getRoot();
    }

    private void getPostWallData() {
        HashMap<String, String> map = map();
        // One request for the first 1000 posts; nothing here loads further pages.
        map.put("limit", "1000");
        map.put("offset", "0");

        TafaClient.Instance().PostWall(map).enqueue(new Callback<PostWallResponse>() {
            @Override
            public void onResponse(Call<PostWallResponse> call, Response<PostWallResponse> response) {
                // The swipe spinner is stopped first, so it ends whether or not the result is
                // usable.
                postWallBinding.postwallSRL.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        if (isAdded())
                            setViews(response.body().getResult());
                    }
                } else
                    handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(Call<PostWallResponse> call, Throwable t) {
                postWallBinding.postwallSRL.setRefreshing(false);
                showConnectionLost();
            }
        });
    }

    private void setViews(List<PostWallResponse.ResultBean> result) {
        // The notification badge is refreshed on every successful load, including each
        // pull-to-refresh.
        NotificationCountHelper.upDateBadge();

        postWallAdapter = new PostWallAdapter(result, this);
        postWallBinding.postWallPB.setVisibility(View.GONE);
        postWallBinding.postwallRV.setVisibility(View.VISIBLE);
        postWallBinding.postwallRV.setLayoutManager(new LinearLayoutManager(getContext()));
        postWallBinding.postwallRV.setAdapter(postWallAdapter);

        // The refresh listener is only attached after a successful load, so pulling does nothing
        // before that. The spinner a pull starts ends with the answer, whatever it is.
        postWallBinding.postwallSRL.setOnRefreshListener(this);
        postWallBinding.postwallSRL.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this fragment only while it is started; events posted while it is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostWallRefresh event) {
        getPostWallData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentCountRefresh event) {
        // The event carries the post id and the count as a string, for example "4", and the
        // adapter applies it to that post.
        postWallAdapter.setComment(event.getId(), event.getCommentCount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == postWallBinding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        } else if (v.getId() == postWallBinding.fabAddPost.getId()) {
            NavigationHelper.showAddPostFragment(null);
        }
    }

    @Override
    public void onPostLikeClick(int position, String id, PostWallResponse.ResultBean result) {
        // The list changes at once. The same setLike(id) call is made a second time on an HTTP
        // error or a network failure, and is not repeated when the server answers with a
        // non-success code.
        postWallAdapter.setLike(id);
        // Rest call
        HashMap<String, String> map = map();
        map.put("postwall_id", id);

        TafaClient.Instance().LikePost(map).enqueue(new Callback<PostWallLikeResponse>() {
            @Override
            public void onResponse(Call<PostWallLikeResponse> call, Response<PostWallLikeResponse> response) {
                if (response.isSuccessful()) {
                    // Nothing left to do, since the list was already updated before the request.
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {

                    }
                } else {
                    handleResultError(response.errorBody());
                    postWallAdapter.setLike(id);
                }
            }

            @Override
            public void onFailure(Call<PostWallLikeResponse> call, Throwable t) {
                postWallAdapter.setLike(id);
            }
        });
    }


    @Override
    public void onCommentClick(int position, String id, PostWallResponse.ResultBean result) {
        NavigationHelper.showCommentsFragment(id);
    }

    @Override
    public void onDeleteClick(int position, String id, PostWallResponse.ResultBean result) {
        // Rest call
        Progress.waitingShowDialog(getContext());
        HashMap<String, String> map = map();
        map.put("postwall_id", id);
        TafaClient.Instance().DeletePost(map).enqueue(new Callback<PostWallDeleteResponse>() {
            @Override
            public void onResponse(Call<PostWallDeleteResponse> call, Response<PostWallDeleteResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        postWallAdapter.setDelete(id);
                    }
                } else
                    handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(Call<PostWallDeleteResponse> call, Throwable t) {
                Progress.dissmissDialog();
                showConnectionLost();
            }
        });
    }

    @Override
    public void onAllCommentClick(int position, String id, PostWallResponse.ResultBean result) {
        // Does the same as onCommentClick: both open the comments screen for the post.
        NavigationHelper.showCommentsFragment(id);
    }

    @Override
    public void onAllLikeClick(int position, String id, PostWallResponse.ResultBean result) {
        NavigationHelper.showLikesFragment(id);
    }

    @Override
    public void onImageClick(int position, String id, PostWallResponse.ResultBean result) {
        Intent intent = new Intent(getActivity(), ZoomActivity.class);
        // The zoom screen receives the post's thumbnail URL, not a full-size image, under the
        // "imageUrl" key.
        intent.putExtra("imageUrl", result.getMedia_thumb());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Reached only after a successful load, since setViews is where this listener is attached.
        getPostWallData();
    }
}
