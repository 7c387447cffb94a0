package com.mivino.tafa.utilities;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One progress dialog for the whole app. Showing a new one closes the one already open, and
 * dissmissDialog closes whichever is open, so a screen can call it even when it showed nothing.
 */
public class Progress {
    private static MaterialDialog dialog;

    public static void showDialog(String text, Context context) {
        dissmissDialog();
        dialog = new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public static void waitingShowDialog(Context context) {
        showDialog("Bekleyiniz.", context);
    }

    public static void dissmissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }
}
