/*
 * Fetches unread counts from the badge endpoint and shows them on registered TextViews. Views are
 * registered with their type in the static list. upDateBadge sends the parameters built by map
 * and, when the response arrives, matches each result's item type to the views of that type.
 * Non-zero counts are written into the view and shown; zero counts hide it.
 */
package com.mivino.tafa.helper;

import android.view.View;
import android.widget.TextView;

import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.BadgeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountHelper {
    /**
     * Shared by all callers. The constructor overwrites it, so only the views from the most recent
     * registration are updated.
     */
    public static List<counterItem> list = new ArrayList<>();

    public NotificationCountHelper(List<counterItem> views) {
        list = views;
    }

    protected static HashMap<String, String> map() {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", PreferencesHelper.getEvent_id());
        // device_id and lang are fixed to "1" and "tr"; the other values are read from stored
        // login and push data.
        map.put("device_id", "1");
        map.put("player_id", PreferencesHelper.getPlayer_id());
        map.put("push_token", PreferencesHelper.getPush_token());
        map.put("lang", "tr");
        map.put("attendee_id", PreferencesHelper.getUserId());

        return map;
    }


    public static void upDateBadge() {

        // The request runs asynchronously, so onResponse uses whatever the list holds when the
        // response arrives.
        TafaClient.Instance().BadgeCount(map()).enqueue(new Callback<BadgeResponse>() {
            @Override
            public void onResponse(Call<BadgeResponse> call, Response<BadgeResponse> response) {
                BadgeResponse badgeResponse = response.body();
                if (list != null && badgeResponse != null && badgeResponse.getResult() != null) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < badgeResponse.getResult().size(); j++) {
                            // Every result of a matching type is applied in order, so the last
                            // match wins. A view with no matching result keeps its earlier text
                            // and visibility. Example: with results post=3 and like=0, the post
                            // view shows "3" and the like view is hidden.
                            if (badgeResponse.getResult().get(j).getItem_type().equals(list.get(i).getType())) {
                                if (!badgeResponse.getResult().get(j).getCnt().equals("0")) {
                                    list.get(i).getView().setText(badgeResponse.getResult().get(j).getCnt());
                                    list.get(i).getView().setVisibility(View.VISIBLE);

                                } else {
                                    list.get(i).getView().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // An empty result list hides every view, which clears badges left over from
                // earlier calls.
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() == 0){
                    if (list != null)
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).getView().setVisibility(View.GONE);
                        }
                }


            }

            // On failure nothing changes, so the views keep their previous counts.
            @Override
            public void onFailure(Call<BadgeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Pairs a badge type string from the response with the TextView that displays its count.
     */
    public static class counterItem {
        private String type;
        private TextView view;

        public counterItem(String type, TextView view) {
            this.type = type;
            this.view = view;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public TextView getView() {
            return view;
        }

        public void setView(TextView view) {
            this.view = view;
        }
    }
}
