/*
 * Lists notifications. When the view is inflated the list request is sent at once, and on a
 * successful reply a NotificationsAdapter is built from the whole response and attached to the
 * RecyclerView, which then replaces the progress bar. The toolbar title comes from newInstance.
 * The fragment is both the back icon's click listener and the adapter's item-click callback, and
 * an item click opens the detail screen for the tapped id.
 */
package com.mivino.tafa.fragment.Notifications;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.NotificationsAdapter;
import com.mivino.tafa.databinding.FragmentNotificationsBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.NotificationsResponse;
import com.mivino.tafa.utilities.AppFonts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends BaseFragment implements View.OnClickListener,NotificationsAdapter.notificationsItemClick
{
    public static final String TAG="NotificationsFragment";
    private FragmentNotificationsBinding fragmentNotificationsBinding;
    /**
     * Defaults to an empty string. Like the adapter, it is a plain field, so a fragment the system
     * recreates falls back to this default.
     */
    private String title="";
    /**
     * Created anew on each successful reply, replacing any previous adapter.
     */
    private NotificationsAdapter adapter;

    public static NotificationsFragment newInstance(String title)
    {
        NotificationsFragment fragment=new NotificationsFragment();
        fragment.title=title;
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.fragmentNotificationsBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_notifications,container,false);
        // The request is sent each time the view is created, not once per fragment.
        getNotificationsData();
        return this.fragmentNotificationsBinding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The toolbar is styled on every onStart, using the event title colour from the stored
        // init response.
        this.fragmentNotificationsBinding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        this.fragmentNotificationsBinding.toolBar.titleTV.setText(title);
        this.fragmentNotificationsBinding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        this.fragmentNotificationsBinding.toolBar.titleTV.setVisibility(View.VISIBLE);
        this.fragmentNotificationsBinding.toolBar.backIV.setOnClickListener(this);
    }

    private void getNotificationsData()
    {
        TafaClient.Instance().Notifications(map()).enqueue(new Callback<NotificationsResponse>()
        {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response)
            {
                if(response.isSuccessful())
                {
                    // Both the service result code and attachment must pass. A non-success code
                    // leaves the progress bar showing, with no message.
                    if(response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE) && isAdded())
                    {
                        setViews(response.body());
                    }
                } else
                {
                    handleResultError(response.errorBody());
                }
            }
            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t)
            {
                showConnectionLost();
            }
        });
    }

    private void setViews(NotificationsResponse body)
    {
        adapter=new NotificationsAdapter(body,this);
        // The layout manager is set before the adapter, because a RecyclerView lays out no items
        // without one.
        fragmentNotificationsBinding.notificationRV.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentNotificationsBinding.notificationRV.setAdapter(adapter);
        // The list is shown and the progress bar hidden only here, so a failed or rejected request
        // leaves the spinner in place.
        fragmentNotificationsBinding.notificationRV.setVisibility(View.VISIBLE);
        fragmentNotificationsBinding.notificationPB.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId()==fragmentNotificationsBinding.toolBar.backIV.getId())
        {
            NavigationHelper.popBackStack();
        }
    }

    /**
     * This String overload comes from NotificationsAdapter.notificationsItemClick and is told
     * apart from the View-based onClick by its parameter. It passes the id on to the detail
     * fragment.
     */
    @Override
    public void onClick(String id)
    {
        NavigationHelper.showNotificationDetailFragment(id);
    }
}
