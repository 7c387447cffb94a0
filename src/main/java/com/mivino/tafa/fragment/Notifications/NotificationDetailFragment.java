/*
 * Shows one notification: the fragment is created with an id, sends a detail request while its
 * view is inflated, and fills the name, date, image and an HTML body in a WebView once a
 * successful reply arrives. The toolbar is styled in onStart from the title colour in the stored
 * init response, and its back icon pops the back stack through onClick. The id field is set only
 * by newInstance and is read when the request is built.
 */
package com.mivino.tafa.fragment.Notifications;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentNotificationDetailBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.NotificationCountHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.NotificationDetailResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetailFragment extends BaseFragment implements View.OnClickListener
{
    private FragmentNotificationDetailBinding binding;
    /**
     * Set only by newInstance as a plain field, not as a fragment argument, so a fragment the
     * system recreates with its no-argument constructor holds null here.
     */
    private String id;

    public static NotificationDetailFragment newInstance(String id)
    {
        NotificationDetailFragment fragment=new NotificationDetailFragment();
        fragment.id=id;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding has to exist before the request goes out, because the callback writes into
        // its views.
        this.binding= DataBindingUtil.inflate(inflater,R.layout.fragment_notification_detail,container,false);
        getNotificationData();
        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not in a
        // format it recognises, such as #RRGGBB.
        this.binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        this.binding.toolBar.titleTV.setText(getResources().getString(R.string.notifications_title));
        this.binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        this.binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        this.binding.toolBar.backIV.setOnClickListener(this);

    }

    private void getNotificationData()
    {
        TafaClient.Instance().NotificationDetail(id,map()).enqueue(new Callback<NotificationDetailResponse>()
        {
            @Override
            public void onResponse(Call<NotificationDetailResponse> call, Response<NotificationDetailResponse> response)
            {
                if(response.isSuccessful())
                {
                    // The body is shown only when the service's own result code equals the success
                    // code and the fragment is still attached; otherwise the reply is dropped and
                    // the progress view stays visible.
                    if(response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE) && isAdded())
                    {
                        setData(response.body());
                    }
                }
                else handleResultError(response.errorBody());
            }

            @Override
            public void onFailure(Call<NotificationDetailResponse> call, Throwable t)
            {
                // Network or conversion failures end here, with no retry.
                showConnectionLost();
            }
        });
    }

    private void setData(NotificationDetailResponse body)
    {
        // The badge is refreshed only after a detail reply has succeeded.
        NotificationCountHelper.upDateBadge();
        binding.progress.setVisibility(View.GONE);
        binding.name.setText(body.getResult().getName());
        binding.date.setText(body.getResult().getBroadcast_date());
        // Long-press is turned off on the WebView, so a long press brings up no selection menu.
        binding.detail.setLongClickable(false);
        Picasso.get().load(body.getResult().getImageurl()).into(binding.image);

        try
        {
            // loadData takes percent-encoded data. URLEncoder turns spaces into '+', so each '+'
            // is put back as a space: "a b" becomes "a+b" and then "a b". A literal '+' in the
            // content is encoded as %2B and survives. Null content loads an empty page.
            binding.detail.loadData(URLEncoder.encode(body.getResult().getContent()!=null ? body.getResult().getContent():"","utf-8").replaceAll("\\+", " "), "text/html", "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            Toast.makeText(requireContext(),"Hata", Toast.LENGTH_SHORT).show();
        }
        // The WebView hides itself when a page starts loading and shows itself again when loading
        // finishes.
        binding.detail.setWebViewClient(new WebViewClient()
        {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
               binding.detail.setVisibility(View.GONE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.detail.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // Views are compared by id rather than by reference, so any clicked view that shares the
        // back icon's id also pops the stack.
        if(this.binding.toolBar.backIV.getId() == view.getId())
        {
            NavigationHelper.popBackStack();
        }
    }
}
