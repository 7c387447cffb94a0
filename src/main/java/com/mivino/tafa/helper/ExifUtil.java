/*
 * Reads the EXIF orientation tag of the file at src and returns a copy of the bitmap turned
 * upright. Normal or missing orientation returns the input unchanged. When it transforms, it
 * recycles the input, so callers may only use the returned bitmap. Any exception also returns the
 * input as it was.
 */
package com.mivino.tafa.helper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ExifUtil {

    public static Bitmap rotateBitmap(String src, Bitmap bitmap) {
        int orientation = 0;
        try {
            Matrix matrix = new Matrix();
            orientation = getOrientation(src);
            // Rotations map directly, with 270 as -90; each flip case rotates first, then mirrors
            // horizontally with postScale(-1, 1).
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    // Normal, undefined or unknown tags need no copy, and the input is not
                    // recycled.
                    return bitmap;
            }
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is only freed once the transformed copy exists.
            bitmap.recycle();
            return rotatedBitmap;
        } catch (Exception e) {
            Log.d("io", e.getMessage());
            return bitmap;
        }
    }

    private static int getOrientation(String src) throws IOException {
        File file = new File(src);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // A file with no orientation tag yields ORIENTATION_UNDEFINED, which takes the default
        // branch.
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }
}
