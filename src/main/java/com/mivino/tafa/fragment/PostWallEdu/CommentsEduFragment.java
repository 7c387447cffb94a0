/*
 * Shows the comments on one education wall post and lets attendees of type "ogretmen" add new
 * ones. It also handles delete requests that the adapter sends back through commentItemClick. The
 * post id travels in the fragment arguments. onCreateView reads the id and starts getCommentData,
 * and each successful load rebuilds the list in setViews. The comment count is broadcast as a
 * CommentCountRefresh event at three points: after each successful load, after each delete, and
 * when the fragment detaches. Sending a comment always ends with a fresh reload.
 */
package com.mivino.tafa.fragment.PostWallEdu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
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

public class CommentsEduFragment extends BaseFragment implements View.OnClickListener, TextWatcher, PostWallCommentAdapter.commentItemClick {

    private FragmentCommentsBinding binding;
    public static final String TAG = "CommentsEduFragment";
    /**
     * Id of the post whose comments are shown, read from the arguments. It is reused for sends,
     * deletes and count events.
     */
    private String postId;
    /**
     * Null until the first successful load. onDeleteComment and onDetach skip their count events
     * while it is null.
     */
    private PostWallCommentAdapter postWallCommentAdapter;

    public static CommentsEduFragment newInstance(String postId) {
        CommentsEduFragment fragment = new CommentsEduFragment();
        // Kept in the arguments, so a fragment the system recreates still has its post.
        Bundle args = new Bundle();
        args.putString("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        // getArguments is only non-null when the fragment was built through newInstance, so that
        // is a precondition here.
        postId = getArguments().getString("postId");
        // The request starts before the view is returned. Its callback checks isAdded before
        // touching any views.
        getCommentData(postId);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.comments));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.sendCommentET.setTypeface(AppFonts.Oswald_Regular);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.sendCommentLL.setOnClickListener(this);
        binding.sendCommentET.addTextChangedListener(this);
    }

    /**
     * A load succeeds only with an HTTP success and a SUCCESS_MESSAGE_CODE result. On failure or
     * another code, the progress bar stays visible.
     */
    private void getCommentData(final String postId) {
        TafaClient.Instance().PostWallEduComment(postId, map()).enqueue(new Callback<PostWallCommentResponse>() {
            @Override
            public void onResponse(Call<PostWallCommentResponse> call, Response<PostWallCommentResponse> response) {
                if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    // Posted before the isAdded check, so listeners get the count even after this
                    // screen has gone. For example, 4 results post "4".
                    EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(response.body().getResult().size()), postId));
                    if (isAdded()) {
                        setViews(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<PostWallCommentResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    /**
     * Also closes the waiting dialog that sendComment leaves open across the reload. Each call
     * builds a new adapter rather than updating the old one.
     */
    private void setViews(PostWallCommentResponse body) {
        Progress.dissmissDialog();
        postWallCommentAdapter = new PostWallCommentAdapter(body, this);
        binding.commentRV.setVisibility(View.VISIBLE);
        binding.commentPB.setVisibility(View.GONE);
        binding.commentRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRV.setAdapter(postWallCommentAdapter);
        // SHOW_IMPLICIT is only a request, and the system may not open the keyboard.
        showKeybord(binding.sendCommentET);
        // Only teachers get the comment input
        if (PreferencesHelper.getLoginResponse().getResult().getAttendeeType().equals("ogretmen")) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
        } else {
            binding.bottomContainer.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.sendCommentLL.getId()) {
            // Blank or whitespace-only text is ignored without a request.
            if (!binding.sendCommentET.getText().toString().trim().equals("")) {
                sendComment();
            }
        }
        // This is a separate if rather than an else, but the two ids differ, so at most one branch
        // runs per click.
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStackHideKeyboard();
        }
    }

    private void sendComment() {
        // The attendee type is checked again here, so sending works only for "ogretmen" even if
        // the hidden input is reached.
        if (PreferencesHelper.getLoginResponse().getResult().getAttendeeType().equals("ogretmen")) {
            HashMap<String, String> map = map();
            map.put("postwall_id", postId);
            map.put("comment", binding.sendCommentET.getText().toString().trim());
            // On success the dialog stays open and setViews closes it after the reload.
            Progress.waitingShowDialog(getContext());
            TafaClient.Instance().CommentEduPost(map).enqueue(new Callback<PostWallSendCommentResponse>() {
                @Override
                public void onResponse(Call<PostWallSendCommentResponse> call, Response<PostWallSendCommentResponse> response) {
                    if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        // Clearing the text fires onTextChanged, which greys the button; a screen
                        // already left keeps its text. The reload then posts the new count and
                        // rebuilds the list.
                        if (isAdded())
                            binding.sendCommentET.setText("");
                        // Runs whether or not the fragment is still added. The reload posts the
                        // updated count either way.
                        getCommentData(postId);
                    } else {
                        // When HTTP succeeds with a non-success code, the dialog closes and
                        // nothing is shown. Only HTTP errors reach handleResultError.
                        Progress.dissmissDialog();
                        if (!response.isSuccessful())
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
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The send button is active only when the trimmed text is non-empty.
        if (charSequence.toString().trim().length() > 0) {
            binding.sendCommentLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
        } else {
            binding.sendCommentLL.setBackground(getResources().getDrawable(R.drawable.send_button_gray_back));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Called by the adapter with a comment's id. Both the post id and the comment id are sent to
     * CommentDeleteEduPost.
     */
    @Override
    public void onDeleteComment(final String id) {
        HashMap<String, String> map = map();
        map.put("postwall_id", postId);
        map.put("comment_id", id);
        Progress.waitingShowDialog(getContext());
        TafaClient.Instance().CommentDeleteEduPost(map).enqueue(new Callback<PostWallDeleteCommentResponse>() {
            @Override
            public void onResponse(Call<PostWallDeleteCommentResponse> call, Response<PostWallDeleteCommentResponse> response) {
                // The dialog closes before the result is checked, so it closes on both success and
                // error responses.
                Progress.dissmissDialog();
                if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    if (postWallCommentAdapter != null) {
                        // The adapter gets the deleted id through setDeleteId. The count event
                        // then uses the adapter's item count after that call.
                        postWallCommentAdapter.setDeleteId(id);
                        EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(postWallCommentAdapter.getItemCount()), postId));
                    }
                }
            }

            @Override
            public void onFailure(Call<PostWallDeleteCommentResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private void showKeybord(View view) {
        // Needs the fragment to be attached, since getActivity supplies the system service.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sends a final count when leaving, based on the adapter's current item count. Nothing is
     * posted if no load ever succeeded.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (postWallCommentAdapter != null) {
            EventBus.getDefault().post(new CommentCountRefresh(String.valueOf(postWallCommentAdapter.getItemCount()), postId));
        }
    }
}
