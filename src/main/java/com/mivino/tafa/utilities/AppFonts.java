package com.mivino.tafa.utilities;

import android.content.Context;
import android.graphics.Typeface;

import mivino.com.utility.util.FontCache;

/**
 * The app's typefaces, read from assets/fonts once at application start (TafaAplication) and
 * shared by every screen.
 */
public class AppFonts {
    public static Typeface Museo;
    public static Typeface Oswald_Regular;

    public static void initFonts(Context context) {
        Museo = FontCache.getTypeface(context, "fonts/museo-500-webfont.ttf");
        Oswald_Regular = FontCache.getTypeface(context, "fonts/Oswald-Regular.ttf");
    }
}
