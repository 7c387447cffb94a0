/*
 * Runs the security report screen: onCreateView inflates the form binding, onStart styles the
 * toolbar from the cached init response and routes every click to onClick, and onClick dispatches
 * by view id to the date picker, the photo or video source dialogs, the remove buttons or send.
 * Media chosen in the gallery or shot with the camera arrive in onActivityResult and land in
 * photoItem and videoItem; showMedia redraws both previews from those fields after each change.
 * send checks the required fields, builds one map of text fields, checked event types and Base64
 * media, and posts it through TafaClient, closing the screen on a success code.
 */
package com.mivino.tafa.fragment.SecurityForm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentSecurityFormBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.ImageUtilities;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SuccessfulResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.ShowMessage;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mivino.com.utility.dialog.blurDialog.OnDialogClick;
import mivino.com.utility.dialog.blurDialog.OnSuccesDialogClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Security report form: personal and contact details, the event's date, type and description, and
 * one photo and one video from the gallery or the camera. Name, phone and description are required.
 */
public class SecurityFormFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The four codes let onActivityResult tell the sources apart: gallery codes read the picker's
     * selection, camera codes read cameraFile.
     */
    private static final int REQUEST_PHOTO = 100;
    private static final int REQUEST_VIDEO = 101;
    private static final int REQUEST_CAMERA_PHOTO = 102;
    private static final int REQUEST_CAMERA_VIDEO = 103;

    /**
     * Set in onCreateView; onStart and every handler rely on it being there.
     */
    private FragmentSecurityFormBinding binding;
    /**
     * Set only by newInstance and shown as the toolbar title in onStart.
     */
    private String title;
    /**
     * null means no photo: showMedia hides the preview and send leaves out the image key;
     * videoItem follows the same rule for the video.
     */
    private MediaItem photoItem;
    private MediaItem videoItem;
    /**
     * Written by openCamera before the camera starts and read back in onActivityResult; the time
     * in its name gives each capture its own file.
     */
    private File cameraFile;

    public static SecurityFormFragment newInstance(String title) {
        SecurityFormFragment fragment = new SecurityFormFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_form, container, false);
        // Runs before anything is chosen, so both previews start hidden.
        showMedia();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Color.parseColor throws IllegalArgumentException if the cached color string is not in a
        // form it accepts.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(
                PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        // Listeners are set in onStart, so each start sets them again; a second call only replaces
        // the same listener.
        binding.toolBar.backIV.setOnClickListener(this);
        binding.date.setOnClickListener(this);
        binding.selectPhotoBtn.setOnClickListener(this);
        binding.selectVideoBtn.setOnClickListener(this);
        binding.postRemove.setOnClickListener(this);
        binding.postVideoRemove.setOnClickListener(this);
        binding.sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so each clickable view here needs a distinct id.
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStackHideKeyboard();
        } else if (v.getId() == binding.date.getId()) {
            Calendar today = Calendar.getInstance();
            // The dialog opens on today. Its month is zero-based, hence month + 1: day 5 with
            // month index 2 becomes 05.03 followed by the year. Locale.US keeps the digits ASCII
            // whatever the device locale.
            new DatePickerDialog(getContext(), (picker, year, month, day) ->
                    binding.date.setText(String.format(Locale.US, "%02d.%02d.%d", day, month + 1, year)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v.getId() == binding.selectPhotoBtn.getId()) {
            // Passes the button's own text to the dialog; accept opens the gallery picker for
            // photos, refuse opens the camera.
            showGalleryOrCameraPopup(getActivity(), binding.selectPhotoBtn.getText().toString(), new OnDialogClick() {
                @Override
                public void onClickAccept() {
                    MediaPickerActivity.open(SecurityFormFragment.this, REQUEST_PHOTO, new MediaOptions.Builder().selectPhoto().build());
                }

                @Override
                public void onClickRefuse() {
                    openCamera(MediaStore.ACTION_IMAGE_CAPTURE, REQUEST_CAMERA_PHOTO);
                }
            });
        } else if (v.getId() == binding.selectVideoBtn.getId()) {
            // Same split as for photos: accept opens the gallery for videos, refuse starts video
            // capture.
            showGalleryOrVideoPopup(getActivity(), binding.selectVideoBtn.getText().toString(), new OnDialogClick() {
                @Override
                public void onClickAccept() {
                    MediaPickerActivity.open(SecurityFormFragment.this, REQUEST_VIDEO, new MediaOptions.Builder().selectVideo().build());
                }

                @Override
                public void onClickRefuse() {
                    openCamera(MediaStore.ACTION_VIDEO_CAPTURE, REQUEST_CAMERA_VIDEO);
                }
            });
        } else if (v.getId() == binding.postRemove.getId()) {
            // Clearing the field is enough: showMedia hides the preview and send then omits the
            // image.
            photoItem = null;
            showMedia();
        } else if (v.getId() == binding.postVideoRemove.getId()) {
            videoItem = null;
            showMedia();
        } else if (v.getId() == binding.sendBtn.getId()) {
            send();
        }
    }

    /**
     * The camera writes into a file of the app's own, handed to it through the FileProvider.
     */
    private void openCamera(String action, int requestCode) {
        // Kept in the app's external files directory; the extension follows the request code, .jpg
        // for photo capture and .mp4 for anything else.
        cameraFile = new File(getActivity().getExternalFilesDir(null),
                "form_" + System.currentTimeMillis() + (requestCode == REQUEST_CAMERA_PHOTO ? ".jpg" : ".mp4"));
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.mivino.tafa.fileprovider", cameraFile);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI so it can save into cameraFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result keeps the earlier photo and video and skips showMedia.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA_PHOTO) {
            // The URI comes from cameraFile rather than from data, because the capture was written
            // there.
            photoItem = new MediaItem(MediaItem.PHOTO, Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_CAMERA_VIDEO) {
            videoItem = new MediaItem(MediaItem.VIDEO, Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_PHOTO || requestCode == REQUEST_VIDEO) {
            // Only the first selected item is kept; a null or empty selection leaves the earlier
            // item in place.
            List<MediaItem> selected = MediaPickerActivity.getMediaItemSelected(data);
            if (selected != null && selected.size() > 0) {
                if (requestCode == REQUEST_PHOTO) {
                    photoItem = selected.get(0);
                } else {
                    videoItem = selected.get(0);
                }
            }
        }
        // Redraws both previews after every accepted result.
        showMedia();
    }

    private void showMedia() {
        // GONE takes an empty preview out of the layout entirely.
        binding.postItemPhoto.setVisibility(photoItem == null ? View.GONE : View.VISIBLE);
        binding.postItemVideo.setVisibility(videoItem == null ? View.GONE : View.VISIBLE);
        if (photoItem != null) {
            // Glide loads the chosen file's original path into postImage without blocking the main
            // thread.
            Glide.with(this)
                    .load(photoItem.getPathOrigin(getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .into(binding.postImage);
        }
        if (videoItem != null) {
            // Only sets the source; the video does not start playing here.
            binding.postVideo.setVideoPath(videoItem.getPathOrigin(getActivity()));
        }
    }

    /**
     * Fields are trimmed, so one holding only spaces counts as empty; a single warning covers all
     * three.
     */
    private boolean isValid() {
        if (binding.name.getText().toString().trim().isEmpty()
                || binding.phoneNumber.getText().toString().trim().isEmpty()
                || binding.threeBoxED.getText().toString().trim().isEmpty()) {
            ShowMessage.showInfo(getResources().getString(R.string.warning), "Lütfen ad soyad, telefon numarası ve olayın açıklaması alanlarını doldurunuz.", getContext());
            return false;
        }
        return true;
    }

    private void send() {
        if (!isValid()) {
            return;
        }
        Progress.waitingShowDialog(getContext());
        // Copies the entries from map() into a new HashMap; a form key equal to one of those keys
        // overwrites its value.
        HashMap<String, Object> params = new HashMap<>(map());
        params.put("name", binding.name.getText().toString().trim());
        params.put("position", binding.position.getText().toString().trim());
        params.put("unit", binding.unit.getText().toString().trim());
        params.put("phone", binding.phoneNumber.getText().toString().trim());
        params.put("office_phone", binding.officePhone.getText().toString().trim());
        params.put("personal_phone", binding.personalPhone.getText().toString().trim());
        params.put("email", binding.emailText.getText().toString().trim());
        // Not trimmed; empty if no date was picked, otherwise in the dd.MM.yyyy form the picker
        // wrote.
        params.put("date", binding.date.getText().toString());
        params.put("pre_event", binding.preEvent.getText().toString().trim());
        List<String> types = new ArrayList<>();
        // check1 and check4 use their own text as the label, check2 and check3 the text view
        // beside them; the list keeps this order, holds only checked boxes, and may be empty.
        addType(types, binding.check1, binding.check1.getText());
        addType(types, binding.check2, binding.check2Tv.getText());
        addType(types, binding.check3, binding.check3Tv.getText());
        addType(types, binding.check4, binding.check4.getText());
        params.put("event_types", types);
        params.put("description", binding.threeBoxED.getText().toString().trim());
        if (photoItem != null) {
            // The photo goes as a Base64 string built by ImageUtilities from the file's original
            // path.
            params.put("image", ImageUtilities.getBase64ImageString(getContext(), Uri.fromFile(new File(photoItem.getPathOrigin(getActivity())))));
        }
        if (videoItem != null) {
            try {
                // Reads the whole video into one byte array sized by the file length cast to int;
                // NO_WRAP keeps the Base64 text on a single line.
                RandomAccessFile video = new RandomAccessFile(videoItem.getPathOrigin(getActivity()), "r");
                byte[] bytes = new byte[(int) video.length()];
                video.readFully(bytes);
                video.close();
                params.put("video", Base64.encodeToString(bytes, Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Retrofit calls exactly one of onResponse and onFailure, and each first closes the
        // progress dialog opened above.
        TafaClient.Instance().SecurityForm(params).enqueue(new Callback<SuccessfulResponse>() {
            @Override
            public void onResponse(Call<SuccessfulResponse> call, Response<SuccessfulResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    // Only the success code shows the confirmation, whose accept closes the form;
                    // a 2xx response with any other code just leaves the form open.
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        showSuccesPopup(getActivity(), "Formunuz gönderilmiştir.", new OnSuccesDialogClick() {
                            @Override
                            public void onClickAccept() {
                                NavigationHelper.popBackStackHideKeyboard();
                            }
                        });
                    }
                } else {
                    // Responses outside 2xx hand the error body to the inherited
                    // handleResultError.
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SuccessfulResponse> call, Throwable t) {
                Progress.dissmissDialog();
                // Reached when the request could not complete, such as a network error, so the
                // connection-lost message is shown.
                showConnectionLost();
            }
        });
    }

    /**
     * Adds label only when the box is checked, so an unchecked box adds nothing to the list.
     */
    private void addType(List<String> types, CheckBox checkBox, CharSequence label) {
        if (checkBox.isChecked()) {
            types.add(label.toString());
        }
    }
}
