/*
 * Hosts the app's fragments after login. It registers itself with NavigationHelper, records push
 * identifiers, stores the app version and shows the home fragment built from the cached
 * InitResponse. Module taps arrive through onMenuItemClick and are routed by type string to
 * NavigationHelper. The two PDF types instead request a document URL, then reuse a cached file or
 * download one before showing it in a PDF fragment. onResume consumes a pending notification event
 * held in TafaAplication, and onBackPressed gives a visible self-test fragment first claim on the
 * back key.
 */
package com.mivino.tafa.activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivino.tafa.R;
import com.mivino.tafa.TafaAplication;
import com.mivino.tafa.fragment.SelfTest.SelfTestQuestionsFragment;
import com.mivino.tafa.helper.EventBus.WhichItemClicked;
import com.mivino.tafa.helper.IModuleClicked;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.PdfResponse;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.SaveFile;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements IModuleClicked {

    public static final String TAG = "MainActivity";
    /**
     * Assigned from outside this class; when it is non-null and visible, onBackPressed hands the
     * back key to its backPress instead of using the back stack.
     */
    public SelfTestQuestionsFragment selfTestQuestionsFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setStatusBarColor();

        // Done before any NavigationHelper show call in this class, including the home fragment
        // below.
        NavigationHelper.setActivity(this);

        // The player id is always stored, but the push token only when non-null, so a token stored
        // earlier is not replaced by null. Both values are later sent by map() and by
        // SplashActivity's init request.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userID, String registrationID) {
                PreferencesHelper.setPlayer_id(userID);
                if (registrationID != null) {
                    PreferencesHelper.setPush_token(registrationID);
                }
            }
        });

        getApplicationVersion();
        NavigationHelper.showHomeFragment(PreferencesHelper.getInitResponse(), this);
    }


    /**
     * Stores versionName, e.g. "1.0.26", in Hawk under the key "versionCode"; if the package
     * lookup fails, only the stack trace is printed and nothing is stored.
     */
    private void getApplicationVersion() {
        try {
            String versiyon = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Hawk.put("versionCode", versiyon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the "secondhand" and "notification" types are handled. Each clears the shared event
        // after navigating, so the next resume does not open the same detail again. An event of
        // any other type stays set.
        if (TafaAplication.notificationClickedEvent != null && TafaAplication.notificationClickedEvent.getType() != null) {
            if (TafaAplication.notificationClickedEvent.getType().equals("secondhand")) {
                NavigationHelper.showSecondHandDetailFragment(TafaAplication.notificationClickedEvent.getNotification_id(), TafaAplication.notificationClickedEvent.getTitle());
                TafaAplication.notificationClickedEvent = null;
            } else if (TafaAplication.notificationClickedEvent.getType().equals("notification")) {
                NavigationHelper.showNotificationDetailFragment(TafaAplication.notificationClickedEvent.getNotification_id());
                TafaAplication.notificationClickedEvent = null;
            }
        }
    }

    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WhichItemClicked item) {

    }

    /**
     * While the self-test fragment is visible, it decides what back does. Otherwise more than one
     * back-stack entry pops one, and exactly one entry finishes the activity, so the first
     * fragment is never popped into an empty screen. With zero entries, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (selfTestQuestionsFragment != null && selfTestQuestionsFragment.isVisible()) {
            selfTestQuestionsFragment.backPress();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            NavigationHelper.popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }
    }

    /**
     * Each type string is compared in turn. The strings are distinct, so one tap triggers at most
     * one route, and an unknown type does nothing. "education" and "orientation" open the same
     * fragment, told apart by its second argument; "pdf" and "pdf2" only choose the endpoint in
     * openPdfModule.
     */
    @Override
    public void onMenuItemClick(InitResponse.ResultBean.ModulesBean modulesBean) {

        if (modulesBean.getType().equals("selftest")) {
            NavigationHelper.showSelfTestListFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("education")) {
            NavigationHelper.showEducationCategoriesFragment(modulesBean.getModule_name(), "education");
        }
        if (modulesBean.getType().equals("orientation")) {
            NavigationHelper.showEducationCategoriesFragment(modulesBean.getModule_name(), "orientation");
        }

        if (modulesBean.getType().equals("postwall")) {
            NavigationHelper.showPostWallFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("secondhand")) {
            NavigationHelper.showSecondHandFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("notifications")) {
            NavigationHelper.showNotificationsFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("attendees")) {
            NavigationHelper.showProfileFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("pdf")) {
            openPdfModule(1);
        }
        if (modulesBean.getType().equals("pdf2")) {
            openPdfModule(2);
        }
        if (modulesBean.getType().equals("security_form")) {
            NavigationHelper.showSecurityFormFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("postwall_edu")) {
            NavigationHelper.showPostWallEduFragment(modulesBean.getModule_name());
        }
        if (modulesBean.getType().equals("guzergah")){
            NavigationHelper.showRouteFragment(modulesBean.getModule_name());
        }
    }

    /**
     * 1 selects PdfResponse and 2 selects Pdf2Response; any other value sends nothing. The waiting
     * dialog is dismissed first in every callback. A non-success HTTP status, a non-success status
     * code or a network failure ends with no message to the user.
     */
    private void openPdfModule(int type) {
        if (type == 1) {
            Progress.waitingShowDialog(this);
            TafaClient.Instance().PdfResponse(map()).enqueue(new Callback<PdfResponse>() {
                @Override
                public void onResponse(Call<PdfResponse> call, Response<PdfResponse> response) {
                    Progress.dissmissDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult_message().getStatus_code().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                            String url = response.body().getResult().getUrl();
                            download(url);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PdfResponse> call, Throwable t) {
                    Progress.dissmissDialog();
                }
            });
        } else if (type == 2) {
            Progress.waitingShowDialog(this);
            TafaClient.Instance().Pdf2Response(map()).enqueue(new Callback<PdfResponse>() {
                @Override
                public void onResponse(Call<PdfResponse> call, Response<PdfResponse> response) {
                    Progress.dissmissDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult_message().getStatus_code().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                            String url = response.body().getResult().getUrl();
                            download(url);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PdfResponse> call, Throwable t) {
                    Progress.dissmissDialog();
                }
            });
        }
    }

    /**
     * A null or empty URL does nothing. The local name is the MD5 of the URL plus ".pdf" in the
     * app's external files directory, so the same URL always maps to the same file and a later
     * open skips the network. The file is shared through the FileProvider authority
     * "com.mivino.tafa.fileprovider", which has to match the provider declared for the app.
     */
    public void download(final String url) {
        if (url != null && !url.equals("")) {
            File file = new File(getExternalFilesDir(null) + File.separator + SaveFile.MD5(url) + ".pdf");
            if (file.exists()) {
                Uri pdfUri = FileProvider.getUriForFile(this, "com.mivino.tafa" + ".fileprovider", file);
                NavigationHelper.showPdfFragment(pdfUri);
            } else {
                Progress.waitingShowDialog(this);
                TafaClient.Instance().downloadFileWithDynamicUrlAsync(url).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        Progress.dissmissDialog();
                        if (response.isSuccessful()) {
                            // The body is written off the main thread in doInBackground, and
                            // onPostExecute returns to the main thread to show the fragment. The
                            // path is rebuilt with the same MD5 rule as the cache check above, so
                            // a later open finds this file.
                            new AsyncTask<Void, Void, Boolean>() {
                                @Override
                                protected Boolean doInBackground(Void... voids) {
                                    return SaveFile.writeResponseBodyToDisk(response.body(), getApplicationContext(), url);
                                }

                                @Override
                                protected void onPostExecute(Boolean writtenToDisk) {
                                    // A failed write leaves no file behind, and nothing to open.
                                    if (!writtenToDisk) {
                                        showInfo("İndirirken bir hata oluştu.Lütfen Bağlantı ayarlarınızı kontrol ediniz.");
                                        return;
                                    }
                                    File file = new File(getExternalFilesDir(null) + File.separator + SaveFile.MD5(url) + ".pdf");
                                    Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(), "com.mivino.tafa" + ".fileprovider", file);
                                    NavigationHelper.showPdfFragment(pdfUri);

                                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                                }
                            }.execute();
                        } else {
                            showInfo("İndirirken bir hata oluştu.Lütfen Bağlantı ayarlarınızı kontrol ediniz.");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Progress.dissmissDialog();
                        showInfo("İndirirken bir hata oluştu.Lütfen Bağlantı ayarlarınızı kontrol ediniz.");
                    }
                });
            }


        }


    }

    /**
     * Parameters for both PDF requests. Event id, player id, push token and attendee id come from
     * preferences, while device id and language are fixed to "1" and "tr".
     */
    protected HashMap<String, String> map() {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", PreferencesHelper.getEvent_id());
        map.put("device_id", "1");
        map.put("player_id",PreferencesHelper.getPlayer_id());
        map.put("push_token",PreferencesHelper.getPush_token());
        map.put("lang", "tr");
        map.put("attendee_id", PreferencesHelper.getUserId());
        return map;
    }

    /**
     * The dialog cannot be cancelled, so the user has to press OK to dismiss it.
     */
    protected void showInfo(String text) {
        new MaterialDialog.Builder(this)
                .content(text)
                .positiveText(R.string.OK)
                .cancelable(false)
                .show();
    }

}
