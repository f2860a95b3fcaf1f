/*
 * Lets the user pick a place for a visit on a map, then hands off to the doctor search. onCreate
 * reads the profession extras, loads the saved user's name and starts the map. It takes a starting
 * position from the GPS tracker, falls back to a server lookup, or gets none. onMapReady then
 * serves as a redraw routine: it centres the camera, drops a marker at the stored
 * latitude/longitude strings and reverse-geocodes them. Typed suggestions, map taps and the
 * current-location button all lead into getCompleteAddressString, which writes the chosen address
 * and coordinates into static Const fields. The search card then opens DoctorListActivity with the
 * same profession extras.
 */
package com.app.chiry.Ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AdpOfDestinationAddress;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.GPSTracker;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SnackRetryInterface so the snackbar's retry button, registered through
 * Utils.setRetryClickListener in onCreate, calls onReTryClick.
 */
public class SelectLocationActivity extends AppCompatActivity implements OnMapReadyCallback, SnackRetryInterface {
    Activity activity = SelectLocationActivity.this;
    /**
     * Last map snapshot; it is passed back into GoogleMap.snapshot so the next capture can reuse
     * it, and it is null on the first capture.
     */
    Bitmap bitmap;

    GoogleMap mMap;
    LoginResponse loginResponse;
    @BindView(R.id.etLocation)
    AutoCompleteTextView etLocation;
    private static final int REQUEST_LOCATION = 1;
    LocationManager locationManager;
    /**
     * The point onMapReady draws, kept as decimal strings. They stay null until a tracker fix, a
     * server reply or a geocoded address sets them; map taps move the marker but not these.
     */
    String latitude, longitude;
    SupportMapFragment mapFragment;
    /**
     * Parts of the last reverse-geocoded address (sub-locality, locality, admin area, postal
     * code), filled by getCompleteAddressString.
     */
    String state;
    String city;
    String address;
    String zipCode;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.relative)
    RelativeLayout relative;
    GPSTracker tracker;
    /**
     * Intent extra keys this screen reads; the values are forwarded under DoctorListActivity's own
     * keys when search is pressed.
     */
    public static String PROFESSIONID = "professionId";
    public static String PROFESSION_NAME = "professionName";
    String professionId;
    String professionName = "";
    String lat, lng;
    String apartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        // A missing extra leaves the field null, and it is passed on unchanged to
        // DoctorListActivity.
        professionId = getIntent().getStringExtra(PROFESSIONID);
        professionName = getIntent().getStringExtra(PROFESSION_NAME);
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; until then mMap is null.
        mapFragment.getMapAsync(this);
        Utils.setRetryClickListener(this);
        // The saved login is a JSON string under Const.userData. An empty value skips the name;
        // otherwise Gson parses it into LoginResponse.
        String value = Pref.getStringValue(this, Const.userData, "");
        if (!TextUtils.isEmpty(value)) {
            loginResponse = null;
            loginResponse = new Gson().fromJson(value, LoginResponse.class);
            if (loginResponse != null) {
                txtUserName.setText(loginResponse.getName());
            }
        }


        tracker = new GPSTracker(SelectLocationActivity.this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the user is only offered the location settings and no position is read
        // now, so onMapReady finds latitude null and draws nothing.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();
        }
        // Suggestions start after two typed characters; picking one geocodes the chosen string and
        // moves the map there.
        etLocation.setThreshold(2);
        etLocation.setAdapter(new AdpOfDestinationAddress(SelectLocationActivity.this, R.layout.autocomplete_list_item, android.R.id.text1));
        etLocation.setOnItemClickListener((parent, view, position, id) -> {
            try {
                String selected = (String) parent.getItemAtPosition(position);
                // This progress indicator is dismissed at the start of getLocationFromAddress,
                // before the geocoder lookup runs.
                Utils.showProgress(activity);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
                getLocationFromAddress(activity, selected);
            } catch (Exception e) {
                Log.e("master-->>", "master" + e.toString());
            }
        });
    }

    @OnClick({R.id.cardArrowBack, R.id.cardSearch, R.id.currentLoc})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.currentLoc:
                // The address comes from the tracker's position. onMapReady is then re-run on the
                // stored map to redraw the marker at latitude/longitude. A reading of 0.0 is no fix
                // (as in getLocation) and keeps the point shown.
                if (tracker.getLatitude() != 0.0) {
                    latitude = String.valueOf(tracker.getLatitude());
                    longitude = String.valueOf(tracker.getLongitude());
                }
                getCompleteAddressString(tracker.getLatitude(), tracker.getLongitude());
                onMapReady(mMap);
                break;
            case R.id.cardSearch:
                // The chosen place is not put in the intent; it sits in the Const fields set by
                // getCompleteAddressString.
                startActivity(new Intent(activity, DoctorListActivity.class).putExtra(DoctorListActivity.PROFESSIONID, professionId).putExtra(DoctorListActivity.PROFESSION_NAME, professionName));
                break;
        }
    }

    /**
     * Non-cancellable dialog: Yes opens the system location settings and No just dismisses it.
     * Neither choice re-reads the location afterwards.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the starting position when permission allows. If neither fine nor coarse location is
     * granted, it asks for fine location only and returns; onRequestPermissionsResult repeats this
     * method once access is granted.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            if (tracker.canGetLocation()) {
                latitude = String.valueOf(tracker.getLatitude());
                longitude = String.valueOf(tracker.getLongitude());
                lat = latitude;
                lng = longitude;
                // A latitude of exactly 0.0 (String.valueOf gives "0.0") is treated as no fix, so
                // the server fallback is asked. latitude stays "0.0" until the reply arrives.
                if (latitude.equalsIgnoreCase("0.0")) {
                    CallApiForLatLong();
                }
                Log.e("lat", "initMapView: " + lat);
                Log.e("long", "initMapView: " + lng);
            } else {
                Toast.makeText(this, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks Const.LocationNotAllowThenGetLatLng for a position with an empty JSON POST body, on a
     * new thread because OkHttp's execute blocks. A reply holding a "location" object with "lat"
     * and "lng" sets latitude/longitude on the UI thread. The map is not redrawn here, so the new
     * point shows on the next onMapReady call.
     */
    public void CallApiForLatLong() {
        JSONObject jsonObject = new JSONObject();
        final OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        final Request request = new Request.Builder()
                .url(Const.LocationNotAllowThenGetLatLng)
                .post(body)
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = client.newCall(request).execute();
                    // A missing or malformed "location" object throws into the outer catch, which
                    // only logs, so the fields keep their earlier values.
                    String body = response.body().string();
                    Log.e("SFdsfsdfsdf", "" + body);
                    JSONObject json = new JSONObject(body);
                    JSONObject jsonObject1 = json.getJSONObject("location");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                latitude = jsonObject1.getString("lat");
                                longitude = jsonObject1.getString("lng");
                                lat = latitude;
                                lng = longitude;
                                Log.e("SFdsfsdfsdf", "jsonObject1.getString(\"latitude\")" + lat);
                                Log.e("SFdsfsdfsdf", "asd" + lng);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SFdsfsdfsdf", "" + e.toString());
                }
            }
        }).start();
    }


    /**
     * Forward-geocodes a picked suggestion. Of up to five matches only the first is used: its
     * address fields are filled by reverse geocoding, and latitude/longitude are set so onMapReady
     * redraws there. Returns that point, or null when nothing matches or the geocoder throws
     * IOException.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        // Dismissed first so that every path, including the early null return, clears the progress
        // shown by the pick handler.
        Utils.dismissProgress();
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            try {
                // A failed reverse lookup is swallowed so the map still moves to the matched
                // point.
                getCompleteAddressString(location.getLatitude(), location.getLongitude());
            } catch (Exception e) {
            }

            System.out.println(location.getLatitude() + "---" + location.getLongitude());
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            onMapReady(mMap);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return p1;
    }

    /**
     * Reverse-geocodes one result into address, apartment, city, state, zip and the Const
     * appointment fields. An empty list or any exception keeps the earlier values and returns
     * the last address.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address returnedAddress = addresses.get(0);
                // This single line is replaced below by the joined form of all address lines.
                this.address = returnedAddress.getAddressLine(1);
                Address address = addresses.get(0);
                apartment = address.getSubLocality();
                city = address.getLocality();
                state = address.getAdminArea();
                zipCode = address.getPostalCode();
                StringBuilder strReturnedAddress = new StringBuilder("");

                // Joins every address line with a trailing comma: lines "12 Main St" and
                // "Springfield" give "12 Main St,Springfield,". With no lines the max index is -1,
                // and the result is empty.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                }
                this.address = strReturnedAddress.toString();
                etLocation.setText(this.address);
                // The stored coordinates are those of the geocoder's result, not the exact tapped
                // or tracked point.
                Const.appointmentLocation = this.address;
                String addressLatitude = String.valueOf(returnedAddress.getLatitude());
                String addressLongitude = String.valueOf(returnedAddress.getLongitude());
                Const.appointmentLat = addressLatitude;
                Const.appointmentLong = addressLongitude;
                Log.e("MyCurrentLocation", "" + strReturnedAddress.toString());
                Log.e("Appart", this.address + "\n Apart " + apartment + "\n City " + city + "\n State " + state + "\n zipCode " + zipCode);
            } else {
                Log.e("MyCurrentLocation", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MyCurrentLocation", "Can't get Address!");
        }
        return this.address;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.clear();

        mMap.getUiSettings().setZoomControlsEnabled(true);
        // No position yet (location refused or off): nothing to show until a place is typed.
        if (latitude == null || longitude == null) return;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 10f));
        BitmapDescriptor markerIcon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.map_pin));
        mMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                .title("Your Location")
                .icon(markerIcon));

        // Refreshes the address text and Const fields for the drawn point, so every redraw also
        // re-geocodes.
        getCompleteAddressString(Double.parseDouble(latitude), Double.parseDouble(longitude));

        // A tap moves the marker and re-geocodes the tapped point but leaves latitude/longitude
        // unchanged, so a later redraw returns to the stored point.
        mMap.setOnMapClickListener(latLng -> {
            mMap.clear();
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latLng.latitude, latLng.longitude))
                    .title("Your Location")
                    .icon(markerIcon));
            getCompleteAddressString(latLng.latitude, latLng.longitude);
            Log.e("onMapClick", "Horray!" + latLng.latitude);
        });


    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because the marker icon
     * needs a bitmap. The drawable must report a positive width and height for createBitmap to
     * succeed.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Captures the map asynchronously, stores the image in Const.mapScreenshot and then opens
     * PaymentActivity; before the map is ready it does nothing.
     */
    public void onScreenshot(View view) {

        if (mMap == null) {
            return;
        }

        final GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {


                Const.mapScreenshot = snapshot;
                bitmap = snapshot;
                startActivity(new Intent(activity, PaymentActivity.class));

            }
        };
        mMap.snapshot(callback, bitmap);
    }


    public void onClearScreenshot(View view) {
        ImageView imageView = findViewById(R.id.img);
        imageView.setImageDrawable(null);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the fine-location request counts. The tracker is rebuilt so it starts
        // with the new permission, and the map is redrawn if it has already arrived.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tracker = new GPSTracker(SelectLocationActivity.this);
            getLocation();
            if (mMap != null) {
                onMapReady(mMap);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 123 is the settings screen opened by onReTryClick. On return the connected
        // snackbar is shown when the network is back.
        if (requestCode == 0) {
            return;
        }
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(SelectLocationActivity.this)) {
                Utils.showSnackBar(relative, SelectLocationActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView button) {
        // Only a button whose label matches R.string.setting opens the settings screen; any other
        // label is ignored here.
        if (button.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
