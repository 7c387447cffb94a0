/*
 * Stand-in for the media picker library's entry point (vn.tungdx.mediapicker.activities
 * .MediaPickerActivity, "MediaPicker"), which no registry serves. Instead of its own gallery screen
 * it asks the device's own picker (ACTION_GET_CONTENT for images or a video, several when the options allow)
 * through the fragment, and turns the picker's answer into MediaItems.
 */
package vn.tungdx.mediapicker.activities;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity {

    private MediaPickerActivity() {
    }

    /** Starts the device's picker; the answer comes to fragment.onActivityResult under requestCode. */
    public static void open(Fragment fragment, int requestCode, MediaOptions options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(options.isVideo() ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (options.canSelectMultiPhoto()) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The items in a picker's answer: its ClipData's Uris when it has any, otherwise its data Uri. */
    public static List<MediaItem> getMediaItemSelected(Intent data) {
        List<MediaItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    items.add(new MediaItem(typeOf(data.getType(), uri), uri));
                }
            }
        } else if (data.getData() != null) {
            items.add(new MediaItem(typeOf(data.getType(), data.getData()), data.getData()));
        }
        return items;
    }

    /** A video when the answer's type or the Uri's file name says so; otherwise the photo asked for. */
    private static int typeOf(String intentType, Uri uri) {
        String mime = intentType;
        if (mime == null && uri.getLastPathSegment() != null) {
            mime = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }
        return mime != null && mime.startsWith("video/") ? MediaItem.VIDEO : MediaItem.PHOTO;
    }
}
