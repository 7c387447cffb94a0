/*
 * Shows the list of users who liked one education wall post. The post id is stored in the
 * arguments by newInstance. onCreateView reads it and starts getLikesData. On a successful
 * response, setViews builds a PostWallLikesAdapter and swaps the progress bar for the list. The
 * back button pops the fragment off the back stack.
 */
package com.mivino.tafa.fragment.PostWallEdu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class LikesEduFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "LikesEduFragment";
    private FragmentLikesBinding binding;
    /**
     * Post id read from the arguments, used both for the request and in its parameters.
     */
    private String Id;
    public static LikesEduFragment newInstance(String id) {
        LikesEduFragment fragment = new LikesEduFragment();
        // Kept in the arguments, so a fragment the system recreates still has its post.
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Color.parseColor throws IllegalArgumentException if the stored title color is not a
        // valid color string.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getTitle_color()));
        binding.toolBar.titleTV.setText(getResources().getString(R.string.likes));
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.toolBar.addIV.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_likes,container,false);
        // Requires creation through newInstance, since otherwise getArguments is null.
        Id = getArguments().getString("id");
        getLikesData();
        return binding.getRoot();
    }

    private void getLikesData(){
        HashMap<String,String> map = map();
        // The id goes to PostWallEduLike twice: as its first argument and in the map under
        // "postwall_id".
        map.put("postwall_id",Id);

        TafaClient.Instance().PostWallEduLike(Id,map).enqueue(new Callback<PostWallAllLikeResponse>() {
            @Override
            public void onResponse(Call<PostWallAllLikeResponse> call, Response<PostWallAllLikeResponse> response) {
                // HTTP errors go to handleResultError. A successful response with another result
                // code does nothing, and the progress bar stays visible.
                if(response.isSuccessful()){
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        // Skips view updates when the response arrives after the fragment has
                        // left.
                        if(isAdded()) {
                            setViews(response.body());
                        }
                    }
                }else{
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PostWallAllLikeResponse> call, Throwable t) {
                showConnectionLost();
            }
        });


    }

    /**
     * Builds a new adapter from the whole response and replaces the progress bar with the list.
     */
    private void setViews(PostWallAllLikeResponse body) {
        PostWallLikesAdapter postWallLikesAdapter = new PostWallLikesAdapter(body);
        binding.postwallRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.postwallRV.setAdapter(postWallLikesAdapter);
        binding.postWallPB.setVisibility(View.GONE);
        binding.postwallRV.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's layout space, while the GONE set in onStart removes it.
        binding.toolBar.addIV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        }
    }

}
