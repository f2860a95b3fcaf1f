/*
 * Finishes a social sign-in by asking for an email address. On submit the address is checked, then
 * a social login request is sent. It holds the address plus the social profile values, device
 * token, time zone and location saved in preferences. The response status decides what happens
 * next: save the session and open profile completion or the dashboard, open OTP entry, open this
 * screen again, or log out to the splash screen. A no-network snackbar can send the user to system
 * settings, and returning from there only reports whether the connection is back.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.app.chiry.Request.SocialRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;

public class EmailActivity extends AppCompatActivity implements SnackRetryInterface {
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.relative)
    RelativeLayout relative;

    Activity activity = this;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        // Sets the status bar to white.
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));
        Utils.setRetryClickListener(this);

    }

    @OnClick({R.id.cardArrowBack, R.id.txtSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtSubmit:
                // The request is sent only after isValid passes, so the email used in the request
                // is never empty.
                if (isValid()) {
                    socialLoginAPITask();
                }
                break;
        }
    }


    private void socialLoginAPITask() {
        try {

            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(activity);
                String timeZone = Pref.getStringValue(activity, Const.TIME_ZONE, "");
                String email = etEmail.getText().toString().trim();
                String socialImage = Pref.getStringValue(this, Const.socialImage, "");
                String socialName = Pref.getStringValue(this, Const.socialName, "");
                // If no social name is stored, both parts stay empty and the request's name field
                // is a single space.
                String firstName = "";
                String lastName = "";
                if (!TextUtils.isEmpty(socialName)) {
                    // Only the first two words are used. Example: "Ana Maria Lopez" gives first
                    // "Ana" and last "Maria", and "Lopez" is dropped. "Ana" alone gives the name
                    // "Ana " with a trailing space.
                    String[] firstNameLastName = socialName.split(" ");
                    firstName = firstNameLastName[0];
                    lastName = firstNameLastName.length > 1 ? firstNameLastName[1] : "";
                }
                String socialId = Pref.getStringValue(this, Const.socialId, "");
                String socialAuthProvider = Pref.getStringValue(this, Const.socialAuthProvider, "");
                // The email-missing flag depends on email.isEmpty(). Because isValid has rejected
                // blank input, this flag is "0" on this path. The device is identified by
                // ANDROID_ID.
                SocialRequest.Data data = new SocialRequest.Data(Const.langType, email,
                        Const.role, socialImage, firstName + " " + lastName, socialId,
                        socialAuthProvider, Const.deviceType, Pref.getStringValue(this, Const.deviceToken, ""),
                        timeZone, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        email.isEmpty() ? "1" : "0", Pref.getStringValue(this, Const.latitude, ""),
                        Pref.getStringValue(this, Const.longitude, ""));
                SocialRequest request = new SocialRequest(data);
                Call<Response<LoginResponse>> call = RetrofitClient.getInstance().getApi().socialLogin(request);
                call.enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                //failed
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                //success
                                String response1 = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(response1, LoginResponse.class);
                                // Saves the full user JSON and the id, token and name. Other
                                // screens read the token back as Const.token for their requests.
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                Pref.setStringValue(activity, Const.id, loginResponse.getId());
                                Pref.setStringValue(activity, Const.token, loginResponse.getToken());
                                Pref.setStringValue(activity, Const.Name, loginResponse.getName());

                                // Profile status "0" opens profile completion, any other value
                                // the dashboard; this screen closes either way.
                                if (loginResponse.getProfileStatus().equalsIgnoreCase("0")) {
                                    startActivity(new Intent(activity, CompleteProfileActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(activity, DashboardActivity.class));
                                    finish();
                                }
                            } else if (response.body().getStatus().equalsIgnoreCase("4")) {
                                // Status "4" opens another email screen on top and leaves this one
                                // in the back stack.
                                startActivity(new Intent(activity, EmailActivity.class));
                            } else if (response.body().getStatus().equalsIgnoreCase("3")) {
                                //OTP
                                startActivity(new Intent(EmailActivity.this, OTPActivity.class)
                                        .putExtra("email", email).putExtra(OTPActivity.IS_FORGOT, false));
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                                // Clears every activity in the task before starting the splash
                                // screen, so back cannot return to a signed-in screen.
                                finishAffinity();
                                startActivity(new Intent(activity, SplashActivity.class));
                                finish();
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });

            } else {
                Utils.showAlert(this, getResources().getString(R.string.check_your_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from settings does not resend the login. It only confirms the connection when
        // one is available.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0)
            return;
        switch (requestCode) {
            case 123:
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onReTryClick(View snackView, TextView txtRetry) {
        // Only the settings label opens system settings. Any other retry label does nothing on
        // this screen.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }


    private boolean isValid() {
        String error_msg = "";
        if (etEmail.getText().toString().trim().equalsIgnoreCase("")) {
            error_msg = getResources().getString(R.string.please_enter_email_address);
            etEmail.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            error_msg = getResources().getString(R.string.enter_valid_email);
            etEmail.requestFocus();
        }
        if (!error_msg.trim().isEmpty()) {
            Utils.showSnackBar(relative, this, error_msg, Const.alert, Const.successDuration);
        }

        return error_msg.trim().isEmpty();
    }
}
