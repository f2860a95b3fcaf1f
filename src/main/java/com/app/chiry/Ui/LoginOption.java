/*
 * Offers three ways to sign in (email, Facebook and Google) and turns a Facebook or Google sign-in
 * into one request to the backend's social login endpoint. For a social sign-in, the profile's
 * name, email, id and provider are first saved in Pref. If a photo URL exists, the photo is
 * downloaded with PRDownloader, uploadMedia sends it to the media endpoint, and the returned media
 * name goes to socialLoginAPI. Each failure on that image path instead logs in with an empty
 * image, rebuilding the profile from the Pref copies, because the shared fields may have been
 * overwritten meanwhile. socialLoginAPI saves the session and picks the next screen from the
 * response status. Initialization must run before any click or activity result, since it creates
 * callbackManager, loginButton and the Google client.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.app.chiry.apiCalling.RetrofitClient;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SnackRetryInterface so that pressing the retry snackbar's action, registered in
 * onCreate through Utils.setRetryClickListener, reaches onReTryClick.
 */
public class LoginOption extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Anchor view for every snackbar shown here; ButterKnife binds it in onCreate, before any
     * Utils call that needs it.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;

    /**
     * Receives Facebook results forwarded from onActivityResult; it is null until Initialization
     * creates it.
     */
    CallbackManager callbackManager;
    /**
     * Facebook's own login button; the Facebook card clicks it so that the callback registered in
     * Initialization gets the result.
     */
    LoginButton loginButton;

    /**
     * Matched in onActivityResult; it must differ from 0, which returns early, and from 123, which
     * is used for the settings screen.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 11;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Used only to call signOut during Initialization; the sign-in intent itself comes from
     * mGoogleApiClient.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Working copies of the current social profile; the download and upload fallbacks overwrite
     * name and id from Pref before calling socialLoginAPI. imageProfileUrl is assigned only when
     * Google returns a non-empty photo URL.
     */
    String name, id, gender, birthday, imageProfileUrl, deviceToken;
    /**
     * Filled only by a status "1" social login response, then saved to Pref.
     */
    LoginResponse loginResponse;
    /**
     * Downloaded profile photo; uploadMedia returns at once without any login call when it is
     * null.
     */
    File fileImage;

    Activity activity = LoginOption.this;
    /**
     * Built from the Facebook id; it stays null only if building the URL fails and no earlier
     * attempt set it.
     */
    URL profile_pic = null;
    /**
     * An empty email makes socialLoginAPI send "1" instead of "0" in the request's email flag.
     */
    String email = "";
    String authID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        // Binding must come before the Utils calls and any snackbar, because they use the bound
        // relative layout.
        ButterKnife.bind(this);
        Utils.FullScreenUIMode(activity);
        Utils.setRetryClickListener(this);

        // Logs a Base64 SHA-1 hash of each certificate the app is signed with, the key hash format
        // Facebook login configuration uses; any failure is only printed.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHashQSSUSER:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The FCM token is fetched only when none is stored. The fetch finishes asynchronously, so
        // socialLoginAPI reads the token from Pref at send time, not from this field.
        deviceToken = Pref.getStringValue(this, Const.deviceToken, "");
        Log.e("FCMToken", "onComplete: " + deviceToken);
        if (deviceToken.isEmpty()) {

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // On failure nothing is stored, and a later login sends an empty device token.
                    if (!task.isSuccessful()) {
                        Log.w("shdg", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    deviceToken = task.getResult();
                    Log.e("FCMToken", "onComplete: " + deviceToken);
                    Pref.setStringValue(LoginOption.this, Const.deviceToken, deviceToken);
                }
            });
        }
        // Runs after the token fetch has started, so the Facebook and Google setup is ready before
        // any card can be clicked.
        Initialization();
    }

    @OnClick({R.id.cardLoginEmail, R.id.cardFacebook, R.id.cardGoogle})
    protected void OnClick(View view) {
        // Email sign-in opens LoginActivity and leaves this screen on the back stack; the two
        // social cards stay on this screen and finish through callbacks.
        switch (view.getId()) {
            case R.id.cardLoginEmail:
                startActivity(new Intent(LoginOption.this, LoginActivity.class));
                break;

            case R.id.cardFacebook:
                loginButton.performClick();
                break;

            case R.id.cardGoogle:
                signInWithGoogle();
                break;
        }
    }

    /**
     * Sets up the downloader, the Facebook callback and the Google client, and signs out of both
     * providers so each attempt starts without a cached session.
     */
    private void Initialization() {
        //Initialize Facebook's components
        loginButton = findViewById(R.id.login_button);
        // Clears the current Facebook access token before the callback is registered.
        LoginManager.getInstance().logOut();
        callbackManager = CallbackManager.Factory.create();
        PRDownloader.initialize(this.getApplicationContext());
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build();
        PRDownloader.initialize(this.getApplicationContext(), config);


        // Read and connect timeouts of 30_000 milliseconds, that is 30 seconds, are passed in the
        // last initialize call.
        PRDownloaderConfig configs = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)

                .build();
        PRDownloader.initialize(this, configs);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHashQSSUSER:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestIdToken(getResources().getString(R.string.server_client_id))
                .requestProfile()
                .requestId()
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Built from the same options as mGoogleApiClient, and used here only to drop any
        // signed-in Google account.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();

        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                System.out.println("onSuccess");

                // Requests the current user's profile with the fields set below; the lambda runs
                // when the Graph response arrives, after onSuccess has returned.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    Log.e("LoginActivity", response.toString());
                    try {
                        // A missing id throws to the outer catch, so no login request is made at
                        // all for that attempt.
                        id = object.getString("id");

                        try {
                            // If building the URL fails, profile_pic keeps whatever it held
                            // before, which on a first attempt is null and selects the no-image
                            // branch below.
                            profile_pic = new URL("http://graph.facebook.com/" + id + "/picture?type=large");
                            Log.i("profile_pic", profile_pic + "");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        try {
                            // A missing name leaves the field unchanged, null on a first attempt.
                            name = object.getString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // A missing email is reset to "" so that socialLoginAPI marks the
                            // email flag "1".
                            email = object.getString("email");
                        } catch (JSONException e) {
                            email = "";
                            e.printStackTrace();
                        }
                        try {
                            // Gender and birthday are kept only in fields; no request below sends
                            // them.
                            gender = object.getString("gender");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            birthday = object.getString("birthday");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These Pref copies are what faceBookImageDownload, uploadMedia and
                        // socialLoginWithoutImage read back, after the async steps may have
                        // changed the fields.
                        Pref.setStringValue(getApplicationContext(), Const.socialName, name);
                        Pref.setStringValue(getApplicationContext(), Const.socialEmail, email);
                        Pref.setStringValue(getApplicationContext(), Const.socialId, id);
                        Pref.setStringValue(getApplicationContext(), Const.socialAuthProvider, "facebook");

                        if (profile_pic == null) {
                            String socialFirstName="";
                            String socialLastName = "";

                            // For "Ana Maria Lopez" the first name is "Ana" and the last name is
                            // "Maria", and the third word is dropped. For "Ana" the last name
                            // stays "", and socialLoginAPI then sends "Ana " with a trailing
                            // space.
                            if (name.trim().contains(" ")) {
                                String[] data = name.split(" ");
                                socialFirstName = data[0];
                                socialLastName = data[1];
                            } else {
                                socialFirstName = name;
                            }
                            socialLoginAPI(email, socialFirstName, socialLastName, "", id, "facebook");
                        } else {
                            faceBookImageDownload();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

                // We set parameters to the GraphRequest using a Bundle.
                Bundle parameters = new Bundle();
                // Passed as one comma-separated field list to the Graph request.
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.setParameters(parameters);
                // Initiate the GraphRequest
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");

            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("onError" + exception.getMessage());
                Log.e("LoginActivityError", String.valueOf(exception));
            }
        });
    }

    /**
     * Downloads the Facebook photo into a Chiry/App folder under external storage, then uploads it
     * on success or logs in without an image on error.
     */
    public void faceBookImageDownload() {
        String RELATIVE_PATH = Environment.getExternalStorageDirectory() + "/Chiry/App";
        File dir = new File(RELATIVE_PATH);
        // mkdirs creates the folder and any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The fixed file name lets onDownloadComplete rebuild the same path from dir.
        PRDownloader.download(profile_pic + "", dir.getAbsolutePath(), "facebookProfileChiry.jpg")
                .build()
                .setOnStartOrResumeListener(() -> {
                })
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(progress -> {
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("TAG", "onDownloadComplete: TAG");
                        // Rebuilds the path that was passed to download; the String.valueOf round
                        // trip yields that same path.
                        fileImage = new File(String.valueOf(new File(dir + "/facebookProfileChiry.jpg")));
                        uploadMedia();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        String socialFirstName="";
                        String socialLastName = "";
                        name = Pref.getStringValue(LoginOption.this, Const.socialName, "");
                        if (!TextUtils.isEmpty(name)) {
                            String[] data = name.split(" ");
                            socialFirstName = data[0];
                            if (data.length > 1) {
                                socialLastName = data[1];
                            }
                        }
                        email = Pref.getStringValue(LoginOption.this, Const.socialEmail, "");
                        id = Pref.getStringValue(LoginOption.this, Const.socialId, "");
                        String authProvider = Pref.getStringValue(LoginOption.this, Const.socialAuthProvider, "");
                        socialLoginAPI(email, socialFirstName, socialLastName, "", id, authProvider);

                    }
                });
    }

    /**
     * Sends fileImage as a multipart part named "files", plus a plain text part holding "1", then
     * passes the returned media name to socialLoginAPI. Every failure after the call is enqueued
     * falls back to socialLoginWithoutImage.
     */
    public void uploadMedia() {
        if (fileImage == null) {
            return;
        }
        // The wildcard media type sends the file's bytes without declaring a concrete image type.
        RequestBody mFile = RequestBody.create(MediaType.parse("*/*"), fileImage);
        Log.e("file name", "uploadMedia: " + fileImage);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("files", fileImage.getName(), mFile);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), "1");
        try {
            // The progress shown here is dismissed first thing in both callbacks and in the outer
            // catch.
            Utils.showProgress(LoginOption.this);
            Call<Object> call2 = RetrofitClient.getInstance().getApi().mediaUpload(filename, fileToUpload);
            call2.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Utils.dismissProgress();
                    try {
                        // Codes other than 200, 404 and 500 match no case, so only the progress
                        // dismissal above runs.
                        switch (response.code()) {

                            case 200:
                                // The body is typed as Object, so Gson turns it back into JSON
                                // text for org.json to parse.
                                Gson gson = new Gson();
                                String data = gson.toJson(response.body());

                                Log.e("TAG", "data:" + data);
                                JSONObject jsonObject = new JSONObject(data);
                                String STATUS = jsonObject.getString("status");
                                if (STATUS.equalsIgnoreCase("1")) {
                                    Utils.dismissProgress();
                                    JSONArray result_array = jsonObject.getJSONArray("data");
                                    // Only the first uploaded item is read; an empty data array
                                    // throws to the catch below, which falls back to a login
                                    // without an image.
                                    JSONObject obj = new JSONObject(result_array.get(0).toString());
                                    String Result = obj.getString("mediaName");
                                    String imageProfile = obj.getString("mediaName");
                                    String baseUrl = obj.getString("mediaBaseUrl");

                                    // mediaName on its own, not joined with mediaBaseUrl, is what
                                    // is stored as socialImage and sent as the image.
                                    String completeURL = obj.getString("mediaName");
                                    Pref.setStringValue(LoginOption.this, Const.socialImage, completeURL);
                                    String socialFirstName="";
                                    String socialLastName = "";
                                    // Rebuilds the profile from Pref in the same way as
                                    // socialLoginWithoutImage, but sends the uploaded media name
                                    // as the image.
                                    name = Pref.getStringValue(LoginOption.this, Const.socialName, "");

                                    if (!TextUtils.isEmpty(name)) {
                                        String[] data1 = name.split(" ");
                                        socialFirstName = data1[0];
                                        if (data1.length > 1) {
                                            socialLastName = data1[1];
                                        }
                                    }
                                    email = Pref.getStringValue(LoginOption.this, Const.socialEmail, "");
                                    id = Pref.getStringValue(LoginOption.this, Const.socialId, "");
                                    String authProvider = Pref.getStringValue(LoginOption.this, Const.socialAuthProvider, "");
                                    socialLoginAPI(email, socialFirstName, socialLastName, completeURL, id, authProvider);

                                } else if (STATUS.equalsIgnoreCase("0")) {

                                    Utils.dismissProgress();
                                    Utils.showToast(LoginOption.this, jsonObject.getString("message"));
                                    socialLoginWithoutImage();
                                }
                                break;
                            // 404 and 500 both show an error snackbar and then log in without an
                            // image.
                            case 404:
                                Utils.dismissProgress();
                                Utils.showSnackBar(relative, LoginOption.this, "2131820950", Const.error, Snackbar.LENGTH_SHORT);
                                socialLoginWithoutImage();
                                break;
                            case 500:
                                Utils.dismissProgress();
                                Utils.showSnackBar(relative, LoginOption.this, "2131820950", Const.error, Snackbar.LENGTH_SHORT);
                                socialLoginWithoutImage();
                                break;
                        }

                    } catch (Exception e) {
                        Utils.dismissProgress();
                        Utils.showSnackBar(relative, LoginOption.this, e.getMessage(), Const.error, Snackbar.LENGTH_SHORT);
                        e.printStackTrace();
                        socialLoginWithoutImage();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    Utils.dismissProgress();
                    Utils.showSnackBar(relative, LoginOption.this, "", Const.error, Snackbar.LENGTH_SHORT);
                    socialLoginWithoutImage();
                }
            });


        } catch (Exception e) {
            Utils.dismissProgress();
            Utils.showSnackBar(relative, LoginOption.this, LoginOption.this.getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds first and last name, email, id and provider from Pref and logs in with an empty
     * image. For a stored "Ana Maria Lopez" it sends "Ana" and "Maria"; for an empty name it sends
     * "" and "".
     */
    private void socialLoginWithoutImage() {
        String socialFirstName = "";
        String socialLastName = "";
        name = Pref.getStringValue(LoginOption.this, Const.socialName, "");
        if (!TextUtils.isEmpty(name)) {
            String[] data = name.split(" ");
            socialFirstName = data[0];
            if (data.length > 1) {
                socialLastName = data[1];
            }
        }
        email = Pref.getStringValue(LoginOption.this, Const.socialEmail, "");
        id = Pref.getStringValue(LoginOption.this, Const.socialId, "");
        String authProvider = Pref.getStringValue(LoginOption.this, Const.socialAuthProvider, "");
        socialLoginAPI(email, socialFirstName, socialLastName, "", id, authProvider);
    }

    /**
     * The progress shown here is dismissed in onActivityResult when sign-in fails, or in
     * handleSignInResult when it succeeds.
     */
    private void signInWithGoogle() {
        Utils.showProgress(this);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN);
    }

    /**
     * Sends one social login request and routes by the returned status. The full name is rebuilt
     * as first + " " + last. Device token, time zone and coordinates are read from Pref, each
     * defaulting to "", and the device's ANDROID_ID is sent as well.
     */
    void socialLoginAPI(String email, String socialFirstName, String socialLastName, String imageUrl, String id, String provider) {

        try {

            // Without a network only the no-internet snackbar is shown; its retry action reaches
            // onReTryClick.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                String timeZone = Pref.getStringValue(activity, Const.TIME_ZONE, "");
                // The flag after ANDROID_ID is "1" when email is empty and "0" otherwise; for
                // example, a Facebook account whose email field was missing sends "1".
                SocialRequest.Data data = new SocialRequest.Data(Const.langType, email, Const.role, imageUrl, socialFirstName + " " + socialLastName, id, provider, Const.deviceType,
                        Pref.getStringValue(this, Const.deviceToken, ""), timeZone,
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                        , email.isEmpty() ? "1" : "0", Pref.getStringValue(this,Const.latitude,""),
                        Pref.getStringValue(this,Const.longitude,""));
                SocialRequest socialRequest = new SocialRequest(data);
                RetrofitClient.getInstance().getApi().socialLogin(socialRequest).enqueue(new Callback<com.app.chiry.apiCalling.Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Response<com.app.chiry.apiCalling.Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        // A null response, a non-successful HTTP code and onFailure each show a
                        // different toast; all three leave this screen open.
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "0" shows the server message in a snackbar and stays on this
                            // screen.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Re-serializing with Gson converts whatever object the wrapper's
                                // data holds into a LoginResponse.
                                String data = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(data, LoginResponse.class);
                                // Saves the whole user object and its id, token, name and profile
                                // status before leaving this screen.
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                Pref.setStringValue(LoginOption.this, Const.id, loginResponse.getId());
                                Pref.setStringValue(LoginOption.this, Const.token, loginResponse.getToken());
                                Pref.setStringValue(LoginOption.this, Const.Name, loginResponse.getName());
                                Pref.setStringValue(LoginOption.this, Const.profileStatus, loginResponse.getProfileStatus());
                                // Profile status "0" leads to profile completion; any other value
                                // leads to the dashboard. finish removes this screen so back does
                                // not return to it.
                                if (loginResponse.getProfileStatus().equalsIgnoreCase("0")) {
                                    startActivity(new Intent(activity, CompleteProfileActivity.class));
                                } else {
                                    startActivity(new Intent(activity, DashboardActivity.class));

                                }
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("4")) {
                                startActivity(new Intent(LoginOption.this, EmailActivity.class));
                            } else if (response.body().getStatus().equalsIgnoreCase("3")) {
                                startActivity(new Intent(LoginOption.this, OTPActivity.class).putExtra("email", email).putExtra(OTPActivity.IS_FORGOT, false));

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.showToast(LoginOption.this, response.body().getMessage());
                                Utils.logOut(LoginOption.this);
                                finishAffinity();
                                startActivity(new Intent(LoginOption.this, SplashActivity.class));
                                finish();
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));

                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, activity, activity.getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the Google account into the fields and Pref, then either logs in straight away or
     * downloads the photo first, just like the Facebook path.
     */
    private void handleSignInResult(GoogleSignInAccount account) {
        // Dismisses the progress shown by signInWithGoogle, before any download or login shows its
        // own.
        Utils.dismissProgress();
        try {
            id = account.getId();
            // A null display name becomes "" so that the split below never runs on null.
            name = account.getDisplayName() == null ? "" : account.getDisplayName();
            email = account.getEmail();

            if (account.getPhotoUrl() != null && !TextUtils.isEmpty(account.getPhotoUrl().toString()))
                imageProfileUrl = account.getPhotoUrl().toString();

            String socialFirstName="";
            String socialLastName = "";

            // Pref copies are what the download and upload fallbacks rebuild the profile from.
            Pref.setStringValue(getApplicationContext(), Const.socialName, name);
            Pref.setStringValue(getApplicationContext(), Const.socialEmail, email);
            Pref.setStringValue(getApplicationContext(), Const.socialId, id);
            Pref.setStringValue(getApplicationContext(), Const.socialAuthProvider, "google");
            // Uses the same split as the Facebook path: "Ana Maria" gives "Ana" and "Maria", and
            // "Ana" gives "Ana" and "".
            if (TextUtils.isEmpty(imageProfileUrl)) {


                if (name.trim().contains(" ")) {
                    String[] data1 = name.split(" ");
                    socialFirstName = data1[0];
                    socialLastName = data1[1];
                } else {
                    socialFirstName = name;
                }
                socialLoginAPI(email, socialFirstName, socialLastName, "", id, "google");

            } else {


                googleImageDownload(imageProfileUrl);
            }
            Log.e("LoginGoogle", "Name: " + name + ", email: " + email + ", Image: " + imageProfileUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the Google photo into the app's external cache folder under a fixed name, then
     * uploads it on success or logs in without an image on error.
     */
    public void googleImageDownload(String image) {
        PRDownloader.download("" + image, getExternalCacheDir().getAbsolutePath(), "googleProfileChiry.jpg")
                .build()
                .setOnStartOrResumeListener(() -> {
                })
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(progress -> {
                })
                .start(new OnDownloadListener() {

                    @Override
                    public void onDownloadComplete() {
                        Log.e("TAG", "onDownloadComplete: TAG");
                        // Rebuilds the same cache path that was passed to download so uploadMedia
                        // can read the file.
                        fileImage = new File(String.valueOf(new File(getExternalCacheDir().getAbsolutePath() + "/googleProfileChiry.jpg")));
                        uploadMedia();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.e("uploadImages", "onError: " + error.toString());
                        String socialFirstName="";
                        String socialLastName = "";
                        name = Pref.getStringValue(LoginOption.this, Const.socialName, "");
                        if (!TextUtils.isEmpty(name)) {
                            String[] data = name.split(" ");
                            socialFirstName = data[0];
                            if (data.length > 1) {
                                socialLastName = data[1];
                            }
                        }
                        email = Pref.getStringValue(LoginOption.this, Const.socialEmail, "");
                        id = Pref.getStringValue(LoginOption.this, Const.socialId, "");
                        String authProvider = Pref.getStringValue(LoginOption.this, Const.socialAuthProvider, "");
                        socialLoginAPI(email, socialFirstName, socialLastName, "", id, authProvider);

                    }
                });
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled Google sign-in only dismisses the progress from
            // signInWithGoogle.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();

                handleSignInResult(acct);
            } else {
                Utils.dismissProgress();
                Log.e("googleSign", "onActivityResult: ");
            }
        }


        // Request code 0 returns before the settings check.
        if (requestCode == 0) {
            return;
        }
        // Code 123 comes back from the system settings opened by onReTryClick; the connected
        // snackbar appears only if a network is now available.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(LoginOption.this)) {
                Utils.showSnackBar(relative, LoginOption.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }


    @Override
    public void onReTryClick(View v, TextView msg) {
        if (msg.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {

            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }


}
