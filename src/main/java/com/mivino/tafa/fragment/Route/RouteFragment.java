/*
 * Shows the routes fetched from the server as a list, with a toolbar titled from the fragment's
 * arguments, a back button and pull-to-refresh. onCreateView binds the layout, wires the refresh
 * listener and starts the first fetch, and each pull-to-refresh runs that same fetch again.
 * setViews always builds a fresh adapter over the list it is given. A tap on a route passes that
 * route's title and coordinates to the navigation helper, which opens the detail screen.
 */
package com.mivino.tafa.fragment.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.RouteAdapter;
import com.mivino.tafa.databinding.FragmentRouteBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.IRouteClicked;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.RouteResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteFragment extends BaseFragment implements IRouteClicked,
        SwipeRefreshLayout.OnRefreshListener{

    private FragmentRouteBinding mBinding;
    /**
     * Starts empty from the constructor, so a first fetch that fails shows an empty list. Only a
     * successful response replaces it.
     */
    private List<RouteResponse.Result> routeList;
    private RouteAdapter adapter;
    private String title;

    /**
     * The title is kept in the arguments and put in the toolbar when the view is created.
     */
    public static RouteFragment newInstance(String title){
        RouteFragment routeFragment=  new RouteFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        routeFragment.setArguments(args);
        return routeFragment;
    }

    public RouteFragment() {
        routeList=new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_route, container, false);
        // Relies on the fragment being built through newInstance, which stores the title under
        // this same key.
        title = getArguments().getString("title");
        mBinding.toolBar.titleTV.setText(title);
        mBinding.routeSRL.setOnRefreshListener(this);
        getAllRoutes();
        mBinding.toolBar.backIV.setOnClickListener(view -> NavigationHelper.popBackStack());

        return mBinding.getRoot();
    }

    private void getAllRoutes(){

        // The progress bar replaces the list. Every answer, through setViews, swaps them back; a
        // failed one keeps the routes shown before.
        mBinding.routePB.setVisibility(View.VISIBLE);
        mBinding.routeRV.setVisibility(View.GONE);

        // The request parameters come from map(), which this class inherits rather than defines.
        HashMap<String,String> params= map();

        TafaClient.Instance().AllRoutes(params).enqueue(new Callback<RouteResponse>() {
            @Override
            public void onResponse(Call<RouteResponse> call, Response<RouteResponse> response) {
                if (response.isSuccessful()){
                    // Stored in the field so that later error or failure answers redraw this last
                    // good list.
                    routeList=response.body().getResult();
                    setViews(routeList);
                }else {
                    setViews(routeList);
                    // The list is restored first, so the error handling appears over the previous
                    // routes.
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<RouteResponse> call, Throwable t) {
                setViews(routeList);
                showConnectionLost();
            }
        });
    }

    private void setViews(List<RouteResponse.Result> routeList) {
        mBinding.routePB.setVisibility(View.GONE);
        mBinding.routeRV.setVisibility(View.VISIBLE);
        mBinding.routeSRL.setRefreshing(false);

        // Each answer builds a new adapter and layout manager. This fragment is passed in to
        // receive the adapter's route clicks.
        adapter = new RouteAdapter(routeList,this);
        mBinding.routeRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.routeRV.setAdapter(adapter);
    }


    @Override
    public void onRouteClick(String title,List<RouteResponse.Cordinate> cordinateList) {
        NavigationHelper.showRouteDetail(title,cordinateList);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner started by the swipe is stopped in setViews once an answer or
        // failure arrives.
        getAllRoutes();
    }
}
