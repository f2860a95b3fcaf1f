/*
 * Registers a new account from name, email, password and an optional referral code. The referral
 * field can be prefilled from a code stored in Pref, and the Apply button checks that code with
 * the server, showing the result inline. Create Account runs isValid and then SignUpAPITask. On
 * status "3", the sign-up request stores the name, clears the stored referral code and moves to
 * OTPActivity. Leaving by back opens LoginActivity when the "flag" extra was true. A retry tap on
 * a snackbar can open system settings under request code 123, as on the other screens.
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
import com.app.chiry.Request.CheckReferralCodeRequest;
import com.app.chiry.Request.SignUpRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public class SignUpActivity extends AppCompatActivity implements SnackRetryInterface {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    Activity activity;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etReferralCode)
    EditText etReferralCode;
    @BindView(R.id.txtApply)
    TextView txtApply;
    @BindView(R.id.txtApplyMessage)
    TextView txtApplyMessage;
    String referralCode = "";
    /**
     * Read from the "flag" intent extra, defaulting to false; when true, onBackPressed also opens
     * LoginActivity.
     */
    boolean flag = false;
    Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        activity = this;
        // Bound here, after setContentView, and before the Pref lookup below, which writes into
        // the bound etReferralCode.
        ButterKnife.bind(this);
        api = RetrofitClient.getInstance().getApi();
        Utils.setRetryClickListener(this);
        referralCode = getIntent().getStringExtra("referralCode");
        flag = getIntent().getBooleanExtra("flag", false);
        // A referral code saved under Const.shareReferral prefills the field. An empty or missing
        // stored value leaves the field untouched, and a successful sign-up clears the stored
        // value.
        if (!Pref.getStringValue(activity, Const.shareReferral, "").equalsIgnoreCase("")) {
            etReferralCode.setText(Pref.getStringValue(activity, Const.shareReferral, ""));
        }
    }

    @OnClick({R.id.linearRegister, R.id.txtCreateAccount, R.id.txtApply, R.id.txtTermsCondition, R.id.txtPrivacyPolicy, R.id.cardArrowBack})
    protected void OnClick(View v) {
        switch (v.getId()) {

            // The back card and the register link both fall through to onBackPressed, so the flag
            // handling applies to both.
            case R.id.cardArrowBack:
            case R.id.linearRegister:
                onBackPressed();
                break;

            case R.id.txtCreateAccount:
                if (isValid()) {
                    SignUpAPITask();
                }
                break;
            case R.id.txtApply:
                // The text is compared untrimmed here. A field of only spaces therefore passes
                // this test, and the request then sends the code trimmed to empty.
                if (!etReferralCode.getText().toString().equalsIgnoreCase("")) {
                    checkReferraCode();
                }
                break;

            case R.id.txtTermsCondition:
                // Both legal links open the same activity; the ACTIVITY extra, "Terms" or
                // "Privacy", selects which content it shows.
                startActivity(new Intent(activity, TermsPrivacyComplainActivity.class).putExtra(TermsPrivacyComplainActivity.ACTIVITY, "Terms"));
                break;

            case R.id.txtPrivacyPolicy:
                startActivity(new Intent(activity, TermsPrivacyComplainActivity.class).putExtra(TermsPrivacyComplainActivity.ACTIVITY, "Privacy"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first. When flag is set, LoginActivity is then started, so
        // the user lands on the login screen.
        super.onBackPressed();
        if (flag)
            startActivity(new Intent(activity, LoginActivity.class));
        finish();
    }

    /**
     * Sends the trimmed name, email, password and referral text along with the fixed language and
     * role constants. The referral code goes as typed, whether or not Apply was used or accepted
     * it.
     */
    void SignUpAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String name = etName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                SignUpRequest.Data data = new SignUpRequest.Data(Const.langType, email, etPassword.getText().toString().trim(), name, Const.role, etReferralCode.getText().toString().trim());
                SignUpRequest request = new SignUpRequest(data);
                api.signUp(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // "0" and any unlisted status show the server message in a snackbar.
                            // "3" means the account was created and needs OTP confirmation, and
                            // "2" or "5" log the user out.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, SignUpActivity.this.activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("3")) {
                                Utils.showToast(activity, response.body().getMessage());
                                // The name is stored untrimmed, although the request sent the
                                // trimmed name. The stored referral code is cleared so that later
                                // visits to this screen start with an empty field.
                                Pref.setStringValue(activity, Const.Name, etName.getText().toString());
                                Pref.setStringValue(activity, Const.shareReferral, "");
                                // OTPActivity receives the trimmed email and is_forgot set to
                                // false, which marks this as the sign-up flow.
                                startActivity(new Intent(activity, OTPActivity.class).putExtra("email",
                                        etEmail.getText().toString().trim()).putExtra("is_forgot", false));
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showSnackBar(rootView, SignUpActivity.this.activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            }
                        } else {
                            // A non-2xx HTTP reply gets only a generic toast, and its body is not
                            // read.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        // Any call that yields no response clears progress and shows the
                        // server-not-responding toast.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, activity, activity.getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the trimmed referral code with the server and shows the result under the field:
     * status "0" shows the message in red and as a toast, and "1" shows it in green. The result
     * does not gate sign-up, since SignUpAPITask sends the field's text regardless.
     */
    private void checkReferraCode() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                CheckReferralCodeRequest.Data data = new CheckReferralCodeRequest.Data(Const.langType, etReferralCode.getText().toString().trim());
                CheckReferralCodeRequest request = new CheckReferralCodeRequest(data);
                RetrofitClient.getInstance().getApi().checkReferralCode(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                                // The message view is made visible only once a result arrives;
                                // each later check overwrites its text and colour.
                                txtApplyMessage.setVisibility(View.VISIBLE);
                                txtApplyMessage.setText(response.body().getMessage());
                                txtApplyMessage.setTextColor(getResources().getColor(R.color.txtRed));
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                txtApplyMessage.setVisibility(View.VISIBLE);
                                txtApplyMessage.setText(response.body().getMessage());
                                txtApplyMessage.setTextColor(getResources().getColor(R.color.txtGreen));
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
                // While offline no check is sent. This path uses the
                // check_your_internet_connection text, not the noInternet text used by the sign-up
                // path.
                Utils.showSnackBar(rootView, this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isValid() {
        String message = "";
        if (etName.getText().toString().trim().isEmpty()) {
            message = getString(R.string.please_enter_name);
            etName.requestFocus();
        } else if (etEmail.getText().toString().trim().isEmpty()) {
            message = getString(R.string.please_enter_email_address);
            etEmail.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            message = getString(R.string.enter_valid_email);
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().trim().isEmpty()) {
            message = getString(R.string.please_enter_password);
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().length() < 8 || etPassword.getText().toString().trim().length() > 15) {
            message = getString(R.string.password_length);
            etPassword.requestFocus();
        }

        if (!(message.trim().isEmpty())) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView,activity, message, Const.alert, Const.successDuration);
        }
        // The method returns true only when no check set a message.
        return message.trim().isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the settings launch from onReTryClick; returning shows "connected" only when
        // a network is available.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123 && Utils.isNetworkAvailable(activity)) {
            Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // System settings open only when the retry label, trimmed and compared without regard to
        // case, equals the settings string; the result returns under code 123.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
