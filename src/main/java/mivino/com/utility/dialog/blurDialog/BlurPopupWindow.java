package mivino.com.utility.dialog.blurDialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Popup laid over the whole activity: a backdrop filled with the tint colour that takes every
 * touch, and the content layout placed on it by gravity. It fades in on show and out on dismiss
 * over the animation duration. Blur radius and scale ratio are kept as settings only; the backdrop
 * is the plain tint.
 */
public class BlurPopupWindow {
    private Activity mActivity;
    private FrameLayout mRootView;
    private View mContentView;
    private float mScaleRatio;
    private float mBlurRadius;
    private long mAnimationDuration;
    private boolean mShown;



    protected BlurPopupWindow(Builder<?> builder) {
        // The popup hangs on the activity's decor view, so the builder's context must be an activity.
        mActivity = (Activity) builder.mContext;
        mScaleRatio = builder.mScaleRatio;
        mBlurRadius = builder.mBlurRadius;
        mAnimationDuration = builder.mAnimationDuration;

        mRootView = new FrameLayout(mActivity);
        mRootView.setBackgroundColor(builder.mTintColor);
        // A clickable backdrop keeps taps from reaching the screen underneath.
        mRootView.setClickable(true);

        mContentView = LayoutInflater.from(mActivity).inflate(builder.mContentLayoutId, mRootView, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        params.gravity = builder.mGravity;
        mRootView.addView(mContentView, params);

        for (Map.Entry<Integer, String> text : builder.mTexts.entrySet()) {
            ((TextView) mContentView.findViewById(text.getKey())).setText(text.getValue());
        }
        for (int id : builder.mClickIds) {
            mContentView.findViewById(id).setOnClickListener(builder.mClickListener);
        }
    }



    public void show() {
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        mRootView.setAlpha(0f);
        decorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShown = true;
        mRootView.animate().alpha(1f).setDuration(mAnimationDuration).start();
    }



    /**
     * true from show until dismiss; it turns false as soon as dismiss starts the fade out.
     */
    public boolean isShown() {
        return mShown;
    }



    public void dismiss() {
        mShown = false;
        mRootView.animate().alpha(0f).setDuration(mAnimationDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mRootView);
            }
        }).start();
    }



    public static class Builder<T extends BlurPopupWindow> {
        private Context mContext;
        private int mContentLayoutId;
        private View.OnClickListener mClickListener;
        private int[] mClickIds = new int[0];
        private int mGravity = Gravity.CENTER;
        private float mScaleRatio;
        private float mBlurRadius;
        private int mTintColor;
        private long mAnimationDuration;
        private LinkedHashMap<Integer, String> mTexts = new LinkedHashMap<>();



        public Builder(Context context) {
            mContext = context;
        }



        public Builder<T> setContentView(int layoutResId) {
            mContentLayoutId = layoutResId;
            return this;
        }



        /**
         * The one listener is set on every view whose id is given.
         */
        public Builder<T> bindClickListener(View.OnClickListener listener, int... viewIds) {
            mClickListener = listener;
            mClickIds = viewIds;
            return this;
        }



        public Builder<T> setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }



        public Builder<T> setScaleRatio(float scaleRatio) {
            mScaleRatio = scaleRatio;
            return this;
        }



        public Builder<T> setBlurRadius(float blurRadius) {
            mBlurRadius = blurRadius;
            return this;
        }



        /**
         * Sets the text of the TextView with the given id in the content layout.
         */
        public Builder<T> setTitle(String title, int viewId) {
            mTexts.put(viewId, title);
            return this;
        }



        /**
         * Same as setTitle; it may be called once per view id.
         */
        public Builder<T> setContent(String content, int viewId) {
            mTexts.put(viewId, content);
            return this;
        }



        public Builder<T> setTintColor(int color) {
            mTintColor = color;
            return this;
        }



        public Builder<T> setAnimationDuration(long duration) {
            mAnimationDuration = duration;
            return this;
        }



        @SuppressWarnings("unchecked")
        public T build() {
            return (T) new BlurPopupWindow(this);
        }
    }
}
