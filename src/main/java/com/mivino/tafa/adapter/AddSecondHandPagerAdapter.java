/*
 * Pages through a list of picked MediaItem images in a ViewPager, with one row_image layout per
 * page and Glide loading each item's original path. instantiateItem inflates a page, adds it to
 * the container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem detaches the same view.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.tungdx.mediapicker.MediaItem;

public class AddSecondHandPagerAdapter extends PagerAdapter {
    private List<MediaItem> mediaItems;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public AddSecondHandPagerAdapter(List<MediaItem> mediaItems , Context context) {
        this.mediaItems = mediaItems;
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than an exception.
        return mediaItems != null ? mediaItems.size() : 0;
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
        // With Glide's RESULT disk strategy, the decoded and resized image is cached, and
        // crossFade fades it in when loading finishes.
        Glide.with(mContext).load(mediaItems.get(position).getPathOrigin(mContext)).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is cast to LinearLayout, so the root of row_image must be a LinearLayout or this
        // throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
