package com.mivino.tafa.utilities;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

/**
 * Downloaded PDFs are kept in the app's external files dir under the MD5 of their URL, so the
 * same URL always maps to the same file and a second open finds the saved copy.
 */
public class SaveFile {

    /**
     * Lower-case hex MD5 of the text.
     */
    public static String MD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the body to <external files dir>/<MD5(url)>.pdf. Returns false when the write fails,
     * and then deletes the part written, so that no partial file is taken for a saved copy.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, Context context, String url) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + MD5(url) + ".pdf");
        try (InputStream inputStream = body.byteStream();
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
