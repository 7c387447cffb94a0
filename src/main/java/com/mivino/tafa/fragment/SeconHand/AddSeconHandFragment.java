/*
 * Lets the user post a second-hand item: a pager over the picked media, plus name, description and
 * price fields and a publish button. onCreateView reads the media list from the arguments, and
 * setViews wires the pager, page indicator, fonts and text watchers. The three watchers share
 * isValid and the publish button's background, so whichever field changes, the form counts as
 * valid only when all three trimmed texts are non-empty. A publish click while valid
 * Base64-encodes every picked image and sends it with the form fields and stored ids. On a success
 * code it posts a refresh event and pops back.
 */
package com.mivino.tafa.fragment.SeconHand;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.AddSecondHandPagerAdapter;
import com.mivino.tafa.databinding.FragmentAddSeconHandBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.SecondHandRefresh;
import com.mivino.tafa.helper.ImageUtilities;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SuccessfulResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;

public class AddSeconHandFragment extends BaseFragment implements View.OnClickListener{

    private FragmentAddSeconHandBinding binding;
    /**
     * Read from the arguments in onCreateView; used by both the pager and the upload.
     */
    private List<MediaItem> mediaItem;
    /**
     * Gate for publishing. It starts false and changes only when one of the three fields is
     * edited.
     */
    private boolean isValid=false;
    /**
     * Base64 strings of the picked images, rebuilt on every send.
     */
    private List<String> stringList;

    public static AddSeconHandFragment newInstance(List<MediaItem> imagename){
        AddSeconHandFragment fragment= new AddSeconHandFragment();
        // Kept in the arguments, so a fragment the system recreates still has the picked media.
        Bundle args= new Bundle();
        args.putParcelableArrayList("mediaItem",new ArrayList<>(imagename));
        fragment.setArguments(args);
        return fragment;
    }

    public AddSeconHandFragment() {
        stringList=new ArrayList<>();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_secon_hand, container, false);
        // Matches the parcelable list that newInstance stored under the same key.
        mediaItem = getArguments().getParcelableArrayList("mediaItem");

        setViews();
        return binding.getRoot();
    }


    private void setViews(){
        AddSecondHandPagerAdapter addSecondHandPagerAdapter= new AddSecondHandPagerAdapter(
                mediaItem,getContext());
        binding.seconHandPager.setAdapter(addSecondHandPagerAdapter);
        // The indicator is tied to the pager only after the adapter is set, so it can see the page
        // count.
        binding.pageIndicator.setViewPager(binding.seconHandPager);

        binding.publishTV.setTypeface(AppFonts.Museo);
        binding.descriptionET.setTypeface(AppFonts.Museo);
        binding.nameET.setTypeface(AppFonts.Museo);
        binding.priceET.setTypeface(AppFonts.Museo);
        setTextListenner();
    }


    private void setTextListenner(){
        // Each watcher checks its own new text s against the other two fields' current text.
        // Example: with name "Bike" and description "Red", typing "5" in price turns the button to
        // button_back and sets isValid true. Clearing the price back to "" turns it gray and sets
        // isValid false.
        binding.priceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    if (!binding.nameET.getText().toString().trim().isEmpty() &&
                            !binding.descriptionET.getText().toString().trim().isEmpty()){
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back));
                        isValid=true;
                    }else{
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                        isValid=false;

                    }
                } else {
                    binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                    isValid=false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        // Same rule as the price watcher, with description as the edited field.
        binding.descriptionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    if (!binding.priceET.getText().toString().trim().isEmpty() &&
                            !binding.nameET.getText().toString().trim().isEmpty()){
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back));
                        isValid=true;
                    }else{
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                        isValid=false;

                    }
                } else {
                    binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                    isValid=false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        // Same rule again, with name as the edited field.
        binding.nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    if (!binding.priceET.getText().toString().trim().isEmpty() &&
                            !binding.descriptionET.getText().toString().trim().isEmpty()){
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back));
                        isValid=true;
                    }else{
                        binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                        isValid=false;

                    }
                } else {
                    binding.publishTV.setBackground(getResources().getDrawable(R.drawable.button_back_gray));
                    isValid=false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


    }

    private void sendAllItems(){

        Progress.waitingShowDialog(getContext());

        // Values are typed Object so the list of image strings can sit beside the text fields.
        HashMap<String,Object> params= new HashMap<>();
        params.put("name",binding.nameET.getText().toString().trim());
        params.put("description",binding.descriptionET.getText().toString().trim());
        params.put("price",binding.priceET.getText().toString().trim());
        params.put("event_id", PreferencesHelper.getEvent_id());
        // Device id and language go out as fixed values on every post.
        params.put("device_id","1");
        params.put("lang","tr");
        params.put("attendee_id",PreferencesHelper.getUserId());

        // start from an empty list so a retry does not resend earlier images
        stringList.clear();
        // After the clear, index i always equals the list size, so add(i, …) appends the images in
        // picking order.
        for (int i =0 ; i<mediaItem.size();i++){
            // Each image is read from its original path and encoded on the click's thread before
            // the request is queued, so many or large images delay the call.
            stringList.add(i,getBase64(mediaItem.get(i).getPathOrigin(getActivity())));
        }

        params.put("images",stringList);

        TafaClient.Instance().ShareSecondHand(params).enqueue(new Callback<SuccessfulResponse>() {
            @Override
            public void onResponse(Call<SuccessfulResponse> call, Response<SuccessfulResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()){
                   // A successful HTTP answer with any other code only closes the dialog. The form
                   // stays open and no error is shown.
                   if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)){
                       // Subscribers to SecondHandRefresh are notified before this fragment leaves
                       // the back stack.
                       EventBus.getDefault().post(new SecondHandRefresh("succcessssss"));
                       NavigationHelper.popBackStack();
                   }
                }else{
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
    private String getBase64(String url){
        Uri theUri =Uri.fromFile(new File(url));
        // The path is wrapped as a file Uri because the image helper takes a Uri rather than a
        // path.
        return ImageUtilities.getBase64ImageString(getContext(),theUri);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The toolbar color comes from the stored init response. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(
                PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.share_post));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.addIV.setVisibility(View.INVISIBLE);
        // Listeners are set again on every onStart; setting the same listener twice just replaces
        // it.
        binding.toolBar.backIV.setOnClickListener(this);
        binding.publishTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==binding.toolBar.backIV.getId()){
            NavigationHelper.popBackStackHideKeyboard();
        }else if (v.getId()==binding.publishTV.getId() && isValid){
            sendAllItems();
        }
    }
}
