/*
 * A compound view that stacks a title label above a single-line content label in a vertical
 * LinearLayout with a drawable background and elevation. Each constructor stores the context and
 * calls init, which sets the background and then adds the title before the content label. The text
 * setters and getText work on those two labels and ignore null input. setError swaps the
 * background drawable through changeBackgroundStatus, which uses the stored context.
 */
package mivino.com.utility.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import mivino.com.utility.R;
import mivino.com.utility.util.FontCache;

public class CustomRelativeTextView extends LinearLayout {
    private Context mContext;
    private TextView mTextView;
    private TextView mContentTextView;
    /**
     * Passed to setElevation in init, which reads it in pixels.
     */
    private float elevation = 5.0f;
    /**
     * Both sizes go to TextView.setTextSize(float), which reads them as scaled pixels (sp).
     */
    private float text_size = 13.0f;
    private float title_size = 12.0f;

    public CustomRelativeTextView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }



    public CustomRelativeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }



    public CustomRelativeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }



    private void init(Context context) {
        // This is the same drawable that the NONE status restores, so clearing an error returns
        // the view to its initial look.
        setBackground(context.getDrawable(R.drawable.view_back));
        setElevation(elevation);
        setOrientation(VERTICAL);
        // The order of the two addView calls sets the vertical order, with the title first and the
        // content second.
        addView(addTextView(context));
        addView(addContentTextView(context));
    }



    private TextView addTextView(Context context) {
        Typeface tf = FontCache.getTypeface(context, "fonts/museo-700-webfont.ttf");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mTextView.setTypeface(tf);
        mTextView.setTextSize(title_size);
        // setMargins takes raw pixels, not dp, so the spacing looks different on screens of
        // different density.
        params.setMargins(16, 16, 8, 0);
        mTextView.setLayoutParams(params);
        return mTextView;
    }



    private TextView addContentTextView(Context context) {
        Typeface tf = FontCache.getTypeface(context, "fonts/material-icon-font.ttf");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContentTextView = new TextView(context);
        mContentTextView.setBackground(null);
        mContentTextView.setSingleLine();
        mContentTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mContentTextView.setTextSize(text_size);
        params.setMargins(16, 16, 8, 0);
        mContentTextView.setTypeface(tf);
        mContentTextView.setScrollContainer(true);
        mContentTextView.setLayoutParams(params);
        return mContentTextView;
    }



    public String getText() {
        // Returns an empty string rather than null when there is no content label.
        if (mContentTextView != null)
            return mContentTextView.getText().toString();
        return "";
    }



    public void setHint(String hint) {
        // A null hint is ignored and the previous hint stays in place.
        if (mContentTextView != null && hint != null)
            mContentTextView.setHint(hint);
    }



    public void setText(String text) {
        // Null leaves the current text unchanged; pass an empty string to clear the label.
        if (mContentTextView != null && text != null)
            mContentTextView.setText(text);
    }

    public void setTextTV(String text) {
        if (mTextView != null && text != null)
            mTextView.setText(text);
    }


    public void setError(boolean isError) {
        // true selects the error background, and false restores the default one set in init.
        if (isError) {
            changeBackgroundStatus(status.ERROR);
        } else {
            changeBackgroundStatus(status.NONE);
        }
    }



    private void changeBackgroundStatus(status backgroundStatus) {
        switch (backgroundStatus) {
            case NONE:
                setBackground(mContext.getDrawable(R.drawable.view_back));
                break;
            case SUCCESS:
                setBackground(mContext.getDrawable(R.drawable.view_back_succes));
                break;
            case ERROR:
                setBackground(mContext.getDrawable(R.drawable.view_back_error));
                break;
        }
    }



    public enum inputType {
        PASSWORD,
        TEXT,
        NUMBER
    }

    private enum status {
        SUCCESS,
        ERROR,
        NONE
    }
}
