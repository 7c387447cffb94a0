package com.mivino.tafa.helper;

/**
 * Base64 text of image bytes, on one line, as ImageUtilities sends them.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
