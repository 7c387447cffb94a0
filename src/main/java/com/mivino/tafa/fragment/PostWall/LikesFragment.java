/*
 * Lists the users who liked one post, whose id comes from the fragment arguments. onCreateView
 * reads the id and requests the likes. A successful answer is handed whole to a new
 * PostWallLikesAdapter, and the spinner is swapped for the list. onStart styles the toolbar and
 * hides its add icon, and the back icon pops this screen.
 */
package com.mivino.tafa.fragment.PostWall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.PostWallAdapter.PostWallLikesAdapter;
import com.mivino.tafa.databinding.FragmentLikesBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.PostWallAllLikeResponse;
import com.mivino.tafa.utilities.AppFonts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikesFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "LikesFragment";
    /**
     * Set in onCreateView from the arguments written by newInstance, and used as the post id in
     * the request.
     */
    private String Id;
    private FragmentLikesBinding binding;

    public static LikesFragment newInstance(String id) {
        LikesFragment fragment = new LikesFragment();
        // Kept in the arguments, so a fragment the system recreates still has its post.
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The color string comes from PreferencesHelper.getTitle_color; Color.parseColor throws
        // IllegalArgumentException if it is not a color it can parse.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.likes));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        // GONE here frees the icon's space, while setViews later sets INVISIBLE, which keeps the
        // space but still shows nothing.
        binding.toolBar.addIV.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_likes, container, false);
        Id = getArguments().getString("id");

        getLikesData();

        return binding.getRoot();
    }

    private void getLikesData() {
        HashMap<String, String> map = map();
        // The post id is passed both as the call argument and as a parameter in the map.
        map.put("postwall_id", Id);

        TafaClient.Instance().PostWallLike(Id, map).enqueue(new Callback<PostWallAllLikeResponse>() {
            @Override
            public void onResponse(Call<PostWallAllLikeResponse> call, Response<PostWallAllLikeResponse> response) {
                // An HTTP error goes to handleResultError. A success status with another result
                // code changes nothing, so the spinner stays.
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        // The answer may arrive after the fragment is removed, when its views can
                        // no longer be used.
                        if (isAdded())
                            setViews(response.body());
                    }
                } else
                    handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(Call<PostWallAllLikeResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private void setViews(PostWallAllLikeResponse body) {
        PostWallLikesAdapter postWallLikesAdapter = new PostWallLikesAdapter(body);
        binding.postwallRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.postwallRV.setAdapter(postWallLikesAdapter);
        binding.postWallPB.setVisibility(View.GONE);
        binding.postwallRV.setVisibility(View.VISIBLE);
        binding.toolBar.addIV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            // Unlike the comments screen, this uses the plain popBackStack and does not hide the
            // keyboard.
            NavigationHelper.popBackStack();
        }
    }
}
