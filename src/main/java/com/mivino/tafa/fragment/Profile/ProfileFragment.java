/*
 * Shows and edits the signed-in user's profile. onCreateView fetches the profile by the stored
 * user id and setViews fills the form. onStart styles the fields and wires the back, update and
 * image clicks. Tapping the image opens a photo picker; onActivityResult keeps the first chosen
 * item in mediaItem and previews it. update runs isValid, then sends the trimmed fields, plus the
 * picked image as a Base64 string when one was chosen.
 */
package com.mivino.tafa.fragment.Profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentProfileBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.ImageUtilities;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.ProfileResponse;
import com.mivino.tafa.service.response.SuccessfulResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.ShowMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed to the media picker and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_MEDIA = 19223;
    private FragmentProfileBinding binding;
    private String title = "";
    /**
     * Null until a photo is picked; after that, each update call sends it again.
     */
    private MediaItem mediaItem;
    /**
     * Accepts 10 to 12 ASCII digits and nothing else. For example, "05321234567" (11 digits)
     * passes, while a leading "+", spaces or dashes fail.
     */
    private String regexPhone = "^[0-9]{10,12}$";

    public static ProfileFragment newInstance(String title) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.title = title;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        getProfileData();

        return binding.getRoot();
    }

    private void getProfileData() {
        // The user id from preferences goes in the request path; the shared base map supplies the
        // remaining parameters.
        TafaClient.Instance().ProfileDetail(PreferencesHelper.getUserId(), map()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    String code = response.body().getResult_message().getCode();
                    if (code.equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        if (isAdded())
                            setViews(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    /**
     * The email value is shown in sicilET. The profile picture is loaded with Picasso from the
     * linkedin_profileimageurl field.
     */
    private void setViews(ProfileResponse profileResponse) {
        binding.profilePB.setVisibility(View.GONE);
        binding.containerLL.setVisibility(View.VISIBLE);
        binding.companyET.setText(profileResponse.getResult().getCompany().toString());
        binding.descriptionET.setText(profileResponse.getResult().getDescription().toString());
        binding.nameET.setText(profileResponse.getResult().getName().toString());
        binding.phoneET.setText(profileResponse.getResult().getPhone().toString());
        binding.sicilET.setText(profileResponse.getResult().getEmail().toString());
        binding.positionTV.setText(profileResponse.getResult().getPosition().toString());
        Picasso.get().load(profileResponse.getResult().getLinkedin_profileimageurl()).into(binding.profileCIV);
    }


    @Override
    public void onStart() {
        super.onStart();

        // The toolbar colour is parsed from the stored init response and throws
        // IllegalArgumentException if the string is not a colour.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.sicilET.setTypeface(AppFonts.Oswald_Regular);
        binding.phoneET.setTypeface(AppFonts.Oswald_Regular);
        binding.nameET.setTypeface(AppFonts.Oswald_Regular);
        binding.descriptionET.setTypeface(AppFonts.Oswald_Regular);
        binding.companyET.setTypeface(AppFonts.Oswald_Regular);
        binding.positionTV.setTypeface(AppFonts.Oswald_Regular);

        binding.updateTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.updateTV.setOnClickListener(this);
        binding.profileCIV.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStackHideKeyboard();
        } else if (v.getId() == binding.updateTV.getId()) {
            update();
        } else if (v.getId() == binding.profileCIV.getId()) {
            selectImageFromGallery();
        }
    }


    private void selectImageFromGallery() {
        // Opens the picker limited to photos; the selection returns through onActivityResult with
        // REQUEST_MEDIA.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectPhoto().build());
    }

    private void update() {
        // isValid shows its own warning and returns false on the first failing field, so nothing
        // is sent in that case.
        if (isValid()) {
            Progress.waitingShowDialog(getContext());
            HashMap<String, String> hashMap = map();
            // Values are trimmed before sending, but isValid checks the untrimmed text.
            hashMap.put("name", binding.nameET.getText().toString().trim());
            hashMap.put("phone", binding.phoneET.getText().toString().trim());
            hashMap.put("description", binding.descriptionET.getText().toString().trim());
            hashMap.put("position", binding.positionTV.getText().toString().trim());
            hashMap.put("company", binding.companyET.getText().toString().trim());
            hashMap.put("name", binding.nameET.getText().toString().trim());
            hashMap.put("phone", binding.phoneET.getText().toString().trim());

            // The image goes under the linkedin_profileimageurl key only once a photo has been
            // picked; otherwise the server receives text fields only.
            if (mediaItem != null) {
                hashMap.put("linkedin_profileimageurl", getBase64(mediaItem.getPathOrigin(getActivity())));
            }
            TafaClient.Instance().ProfileUpdate(PreferencesHelper.getUserId(), hashMap).enqueue(new Callback<SuccessfulResponse>() {
                @Override
                public void onResponse(Call<SuccessfulResponse> call, Response<SuccessfulResponse> response) {
                    // The progress dialog is dismissed in both callbacks before the response is
                    // inspected.
                    Progress.dissmissDialog();
                    if (response.isSuccessful()) {
                        String code = response.body().getResult_message().getCode();
                        boolean result = response.body().isResult();
                        if (code.equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                            // The confirmation appears only when the result code is the success
                            // code and the boolean result is true.
                            if (result) {
                                showInfo("Profil bilgileriniz güncellenmiştir.");

                            }
                        }
                    } else {
                        handleResultError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<SuccessfulResponse> call, Throwable t) {
                    Progress.dissmissDialog();
                    showConnectionLost();
                }
            });

        }

    }

    /**
     * Checks run in this order: position, name, company, phone presence, then phone format. Only
     * the first failure's message is shown.
     */
    private boolean isValid() {
        if (binding.positionTV.getText().toString().equals("")) {
            ShowMessage.showInfo(this.getResources().getString(R.string.warning), "Lütfen pozisyon alanını doldurunuz.", this.getContext());
            return false;
        }
        if (binding.nameET.getText().toString().equals("")) {
            ShowMessage.showInfo(this.getResources().getString(R.string.warning), "Lütfen isim alanını doldurunuz.", this.getContext());
            return false;
        }
        if (binding.companyET.getText().toString().equals("")) {
            ShowMessage.showInfo(this.getResources().getString(R.string.warning), "Lütfen şirket alanını doldurunuz.", this.getContext());
            return false;
        }
        if (binding.phoneET.getText().toString().equals("")) {
            ShowMessage.showInfo(this.getResources().getString(R.string.warning), "Lütfen telefon numarası alanını doldurunuz.", this.getContext());
            return false;
        }
        // The raw text is matched without trimming, so "05321234567 " with a trailing space fails
        // even though update would send it trimmed.
        if (!binding.phoneET.getText().toString().matches(regexPhone)) {
            ShowMessage.showInfo(this.getResources().getString(R.string.warning), "Lütfen telefon numaranızı kontrol ediniz.", this.getContext());
            return false;
        }
        return true;

    }

    /**
     * Returns an empty string if the file URI or the conversion throws; update still puts that
     * value in the request.
     */
    private String getBase64(String filePath) {
        String bacibase64 = "";
        try {
            Uri uri = Uri.fromFile(new File(filePath));
            bacibase64 = ImageUtilities.getBase64ImageString(getContext(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bacibase64;
    }


    /**
     * Previews a picked item in the profile image view with Glide, caching the transformed result
     * on disk and cross-fading; a null item leaves the view unchanged.
     */
    public void showCapturedImage(MediaItem mediaItem) {

        if (mediaItem == null) {
            return;
        }
        if (mediaItem.isVideo()) {
            Glide.with(this)
                    .load(mediaItem.getPathOrigin(getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .into(binding.profileCIV);
        } else {
            Glide.with(this)
                    .load(mediaItem.getPathOrigin(getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .into(binding.profileCIV);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for any other request code; the superclass call above still sees every
        // result.
        if (requestCode != REQUEST_MEDIA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Get list selected image on latest
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            // Only the first selected item is kept. A null or empty list is logged and leaves any
            // earlier mediaItem in place.
            if (mMediaSelectedList != null && mMediaSelectedList.size() > 0) {
                mediaItem = mMediaSelectedList.get(0);
                showCapturedImage(mediaItem);
            } else {
                Log.d("BaseFragment", "mMediaSelectedList is null");
            }

        }

    }

}
