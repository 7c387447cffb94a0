/*
 * A TextView subclass whose three constructors each finish by calling init, so every instance gets
 * the shared AppFonts.Museo typeface whether it is inflated from XML or created in code.
 */
package com.mivino.tafa.helper.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivino.tafa.utilities.AppFonts;

/**
 * TextView drawn in the app's regular Museo face (AppFonts.Museo, loaded at application start).
 */
public class TextViewWithFont extends AppCompatTextView {

    public TextViewWithFont(Context context) {
        super(context);
        init();
    }

    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor has applied XML attributes and styles, so this face
     * replaces any typeface they set.
     */
    private void init() {
        setTypeface(AppFonts.Museo);
    }
}
