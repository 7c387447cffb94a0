/*
 * Loads the self-test chapters when the view is created and shows them in a two-column grid;
 * tapping a chapter opens its questions screen. getChapters passes a successful reply to setViews,
 * but only while the fragment is added. HTTP errors go to handleResultError and network failures
 * go to showConnectionLost. onStart styles the toolbar and wires the back button.
 */
package com.mivino.tafa.fragment.SelfTest;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.SelfTestChapterAdapter;
import com.mivino.tafa.databinding.FragmentSelfTestListBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SelfTestChapterResponse;
import com.mivino.tafa.utilities.AppFonts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfTestListFragment extends BaseFragment implements View.OnClickListener, SelfTestChapterAdapter.selfTestItemClick {

    private FragmentSelfTestListBinding binding;

    private   SelfTestChapterAdapter adapter;
    private  String title = "";

    /**
     * The title is kept in a field, while the toolbar text set in onStart comes from a string
     * resource.
     */
    public  static SelfTestListFragment newInstance(String title)
    {
        SelfTestListFragment selfTestListFragment = new SelfTestListFragment();
        selfTestListFragment.title = title;
        return  selfTestListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_test_list, container, false);

        getChapters();

        return binding.getRoot();
    }

    private  void getChapters()
    {
        TafaClient.Instance().SelfTestChapter(map()).enqueue(new Callback<SelfTestChapterResponse>() {
            @Override
            public void onResponse(Call<SelfTestChapterResponse> call, Response<SelfTestChapterResponse> response) {
                // A reply with a successful status but a non-success code gets no reaction, which
                // leaves the progress bar visible.
                if (response.isSuccessful())
                {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE))
                    {
                        // Keeps a late reply from touching a detached fragment; setViews needs
                        // getContext for the grid layout manager.
                        if (isAdded())
                            setViews(response.body());
                    }
                }
                else
                    handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(Call<SelfTestChapterResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private  void setViews(SelfTestChapterResponse response)
    {
        // The spinner is swapped for the list only once chapters have arrived.
        binding.selfTestPB.setVisibility(View.GONE);
        binding.selfTestRV.setVisibility(View.VISIBLE);

        adapter = new SelfTestChapterAdapter(response, this);
        // Two columns; the adapter gets this fragment as its click listener.
        binding.selfTestRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.selfTestRV.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The toolbar colour is parsed from the title colour in the stored init response on every
        // start.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.chapter_title));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId())
            NavigationHelper.popBackStack();
    }

    @Override
    public void onClick(String id, String title) {
        NavigationHelper.showSelfTestQuestionsFragment(id, title);
    }
}
