/*
 * A ViewPager adapter that shows a list of images in one of two modes, chosen by the sender
 * string. When sender is "ZoomActivitySecondHand", it pages over the image list passed in directly
 * and inflates zoomable PhotoView rows. Otherwise it reads the images from the detail response and
 * inflates plain image rows; tapping one opens ZoomActivitySecondHand with the whole list and the
 * tapped position. Picasso loads each URL. Each page view is added to the container and returned
 * as its own key.
 */
package com.mivino.tafa.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivino.tafa.R;
import com.mivino.tafa.activity.ZoomActivitySecondHand;
import com.mivino.tafa.service.response.SecondHandDetailResponse;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class SecondHandDetailPagerAdapter extends PagerAdapter
{
    private Context                                                   mContext;
    private LayoutInflater                                            mLayoutInflater;
    private SecondHandDetailResponse                                  response;
    /**
     * Defaults to empty so that an adapter built from a response takes the response branch in
     * getCount and instantiateItem.
     */
    private String 													  sender = "";
    /**
     * Set only by the list constructor; it stays null when the adapter is built from a response.
     */
    private List<SecondHandDetailResponse.ResultBean.ImagesBean>      responseImages;

    public SecondHandDetailPagerAdapter(SecondHandDetailResponse response, Context context)
    {
        this.response = response;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Selects the list mode only when sender equals "ZoomActivitySecondHand" exactly. This
     * constructor leaves response null, so the list is the only data source in this mode.
     */
    public SecondHandDetailPagerAdapter(String sender,List<SecondHandDetailResponse.ResultBean.ImagesBean> responseImages, Context context)
    {
        this.sender = sender;
        this.responseImages = responseImages;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // A null list or null image list gives zero pages. In the response mode,
        // response.getResult() itself must be non-null.
        if (sender.equals("ZoomActivitySecondHand")){
        	return responseImages != null ? responseImages.size() : 0;
        }else {
        	return response.getResult().getImages() != null ? response.getResult().getImages().size() : 0;
        }
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The key returned by instantiateItem is the page view itself, so identity is enough to
        // match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {

        // Uses the same mode test as getCount, so page positions index the same list that was
        // counted.
        if (sender.equals("ZoomActivitySecondHand")) {
            View itemView = mLayoutInflater.inflate(R.layout.row_photo_view, container, false);
            PhotoView imageView = itemView.findViewById(R.id.photoView);
            String url = responseImages.get(position).getUrl();
            // An empty URL leaves the image blank, but the page is still added so positions stay
            // aligned with getCount.
            if (!url.equals("")) {
                // relative upload paths are served from the app's own host
                if (url.startsWith("/upload")) {
                    Picasso.get().load("http://images.example" + url).into(imageView);
                } else {
                    Picasso.get().load(url).into(imageView);
                }
            }
            container.addView(itemView);
            return itemView;
        }else {
            View itemView = mLayoutInflater.inflate(R.layout.row_image, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            // The lambda captures this page's position, so the zoom screen opens on the tapped
            // image. The image list is cast to Serializable to travel as an Intent extra, so its
            // runtime type must implement it.
            imageView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ZoomActivitySecondHand.class)
                    .putExtra("img_list", (Serializable) response.getResult().getImages()).putExtra("position", position)));

            String url = response.getResult().getImages().get(position).getUrl();
            if (!url.equals("")) {
                if (url.startsWith("/upload")) {
                    Picasso.get().load("http://images.example" + url).into(imageView);
                } else {
                    Picasso.get().load(url).into(imageView);
                }
            }

            // Adds the view before returning it, because the returned view is the key that
            // isViewFromObject and destroyItem receive.
            container.addView(itemView);
            return itemView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the page view that was handed back as the key for this position.
        container.removeView((LinearLayout) object);
    }
}
