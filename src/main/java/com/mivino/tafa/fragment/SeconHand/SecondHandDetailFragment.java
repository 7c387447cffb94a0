/*
 * Shows one second-hand listing fetched by its id. onCreateView reads the id and title from the
 * arguments and starts the request. A successful reply reaches setViews, which fills the image
 * pager, price, text fields and seller row and keeps the reply in a field. onStart styles the
 * toolbar and wires the back and call buttons, and onClick dials the seller from the stored reply,
 * so the call path depends on setViews having run first. formatMoney turns the raw price string
 * into dot-separated groups of three digits.
 */
package com.mivino.tafa.fragment.SeconHand;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.SecondHandDetailPagerAdapter;
import com.mivino.tafa.databinding.FragmentSecondHandDetailBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.NotificationCountHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SecondHandDetailResponse;
import com.mivino.tafa.utilities.AppFonts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondHandDetailFragment extends BaseFragment implements View.OnClickListener {

    private FragmentSecondHandDetailBinding binding;

    private String id, title;
    private  SecondHandDetailResponse response;

    public static SecondHandDetailFragment newInstance(String id, String title)
    {
        SecondHandDetailFragment secondHandDetailFragment = new SecondHandDetailFragment();
        // Kept in the arguments, so a fragment the system recreates still has its listing.
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        secondHandDetailFragment.setArguments(args);
        return  secondHandDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_second_hand_detail, container, false);
        id = getArguments().getString("id");
        title = getArguments().getString("title");
        // The request runs on every view creation, so a view rebuilt from the back stack fetches
        // the listing again.
        getRequest();
        return binding.getRoot();
    }

    private  void  getRequest()
    {
        TafaClient.Instance().SecondHandDetail(id, map()).enqueue(new Callback<SecondHandDetailResponse>() {
            @Override
            public void onResponse(Call<SecondHandDetailResponse> call, Response<SecondHandDetailResponse> response) {

                // An HTTP error goes to handleResultError. An HTTP success whose result code is
                // not the success code gets no reaction, so the progress view stays up.
                if (response.isSuccessful())
                {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE))
                    {
                        // The reply can arrive after the fragment is detached, and setViews needs
                        // getContext for the pager adapter.
                        if (isAdded())
                            setViews(response.body());
                    }

                }
                else
                    handleResultError(response.errorBody());

            }

            @Override
            public void onFailure(Call<SecondHandDetailResponse> call, Throwable t) {
                showConnectionLost();
            }
        });
    }

    private void setViews(SecondHandDetailResponse response) {

        NotificationCountHelper.upDateBadge();

        // Stored for onClick, which takes the seller's phone from it.
        this.response = response;

        SecondHandDetailPagerAdapter secondHandDetailPagerAdapter = new SecondHandDetailPagerAdapter(response, getContext());

        binding.containerLL.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);

        binding.seconHandPager.setAdapter(secondHandDetailPagerAdapter);
        binding.pageIndicator.setViewPager(binding.seconHandPager);

        // For example, a price of "1500" is shown as "1.500 TL".
        binding.priceTV.setText(formatMoney(response.getResult().getPrice()) + " TL");
        binding.descriptionTV.setText(response.getResult().getDescription());
        binding.nameTV.setText(response.getResult().getName());
        // Only the text before the first space is kept; a value without a space is shown whole.
        binding.dateTV.setText(response.getResult().getCreated_at().split(" ")[0]);

        binding.dateTV.setTypeface(AppFonts.Museo);
        binding.nameTV.setTypeface(AppFonts.Museo);
        binding.descriptionTV.setTypeface(AppFonts.Museo);
        binding.priceTV.setTypeface(AppFonts.Museo);



        // The call bar is hidden when there is no attendee, and also when the attendee's phone
        // equals the logged-in user's phone.
        if (response.getResult().getAttendee() != null)
        {
            binding.secondHandUsernameTV.setText(response.getResult().getAttendee().getName());
            binding.secondHandUsernameTV.setTypeface(AppFonts.Museo);

            if (response.getResult().getAttendee().getPhone().equals(PreferencesHelper.getLoginResponse().getResult().getPhone()))
                binding.callBarRL.setVisibility(View.GONE);
        }
        else
            binding.callBarRL.setVisibility(View.GONE);


    }

    @Override
    public void onStart() {
        super.onStart();

        // The colour comes from the title colour in the stored init response and is parsed as a
        // colour string on each start.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.call.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == binding.toolBar.backIV.getId())
            NavigationHelper.popBackStack();
        else if (v.getId() == binding.call.getId())
        {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            intent.setData(Uri.parse("tel:" +response.getResult().getAttendee().getPhone()));
            startActivity(intent);
        }
    }

    /**
     * Groups digits in threes from the right. The first length % 3 characters come first, then
     * each block of three follows a dot. For "1234567" the head is "1", then ".234" and ".567" are
     * added, giving "1.234.567". Strings of three characters or fewer are returned unchanged.
     */
    private   String formatMoney(String origin)
    {
        if (origin.length() <= 3)
            return  origin;

        StringBuilder  stringBuilder = new StringBuilder();
        int range = 3;
        int charRange  = origin.length() % range;

        String val = origin.substring(0, charRange);
        stringBuilder.append(val);
        int temp = charRange;

        while (temp + range <= origin.length())
        {
            stringBuilder.append(".");
            stringBuilder.append(origin.substring(temp, temp + range));
            temp+= range;


        }

        // When the length is a multiple of three, the head is empty. For example, "123456" builds
        // ".123.456", and cutting the leading dot gives "123.456".
        String result = stringBuilder.toString();
        if (result.startsWith("."))
            result = result.substring(1, result.length());
        return  result;
    }
}
