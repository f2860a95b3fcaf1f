/*
 * Runs the screen where a user types a code sent to their email, in either a forgot-password mode
 * or an account-verification mode chosen by the is_forgot extra. Submit posts the code through
 * Retrofit, but only once the code view reports it is finished. In forgot mode, success opens
 * SetPasswordActivity with the same email. In verify mode, success stores the user data, token and
 * profile status in Pref and opens CompleteProfileActivity. Resend clears the entry and asks the
 * matching endpoint for a new code. Every call checks the network first and maps the server status
 * strings "0", "1", "2" and "5" to a UI outcome.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.CustomView.VerificationCodeView;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.CheckForgotCodeRequest;
import com.app.chiry.Request.ResendVerificationRequest;
import com.app.chiry.Request.VerifyRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;

public class OTPActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Intent key for the user's email; the same key is reused when forwarding the email to
     * SetPasswordActivity.
     */
    public static final String EMAIL = "email";
    public static final String IS_FORGOT = "is_forgot";
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.view_verification)
    VerificationCodeView view_verification;
    /**
     * email comes from the launching intent; deviceId is the ANDROID_ID and is sent only with the
     * verify request.
     */
    String email, deviceId;
    /**
     * Alias of this activity, used inside the anonymous callbacks where "this" is the callback
     * object.
     */
    Activity activity;
    Api api;
    boolean isForgot;
    /**
     * Filled only by a successful verify response; no other code here reads it.
     */
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Must run after setContentView so that OTPActivity_ViewBinding can find rootView and
        // view_verification in the inflated layout.
        ButterKnife.bind(this);
        activity = this;
        api = RetrofitClient.getInstance().getApi();
        email = getIntent().getStringExtra(EMAIL);
        // Defaults to true, so an intent without the extra puts the screen in forgot-password
        // mode.
        isForgot = getIntent().getBooleanExtra(IS_FORGOT, true);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Registers this activity with Utils as its retry listener, so onReTryClick below can
        // react to the snackbar's retry button.
        Utils.setRetryClickListener(this);
    }

    /**
     * The three ids are wired by OTPActivity_ViewBinding through debouncing listeners that all
     * forward to this method.
     */
    @OnClick({R.id.cardArrowBack, R.id.txtSubmit, R.id.lblResend})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtSubmit:
                if (isValid()) {
                    // The mode fixed in onCreate decides which endpoint checks the code.
                    if (isForgot)
                        CheckForgotCodeAPITask();
                    else
                        VerifyAPIRequest();
                }
                break;
            case R.id.lblResend:
                // Clearing first stops digits typed for the old code from being submitted against
                // the new one.
                view_verification.clear();
                if (isForgot)
                    forgotPasswordAPITask();
                else
                    ResendVerificationCodeAPITask();
                break;
        }
    }

    /**
     * Sends language, email, entered code and role to the forgot-code check. Status "1" moves on
     * to password setup. A status outside 0, 1, 2 and 5 only dismisses the progress indicator.
     */
    void CheckForgotCodeAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                // The progress indicator is shown only when a request is actually sent; both
                // callbacks dismiss it.
                Utils.showProgress(activity);
                String otp = view_verification.getContent();
                CheckForgotCodeRequest.Data data = new CheckForgotCodeRequest.Data(Const.langType, email, otp, Const.role);
                CheckForgotCodeRequest request = new CheckForgotCodeRequest(data);
                api.checkForgotCode(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        // Dismissed before any branch, so every outcome removes the indicator.
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                startActivity(new Intent(activity, SetPasswordActivity.class).putExtra(EMAIL, email));
                                // Finishing removes this screen, so back from SetPasswordActivity
                                // does not return to the code entry.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the verify payload from the entered code, the stored time zone, device id, device
     * type and stored device token. Missing Pref values are sent as empty strings.
     */
    void VerifyAPIRequest() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String otp = view_verification.getContent();
                String time_zone = Pref.getStringValue(activity, Const.TIME_ZONE, "");
                VerifyRequest.Data data = new VerifyRequest.Data(Const.langType, email, Const.role, otp, "", time_zone, deviceId, Const.deviceType, Pref.getStringValue(activity, Const.deviceToken, ""));
                VerifyRequest request = new VerifyRequest(data);
                api.verify(request).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Serialising getData back to JSON and parsing it as LoginResponse
                                // converts whatever shape Gson produced into the typed class.
                                String data = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(data, LoginResponse.class);
                                // The whole response envelope is stored under userData, not just
                                // the data part; token and profile status are also saved
                                // separately.
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(response.body()));
                                Pref.setStringValue(activity, Const.token, loginResponse.getToken());
                                Pref.setStringValue(activity, Const.profileStatus, loginResponse.getProfileStatus());
                                startActivity(new Intent(activity, CompleteProfileActivity.class));
                                // Finished so back from CompleteProfileActivity does not return
                                // here.
                                finish();

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the resend payload (language, email, role) to ask the forgot-password endpoint to
     * issue a fresh code.
     */
    void forgotPasswordAPITask() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                ResendVerificationRequest.Data data = new ResendVerificationRequest.Data(Const.langType, email, Const.role);
                ResendVerificationRequest request = new ResendVerificationRequest(data);
                api.forgotPassword(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                // Appending "" turns a null message into the text "null" instead
                                // of passing null; this branch uses Snackbar.LENGTH_SHORT rather
                                // than Const.successDuration.
                                Utils.showSnackBar(rootView, activity, response.body().getMessage() + "", Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // On success the server's message is shown as a custom toast; the
                                // screen stays open for the new code.
                                Utils.customToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends the account-verification code. Status "1" shows the server message as a success
     * snackbar, and the user stays on this screen.
     */
    void ResendVerificationCodeAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                ResendVerificationRequest.Data data = new ResendVerificationRequest.Data(Const.langType, email, Const.role);
                ResendVerificationRequest request = new ResendVerificationRequest(data);
                api.resendVerification(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.success, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 123 matches the settings screen opened by onReTryClick. Coming back from it
     * shows the "connected" snackbar when the network is back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns at once. Any code other than 0 and 123 falls through with no
        // effect.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView btnReTry) {
        // Acts only when the retry button's trimmed text equals the "setting" string, ignoring
        // case. Buttons with any other label are ignored here.
        if (btnReTry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            // 123 is the same request code that onActivityResult checks on return.
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

    /**
     * Returns false and shows an alert snackbar unless the code view reports that entry is
     * finished. The submit branch of OnClick depends on this check.
     */
    boolean isValid() {
        if (!view_verification.isFinish()) {
            Utils.showSnackBar(rootView, activity, "Enter number", Const.alert, Const.successDuration);
            return false;
        }
        return true;
    }
}
