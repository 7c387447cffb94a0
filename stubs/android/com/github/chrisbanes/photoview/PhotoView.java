/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves: the zoomable
 * image view that ZoomActivity and the second-hand zoom pages show. Here it is a plain image view
 * (no pinch zoom); the callers only put an image into it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
