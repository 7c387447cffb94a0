/*
 * Shows the images of an education detail in a ViewPager, one row_image page per image, with
 * Picasso loading each image URL. instantiateItem inflates a page, adds it to the container and
 * returns the view as its key. isViewFromObject compares that key by identity, and destroyItem
 * removes the same view.
 */
package com.mivino.tafa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.EducationsDetailResponse;
import com.squareup.picasso.Picasso;

public class EducationPagerAdapter extends PagerAdapter {
    private EducationsDetailResponse response;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public EducationPagerAdapter(EducationsDetailResponse response, Context context) {
        this.response = response;
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null image list means zero pages, but the response and its result must themselves be
        // non-null.
        return response.getResult().getImages() != null ? response.getResult().getImages().size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_image, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // An empty URL skips loading and leaves the page blank, while a null URL throws
        // NullPointerException at this equals call.
        if (!response.getResult().getImages().get(position).getUrl().equals("")) {
            Picasso.get().load(response.getResult().getImages().get(position).getUrl()).into(imageView);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are cast to LinearLayout, so the root view of row_image must be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
