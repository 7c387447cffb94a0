/*
 * Lists routes by name, one row each. Tapping a row's container passes that route's name and
 * coordinates to the IRouteClicked listener, which is supplied at construction.
 */
package com.mivino.tafa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.helper.IRouteClicked;
import com.mivino.tafa.service.response.RouteResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RouteResponse.Result> routeList;
    private IRouteClicked mListener;
    private LatLng start, end;

    public RouteAdapter(List<RouteResponse.Result> routeList, IRouteClicked onClickListener) {
        this.routeList = routeList;
        this.mListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_route_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RouteViewHolder) {
            RouteResponse.Result result = routeList.get(position);
            RouteViewHolder rView = (RouteViewHolder) holder;
            rView.title.setText(result.getName());
            // The listener is replaced on every bind and keeps the position from the moment of
            // binding. The route is re-read from the list with that position when the tap occurs.
            rView.route_container.setOnClickListener(view -> {
                mListener.onRouteClick(routeList.get(position).getName(), routeList.get(position).getCordinates());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null route list shows nothing.
        return routeList != null ? routeList.size() : 0;
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout route_container;

        public RouteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.route_item_title);
            route_container = itemView.findViewById(R.id.route_container);
        }
    }
}
