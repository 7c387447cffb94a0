package com.mivino.tafa.utilities;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivino.tafa.R;

/**
 * Info dialogs with a single OK button for screens that are not BaseFragments. Unless a flag
 * says otherwise they are not cancelable, so the button is the only way to close them.
 */
public class ShowMessage {

    public static void showInfo(String message, Context context) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.OK)
                .cancelable(false)
                .show();
    }

    public static void showInfo(String message, Context context, MaterialDialog.SingleButtonCallback okCallback) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.OK)
                .onPositive(okCallback)
                .cancelable(false)
                .show();
    }

    public static void showInfo(String title, String message, Context context) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.OK)
                .cancelable(false)
                .show();
    }

    public static void showInfo(String title, String message, Context context, MaterialDialog.SingleButtonCallback okCallback, boolean cancelable) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(R.string.OK)
                .onPositive(okCallback)
                .cancelable(cancelable)
                .show();
    }
}
