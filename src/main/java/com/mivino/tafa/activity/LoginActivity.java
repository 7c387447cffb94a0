/*
 * Collects an identifier typed into sicilET and sends it as the email field of a login request. On
 * a success code it stores the response and opens SmsLoginActivity with the returned code as the
 * "key" extra. onCreate wires the button to onClick, which calls login. login validates first and
 * shows a progress dialog, and each callback path dismisses that dialog before showing a message
 * or navigating. Server error bodies go through handleResultError, and network failures show a
 * connection warning.
 */
package com.mivino.tafa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.ActivityLoginBinding;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.model.User;
import com.mivino.tafa.service.response.LoginResponse;
import com.mivino.tafa.service.response.ResultMessage;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.ShowMessage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    /**
     * Lets the anonymous callbacks below refer to this screen as a plain Activity for messages and
     * finish().
     */
    private Activity activity = this;
    /**
     * Built once in onCreate and reused by login's success path; the "key" extra is added just
     * before it is started.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.loginTV.setTypeface(AppFonts.Museo);
        binding.loginTV.setOnClickListener(this);
        intent = new Intent(activity, SmsLoginActivity.class);
        setStatusBarColor();
    }

    /**
     * Device id, event id and language are fixed to "1", "1" and "tr"; only the email comes from
     * input. Success is judged by the body's result code, not only the HTTP status, so a 200 reply
     * carrying another code shows the server's message instead of navigating.
     */
    private void login() {
        if (isValid()) {
            Progress.showDialog("Bekleyiniz.",LoginActivity.this);

            User user = new User();
            user.setDevice_id("1");
            user.setEvent_id("1");
            user.setLang("tr");
            user.setEmail(binding.sicilET.getText().toString());
            TafaClient.Instance().Login(user).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                            Progress.dissmissDialog();
                            // Stored before navigating so later screens can read the login result
                            // from preferences.
                            PreferencesHelper.setLoginResponse(response.body());
                            intent.putExtra("key", response.body().getResult().getSended_pass());
                            startActivity(intent);
                            // Finishing removes the login screen, so pressing back from the SMS
                            // screen does not return here.
                            activity.finish();
                        } else {
                            Progress.dissmissDialog();
                            ShowMessage.showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage(), activity);
                        }
                    } else {
                        Progress.dissmissDialog();
                        handleResultError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Progress.dissmissDialog();
                    ShowMessage.showInfo(getResources().getString(R.string.check_connection_warning), activity);
                }
            });
        }
    }

    /**
     * Blank or whitespace-only input fails, e.g. "   " trims to length 0: the field is marked with
     * an error, a toast asks for the ID, and login sends no request.
     */
    private boolean isValid() {
        if (binding.sicilET.getText().equals("") || binding.sicilET == null || binding.sicilET.getText().toString().trim().length() < 1) {
            binding.sicilET.setError(getString(R.string.error));
            Toast.makeText(LoginActivity.this,
                    getString(R.string.enterID),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.loginTV.getId()) {
            login();
        }
    }

    /**
     * Only on Lollipop and later. The translucent-status flag must be cleared and the
     * system-bar-background flag set, or setStatusBarColor shows no effect. Older versions keep
     * the theme's color.
     */
    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    /**
     * Parses the error body with TafaClient.handleError and shows a warning only when both the
     * parsed result and its message are non-null; otherwise the failed reply passes with no
     * message.
     */
    private void handleResultError(ResponseBody response) {
        ResultMessage resultMessage = TafaClient.handleError(response);
        if (resultMessage != null && resultMessage.getResult_message().getMessage() != null) {
            ShowMessage.showInfo(getResources().getString(R.string.warning), resultMessage.getResult_message().getMessage().toString(), this);
        }
    }

}
