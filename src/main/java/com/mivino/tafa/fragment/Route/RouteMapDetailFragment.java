/*
 * Shows one route on a Google map, under a toolbar with the route's title and a back button.
 * onCreateView reads the title and the serialized coordinate list from the arguments, puts a new
 * SupportMapFragment into the map container through the activity's fragment manager, and requests
 * the map. onMapReady then draws the coordinates as one polyline and marks the first and last
 * points. The class also listens to a walking-directions request between the start and end fields.
 * On success, onRoutingSuccess clears previously drawn route lines, draws each returned route and
 * marks both ends.
 */
package com.mivino.tafa.fragment.Route;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentRouteMapDetailBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.service.response.RouteResponse;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteMapDetailFragment extends BaseFragment implements
        RoutingListener, OnMapReadyCallback,View.OnClickListener,
        GoogleMap.OnPolylineClickListener, GoogleMap.OnPolygonClickListener{

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private FragmentRouteMapDetailBinding mBinding;
    /**
     * Key sent with each directions request that setViews builds.
     */
    public static final String GOOGLE_API="YOUR_GOOGLE_API_KEY";
    private LatLng start,end;
    private String title;
    private List<RouteResponse.Cordinate> cordinates;
    // variables
    private List<Polyline> polylines = new ArrayList<>();;
    // constants
    private static final int[] COLORS = new int[]{
            R.color.colorPrimaryDark,R.color.colorPrimary,R.color.colorPrimary,
            R.color.colorAccent,R.color.primary_dark_material_light
    };

    /**
     * Instance method that copies this instance's start and end into the new fragment. The
     * coordinates are copied into an ArrayList, which putSerializable accepts; the elements
     * themselves must be serializable when the Bundle is saved.
     */
    public RouteMapDetailFragment newInstance(String title,List<RouteResponse.Cordinate> cordinates){
        RouteMapDetailFragment routeMapDetailFragment= new RouteMapDetailFragment();
        routeMapDetailFragment.start=start;
        routeMapDetailFragment.end=end;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("cordinates", new ArrayList<>(cordinates));
        routeMapDetailFragment.setArguments(args);
        return  routeMapDetailFragment;
    }

    public RouteMapDetailFragment() {}

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, which runs after onCreateView, so mBinding is already inflated here.
        mBinding.toolBar.backIV.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_map_detail, container, false);
        title = getArguments().getString("title");
        // Unchecked cast of whatever list newInstance stored under this key.
        cordinates = (List<RouteResponse.Cordinate>) getArguments().getSerializable("cordinates");
        if (getActivity() != null) {
            mapFragment= SupportMapFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.mapFrag, mapFragment).commit();
            // Requesting the map right after an asynchronous commit is fine, because the callback
            // fires only once the map fragment has created its map.
            mapFragment.getMapAsync(this);
            mBinding.toolBar.titleTV.setText(title);

        }

        return mBinding.getRoot();
    }

    /**
     * Repeats the map setup and then starts a walking directions request from start to end. The
     * result arrives in onRoutingSuccess or onRoutingFailure.
     */
    private void setViews(){
        if (getActivity() != null) {
            mapFragment= SupportMapFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().replace(
                    R.id.mapFrag, mapFragment).commit();
            mapFragment.getMapAsync(this);

            new Routing.Builder()
                    .travelMode(AbstractRouting.TravelMode.WALKING)
                    .withListener(this)
                    .key(GOOGLE_API)
                    .waypoints(start,end)
                    .build()
                    .execute();

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        List<LatLng> latLngs = new ArrayList<>();

        // Latitude and longitude arrive as strings. A value that is not a number throws
        // NumberFormatException here.
        for (RouteResponse.Cordinate s:cordinates) {
            latLngs.add(new LatLng(Double.valueOf(s.getLat()),Double.valueOf(s.get_long())));
        }

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(getResources().getColor(R.color.route_line_color));
        polylineOptions.addAll(latLngs);
        googleMap.addPolyline(polylineOptions);

        // Centers on the first coordinate at zoom 14. An empty coordinate list throws
        // IndexOutOfBoundsException at this get(0).
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(cordinates.get(0).getLat()),
                Double.parseDouble(cordinates.get(0).get_long())), 14));

        MarkerOptions startMarkerOptions = new MarkerOptions();
        MarkerOptions endMarkerOptions = new MarkerOptions();

        startMarkerOptions.title("Başlangıç");
        // The start marker sits on the first coordinate and the end marker on the last one. With a
        // single coordinate, both markers share that point.
        startMarkerOptions.position( new LatLng(Double.parseDouble(cordinates.get(0).getLat()),
                Double.parseDouble(cordinates.get(0).get_long())));
        endMarkerOptions.title("Bitiş");
        endMarkerOptions.position( new LatLng(Double.parseDouble(cordinates.get(cordinates.size()-1).getLat()),
                Double.parseDouble(cordinates.get(cordinates.size()-1).get_long())));
        // Only the start marker's info window is opened, since the map shows one info window at a
        // time.
        googleMap.addMarker(startMarkerOptions).showInfoWindow();
        googleMap.addMarker(endMarkerOptions);


        // Both click listeners are registered, but their handlers below do nothing.
        googleMap.setOnPolylineClickListener(this);
        googleMap.setOnPolygonClickListener(this);
    }

    @Override
    public void onRoutingFailure(RouteException e) {
        // The library may report a failure with a null exception, so a generic message is logged
        // in that case.
        if(e != null) {
            Log.d("TAGS", "Error: " + e.getMessage());
        }else {
            Log.d("TAGS", "Something went wrong, Try again");
        }
    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> route, int i) {
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(start, 14);
        mMap.moveCamera(center);
        // Removes the lines from an earlier success so routes do not stack. Markers from earlier
        // successes are not removed.
        if(polylines.size() > 0) {
            for (Polyline poly : polylines) {
                poly.remove();
            }
        }
        //add route(s) to the map.
        for (int index = 0; index < route.size(); index++) {
            // Example: route 0 gets COLORS[0] and width 10, route 2 gets COLORS[2] and width 16,
            // and route 5 gets COLORS[0] again with width 25.
            int colorIndex = index % COLORS.length;
            PolylineOptions polyOptions = new PolylineOptions();
            polyOptions.color(getResources().getColor(COLORS[colorIndex]));
            polyOptions.width(10 + index * 3);
            polyOptions.addAll(route.get(index).getPoints());
            Polyline polyline = mMap.addPolyline(polyOptions);
            polylines.add(polyline);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(start);
        markerOptions.title("Başlangıç");
        mMap.addMarker(markerOptions).showInfoWindow();

        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(end);
        markerOptions1.title("Bitiş");
        mMap.addMarker(markerOptions1);
    }

    @Override
    public void onRoutingCancelled() {
        Log.i("TAGS", "Routing was cancelled.");
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back icon is handled; clicks from any other view are ignored.
        if (v.getId()==mBinding.toolBar.backIV.getId()){
            NavigationHelper.popBackStack();
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {

    }

    @Override
    public void onPolylineClick(Polyline polyline) {

    }
}
