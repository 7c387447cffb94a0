/*
 * Shows the home screen. It asks the service for event data using the shared request map, stores a
 * successful answer through PreferencesHelper, and falls back to the stored answer when the
 * network call fails. From that data it loads the header, background and footer images and the
 * version label. It then splits the module list into pages of rows × columns, each page a
 * HomePagerItemFragment in a pager with an indicator. The module list comes from the initResponse
 * field, while grid size and images are read back from the stored response, so on the success path
 * the store must be written before setViews runs.
 */
package com.mivino.tafa.fragment.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.HomePagerAdapter;
import com.mivino.tafa.databinding.FragmentHomeBinding;
import com.mivino.tafa.helper.GlideBinding;
import com.mivino.tafa.helper.IModuleClicked;
import com.mivino.tafa.helper.NotificationCountHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment
        implements View.OnTouchListener {

    public static final String TAG = "HomeFragment";

    private InitResponse init;
    private InitResponse.ResultBean initResponse;

    private IModuleClicked mListener;

    private FragmentHomeBinding homeBinding;

    /**
     * The listener is set straight on the instance rather than in arguments, so a copy the system
     * recreates starts with it null. The pages fall back to the activity in that case.
     */
    public static HomeFragment newInstance(InitResponse init, IModuleClicked mListener) {
        HomeFragment fragment = new HomeFragment();
        fragment.init = init;
        fragment.mListener = mListener;
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // The request starts on every view creation. This badge update runs before this view has
        // registered any module badges, and each page updates the badges again once its grid is
        // built.
        getInitData();
        NotificationCountHelper.upDateBadge();

        return homeBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getInitData() {
        TafaClient.Instance().Init(map()).enqueue(new Callback<InitResponse>() {
            @Override
            public void onResponse(@NonNull Call<InitResponse> call, @NonNull Response<InitResponse> response) {
                // A screen left before the answer has no views or activity to fill.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Only the success code updates the store and the views. A successful HTTP
                    // answer with any other code leaves the screen untouched and shows nothing.
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        PreferencesHelper.setInitResponse(response.body());
                        initResponse = response.body().getResult();
                        setViews(response.body().getResult());
                    }
                } else handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(@NonNull Call<InitResponse> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                // Uses the answer stored by the last success, so a launch without a connection
                // still shows the previous menu.
                initResponse = PreferencesHelper.getInitResponse().getResult();
                setViews(initResponse);
            }
        });
    }


    private void setViews(InitResponse.ResultBean initResponse) {
        // Without modules nothing is drawn, and the layout keeps its defaults.
        if (initResponse != null && initResponse.getModules() != null) {
            setHomeImages();
            String versionCode = Hawk.get("versionCode");
            homeBinding.versiyonCode.setText("v " + versionCode);
            homeBinding.versiyonCode.setTypeface(AppFonts.Oswald_Regular);
            calculateToMenu();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press shifts the view 15 px right and down at once, and release slides it back over 50
        // ms. Returning false lets click handling still run.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            v.animate().translationY(15f).translationX(15f).setDuration(0);

        if (event.getAction() == MotionEvent.ACTION_UP)
            v.animate().translationY(0).translationX(0).setDuration(50);

        return false;
    }


    private void calculateToMenu() {
        String col = PreferencesHelper.getInitResponse().getResult().getEventInfo().getColumns();
        String row = PreferencesHelper.getInitResponse().getResult().getEventInfo().getRows();
        List<InitResponse.ResultBean.ModulesBean> modules = initResponse.getModules();
        // A missing row or column count defaults to 3, so with neither set the grid is 3 × 3.
        int rowCount = Integer.parseInt(row == null ? "3" : row);
        int colCount = Integer.parseInt(col == null ? "3" : col);
        List<BaseFragment> viewPagerItems = new ArrayList<>();

        if (modules.size() <= (colCount * rowCount)) {
            viewPagerItems.add(HomePagerItemFragment.newInstance(modules, colCount, rowCount, mListener));
        }
        // Example: 20 modules on a 3 × 3 grid give ceil(20 / 9) = 3 pages, and the inner loop
        // copies 9, then 9, then the remaining 2, stopping when index reaches the end of the list.
        // The 1.0 factor keeps the division fractional so ceil can round up.
        if (modules.size() > (colCount * rowCount)) {
            int ekran = (int) Math.ceil(modules.size() * 1.0 / (colCount * rowCount));
            int index = 0;
            for (int page = 0; page < ekran; page++) {
                List<InitResponse.ResultBean.ModulesBean> pagedModule = new ArrayList<>();
                for (int i = 0; (i < colCount * rowCount) && index <= modules.size() - 1; i++) {
                    pagedModule.add(modules.get(index));
                    index++;
                }
                viewPagerItems.add(
                        HomePagerItemFragment.newInstance(pagedModule, colCount, rowCount, mListener));
            }
        }
        HomePagerAdapter adapter = new HomePagerAdapter(this.getFragmentManager(), viewPagerItems, getContext());
        homeBinding.homeLoyout.mainVP.setAdapter(adapter);
        homeBinding.homeLoyout.indicator.setViewPager(homeBinding.homeLoyout.mainVP);
        // The indicator is hidden when all modules fit on one page.
        homeBinding.homeLoyout.indicator.setVisibility(viewPagerItems.size() <= 1 ? View.GONE : View.VISIBLE);
    }


    private void setHomeImages() {
        // The image URLs come from the stored response rather than the initResponse field, using
        // the _tr variants.
        GlideBinding.setImageResource(homeBinding.headerImageIV, PreferencesHelper.getInitResponse().getResult().getImages().getAndroid_header_tr());
        GlideBinding.setImageResource(homeBinding.homeImageIV, PreferencesHelper.getInitResponse().getResult().getImages().getAndroid_back_tr());
        GlideBinding.setImageResource(homeBinding.footerImageIV, PreferencesHelper.getInitResponse().getResult().getImages().getAndroid_footer_tr());

    }


}
