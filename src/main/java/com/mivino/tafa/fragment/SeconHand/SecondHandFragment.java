/*
 * Lists second-hand entries and lets the user open, delete, refresh or add one. getSecondHandData
 * fetches the list and rebuilds the adapter through setViews. It runs when the view is created, on
 * a swipe refresh, and on a SecondHandRefresh event, which arrives only between onStart and onStop
 * while the fragment is registered on EventBus. The add button opens a media picker, and
 * onActivityResult hands the picked items to the add screen. The adapter reports taps through the
 * seconHandItemClick callbacks, which open a detail screen or delete an entry on the server and
 * then from the list.
 */
package com.mivino.tafa.fragment.SeconHand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.SecondHandAdapter;
import com.mivino.tafa.databinding.FragmentSecondHandBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.EventBus.SecondHandRefresh;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SecondHandResponse;
import com.mivino.tafa.service.response.SuccessfulResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class SecondHandFragment extends BaseFragment implements View.OnClickListener, SecondHandAdapter.seconHandItemClick, SwipeRefreshLayout.OnRefreshListener {

    private FragmentSecondHandBinding binding;
    private  String title = "";
    private SecondHandAdapter secondHandAdapter;
    private  SecondHandResponse secondHandResponse;

    /**
     * The title is kept in a field and shown in the toolbar by onStart.
     */
    public  static  SecondHandFragment newInstance(String title)
    {
        SecondHandFragment secondHandFragment = new SecondHandFragment();
        secondHandFragment.title = title;
        return  secondHandFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_second_hand, container, false);
        getSecondHandData();
        return  binding.getRoot();
    }

    private  void getSecondHandData()
    {
        TafaClient.Instance().SecondHand(map()).enqueue(new Callback<SecondHandResponse>() {
            @Override
            public void onResponse(Call<SecondHandResponse> call, Response<SecondHandResponse> response) {
                // The swipe spinner is stopped in both callbacks, so a refresh ends whatever the
                // outcome.
                binding.seconHandSRL.setRefreshing(false);
                // A failed status or a non-success code is dropped without a message. The reply is
                // stored even when the fragment is detached, but views are only touched while it
                // is added.
                if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE))
                {
                    secondHandResponse = response.body();
                    if (isAdded())
                        setViews(secondHandResponse);
                }
            }

            @Override
            public void onFailure(Call<SecondHandResponse> call, Throwable t) {
                binding.seconHandSRL.setRefreshing(false);
                showConnectionLost();
            }
        });
    }

    private void setViews(SecondHandResponse response) {

        // Each reply gets a new adapter, so a refresh replaces the whole list. This fragment
        // receives the item and delete callbacks.
        secondHandAdapter =  new SecondHandAdapter(response, this);
        binding.seconHandPB.setVisibility(View.GONE);
        binding.seconHandRV.setVisibility(View.VISIBLE);
        binding.seconHandRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.seconHandRV.setAdapter(secondHandAdapter);

        // The add button gets its listener only here, so it reacts only after the first successful
        // load, though onStart already makes it visible.
        binding.toolBar.addIV.setOnClickListener(this);
        binding.seconHandSRL.setRefreshing(false);
    }

    /**
     * Runs on the main thread, so the request and its later view updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecondHandRefresh refresh) {getSecondHandData();}

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. EventBus throws if the same subscriber is registered
        // twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);

        binding.toolBar.addIV.setVisibility(View.VISIBLE);


        binding.seconHandSRL.setOnRefreshListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId())
            NavigationHelper.popBackStack();
        else  if (v.getId() == binding.toolBar.addIV.getId())
           sendPostImageOrVideo();
    }

    private void sendPostImageOrVideo()
    {

        // Several photos may be picked, and the result returns to onActivityResult under
        // REQUEST_MEDIA.
        MediaOptions options = new MediaOptions.Builder()
                .canSelectMultiPhoto(true)
                .build();

        MediaPickerActivity.open(this, REQUEST_MEDIA, options);
    }


    /**
     * Request code that matches the picker result to this fragment's call in onActivityResult.
     */
    private static final int REQUEST_MEDIA = 192;

   /**
    * Holds the last selection. It is cleared and refilled on each successful pick, then passed to
    * the add screen.
    */
   private List<MediaItem> mediaItem = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {

            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            // An empty or null selection only logs and does not open the add screen.
            if (mMediaSelectedList != null && mMediaSelectedList.size() > 0) {
                mediaItem.clear();
                for (int i = 0; i < mMediaSelectedList.size(); i++)
                    mediaItem.add(i, mMediaSelectedList.get(i));

                openFragment();
            } else {
                Log.d("BaseFragment", "mMediaSelectedList is null");
            }
        }}


private  void openFragment()
        {
        // Opens the add screen with the picked media.
        NavigationHelper.showAddSecondHandFragment(mediaItem);
        }



    @Override
    public void onClick(String id, String title) {
        NavigationHelper.showSecondHandDetailFragment(id, title);
    }

    @Override
    public void onDeleteClick(final String id) {


        // A wait dialog covers the delete request and is dismissed in both callbacks.
        Progress.waitingShowDialog(getContext());
        HashMap<String, String> map = map();
        // The request map from map() gets the id of the entry to delete.
        map.put("secondhand_id", id);
        TafaClient.Instance().SecondHandDelete(map).enqueue(new Callback<SuccessfulResponse>() {
            @Override
            public void onResponse(Call<SuccessfulResponse> call, Response<SuccessfulResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful() && response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE))
                {
                    // On success the entry is removed locally through the adapter, with no reload
                    // of the list. A failed status leaves the list unchanged and shows no message.
                    secondHandAdapter.setDelete(id);
                }
            }

            @Override
            public void onFailure(Call<SuccessfulResponse> call, Throwable t) {
                Progress.dissmissDialog();
                showConnectionLost();
            }
        });
    }

    @Override
    public void onRefresh() {
        getSecondHandData();
    }
}
