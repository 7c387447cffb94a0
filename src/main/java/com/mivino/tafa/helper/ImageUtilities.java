/*
 * Turns an image into a base64 JPEG string, either from a Uri or from a Bitmap. For a Uri it first
 * tries to find a file path; with one it decodes the file and corrects EXIF orientation, otherwise
 * it decodes the resolver stream as is. Both overloads then shrink the image so its larger side is
 * at most 1024, compress it as JPEG at quality 85 and encode it with the package's Base64 helper.
 * Any exception, including a failed decode, returns null.
 */
package com.mivino.tafa.helper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtilities {


    public static String getBase64ImageString(Context context, Uri imageUri) {
        try {
            // A found path allows EXIF rotation through ExifUtil, which may recycle bitmapTemp;
            // the stream path gets no orientation fix.
            String pathFromFile = getRealPathFromURI(context, imageUri);
            Bitmap bitmap;
            if (pathFromFile == null) {
                InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } else {
                Bitmap bitmapTemp = BitmapFactory.decodeFile(pathFromFile);
                bitmap = ExifUtil.rotateBitmap(pathFromFile, bitmapTemp);
            }
            // If decoding failed the bitmap is null, and the exception thrown here ends in the
            // catch, which returns null.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            System.out.println(width);
            System.err.println(height);
            // Example: 4000 x 3000 gives ratios 0.256 and 0.341; the smaller, 0.256, is kept,
            // giving 1024 x 768. Images with both sides at most 1024 are left as they are.
            if (width > 1024 || height > 1024) {
                int finalWidth = 1024;
                int finalHeight = 1024;
                // Scale down uniformly so that the larger side fits into 1024
                float wRatio = (float) finalWidth / width;
                float hRatio = (float) finalHeight / height;
                // The smaller ratio is the one that brings the larger side down to 1024.
                if (wRatio > hRatio) {
                    wRatio = hRatio;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(wRatio, wRatio);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            byte[] byteArrayImage = baos.toByteArray();
            return Base64.encodeBytes(byteArrayImage);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            return null;
        }
    }

    private static String getRealPathFromURI(Context context, Uri contentUri) {
        String result = null;
        // A URI whose text contains "content" is looked up in the MediaStore DATA column of its
        // first row, or gives null without one. Any other URI uses its path.
        if (contentUri.toString().contains("content")) {

            String[] proj = {MediaStore.Images.Media.DATA};
            // loadInBackground called directly runs the query on the calling thread.
            CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
            Cursor cursor = loader.loadInBackground();
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            } catch (RuntimeException e) {
                // No DATA column or no row: the caller reads the content through the resolver.
                result = null;
            } finally {
                cursor.close();
            }
        } else
            result = contentUri.getPath();
        return result;

    }


    /**
     * Same resize, compress and encode steps as the Uri overload, but with no EXIF step; the
     * bitmap passed in is not recycled.
     */
    public static String getBase64ImageString(Context context, Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            System.out.println(width);
            System.err.println(height);
            // Example: 800 x 2000 gives ratios 1.28 and 0.512; 0.512 is kept, giving about 410 x
            // 1024.
            if (width > 1024 || height > 1024) {
                int finalWidth = 1024;
                int finalHeight = 1024;
                // Scale down uniformly so that the larger side fits into 1024
                float wRatio = (float) finalWidth / width;
                float hRatio = (float) finalHeight / height;
                if (wRatio > hRatio) {
                    wRatio = hRatio;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(wRatio, wRatio);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            byte[] byteArrayImage = baos.toByteArray();
            return Base64.encodeBytes(byteArrayImage);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            return null;
        }
    }
}
