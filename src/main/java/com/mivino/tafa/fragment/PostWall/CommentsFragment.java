/*
 * Shows the comments of one post, whose id comes from the fragment arguments, and lets the user
 * add or delete comments. onCreateView reads the id and starts the load; a successful load builds
 * a fresh adapter in setViews, hides the spinner and opens the keyboard. Sending posts the trimmed
 * text and then reloads the whole list, while deleting removes the comment through the adapter
 * once the server confirms. After each successful load, after each delete and on detach, the
 * current count is posted as a CommentCountRefresh on the default EventBus, which PostWallFragment
 * uses to update that post's count.
 */
package com.mivino.tafa.fragment.PostWall;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.PostWallAdapter.PostWallCommentAdapter;
import com.mivino.tafa.databinding.FragmentCommentsBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.CommentCountRefresh;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.PostWallCommentResponse;
import com.mivino.tafa.service.response.PostWallDeleteCommentResponse;
import com.mivino.tafa.service.response.PostWallSendCommentResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back into onDeleteComment, and the text watcher keeps the send button's look
 * in step with the field.
 */
public class CommentsFragment extends BaseFragment implements View.OnClickListener, TextWatcher, PostWallCommentAdapter.commentItemClick {
    public static final String TAG = "CommentsFragment";

    private FragmentCommentsBinding binding;
    private String postId;
    /**
     * Null until the first successful load and replaced on every reload; the delete handler and
     * onDetach skip their count events while it is null.
     */
    private PostWallCommentAdapter postWallCommentAdapter;

    public static CommentsFragment newInstance(String postId) {

        CommentsFragment fragment = new CommentsFragment();
        // Kept in the arguments, so a fragment the system recreates still has its post.
        Bundle args = new Bundle();
        args.putString("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        // Requires the arguments set by newInstance; a fragment created any other way has no
        // arguments to read.
        postId = getArguments().getString("postId");

        // The request is asynchronous, so the answer arrives after onStart has styled the toolbar
        // and attached the listeners.
        getCommentData(postId);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar color string comes from the cached init response; Color.parseColor throws
        // IllegalArgumentException if it is not a color it can parse.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.comments));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.sendCommentET.setTypeface(AppFonts.Oswald_Regular);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.sendCommentLL.setOnClickListener(this);
        binding.sendCommentET.addTextChangedListener(this);
    }

    private void getCommentData(String postId) {
        TafaClient.Instance().PostWallComment(postId, map()).enqueue(new Callback<PostWallCommentResponse>() {
            @Override
            public void onResponse(Call<PostWallCommentResponse> call, Response<PostWallCommentResponse> response) {
                // Both the HTTP status and the result code must report success; any other answer
                // leaves the screen as it is.
                if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    // The count is the size of the returned list, so 3 comments post "3". It is
                    // posted before the isAdded check, so the wall is updated even if this screen
                    // is already gone.
                    EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(response.body().getResult().size()), postId));
                    // The answer can arrive after the fragment is removed, when its views and
                    // context can no longer be used.
                    if (isAdded())
                        setViews(response.body());
                }
            }

            @Override
            public void onFailure(Call<PostWallCommentResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private void setViews(PostWallCommentResponse body) {

        // Closes the wait dialog that sendComment opened, because a successful send ends in a
        // reload that comes through here.
        Progress.dissmissDialog();
        postWallCommentAdapter = new PostWallCommentAdapter(body, this);
        binding.commentRV.setVisibility(View.VISIBLE);
        binding.commentPB.setVisibility(View.GONE);
        binding.commentRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRV.setAdapter(postWallCommentAdapter);

        // Runs after every successful load, including the reload after a send, so the keyboard
        // reopens for the next comment.
        showKeybord(binding.sendCommentET);
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only text does nothing. The back check below is a separate if, not
        // an else.
        if (v.getId() == binding.sendCommentLL.getId() && !binding.sendCommentET.getText().toString().trim().equals("")) {
            sendComment();
        }
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStackHideKeyboard();
        }
    }

    private void sendComment() {
        // Starts from the base parameters that map() provides and adds this post's id and the
        // comment.
        HashMap<String, String> map = map();
        map.put("postwall_id", postId);
        // The text is trimmed, so "  hi  " is sent as "hi".
        map.put("comment", binding.sendCommentET.getText().toString().trim());

        // On success the dialog stays open through the reload and is closed in setViews; the other
        // branches close it themselves.
        Progress.waitingShowDialog(getContext());
        TafaClient.Instance().CommentPost(map).enqueue(new Callback<PostWallSendCommentResponse>() {
            @Override
            public void onResponse(Call<PostWallSendCommentResponse> call, Response<PostWallSendCommentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        // Clearing the field fires onTextChanged, which turns the send button gray
                        // again; a screen already left keeps its field. The list is then reloaded
                        // from the server instead of adding the comment locally.
                        if (isAdded())
                            binding.sendCommentET.setText("");
                        getCommentData(postId);
                    } else
                        Progress.dissmissDialog();
                } else {
                    Progress.dissmissDialog();
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PostWallSendCommentResponse> call, Throwable t) {
                Progress.dissmissDialog();
                showConnectionLost();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty, matching the check in onClick, so the button shows
        // the active background only when a send would happen.
        if (s.toString().trim().length() > 0) {
            binding.sendCommentLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
        } else
            binding.sendCommentLL.setBackground(getResources().getDrawable(R.drawable.send_button_gray_back));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDeleteComment(String id) {
        // The server needs both the post id and the comment id to delete a comment.
        HashMap<String, String> map = map();
        map.put("postwall_id", postId);
        map.put("comment_id", id);

        Progress.waitingShowDialog(getContext());
        TafaClient.Instance().CommentDeletePost(map).enqueue(new Callback<PostWallDeleteCommentResponse>() {
            @Override
            public void onResponse(Call<PostWallDeleteCommentResponse> call, Response<PostWallDeleteCommentResponse> response) {
                // The dialog is closed on every answer. A failed HTTP status or result code leaves
                // the list unchanged.
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        if (postWallCommentAdapter != null) {
                            postWallCommentAdapter.setDeleteId(id);
                            // The count is read from the adapter after setDeleteId, so it reflects
                            // the list after the delete, not the last server load.
                            EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(postWallCommentAdapter.getItemCount()), postId));

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostWallDeleteCommentResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private void showKeybord(View connentET) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a soft request, which the system may decline.
        inputMethodManager.showSoftInput(connentET, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (postWallCommentAdapter != null) {
            // Sends the count one last time as the screen is detached, so the wall matches the
            // list the user last saw.
            EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(postWallCommentAdapter.getItemCount()), postId));
        }
    }
}
