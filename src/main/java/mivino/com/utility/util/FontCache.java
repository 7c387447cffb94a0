package mivino.com.utility.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces read from the assets, kept by their asset path so each font file is read only once
 * per process.
 */
public class FontCache {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();



    /**
     * path is relative to the assets folder, e.g. "fonts/museo-700-webfont.ttf".
     */
    public static Typeface getTypeface(Context context, String path) {
        Typeface tf = fontCache.get(path);
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), path);
            fontCache.put(path, tf);
        }
        return tf;
    }
}
