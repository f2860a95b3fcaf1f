/*
 * Sends the account email to the server's forgot-password endpoint and, when the server accepts
 * it, moves to OTPActivity with that email and closes itself. The flow runs isValid, then a
 * network check, then an async Retrofit call whose callback branches on the status string in the
 * body. With no network, a snackbar offers the device settings through onReTryClick, and returning
 * from settings lands in onActivityResult with request code 123.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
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
import com.app.chiry.Request.ResendVerificationRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Asks for the account's email and has the server mail a reset code to it. On success the code is
 * entered on OTPActivity in its password-reset mode.
 */
public class ForgetPasswordActivity extends AppCompatActivity implements SnackRetryInterface {

    /**
     * Context for dialogs, toasts, snackbars and the OTP intent.
     */
    Activity activity;
    /**
     * Anchor view for every snackbar on this screen.
     */
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.etEmail)
    EditText etEmail;
    /**
     * Retrofit service from the shared RetrofitClient instance, set in onCreate before any click
     * can use it.
     */
    Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        activity = this;
        ButterKnife.bind(this);
        api = RetrofitClient.getInstance().getApi();
        // Registers this screen as the handler for the snackbar action, which then arrives in
        // onReTryClick.
        Utils.setRetryClickListener(this);
    }

    @OnClick({R.id.cardArrowBack, R.id.cardSubmit})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.cardSubmit:
                // The request is only sent when isValid returns true, so an empty or malformed
                // email never reaches the server.
                if (isValid()) {
                    forgotPasswordAPITask();
                }
                break;
        }
    }

    void forgotPasswordAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The email is read once, before the call, so OTPActivity gets the address that
                // was actually sent even if the field is edited while the request is running.
                String email = etEmail.getText().toString().trim();
                ResendVerificationRequest.Data data = new ResendVerificationRequest.Data(Const.langType, email, Const.role);
                ResendVerificationRequest request = new ResendVerificationRequest(data);
                // The try around this covers only building and enqueuing the request; the
                // callbacks run later on their own and are outside it.
                api.forgotPassword(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        // The progress dialog is dismissed first on every path, including the
                        // error branches below.
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Branches on the body's status string: "0" and any unlisted value
                            // show the server's message in a snackbar, "1" moves on, and "2" or
                            // "5" hand the message to Utils.logOut.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // IS_FORGOT true: OTPActivity checks the code with
                                // checkForgotCode and then opens SetPasswordActivity.
                                startActivity(new Intent(activity, OTPActivity.class)
                                        .putExtra(OTPActivity.EMAIL, email)
                                        .putExtra(OTPActivity.IS_FORGOT, true));
                                // Finishing here means back from OTPActivity does not return to
                                // this form.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            }
                        } else {
                            // A non-2xx HTTP response shows a generic toast; the body is not read
                            // in that case.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        // Network failures and failures to parse the response both end here with
                        // the server-not-responding toast.
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // No request is made offline; the snackbar's action leads to onReTryClick.
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same email checks as LoginActivity, in the same order: empty, then the email pattern.
     */
    boolean isValid() {
        // An empty msg means valid; each failed check sets a message and focuses the field, and
        // the first failure wins.
        String msg = "";
        if (etEmail.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.please_enter_email_address);
            etEmail.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            msg = getString(R.string.enter_valid_email);
            etEmail.requestFocus();
        }
        if (!msg.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, activity, msg, Const.alert, Const.successDuration);
        }
        // True exactly when no check set a message.
        return msg.trim().isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the settings screen opened by onReTryClick matters; the request is
        // not resent, so the user taps submit again.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        // Only the settings action is handled; a snackbar action with any other text is ignored.
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
