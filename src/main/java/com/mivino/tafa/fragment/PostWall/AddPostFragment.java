/*
 * Composes a post-wall entry from optional text and at most one picked media item, then sends it
 * to the server. The item comes from newInstance or from the picker result in onActivityResult,
 * and showCapturedImage previews it with Glide. The text watcher greys the send button until there
 * is text or media. sendPost maps the item to a media_type, Base64-encodes photos into the
 * request, and on success posts a PostWallRefresh event and pops back. A blocking progress dialog
 * stays up for the request and is dismissed in each callback branch.
 */
package com.mivino.tafa.fragment.PostWall;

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

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentAddPostBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.PostWallRefresh;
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

public class AddPostFragment extends BaseFragment implements View.OnClickListener, TextWatcher
{
    private FragmentAddPostBinding binding;
    public static final String TAG = "AddPostFragment";
    /**
     * Null means a text-only post; sendPost, the text watcher and showCapturedImage all branch on
     * it.
     */
    private MediaItem mediaItem;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_MEDIA = 19223;


    public static AddPostFragment newInstance(MediaItem mediaItem)
    {
        AddPostFragment fragment=new AddPostFragment();
        fragment.mediaItem=mediaItem;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_post, container, false);
        // The preview stays hidden until a media item has been chosen and shown.
        binding.shareIV.setVisibility(View.GONE);
        return binding.getRoot();
    }

    public void showCapturedImage()
    {
        // The video and photo branches act the same: show the preview, hide the add button, switch
        // the send button to its active background, and load the item's origin path with Glide.
        if (mediaItem == null)
        {
            binding.shareIV.setVisibility(View.GONE);
        }
        else if (mediaItem.isVideo())
        {
            binding.shareIV.setVisibility(View.VISIBLE);
            binding.addMediaButton.setVisibility(View.GONE);
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
            Glide.with(this).load(mediaItem.getPathOrigin(getActivity())).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(binding.shareIV);
        } else
        {
            binding.shareIV.setVisibility(View.VISIBLE);
            binding.addMediaButton.setVisibility(View.GONE);
            binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
            Glide.with(this).load(mediaItem.getPathOrigin(getActivity())).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(binding.shareIV);
        }


    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        this.binding.toolBar.titleTV.setText(getResources().getString(R.string.share_post_wall));
        this.binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        this.binding.sendPostET.setTypeface(AppFonts.Oswald_Regular);
        this.binding.sendPostET.addTextChangedListener(this);
        this.binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        this.binding.toolBar.backIV.setOnClickListener(this);
        this.binding.sendPostLL.setOnClickListener(this);
        this.binding.addMediaButton.setOnClickListener(this);
        this.binding.toolBar.addIV.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == this.binding.sendPostLL.getId())
        {
            sendPost();
        } else if (view.getId() == this.binding.toolBar.backIV.getId())
        {
            NavigationHelper.popBackStackHideKeyboard();
        } else if (view.getId() == this.binding.addMediaButton.getId())
        {
            sendPostImageOrVideo();
        }

    }

    private void sendPostImageOrVideo()
    {
        // The picker is limited to photos, and a maximum video duration of 20000 is also passed in
        // the options.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectPhoto().setMaxVideoDuration(20000).build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // Only the first selected item is kept. An empty or null selection leaves the
                // previous mediaItem unchanged.
                List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mMediaSelectedList != null && mMediaSelectedList.size() > 0)
                {
                    mediaItem = mMediaSelectedList.get(0);
                    showCapturedImage();
                } else
                {
                    Log.d(TAG, "mMediaSelectedList is null");
                }
            }
        }
    }


    private void sendPost()
    {
        // Nothing is sent when there is no media and the trimmed text is empty; for example, "   "
        // trims to length 0 and returns here.
        if (mediaItem == null && binding.sendPostET.getText().toString().trim().length() < 1)
        {
            return;
        } else
        {
            Progress.waitingShowDialog(getContext());
            // Starts from the base class's common parameter map and adds the post fields to it.
            HashMap<String, String> map = map();
            // media_type is "comment" for text only, and "video" or "image" otherwise. Only images
            // get a media field, so a video post carries its type and comment but no file data. An
            // item that is neither video nor photo gets no media_type at all.
            if (mediaItem == null)
                map.put("media_type", "comment");
            else if (mediaItem.isVideo())
                map.put("media_type", "video");
            else if (mediaItem.isPhoto())
            {
                map.put("media_type", "image");
                map.put("media", getBase64(mediaItem, mediaItem.getPathOrigin(getActivity())));

            }

            // Sends the trimmed text, or an empty string when only media is posted.
            map.put("comment", binding.sendPostET.getText().toString().trim().length() > 0 ? binding.sendPostET.getText().toString().trim() : "");

            TafaClient.Instance().SharePost(map).enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    if (response.isSuccessful())
                    {
                        // The dialog is dismissed in every callback branch, so it does not stay up
                        // after the request ends.
                        Progress.dissmissDialog();
                        // Notifies EventBus subscribers to PostWallRefresh before this screen is
                        // popped.
                        EventBus.getDefault().post(new PostWallRefresh("succcessssss"));
                        NavigationHelper.popBackStack();
                    } else
                    {
                        Progress.dissmissDialog();
                        handleResultError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    Progress.dissmissDialog();
                    showConnectionLost();
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Grey when there is no media and the text is blank, otherwise the active background; this
        // is the same condition sendPost uses to refuse sending.
        if (mediaItem == null && s.toString().trim().length() <= 0)
        {
            this.binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_gray_back));
        } else
        {
            this.binding.sendPostLL.setBackground(getResources().getDrawable(R.drawable.send_button_back));
        }

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    /**
     * Returns an empty string if the conversion throws, so a photo whose file cannot be read is
     * sent with an empty media field.
     */
    private String getBase64(MediaItem mediaItem, String path)
    {
        String base64 = "";
        try
        {

            Uri _uri = Uri.fromFile(new File(path));
            base64 = ImageUtilities.getBase64ImageString(getContext(), _uri);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return base64;
    }

}
