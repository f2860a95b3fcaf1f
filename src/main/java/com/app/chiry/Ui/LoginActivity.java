/*
 * Signs a user in with email and password and sends them on to the next screen. onCreate prepares
 * what the request needs besides the form: the push token, the device id and the default time
 * zone. The token is read from preferences, or fetched from Firebase Messaging and saved when none
 * is stored. The time zone is written to preferences and read back at login. A tap on next
 * validates the form and sends a LoginRequest. A success reply stores the user data and token in
 * preferences, opens the chat socket, and moves on to profile completion or the dashboard. The
 * other buttons lead to password reset or registration.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LoginRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginActivity extends AppCompatActivity implements SnackRetryInterface {

    Activity activity;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    Api api;
    /**
     * deviceToken can be replaced later by the Firebase callback; deviceID is the Settings.Secure
     * ANDROID_ID read in onCreate.
     */
    String deviceToken = "", deviceID;
    /**
     * Set only by a status "1" login reply.
     */
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;
        ButterKnife.bind(this);

        etPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Registers this activity so the no-internet snackbar's retry action reaches onReTryClick.
        Utils.setRetryClickListener(this);

        deviceToken = Pref.getStringValue(this, Const.deviceToken, "");
        // Logs only whether a token is present, never its value.
        android.util.Log.e("FCMToken", "onComplete: " + (deviceToken != null && !deviceToken.isEmpty() ? "present" : "missing"));


        if(deviceToken.isEmpty()) {
            // The token arrives asynchronously, so a login sent before this completes carries the
            // empty stored value. A failed fetch leaves the token empty and stores nothing.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("shdg", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    deviceToken= task.getResult();

                    android.util.Log.e("FCMToken", "onComplete: " + (deviceToken != null && !deviceToken.isEmpty() ? "present" : "missing"));
                    // Saved so later launches find a stored token and skip the fetch.
                    Pref.setStringValue(LoginActivity.this, Const.deviceToken, deviceToken);

                }
            });
        }

        // One Api instance is kept for the activity and used by LoginAPITask.
        api = RetrofitClient.getInstance().getApi();

        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Stored under TIME_ZONE so LoginAPITask reads the zone id from preferences instead of
        // computing it again.
        String currentZone = TimeZone.getDefault().getID();

        Pref.setStringValue(this, Const.TIME_ZONE, currentZone);

        Utils.setRetryClickListener(this);


    }


    @OnClick({R.id.cardArrowBack, R.id.txtForget, R.id.cardNext, R.id.linearRegister})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtForget:
                Intent intent = new Intent(activity, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.cardNext:
                // The request is sent only when every form check passes; otherwise isValid has
                // already shown the message.
                if (isValid()) {
                    LoginAPITask();
                }
                break;
            case R.id.linearRegister:
                startActivity(new Intent(activity, SignUpActivity.class));
                break;
        }
    }


    /**
     * Builds the request from several sources: the trimmed form text; the stored time zone,
     * latitude and longitude (empty strings when unset); the device id and token; and the Const
     * language, role and device type. Nothing is sent while offline, and any exception thrown
     * while building or queuing the call is caught and printed.
     */
    void LoginAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                String email = etEmail.getText().toString().trim();
                String pass = etPassword.getText().toString().trim();
                String timeZone = Pref.getStringValue(activity, Const.TIME_ZONE, "");
                String latitude = Pref.getStringValue(activity, Const.latitude, "");
                String longitude = Pref.getStringValue(activity, Const.longitude, "");

                LoginRequest.Data data = new LoginRequest.Data(Const.langType, email, pass,
                        Const.role, timeZone, deviceID, Const.deviceType, deviceToken,latitude,longitude);


                LoginRequest login = new LoginRequest(data);

                // Both callbacks first dismiss the progress shown above.
                api.login(login).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "0" shows the server message, "1" completes the sign-in, "3"
                            // opens OTP entry, and "2" or "5" logs out. Any other status changes
                            // nothing.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {

                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert,Const.successDuration);
                            }
                            else if (response.body().getStatus().equalsIgnoreCase("1")) {

                                // The generic data payload is turned back into JSON and parsed as
                                // a LoginResponse. That object is then saved whole under userData,
                                // along with the profile status, id and token. Later requests,
                                // such as the save call on the height and weight screen, read that
                                // token from preferences.
                                String data = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(data,
                                        LoginResponse.class);

                                Pref.setStringValue(LoginActivity.this, Const.userData, new Gson().toJson(loginResponse));
                                Pref.setStringValue(activity, Const.profileStatus, loginResponse.getProfileStatus());
                                Pref.setStringValue(activity, Const.id, loginResponse.getId());
                                Pref.setStringValue(activity, Const.token, loginResponse.getToken());

                                // A socket error is caught here, so it cannot stop the navigation
                                // below.
                                try {
                                    ChatWebSocket.OpenWebSocket(LoginActivity.this);
                                    ChatWebSocket.onFailure();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Both the complete-profile and dashboard paths finish this
                                // activity, so login does not stay on the back stack.
                                if (loginResponse.getProfileStatus().equalsIgnoreCase("0")) {
                                    startActivity(new Intent(activity, CompleteProfileActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(activity, DashboardActivity.class));
                                    finish();
                                }

                            } else if (response.body().getStatus().equalsIgnoreCase("3")) {
                                // Account not verified yet: go to OTP screen with the entered email
                                startActivity(new Intent(activity, OTPActivity.class)
                                        .putExtra("email", loginResponse != null ? loginResponse.getEmail() : etEmail.getText().toString().trim())
                                        .putExtra(OTPActivity.IS_FORGOT, false));
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(LoginActivity.this, response.body().getMessage());
                            }
                        } else {
                            // Reached when the HTTP code is outside 200–299.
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
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet,Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in order and reports only the first problem, focusing that field: empty
     * email, email not matching Patterns.EMAIL_ADDRESS, empty password, then a trimmed password
     * length outside 8 to 15. For example, a 7-character password fails and a 15-character one
     * passes. Returns true only when no message was set.
     */
    boolean isValid() {
        String msg = "";
        if (etEmail.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.please_enter_email_address);
            etEmail.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            msg = getString(R.string.enter_valid_email);
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.please_enter_password);
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().trim().length()<8 || etPassword.getText().toString().trim().length()>15) {
            msg = getString(R.string.invalid_password);
            etPassword.requestFocus();
        }

        if (!msg.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, activity, msg, Const.alert,Const.successDuration);
        }

        return msg.trim().isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 marks a return from the system settings opened by onReTryClick. The
        // connected message appears only if the network is back.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }


    /**
     * Opens system settings only for the snackbar action whose text equals the setting string.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {

        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 123);
        }

    }
}
