/*
 * Shows a change-password form, checks the three entries on the device, and sends the current and
 * new password with the stored token to the server. A tap on the update text runs isValid, and
 * only if every check passes does ChangePasswordAPITask post the request; the reply's status
 * string then decides between a snackbar message, closing the screen, or logging out. Views are
 * bound by ButterKnife in onCreate, after the layout is set and before the title is written. The
 * activity also serves as the snackbar retry listener, opening system settings and reporting once
 * the connection returns.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.ChangePasswordRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public class ChangePasswordActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Set to this in onCreate and used as the context for the Utils helpers, including inside the
     * Retrofit callbacks.
     */
    Activity activity;

    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        activity = this;
        // Must follow setContentView, or the bound views cannot be found, and must precede the
        // txtTitle use below.
        ButterKnife.bind(this);
        // Registers this activity with Utils as the SnackRetryInterface whose onReTryClick handles
        // snackbar retry taps.
        Utils.setRetryClickListener(this);
        txtTitle.setText(getResources().getString(R.string.changePassword));
    }

    /**
     * Both ids come here and the switch tells them apart; any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.txtUpdate, R.id.cardArrowBack})
    protected void OnClick(View view) {
        switch (view.getId()) {

            case R.id.cardArrowBack:
                onBackPressed();
                break;

            case R.id.txtUpdate:
                if (isValid())
                    ChangePasswordAPITask();
                break;
        }
    }

    void ChangePasswordAPITask() {
        try {
            // Without a network nothing is sent; the else branch shows the no-internet snackbar
            // instead.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Values are trimmed the same way isValid trimmed them, so the checked text is
                // what gets sent.
                String currentPass = etCurrentPassword.getText().toString().trim();
                String newPass = etPassword.getText().toString().trim();
                // A missing stored token is sent as an empty string because of the "" default.
                ChangePasswordRequest.Data data = new ChangePasswordRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), currentPass, newPass);
                ChangePasswordRequest request = new ChangePasswordRequest(data);
                RetrofitClient.getInstance().getApi().changePassword(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        // Progress is dismissed first so it closes on every branch below.
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "0" shows the server's message as an error snackbar, "1"
                            // toasts it and closes the screen, "2" or "5" logs out; any other
                            // status only dismisses progress.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.error, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {

                                Utils.customToast(activity, response.body().getMessage());
                                finish();

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            // A non-2xx HTTP reply lands here, whatever its body holds.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        // Reached when the request fails to complete at all, such as no reply or a
                        // network error.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }

        } catch (Exception e) {
            // Catches only exceptions thrown while building or queueing the request; the callbacks
            // run later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which sets the message and focuses that
     * field. Example: current "abc", new "1234567" (7 characters) fails the length check, so the
     * password-length message shows, etPassword gets focus, and false is returned.
     */
    boolean isValid() {
        String alert = "";
        if (etCurrentPassword.getText().toString().trim().isEmpty()) {
            alert = getString(R.string.please_enter_oPwd);
            etCurrentPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().isEmpty()) {
            alert = getString(R.string.please_enter_pwd);
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().length() < 8) {
            alert = getResources().getString(R.string.password_length);
            etPassword.requestFocus();
        } else if (etConfirmPassword.getText().toString().trim().isEmpty()) {
            alert = getString(R.string.please_enter_cPwd);
            etConfirmPassword.requestFocus();
        } else if (!etConfirmPassword.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            alert = getString(R.string.password_not_match);
            etConfirmPassword.requestFocus();
        }
        // The keyboard is hidden before the snackbar so it does not cover the message.
        if (!alert.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(relative, activity, alert, Const.error, Const.successDuration);
        }
        // True exactly when no check set a message.
        return alert.trim().isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used in onReTryClick. Any result code, including a cancel, shows
        // the "connected" message once the network is back.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView retryTxt) {
        // Only a retry label equal to the "setting" string opens settings; any other label is
        // ignored here.
        if (retryTxt.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            // Request code 123 is the one onActivityResult waits for.
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

}
