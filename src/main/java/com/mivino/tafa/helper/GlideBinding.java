package com.mivino.tafa.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an image URL into an ImageView the way the screens load their other pictures.
 */
public class GlideBinding {

    public static void setImageResource(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
    }
}
