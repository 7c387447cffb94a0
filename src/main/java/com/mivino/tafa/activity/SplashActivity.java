/*
 * Decides the first screen at launch. Unless a notification is pending for a logged-in user with a
 * cached init response, it requests init data and compares the server's version with the installed
 * versionName. It then continues to MainActivity or LoginActivity, or shows a dialog that sends
 * the user to a download page. Every error path shows a dialog whose button finishes the activity.
 */
package com.mivino.tafa.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivino.tafa.R;
import com.mivino.tafa.TafaAplication;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.ResultMessage;
import com.mivino.tafa.utilities.ShowMessage;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private Activity activity = this;
    /**
     * Page opened in a browser when the server reports a version newer than the installed one.
     */
    private String url = "https://app-downloads.example/index.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        isClickedNotification();
    }

    /**
     * With a pending notification, a logged-in user and a cached init response, MainActivity opens
     * at once without a request, and its onResume then handles the event. Every other case fetches
     * init data first.
     */
    private void isClickedNotification() {
        if (TafaAplication.notificationClickedEvent != null && TafaAplication.notificationClickedEvent.getType() != null) {
            if (PreferencesHelper.isLogin()) {
                if (PreferencesHelper.getInitResponse() != null) {
                    startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    getInitData();
                }
            } else {
                getInitData();
            }
        } else {
            getInitData();
        }
    }

    /**
     * Besides the fixed event id, device id and language, this request sends the stored player id,
     * push token and attendee id.
     */
    private HashMap<String, String> map() {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", "1");
        map.put("device_id", "1");
        map.put("lang", "tr");
        map.put("player_id",PreferencesHelper.getPlayer_id());
        map.put("push_token",PreferencesHelper.getPush_token());
        map.put("attendee_id", PreferencesHelper.getUserId());
        return map;
    }

    /**
     * A failed package lookup leaves an empty name, which versionToInt turns into 0.
     */
    private int getApplicationVersionInInt() {
        String versiyon = "";
        try {
            versiyon = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionToInt(versiyon);
    }

    /**
     * Each part is cut at its first non-digit and prefixed with "0", so an empty part parses as 0.
     * For example, "2.3-beta" gives 2, 3 and a missing third part 0, which is 2003000. A part of
     * 1000 or more spills into the part above it.
     */
    private int versionToInt(String result){
        String[] sonuc = result.split("\\.");

        // Three parts of up to three digits each, so 1.1 is newer than 1.0.26; a part's
        // non-numeric suffix ("3-beta") is left out.
        int versiyon = 0;
        for (int i = 0; i < 3; i++) {
            versiyon = versiyon * 1000 + (i < sonuc.length ? Integer.parseInt("0" + sonuc[i].replaceAll("\\D.*", "")) : 0);
        }
        return versiyon;
    }

    private void getInitData() {
        TafaClient.Instance().Init(map()).enqueue(new Callback<InitResponse>() {
            @Override
            public void onResponse(Call<InitResponse> call, Response<InitResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {

                        int apiVersion = versionToInt(response.body().getResult().getEventInfo().getVersion());
                        int appVersion = getApplicationVersionInInt();

                        // An app at or above the server version continues, and the login flag
                        // alone picks the next screen. The InitResponse is cached here only for
                        // logged-in users; the SMS step stores its own after login.
                        if (apiVersion <= appVersion){
                            if (PreferencesHelper.isLogin()) {
                                PreferencesHelper.setInitResponse(response.body());
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                startActivity(intent);
                                activity.finish();
                            }
                        }else {
                            // The dialog's button opens the download page in a browser and
                            // finishes this activity, so the installed version cannot go past this
                            // screen.
                            ShowMessage.showInfo(getResources().getString(R.string.warning),
                                    getResources().getString(R.string.version_popup_content),activity, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(browserIntent);
                                            activity.finish();
                                        }
                                    },false);
                        }

                    } else showInitError(response.body().getResult_message().getMessage());
                } else {
                    // A null parse result is passed on as null, which showInitError replaces with
                    // the connection warning.
                    ResultMessage error = TafaClient.handleError(response.errorBody());
                    showInitError(error == null ? null : error.getResult_message().getMessage());
                }
            }

            @Override
            public void onFailure(Call<InitResponse> call, Throwable t) {
                ShowMessage.showInfo(getResources().getString(R.string.check_connection_warning), activity, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Falls back to the connection-warning text when message is null; pressing the button finishes
     * the activity.
     */
    private void showInitError(String message) {
        ShowMessage.showInfo(getResources().getString(R.string.warning), message == null ? getResources().getString(R.string.check_connection_warning) : message,
                activity, (dialog, which) -> finish(), false);
    }

    private String getApplicationVersion() {
        String versiyon = "";
        try {
            versiyon = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versiyon;
    }
}
