/*
 * Runs the second login step. The code sent by LoginActivity arrives as the "key" extra and the
 * user types it in. A match triggers an init request; its success marks the user as logged in,
 * stores the InitResponse and opens MainActivity. onClick runs isValid, which rejects empty or
 * wrong input with a dialog, and then getInitData sends the request.
 */
package com.mivino.tafa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.ActivitySmsLoginBinding;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.ResultMessage;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.ShowMessage;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivitySmsLoginBinding binding;
    /**
     * Starts empty and stays empty when no extras arrive. Because isValid rejects empty input
     * first, every entry is then reported as a wrong code.
     */
    private String smsKey = "";
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_login);
        binding.loginTV.setTypeface(AppFonts.Museo);
        binding.loginTV.setOnClickListener(this);
        setStatusBarColor();

        if (getIntent().getExtras() != null) {
            // The extra is read as a serializable Integer and turned into its decimal string, e.g.
            // 4821 becomes "4821", so it can be compared with the typed text.
            smsKey = String.valueOf((Integer) getIntent().getExtras().getSerializable("key"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.loginTV.getId()) {
            if (isValid()) {
                // The code is compared as a string, so surrounding spaces in the typed text make
                // the match fail.
                if (smsKey.equals(binding.passwordET.getText().toString())) {
                    getInitData();
                }
            }
        }
    }

    /**
     * Empty input and a code that differs from smsKey each show their own warning and return
     * false; only an exact match returns true.
     */
    private boolean isValid() {
        if (binding.passwordET.getText().toString().length() < 1) {
            ShowMessage.showInfo(getResources().getString(R.string.warning), "Lütfen SMS kodunu giriniz.", this);
            return false;
        } else if (!binding.passwordET.getText().toString().equals(smsKey)) {
            ShowMessage.showInfo(getResources().getString(R.string.warning), "Girmiş olduğunuz SMS kodu yanlıştır.", this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * On a success code, the login flag and InitResponse are saved before MainActivity starts,
     * because MainActivity builds its home screen from the cached response. This screen is
     * finished so back does not return to it. A server error whose body cannot be parsed shows
     * nothing, and a network failure shows the connection warning.
     */
    private void getInitData() {
        Progress.waitingShowDialog(this);
        TafaClient.Instance().Init(map()).enqueue(new Callback<InitResponse>() {
            @Override
            public void onResponse(Call<InitResponse> call, Response<InitResponse> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        PreferencesHelper.setIsLogin(true);
                        PreferencesHelper.setInitResponse(response.body());
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        activity.finish();
                    } else ShowMessage.showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage(), activity);
                } else {
                    ResultMessage error = TafaClient.handleError(response.errorBody());
                    if (error != null) ShowMessage.showInfo(getResources().getString(R.string.warning), error.getResult_message().getMessage(), activity);
                }
            }

            @Override
            public void onFailure(Call<InitResponse> call, Throwable t) {
                Progress.dissmissDialog();
                ShowMessage.showInfo(getResources().getString(R.string.check_connection_warning), activity);
            }
        });
    }

    /**
     * Event id and device id are fixed to "1" and language to "tr"; only the attendee id comes
     * from preferences.
     */
    private HashMap<String, String> map() {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", "1");
        map.put("device_id", "1");
        map.put("lang", "tr");
        map.put("attendee_id", PreferencesHelper.getUserId());
        return map;
    }

}
