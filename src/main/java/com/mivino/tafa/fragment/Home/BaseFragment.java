/*
 * Gives the home fragments shared helpers: a default view, the request parameter map sent with
 * service calls, and dialogs for info, confirmation, list choice, lost connection and server
 * errors. Instance dialogs are built with MaterialDialog on getActivity(), so they are meant to be
 * called while the fragment is attached. The three static popups share one static BlurPopupWindow
 * field that holds the most recently built popup. Each popup's click handler reads that field when
 * the tap arrives, dismisses the popup, then passes the choice to the given listener.
 * handleResultError joins TafaClient's error parsing to the titled info dialog.
 */
package com.mivino.tafa.fragment.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mivino.com.utility.dialog.blurDialog.BlurPopupWindow;
import mivino.com.utility.dialog.blurDialog.OnDialogClick;
import mivino.com.utility.dialog.blurDialog.OnSuccesDialogClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivino.tafa.R;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.ResultMessage;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class BaseFragment extends Fragment {

    public static final String TAG = "BaseFragment";

    public BaseFragment() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both home subclasses below replace this with their own binding layouts; passing false
        // lets the fragment manager attach the returned view itself.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    /**
     * A new map is built on every call, so a caller can add its own keys without touching other
     * requests. Event, player, push token and attendee values are read from PreferencesHelper at
     * call time, while device_id and lang are fixed strings.
     */
    protected HashMap<String, String> map() {
        HashMap<String, String> map = new HashMap();
        map.put("event_id", PreferencesHelper.getEvent_id());
        map.put("device_id", "1");
        map.put("player_id", PreferencesHelper.getPlayer_id());
        map.put("push_token", PreferencesHelper.getPush_token());
        map.put("lang", "tr");
        map.put("attendee_id", PreferencesHelper.getUserId());
        return map;
    }

    protected void showInfo() {
        // Falls back to a fixed generic message for callers with no text of their own.
        showInfo("Bir Hata oluştu");
    }

    /**
     * Every showInfo variant sets cancelable(false), so the dialog closes only through its
     * buttons.
     */
    protected void showInfo(String message) {
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(R.string.OK)
                .cancelable(false)
                .show();
    }

    /**
     * okCallback runs when the OK button is pressed, which is the only way this dialog closes.
     */
    protected void showInfo(String title, String message, MaterialDialog.SingleButtonCallback okCallback) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .positiveText(R.string.OK)
                .onPositive(okCallback)
                .cancelable(false)
                .show();
    }

    protected void showInfo(String title, String message) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .positiveText(R.string.OK)
                .cancelable(false)
                .show();
    }

    protected void showInfo(String title, String message, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .title(title)
                .positiveText(R.string.no)
                .negativeText(R.string.ok)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .cancelable(false)
                .show();
    }

    /**
     * Offers the two post types as a single-choice list with nothing preselected (-1). okCallback
     * gets index 0 for the first entry and 1 for the second once OK is pressed. Unlike showInfo,
     * this dialog does not call cancelable(false).
     */
    protected void askPostwallType(String title, String message, MaterialDialog.ListCallbackSingleChoice okCallback) {
        String[] paths = new String[]{"Yazı", "Resim"};
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .items(paths)
                .itemsCallbackSingleChoice(-1, okCallback)
                .positiveText(R.string.OK)
                .show();
    }

    /**
     * Overwritten each time any of the three popups is built; the click handlers read it when
     * tapped, not when built.
     */
    private static BlurPopupWindow builder;

    /**
     * Only R.id.yes and R.id.no are bound. A tap on either first dismisses the popup, then calls
     * onClickAccept or onClickRefuse according to the tapped view's id. The choice texts come from
     * select_choice_1 and select_choice_2.
     */
    public static void showGalleryOrCameraPopup(@NonNull Context context, String title, OnDialogClick iDismissListener) {
        builder = new BlurPopupWindow.Builder<>(context)
                .setContentView(R.layout.defult_dialog_popup)
                .bindClickListener(v -> {
                            if (builder.isShown() && builder != null)
                                builder.dismiss();
                            if (v.getId() == R.id.yes)
                                iDismissListener.onClickAccept();
                            if (v.getId() == R.id.no)
                                iDismissListener.onClickRefuse();
                        }
                        , R.id.yes, R.id.no)
                .setGravity(Gravity.CENTER)
                .setScaleRatio(0.2f)
                .setBlurRadius(5)
                .setTitle(title, R.id.title)
                .setContent(context.getResources().getString(R.string.select_choice_1), R.id.yes)
                .setContent(context.getResources().getString(R.string.select_choice_2), R.id.no)
                .setTintColor(0x30000000)
                .setAnimationDuration(300)
                .build();
        builder.show();
    }

    /**
     * Builds the same popup as showGalleryOrCameraPopup, with identical layout, strings and
     * listener routing.
     */
    public static void showGalleryOrVideoPopup(@NonNull Context context, String title, OnDialogClick iDismissListener) {
        builder = new BlurPopupWindow.Builder<>(context)
                .setContentView(R.layout.defult_dialog_popup)
                .bindClickListener(v -> {
                            if (builder.isShown() && builder != null)
                                builder.dismiss();
                            if (v.getId() == R.id.yes)
                                iDismissListener.onClickAccept();
                            if (v.getId() == R.id.no)
                                iDismissListener.onClickRefuse();
                        }
                        , R.id.yes, R.id.no)
                .setGravity(Gravity.CENTER)
                .setScaleRatio(0.2f)
                .setBlurRadius(5)
                .setTitle(title, R.id.title)
                .setContent(context.getResources().getString(R.string.select_choice_1), R.id.yes)
                .setContent(context.getResources().getString(R.string.select_choice_2), R.id.no)
                .setTintColor(0x30000000)
                .setAnimationDuration(300)
                .build();
        builder.show();
    }


    /**
     * Only R.id.yes is bound, so the listener can only receive onClickAccept. Blur radius 4 and a
     * 200 ms animation make it lighter and quicker than the two-choice popups.
     */
    public static void showSuccesPopup(@NonNull Context context, String title, OnSuccesDialogClick iDismissListener) {
        builder = new BlurPopupWindow.Builder<>(context)
                .setContentView(R.layout.defult_dialog_popup)
                .bindClickListener(v -> {
                            if (builder.isShown() && builder != null)
                                builder.dismiss();
                            if (v.getId() == R.id.yes)
                                iDismissListener.onClickAccept();
                        }
                        , R.id.yes)
                .setGravity(Gravity.CENTER)
                .setScaleRatio(0.2f)
                .setBlurRadius(4)
                .setTitle(title, R.id.title)
                .setContent("Tamam", R.id.yes)
                .setContent("", R.id.no)
                .setTintColor(0x30000000)
                .setAnimationDuration(200)
                .build();
        builder.show();
    }

    /**
     * Pressing OK pops the back stack through NavigationHelper, which leaves the screen whose
     * request failed. The dialog cannot be closed any other way.
     */
    protected void showConnectionLost() {
        new MaterialDialog.Builder(getActivity())
                .content(getResources().getString(R.string.check_connection_warning))
                .positiveText(R.string.OK)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        NavigationHelper.popBackStack();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * TafaClient.handleError turns the error body into a ResultMessage. The warning dialog appears
     * only when that gives a result with a non-null message; otherwise the error passes without
     * any feedback.
     */
    protected void handleResultError(ResponseBody errorBody) {
        ResultMessage error = TafaClient.handleError(errorBody);
        if (error != null && error.getResult_message().getMessage() != null)
            showInfo(getResources().getString(R.string.warning), error.getResult_message().getMessage().toString());
    }

}
