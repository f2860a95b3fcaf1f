/*
 * Starts the app: onCreate goes full screen, opens the chat socket and saves the device time zone.
 * Each onResume checks the network, asks to turn on GPS if it is off, requests location permission
 * when needed, and saves latitude and longitude to preferences. If the position reads 0.0 or
 * permission is refused, a server call supplies the coordinates instead. handleIntent then follows
 * a deep link to a referral, blog, service or provider screen stacked on the dashboard. Without a
 * link it waits two seconds and opens the tutorial, dashboard or profile completion based on the
 * saved token and profile status.
 */
package com.app.chiry.Ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.GPSTracker;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements SnackRetryInterface {

    Activity activity;
    GPSTracker tracker;
    LocationManager locationManager;
    String latitude, longitude;
    private static final String TAG = "splash";
    private static final int REQUEST_LOCATION = 10;
    public static Double latiTude;
    public static Double longiTude;
    String deviceToken = "";
    /**
     * Set once location has been read and navigation has begun, and getLocation does nothing more
     * while it is true. onPause clears it, so returning here, for example from GPS settings, reads
     * location and navigates again.
     */
    private boolean navigationQueued;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);



        activity = this;
        // API 23 uses the plain fullscreen window flag, and every other version goes through
        // Utils.FullScreenUIMode.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Utils.FullScreenUIMode(this);
        }
        // Socket errors are only printed, so the splash continues even if the chat connection
        // cannot be opened.
        try {
            ChatWebSocket.OpenWebSocket(this);
            ChatWebSocket.onFailure();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String id = TimeZone.getDefault().getID();
        // The default zone id, such as "Europe/London", is saved under Const.TIME_ZONE.
        Pref.setStringValue(this, Const.TIME_ZONE, id);
        // Registers this activity to receive onReTryClick from snackbars shown through Utils.
        Utils.setRetryClickListener(this);

    }

    @Override
    protected void onResume() {
        // tracker and locationManager are rebuilt on each resume, so a GPS setting changed while
        // away is seen when the user comes back.
        tracker = new GPSTracker(SplashActivity.this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Without network nothing else runs: the snackbar is shown and the check repeats on the
        // next resume.
        if (Utils.isNetworkAvailable(this)) {
            checkPermission();
        } else {
            Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clearing the flag lets the next onResume navigate again. While the activity is resumed,
        // the flag stays set and repeated calls to getLocation do nothing.
        navigationQueued = false;
        super.onPause();
    }

    void checkPermission() {
        // With the GPS provider off, the user is asked to enable it in system settings, and the
        // flow continues on the next onResume.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();
        }
    }

    private void OnGPS() {
        final AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        // Choosing No only closes the dialog, so the splash stays here until GPS is on and the
        // activity resumes.
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
    }

    private void getLocation() {
        // Permission is requested only when both fine and coarse location are missing; either one
        // granted goes straight to reading location. The answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else if (!navigationQueued) {
            // If the tracker cannot give a position, only a toast is shown and navigationQueued
            // stays false, so a later resume tries again.
            if (tracker.canGetLocation()) {
                navigationQueued = true;
                latitude = String.valueOf(tracker.getLatitude());
                longitude = String.valueOf(tracker.getLongitude());

                Pref.setStringValue(activity, Const.latitude, latitude);
                Pref.setStringValue(activity, Const.longitude, longitude);

                // A latitude of 0.0 becomes the string "0.0" and is treated as no fix. The server
                // lookup then overwrites the stored values.
                if (latitude.equalsIgnoreCase("0.0")) {
                    CallApiForLatLong();
                } else {
                    handleIntent();
                }

                Log.e("lat", "initMapView: " + latitude);
                Log.e("long", "initMapView: " + longitude);
            } else {
                Toast.makeText(this, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts to Const.LocationNotAllowThenGetLatLng and reads location.lat and location.lng from
     * the JSON reply. The call runs on a new thread because execute blocks until the response
     * arrives.
     */
    public void CallApiForLatLong() {
        final JSONObject mainObj = new JSONObject();
        final OkHttpClient client = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // mainObj is empty, so the body sent is the text "{}" as UTF-8 JSON.
        RequestBody body = RequestBody.create(JSON, mainObj.toString());
        final Request request = new Request.Builder().url(Const.LocationNotAllowThenGetLatLng).post(body).build();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = client.newCall(request).execute();
                    String chatData = response.body().string();
                    Log.e("SFdsfsdfsdf", "" + chatData.toString());

                    JSONObject jsonObject = new JSONObject(chatData.toString());

                    final JSONObject jsonObject2 = jsonObject.getJSONObject("location");


                    // Preferences and navigation are handled back on the UI thread. A failed request
                    // or a reply without a location object is logged and the flow continues.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                latitude = jsonObject2.getString("lat");
                                longitude = jsonObject2.getString("lng");

                                Pref.setStringValue(activity, Const.latitude, latitude);
                                Pref.setStringValue(activity, Const.longitude, longitude);

                                Log.e("SFdsfsdfsdf", "Lat" + latitude);
                                Log.e("SFdsfsdfsdf", "Lng" + longitude);
                                handleIntent();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SFdsfsdfsdf", "" + e.toString());
                    runOnUiThread(() -> handleIntent());
                }
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_LOCATION is handled here, and other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_LOCATION:
                // An empty result does nothing, and the next onResume runs the check again.
                if (permissions.length > 0) {
                    // grantResults[0] belongs to the single fine-location permission requested in
                    // getLocation.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    } else {
                        //if location is not allowed, get lat long from the server
                        CallApiForLatLong();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void handleIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            // Suppose the text after "://" is a/b/referral/X. Then arrayRes is [a, b, referral,
            // X], resourceSegment is "referral" and resourceId is "X". With fewer than three parts
            // after "://" the normal login flow is used.
            String[] parts = data.toString().split("://");
            // A link with no "://" gives an empty res. Splitting "" gives one part, which is fewer
            // than three, so the login flow follows.
            String res = parts.length > 1 ? parts[1] : "";
            String[] arrayRes = res.split("/");
            if (arrayRes.length < 3) {
                loginActivity();
                return;
            }

            String baseUrl = arrayRes[0];
            String targetUrl[] = arrayRes[1].split("target_url");
            String resourceSegment = arrayRes[2];
            // Taken from the parsed URI, so for a/b/referral/X it is X.
            String resourceId = data.getLastPathSegment();

            List<Intent> intentList = new ArrayList<>();
            if (resourceSegment.equalsIgnoreCase("referral")) {
                // An empty saved token means no login. The dashboard is stacked under sign-up,
                // which receives the referral code and a flag, and the code is also saved under
                // Const.shareReferral.
                if (Pref.getStringValue(SplashActivity.this, Const.token, "").equalsIgnoreCase("")) {
                    intentList.add(new Intent(SplashActivity.this, DashboardActivity.class));
                    Intent intentRef = new Intent(SplashActivity.this, SignUpActivity.class);
                    intentRef.putExtra("referralCode", "" + resourceId);
                    intentRef.putExtra("flag", true);
                    Pref.setStringValue(SplashActivity.this, Const.shareReferral, resourceId);
                    intentList.add(intentRef);
                } else {
                    // With a token, the referral is not used and only the dashboard is opened.
                    startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                }
            } else if (resourceSegment.equalsIgnoreCase("blog")) {
                intentList.add(new Intent(SplashActivity.this, DashboardActivity.class));
                Intent intentBlog = new Intent(SplashActivity.this, BlogDetailsActivity.class);
                intentBlog.putExtra(BlogDetailsActivity.RESOURCEID, "" + resourceId);
                intentBlog.putExtra(BlogDetailsActivity.FLAG, true);
                intentList.add(intentBlog);
            } else if (resourceSegment.equalsIgnoreCase("service")) {
                // A service link stacks the dashboard twice: a plain one at the bottom and one on
                // top carrying the service id and FROMSERVICE.
                intentList.add(new Intent(SplashActivity.this, DashboardActivity.class));
                Intent intentService = new Intent(SplashActivity.this, DashboardActivity.class);
                intentService.putExtra(DashboardActivity.SERVICEID, "" + resourceId);
                intentService.putExtra(DashboardActivity.FROMSERVICE, true);
                intentList.add(intentService);
                Log.e(TAG, "handleIntent: Skjashaksjhkas" );
            }
           else if (resourceSegment.equalsIgnoreCase("provider-profile")) {
                intentList.add(new Intent(SplashActivity.this, DashboardActivity.class));
                Intent intentService = new Intent(SplashActivity.this, DoctorProfileActivity.class);
                intentService.putExtra(DoctorProfileActivity.DOCTORID, "" + resourceId);
                intentList.add(intentService);
            } else {
                // Any other link goes to the normal login flow, as a short one does.
                loginActivity();
                return;
            }

            // The intents start as one back stack in list order. The last one shows, and Back
            // returns to the dashboard beneath it.
            startActivities(intentList.toArray(new Intent[intentList.size()]));
            Log.e(TAG, "handleIntent: "+resourceId );
            finish();
        } else {
            // Without network only the snackbar is shown, and no next screen opens until a later
            // resume.
            if (!Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            } else {
                loginActivity();
            }
        }
    }

    void loginActivity() {
        // The splash stays on screen for 2000 ms. Every caller here runs on the main thread, so
        // the Handler posts back to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkProfileStatus();

            }
        }, 2000);
    }

    void checkProfileStatus() {
        String profileStatus = Pref.getStringValue(this, Const.profileStatus, "");
        // Order matters here. A missing token opens the tutorial whatever the status; with a
        // token, status "1" opens the dashboard and anything else, including empty, opens profile
        // completion.
        if (Pref.getStringValue(this, Const.token, "").equalsIgnoreCase("")) {
            startActivity(new Intent(this, TutorialActivity.class));
        } else if (profileStatus.equalsIgnoreCase("1")) {
            startActivity(new Intent(this, DashboardActivity.class));
        } else {
            startActivity(new Intent(this, CompleteProfileActivity.class));
        }
        // finish removes the splash, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        // Only a retry button whose text matches the setting string opens system settings. After
        // the user returns, onResume runs the checks again.
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
