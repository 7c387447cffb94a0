/*
 * Shows the images of a second-hand listing full screen, one per page, with a page indicator and a
 * close button. onCreate reads the image list and the starting index from the launching Intent and
 * hands the list to a SecondHandDetailPagerAdapter. It then selects the starting page and binds
 * the indicator to the pager.
 */
package com.mivino.tafa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.SecondHandDetailPagerAdapter;
import com.mivino.tafa.service.response.SecondHandDetailResponse;
import com.rd.PageIndicatorView;

import java.util.List;

public class ZoomActivitySecondHand extends AppCompatActivity {

    ViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    ImageButton backButton;
    List<SecondHandDetailResponse.ResultBean.ImagesBean> responseImages;
    /**
     * Passed as the first argument to SecondHandDetailPagerAdapter, alongside the image list.
     */
    String sender = "ZoomActivitySecondHand";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_second_hand);
        Intent intent = getIntent();
        // The list comes from the "img_list" extra, and the start index defaults to 0 when no
        // "position" extra is present.
        responseImages = (List<SecondHandDetailResponse.ResultBean.ImagesBean>) intent.getSerializableExtra("img_list");
        int position = intent.getIntExtra("position",0);
        viewPager = findViewById(R.id.secondHandZoomPager);
        pageIndicatorView = findViewById(R.id.zoomPageIndicator);
        backButton = findViewById(R.id.closeIB);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SecondHandDetailPagerAdapter pagerAdapter = new SecondHandDetailPagerAdapter(sender, responseImages, getApplicationContext());
        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set first, because the pager can only select a page its adapter
        // supplies.
        viewPager.setCurrentItem(position);
        // Binding the indicator last lets it see the adapter's page count and the chosen start
        // page.
        pageIndicatorView.setViewPager(viewPager);
    }
}
