/*
 * Lets the user compose an education wall post from text, one picked photo, or both, and upload
 * it. The media item comes either from newInstance or from the media picker. The picker result
 * arrives in onActivityResult, which stores the first item and calls showCapturedImage to preview
 * it. Typing and picking both change the send button's background. sendPost builds a form map,
 * enqueues ShareEduPost, and on success posts a PostWallEduRefresh event before leaving the
 * screen.
 */
package com.mivino.tafa.fragment.PostWallEdu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentAddPostBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.PostWallEduRefresh;
import com.mivino.tafa.helper.ImageUtilities;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class AddPostEduFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    private FragmentAddPostBinding binding;
    public static final String TAG = "AddPostEduFragment";
    /**
     * The item to post, or null for a text-only post. sendPost, onTextChanged and
     * showCapturedImage all read it.
     */
    private MediaItem mediaItem;
    /**
     * Request code passed to the picker and matched in onActivityResult, so results from other
     * requests are ignored.
     */
    private static final int REQUEST_MEDIA = 19223;

    public static AddPostEduFragment newInstance(MediaItem mediaItem) {
        AddPostEduFragment fragment = new AddPostEduFragment();
        // Set on the field, not in the arguments, so it lives only as long as this instance.
        fragment.mediaItem = mediaItem;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_post, container, false);
        // The preview stays hidden until showCapturedImage has an item to show.
        binding.shareIV.setVisibility(View.GONE);
        return binding.getRoot();
    }
    /**
     * With no item, only the preview is hidden. With an item, the preview is shown and the
     * add-media button is hidden, so one item is attached at a time. The send button also gets its
     * active background even when the text is empty. Glide loads the file from the item's original
     * path into the preview.
     */
    public void showCapturedImage() {
        if (mediaItem == null) {
            binding.shareIV.setVisibility(View.GONE);
        } else if (mediaItem.isVideo()) {
            binding.shareIV.setVisibility(View.VISIBLE);
            binding.addMediaButton.setVisibility(View.GONE);
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
            Glide.with(this).load(mediaItem.getPathOrigin(getActivity())).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(binding.shareIV);
        } else {
            binding.shareIV.setVisibility(View.VISIBLE);
            binding.addMediaButton.setVisibility(View.GONE);
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
            Glide.with(this).load(mediaItem.getPathOrigin(getActivity())).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(binding.shareIV);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Color.parseColor throws IllegalArgumentException if the stored title color is not a
        // parseable color string.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.share_post_wall));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.sendPostET.setTypeface(AppFonts.Oswald_Regular);
        // Routes every edit to onTextChanged, which keeps the send button's background in step
        // with the content.
        binding.sendPostET.addTextChangedListener(this);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.sendPostLL.setOnClickListener(this);
        binding.addMediaButton.setOnClickListener(this);
        binding.toolBar.addIV.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Only the three views registered in onStart reach this method.
        if (v.getId() == binding.sendPostLL.getId()) {
            sendPost();
        } else if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStackHideKeyboard();
        } else if (v.getId() == binding.addMediaButton.getId()) {
            sendPostImageOrVideo();
        }
    }

    /**
     * Opens the picker restricted to photos. The chosen items come back through onActivityResult
     * under REQUEST_MEDIA.
     */
    private void sendPostImageOrVideo() {
        MediaOptions options = new MediaOptions.Builder()
                .selectPhoto()
                .setMaxVideoDuration(20000)
                .build();
        MediaPickerActivity.open(this, REQUEST_MEDIA, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current mediaItem as it was.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {
            final List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null && mMediaSelectedList.size() > 0) {
                // Only the first selection is used. If three items come back, the last two are
                // dropped.
                mediaItem = mMediaSelectedList.get(0);
                showCapturedImage();
            } else {
                Log.d(TAG, "mMediaSelectedList is null");
            }
        }
    }

    private void sendPost() {
        // Returns without a request when there is no media and the text is blank. For example, "
        // " trims to length 0.
        if (mediaItem == null && binding.sendPostET.getText().toString().trim().length() < 1) {
            return;
        }
        // The waiting dialog opens before the request, and each callback path closes it.
        Progress.waitingShowDialog(getContext());
        HashMap<String, String> map = map();
        // The media_type value depends on the item. No item sends "comment". A video sends "video"
        // with no "media" entry. A photo sends "image" plus its Base64 data under "media".
        if (mediaItem == null) {
            map.put("media_type", "comment");
        } else if (mediaItem.isVideo()) {
            map.put("media_type", "video");
        } else if (mediaItem.isPhoto()) {
            map.put("media_type", "image");
            map.put("media", getBase64(mediaItem, mediaItem.getPathOrigin(getActivity())));
        }
        // The comment is always sent trimmed, and as "" when blank. For example, "  hi " is sent
        // as "hi".
        map.put("comment", binding.sendPostET.getText().toString().trim().length() > 0 ? binding.sendPostET.getText().toString().trim() : "");
        TafaClient.Instance().ShareEduPost(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only the HTTP status is checked here, since the body is a plain String with no
                // result code.
                if (response.isSuccessful()) {
                    Progress.dissmissDialog();
                    // Tells subscribers to reload the wall before this screen is popped off the
                    // back stack.
                    EventBus.getDefault().post(new PostWallEduRefresh("succcessssss"));
                    NavigationHelper.popBackStack();
                } else {
                    Progress.dissmissDialog();
                    // The dialog is already closed, so the base class only has to report the error
                    // body.
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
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
        // The button is active when a media item is attached or the trimmed text is non-empty.
        // Otherwise it turns grey.
        if (mediaItem != null || s.toString().trim().length() > 0) {
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
        } else {
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_gray_back));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Wraps the path in a file Uri and lets ImageUtilities encode it. Any exception is printed and
     * "" is returned, so the post is still sent with an empty "media" value.
     */
    private String getBase64(MediaItem item, String path) {
        String base64string = "";
        try {
            Uri uri = Uri.fromFile(new File(path));
            base64string = ImageUtilities.getBase64ImageString(getContext(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64string;
    }
}
