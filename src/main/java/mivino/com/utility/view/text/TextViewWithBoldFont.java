/*
 * All three constructors call init after super, so the face is applied whether the view is built
 * in code or inflated from a layout. Any typeface from XML attributes is replaced.
 */
package mivino.com.utility.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import mivino.com.utility.util.FontCache;

/**
 * TextView drawn in the bold Museo face, the same font CustomRelativeTextView uses for its title.
 */
public class TextViewWithBoldFont extends AppCompatTextView {

    public TextViewWithBoldFont(Context context) {
        super(context);
        init(context);
    }



    public TextViewWithBoldFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    public TextViewWithBoldFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Goes through FontCache, so many of these views share one Typeface instead of each reading
     * the asset again.
     */
    private void init(Context context) {
        setTypeface(FontCache.getTypeface(context, "fonts/museo-700-webfont.ttf"));
    }
}
