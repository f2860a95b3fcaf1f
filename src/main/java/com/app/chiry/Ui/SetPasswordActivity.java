/*
 * Lets the user choose a new password for the email passed in the EMAIL extra and sends it to the
 * reset-password endpoint. A tap on the set card first runs isValid, which shows the first problem
 * in a snackbar. Only when validation passes does resetPasswordAPITask check connectivity, show
 * progress and enqueue the request. The status string in the response decides what happens next:
 * "0" shows the server's message, "1" opens LoginActivity and closes this screen, and "2" or "5"
 * log the user out. A retry tap on a snackbar opens system settings under request code 123, and
 * onActivityResult reports when the connection is back.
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
import com.app.chiry.Request.ResetPasswordRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;

public class SetPasswordActivity extends AppCompatActivity implements SnackRetryInterface {

    /**
     * Intent extra key under which callers pass the account email; onCreate reads it once.
     */
    public static final String EMAIL = "email";
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    Activity activity;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    String email;
    Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        activity = this;
        // getStringExtra gives null when the extra is absent, and that value goes unchanged into
        // the reset request.
        email = getIntent().getStringExtra(EMAIL);
        api = RetrofitClient.getInstance().getApi();
        Utils.setRetryClickListener(this);
    }

    @OnClick({R.id.cardArrowBack, R.id.cardSet})
    protected void OnClick(View v) {
        switch (v.getId()) {

            case R.id.cardArrowBack:
                onBackPressed();
                break;

            case R.id.cardSet:
                // The request is sent only after every field check passes; otherwise isValid has
                // already shown a message and moved focus to the field.
                if (isValid()) {
                    resetPasswordAPITask();
                }
                break;
        }
    }

    private void resetPasswordAPITask() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // The password is sent trimmed, which matches the trimmed text that isValid
                // checked.
                String new_password = etPassword.getText().toString().trim();
                // Every reset request carries the fixed language and role constants along with the
                // email and the new password.
                ResetPasswordRequest.Data data = new ResetPasswordRequest.Data(Const.langType, email, new_password, Const.role);
                ResetPasswordRequest request = new ResetPasswordRequest(data);
                api.resetPassword(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        // The progress indicator is dismissed first, before any branch, so it
                        // closes whatever the status is.
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        }
                        if (response.isSuccessful()) {
                            // Statuses are compared as strings without regard to case. A status
                            // other than 0, 1, 2 or 5 leaves the screen as it is, with no message.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, SetPasswordActivity.this.activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                startActivity(new Intent(activity, LoginActivity.class));
                                // Finishing here removes this screen, so pressing back on the
                                // login screen does not return to the reset form.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            // A non-2xx HTTP reply only gets a generic toast, and its body is not
                            // read.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        // Reached when the call yields no HTTP response at all, for example on a
                        // network error; it clears progress and shows a toast.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // While offline no request is made, and the user sees only the no-internet
                // snackbar.
                Utils.showSnackBar(rootView, SetPasswordActivity.this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            // An exception thrown while building or enqueueing the request is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails: new password empty,
     * new password length, confirm empty, confirm length, then a mismatch. Focus moves to the
     * field at fault. For example, "secret123" (nine characters) and "secret12" (eight) both pass
     * the length checks but fail the match.
     */
    public boolean isValid() {
        String message = "";

        if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            message = getString(R.string.please_enter_NPwd);
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().length() < 8 || etPassword.getText().toString().trim().length() > 15) {
            message = getString(R.string.password_length);
            etPassword.requestFocus();
        } else if (etConfirmPassword.getText().toString().trim().equalsIgnoreCase("")) {
            message = getString(R.string.please_enter_CPwd);
            etConfirmPassword.requestFocus();
        } else if (etConfirmPassword.getText().toString().trim().length() < 8 || etConfirmPassword.getText().toString().trim().length() > 15) {
            message = getString(R.string.password_length);
            etConfirmPassword.requestFocus();
        } else if (!(etConfirmPassword.getText().toString().trim().equals(etPassword.getText().toString().trim()))) {
            message = getString(R.string.password_not_match);
            etConfirmPassword.requestFocus();
        }
        if (!(message.trim().isEmpty())) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, this, message, Const.alert, Const.successDuration);
        }
        // An empty message is the only sign of success: if any check set one, the method returns
        // false.
        return message.trim().isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns at once. Only code 123, the settings launch from onReTryClick,
        // can show "connected", and only when a network is now available.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(rootView, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // The settings screen opens only when the retry label equals the settings string, compared
        // trimmed and without regard to case.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
