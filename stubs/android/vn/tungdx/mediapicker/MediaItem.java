/*
 * Stand-in for the media picker library's picked item (vn.tungdx.mediapicker, "MediaPicker"),
 * which no registry serves: one photo or video the device's picker returned, as a Uri, with
 * getPathOrigin giving a readable file path for it (a content:// Uri is copied into the cache
 * directory once). Parcelable, as the library's item is, so it can travel in a Bundle.
 */
package vn.tungdx.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaItem implements Parcelable {

    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    private final int type;
    private final Uri uriOrigin;
    private String pathOrigin;

    public MediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readInt(), in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(uriOrigin, flags);
    }

    public boolean isPhoto() {
        return type == PHOTO;
    }

    public boolean isVideo() {
        return type == VIDEO;
    }

    /**
     * A file path the item can be read from: a file:// Uri's own path, otherwise a copy of the
     * content in context's cache directory. Null when the content can't be read.
     */
    public String getPathOrigin(Context context) {
        if (pathOrigin != null) {
            return pathOrigin;
        }
        if ("file".equals(uriOrigin.getScheme())) {
            pathOrigin = uriOrigin.getPath();
            return pathOrigin;
        }
        InputStream in = null;
        OutputStream out = null;
        File copy = null;
        try {
            in = context.getContentResolver().openInputStream(uriOrigin);
            if (in == null) {
                return null;
            }
            copy = File.createTempFile("picked_", isVideo() ? ".mp4" : ".jpg", context.getCacheDir());
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            pathOrigin = copy.getAbsolutePath();
        } catch (IOException e) {
            if (copy != null) {
                copy.delete();
            }
        } finally {
            close(in);
            close(out);
        }
        return pathOrigin;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
