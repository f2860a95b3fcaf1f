/*
 * Shows and saves the user's contact details (street address, unit, state, city and postal code)
 * together with coordinates. onCreateView fills the form from the shared login data. It then gets
 * coordinates from GPS or, when the latitude reads as zero, from a web endpoint. Picking an
 * address suggestion geocodes it and fills the other fields by reverse geocoding. The update card
 * runs isValid, then posts the form with lat and lng through Retrofit and stores the returned user
 * in preferences. The state and city pickers share one dialog layout and page through server lists
 * 40 rows at a time, keeping page counters and a replace-or-append flag in fields between calls.
 */
package com.app.chiry.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AdpOfDestinationAddress;
import com.app.chiry.Adapter.CountryAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.CityRequest;
import com.app.chiry.Request.SaveUserProfileRequest;
import com.app.chiry.Request.StateRequest;
import com.app.chiry.Response.CountryModel;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Ui.ProfileActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.GPSTracker;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Registers itself in onCreateView as the retry handler for Utils snackbars, so taps on a snackbar
 * action arrive in onReTryClick.
 */
public class ProfileContactInfoFragment extends Fragment implements SnackRetryInterface {
    /**
     * Host activity captured in onCreateView and used as the Context for dialogs, toasts,
     * preferences and geocoding; it is null until onCreateView runs.
     */
    Activity activity;
    /**
     * Parent view group passed to onCreateView, kept as the anchor for every snackbar this
     * fragment shows.
     */
    ViewGroup container;
    /**
     * Location helper built in onCreateView; getLocation reads the current fix from it.
     */
    GPSTracker tracker;
    /**
     * Retrofit service taken from the RetrofitClient singleton, used for the profile save and for
     * the state and city lists.
     */
    Api api;

    /**
     * Views of whichever picker dialog was opened last. stateDialog and cityDialog each reassign
     * them, so the list callbacks write to the most recent dialog's noDataFound.
     */
    TextView tvTitle, noDataFound;
    EditText etSearch;
    RecyclerView recyclerview;
    CardView cardCancel;
    /**
     * Backing lists handed to the two CountryAdapter instances. They are cleared and refilled in
     * place so notifyDataSetChanged shows the new rows, and they keep their contents between
     * dialog openings.
     */
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();
    @BindView(R.id.etAddress)
    AutoCompleteTextView etAddress;
    @BindView(R.id.etApartmentNum)
    EditText etApartmentNum;
    @BindView(R.id.etZipCode)
    EditText etZipCode;
    /**
     * State and city are EditTexts used as labels; isValid copies their text into stateName and
     * cityName before a save.
     */
    @BindView(R.id.lblState)
    EditText lblState;
    @BindView(R.id.lblCity)
    EditText lblCity;

    LoginResponse loginResponse;

    /**
     * The IDs are set only by a list pick or by a name match in the city response; the names are
     * what the save request sends.
     */
    String stateID = "", cityID = "", stateName = "", cityName = "";

    /**
     * A new adapter is created each time a dialog opens, and the list callbacks use it to refresh
     * that dialog.
     */
    CountryAdapter stateAdapter, cityAdapter;
    /**
     * True means the next list response replaces the rows (new search or emptied search box);
     * false means it is appended as the next page.
     */
    boolean stateIsClearList, cityIsClearList;
    /**
     * Pages start at 1. The totals stay 0 until a first successful response.
     */
    int statePageNum = 1, stateTotalPage = 0;
    int cityPageNum = 1, cityTotalPage = 0;
    /**
     * Request code passed to requestPermissions for the location permission prompt.
     */
    private static final int REQUEST_LOCATION = 1;
    LocationManager locationManager;
    /**
     * Parts of the last reverse-geocoded address; city also lets a city list response select the
     * matching entry.
     */
    String address, apartment, city, state, country, zipCode;
    /**
     * Coordinates as text, sent with the profile save. They are set from preferences in onResume,
     * from GPS or the network fallback in getLocation, and from a picked address.
     */
    String lat, lng;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything else, since getUserData and the location code below
        // write to them.
        View view = inflater.inflate(R.layout.fragment_profile_contact_info, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        this.container = container;
        api = RetrofitClient.getInstance().getApi();
        Utils.setRetryClickListener(this);


        // The login data is read from a static field on ProfileActivity; when it is null the form
        // starts empty.
        if (ProfileActivity.loginResponse != null) {
            loginResponse = ProfileActivity.loginResponse;
            getUserData();
        }
        tracker = new GPSTracker(activity);

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, the user is only offered the settings screen and no
        // coordinates are read on this pass.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
        } else {
            getLocation();
        }

        // Suggestions appear once two characters are typed; AdpOfDestinationAddress supplies them.
        etAddress.setThreshold(2);
        etAddress.setAdapter(new AdpOfDestinationAddress(activity, R.layout.autocomplete_list_item, android.R.id.text1));
        // Picking a suggestion shows the progress dialog, hides the keyboard and geocodes the
        // chosen text; getLocationFromAddress dismisses the progress as its first step. Any
        // exception thrown in this chain is logged and otherwise ignored.
        etAddress.setOnItemClickListener((parent, view1, position, id) -> {
            try {
                String str = (String) parent.getItemAtPosition(position);
                Utils.showProgress(activity);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
                getLocationFromAddress(activity, str);
            } catch (Exception e) {
                Log.e("master-->>", "master" + e.toString());
            }
        });

        return view;
    }

    /**
     * Copies the address, unit, zip and the state and city names from loginResponse into the form.
     * stateName and cityName are seeded too, though isValid rereads them from the labels before
     * saving.
     */
    void getUserData() {
        etAddress.setText(loginResponse.getAddress());
        etApartmentNum.setText(loginResponse.getUnitNo());
        etZipCode.setText(loginResponse.getZipcode());

        stateName = loginResponse.getStateName();
        cityName = loginResponse.getCityName();
        lblState.setText(stateName);
        lblCity.setText(cityName);

    }

    @Override
    public void onResume() {
        super.onResume();
        lat = Pref.getStringValue(activity, Const.latitude, "");
        lng = Pref.getStringValue(activity, Const.longitude, "");
    }

    /**
     * Shows a prompt that cannot be cancelled by tapping outside it. Yes opens the system location
     * settings; No only closes the prompt.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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
     * Raw coordinate text from the tracker or the network fallback, copied into lat and lng.
     */
    String latitude, longitude;

    private void getLocation() {
        // The permission request runs only when neither fine nor coarse permission is held; either
        // one lets the tracker be read.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            if (tracker.canGetLocation()) {
                latitude = String.valueOf(tracker.getLatitude());
                longitude = String.valueOf(tracker.getLongitude());
                lat = latitude;
                lng = longitude;
                // String.valueOf(0.0) is "0.0", so a tracker without a fix falls back to the
                // network lookup, which fills lat and lng later on the UI thread.
                if (lat.equalsIgnoreCase("0.0")) {
                    CallApiForLatLong();
                }

                Log.e("lat", "initMapView: " + lat);
                Log.e("long", "initMapView: " + lng);
            } else {
                Toast.makeText(activity, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks a web endpoint for coordinates without using the device location. It posts the JSON
     * text "{}" and expects back an object whose location member holds lat and lng.
     */
    public void CallApiForLatLong() {
        JSONObject postdata = new JSONObject();
        final OkHttpClient client = new OkHttpClient();
        // RequestBody.create with this media type sends the body as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata.toString());
        Request request = new Request.Builder()
                .url(Const.LocationNotAllowThenGetLatLng)
                .post(body)
                .build();
        // execute() blocks, so the call runs on a new thread. The parsed values are handed to the
        // UI thread before they touch the fragment's fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    String responsestring = response.body().string();
                    Log.e("SFdsfsdfsdf", "" + responsestring);
                    JSONObject jsonObject = new JSONObject(responsestring);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("location");
                    // A network error, a parse error or a missing location key before this point
                    // goes to the outer catch, and lat and lng stay unchanged.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getString throws JSONException when a key is missing. Because lat
                            // and lng are assigned after both reads, either both change or neither
                            // does.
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
     * Forward-geocodes the picked text, asking for up to five matches and using only the first.
     * That match's coordinates are reverse-geocoded to fill the form. Returns the match as a
     * LatLng, or null when there is no match or the geocoder throws IOException.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
        // Dismisses the progress dialog shown by the suggestion click before the blocking geocoder
        // calls run.
        Utils.dismissProgress();
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            // A failure while filling the form is swallowed, so the LatLng can still be returned.
            try {
                getCompleteAddressString(location.getLatitude(), location.getLongitude());
            } catch (Exception e) {

            }

            System.out.println(location.getLatitude() + "---" + location.getLongitude());
            p1 = new LatLng(location.getLatitude(),
                    location.getLongitude());
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }

    /**
     * Reverse-geocodes a point to one address and writes its parts into the form, the static Const
     * fields and preferences. Returns the address field, which keeps its earlier value when the
     * lookup finds nothing or throws.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);

            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(1);
                Address returnedAddress = addresses.get(0);
                apartment = returnedAddress.getSubLocality();
                city = returnedAddress.getLocality();
                state = returnedAddress.getAdminArea();
                country = returnedAddress.getCountryName();
                zipCode = returnedAddress.getPostalCode();

                // Joins every address line with a trailing comma; for example, the lines "A" and
                // "B" give "A,B,".
                StringBuilder strAdd = new StringBuilder();
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strAdd.append(returnedAddress.getAddressLine(i)).append(",");
                }
                address = strAdd.toString();

                // Each replace matches the place name literally, and a missing part is skipped.
                // For example, the line "1 Main St, City,
                // 12345, State, Country" ends up as "1 Main St,   , ,": the spaces and commas left
                // by the removals stay.
                if (city != null) address = address.replace(city + ",", "");
                if (zipCode != null) address = address.replace(zipCode + ",", "");
                if (state != null) address = address.replace(state, "");
                if (country != null) address = address.replace(country, "");

                etAddress.setText(address);
                // Const.Location and Const.ZipCode are static, so the trimmed address and postal
                // code can be read outside this fragment.
                Const.Location = address;
                Const.ZipCode = zipCode;
                // The picked coordinates are saved with the address and also go to preferences.
                lat = String.valueOf(returnedAddress.getLatitude());
                lng = String.valueOf(returnedAddress.getLongitude());
                Pref.setStringValue(activity, Const.latitude, lat);
                Pref.setStringValue(activity, Const.longitude, lng);


                // Fills zip, state and city from the geocoder result. Any of them may be null, and
                // setText then leaves the field empty. cityName and stateName follow along, so a
                // save made without opening the pickers sends these values.
                etZipCode.setText(zipCode);
                lblState.setText(state);
                lblCity.setText(city);
                cityName = city;
                stateName = state;

                Log.e("TAG", "getCompleteAddressString: " + lat + "\n" + lng);
                Log.e("MyCurrentLocation", "" + strAdd.toString());
                Log.e("Appart", address + "\n Apart " + apartment + "\n City " + city + "\n State " + state + "\n zipCode " + zipCode);
            } else {
                Log.e("MyCurrentLocation", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MyCurrentLocation", "Can't get Address!");
        }
        return address;
    }

    /**
     * Bound to the state, city and update views. Only the update card has a case here, and it
     * saves once isValid passes.
     */
    @OnClick({R.id.lblState, R.id.lblCity, R.id.cardUpdate})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardUpdate:
                if (isValid()) {
                    CompleteProfileAPITask();
                }
                break;
        }
    }

    /**
     * Saves the form. It trims the address, unit and zip, pairs them with cityName, stateName, lat
     * and lng plus the language type and the stored token, and posts them asynchronously. Both
     * callbacks dismiss the progress dialog.
     */
    void CompleteProfileAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                String address, aptNum, zipCode;
                address = etAddress.getText().toString().trim();
                aptNum = etApartmentNum.getText().toString().trim();
                zipCode = etZipCode.getText().toString().trim();
                // lat and lng go out as they stand; they are empty strings when no stored value or
                // location source has set them.
                SaveUserProfileRequest.Data data = new SaveUserProfileRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), address, aptNum, cityName, stateName, "", zipCode, lat, lng);
                SaveUserProfileRequest apiRequest = new SaveUserProfileRequest(data);
                api.saveUserProfile(apiRequest).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        // Dismisses progress first, so every outcome below, including the null
                        // check, leaves the screen usable.
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                            return;
                        }
                        if (response.isSuccessful()) {
                            // Status "0" shows the server message, "1" means saved, "2" and "5"
                            // log the user out, and any other status does nothing.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(container, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // The Gson round trip turns whatever getData returns into a
                                // LoginResponse. The same JSON text is stored under Const.userData
                                // before the screen closes.
                                String json = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(json, LoginResponse.class);
                                Pref.setStringValue(activity, Const.userData, json);
                                if (getActivity() != null) getActivity().onBackPressed();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Without a network nothing is sent; a snackbar of type Const.noInternet is shown
                // instead.
                Utils.showSnackBar(container, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the state picker over arrayState. Because the list and paging fields persist,
     * reopening shows the last loaded rows without a new request; a search action or scrolling to
     * the end loads more.
     */
    public void stateDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(activity, R.layout.dialog_country));

        tvTitle = dialog.findViewById(R.id.tvTitle);
        noDataFound = dialog.findViewById(R.id.noDataFound);
        recyclerview = dialog.findViewById(R.id.recyclerview);
        etSearch = dialog.findViewById(R.id.etSearch);
        cardCancel = dialog.findViewById(R.id.cardCancel);

        tvTitle.setText("Select State");

        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // Picking a state stores its id and name and clears the city label and list, because
        // cities loaded earlier belong to the previous state.
        stateAdapter = new CountryAdapter(arrayState, activity, position -> {//CallBack adapter
            dialog.dismiss();
            Utils.hideKeyBoardFromView(activity);
            stateID = arrayState.get(position).getId();
            stateName = arrayState.get(position).getName();
            lblState.setText(arrayState.get(position).getName());
            lblCity.setText("");
            arrayCity.clear();
        });

        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the last row with pages left advances statePageNum and switches to
                // append mode. getStateListAPITask then asks for that page and adds it
                // to the list.
                if (manager.findLastVisibleItemPosition() == arrayState.size() - 1) {
                    // Worked case: with stateTotalPage 3, reaching the end while on page 1 loads
                    // page 2, then page 3, then loading stops. While stateTotalPage is still 0 the
                    // check fails, so an empty list (size minus one is -1) triggers no load.
                    if (statePageNum < stateTotalPage) {
                        statePageNum++;
                        stateIsClearList = false;
                        getStateListAPITask(etSearch.getText().toString().trim());
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action starts a fresh search from page 1 that replaces the
                // list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    statePageNum = 1;
                    stateIsClearList = true;
                    getStateListAPITask(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box only resets paging; the rows are replaced on the next request,
                // not now.
                if (s.toString().isEmpty()) {
                    statePageNum = 1;
                    stateIsClearList = true;
                }
            }
        });

        cardCancel.setOnClickListener(v -> dialog.dismiss());

        recyclerview.setAdapter(stateAdapter);
        // Refreshes so that rows loaded earlier appear as soon as the dialog shows.
        stateAdapter.notifyDataSetChanged();

        dialog.show();
    }

    /**
     * Opens the city picker over arrayCity, built the same way as the state picker; picking a new
     * state empties this list.
     */
    public void cityDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(activity, R.layout.dialog_country));

        tvTitle = dialog.findViewById(R.id.tvTitle);
        noDataFound = dialog.findViewById(R.id.noDataFound);
        recyclerview = dialog.findViewById(R.id.recyclerview);
        etSearch = dialog.findViewById(R.id.etSearch);
        cardCancel = dialog.findViewById(R.id.cardCancel);

        tvTitle.setText("Select City");

        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // Picking a city stores its id and name and leaves the state as it was.
        cityAdapter = new CountryAdapter(arrayCity, activity, position -> {//CallBack adapter
            dialog.dismiss();
            Utils.hideKeyBoardFromView(activity);
            cityID = arrayCity.get(position).getId();
            cityName = arrayCity.get(position).getName();
            lblCity.setText(arrayCity.get(position).getName());
        });

        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (manager.findLastVisibleItemPosition() == arrayCity.size() - 1) {
                    // Advances while cityPageNum differs from cityTotalPage and switches to append
                    // mode; with 3 pages it goes 1, 2, 3 and stops. getCityListAPITask reads these
                    // values on its next call.
                    if (cityPageNum != cityTotalPage) {
                        cityPageNum++;
                        cityIsClearList = false;
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resets to page 1 in replace mode, ready for the next city request.
                    cityPageNum = 1;
                    cityIsClearList = true;
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same reset as in the state dialog when the search box becomes empty.
                if (s.toString().isEmpty()) {
                    cityPageNum = 1;
                    cityIsClearList = true;
                }
            }
        });

        cardCancel.setOnClickListener(v -> dialog.dismiss());

        recyclerview.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        dialog.show();
    }

    /**
     * Fetches one page of up to 40 states for searchString and statePageNum, then replaces or
     * appends arrayState according to stateIsClearList.
     */
    public void getStateListAPITask(String searchString) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                StateRequest.Data data = new StateRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "", "" + statePageNum, "40", searchString);
                StateRequest apiRequest = new StateRequest(data);
                api.getStateList(apiRequest).enqueue(new Callback<CountryModel>() {
                    @Override
                    public void onResponse(Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                            return;
                        }
                        if (response.isSuccessful()) {
                            String json = new Gson().toJson(response.body());
                            CountryModel jsonResponse = new Gson().fromJson(json, CountryModel.class);
                            if (jsonResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(container, activity, jsonResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("1")) {
                                // The total page count arrives as text and limits how far the
                                // scroll handler advances statePageNum.
                                stateTotalPage = Integer.parseInt(jsonResponse.getTotalPages());
                                if (stateIsClearList) {
                                    arrayState.clear();
                                }
                                arrayState.addAll(jsonResponse.getData());
                                // stateAdapter is set only after stateDialog has run, which is
                                // also when noDataFound was looked up, so this check guards both.
                                if (stateAdapter != null) {
                                    noDataFound.setVisibility(View.GONE);
                                    stateAdapter.notifyDataSetChanged();
                                }
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("2") || jsonResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("6")) {//means no data found remove all from list
                                arrayState.clear();
                                if (stateAdapter != null) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    noDataFound.setText(jsonResponse.getMessage());
                                    stateAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryModel> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Unlike the save, this offline snackbar stays until it is dismissed.
                Utils.showSnackBar(container, activity, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the state list for one page of cities; typeID is sent along with the page, page
     * size and search text. After a successful page it also looks for the reverse-geocoded city.
     */
    public void getCityListAPITask(String typeID, String searchString) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                CityRequest.Data data = new CityRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "", typeID, "" + cityPageNum, "40", searchString);
                CityRequest apiRequest = new CityRequest(data);
                api.getCityList(apiRequest).enqueue(new Callback<CountryModel>() {
                    @Override
                    public void onResponse(Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                            return;
                        }
                        if (response.isSuccessful()) {
                            String json = new Gson().toJson(response.body());
                            CountryModel jsonResponse = new Gson().fromJson(json, CountryModel.class);
                            if (jsonResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(container, activity, jsonResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("1")) {
                                cityTotalPage = Integer.parseInt(jsonResponse.getTotalPages());
                                if (cityIsClearList) {
                                    arrayCity.clear();
                                }
                                arrayCity.addAll(jsonResponse.getData());
                                if (cityAdapter != null) {
                                    noDataFound.setVisibility(View.GONE);
                                    cityAdapter.notifyDataSetChanged();
                                }
                                // Compares each loaded name with the geocoded city, ignoring case.
                                // The label then shows the list's spelling and cityID the matching
                                // id, and if several rows match the last one wins. For example, a
                                // geocoded "springfield" selects a row named "Springfield".
                                if (city != null) {
                                    for (int i = 0; i < arrayCity.size(); i++) {
                                        if (arrayCity.get(i).getName().equalsIgnoreCase(city)) {
                                            lblCity.setText(arrayCity.get(i).getName());
                                            cityID = arrayCity.get(i).getId();
                                        }
                                    }
                                }
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("2") || jsonResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (jsonResponse.getStatus().equalsIgnoreCase("6")) {//means no data found remove all from list
                                arrayCity.clear();
                                if (cityAdapter != null) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    noDataFound.setText(jsonResponse.getMessage());
                                    cityAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryModel> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(container, activity, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 123 is the code onReTryClick uses for the settings screen. On return the connected message
     * shows when the network is back. Code 0 is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(container, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }

    }

    @Override
    public void onReTryClick(View snackbarView, TextView snackText) {
        // Only a snackbar whose action text equals the settings label opens the system settings,
        // with request code 123 so that onActivityResult can report the reconnection.
        if (snackText.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

    /**
     * Checks the address, state, city and zip in that order and reports only the first gap,
     * focusing the field when it is a text input. stateName and cityName are refreshed from the
     * labels first, so the save sends what is on screen. Returns true when every check passes.
     */
    boolean isValid() {
        String msg = "";
        stateName = lblState.getText().toString().trim();
        cityName = lblCity.getText().toString().trim();
        if (etAddress.getText().toString().isEmpty()) {
            msg = getString(R.string.please_enter_address);
            etAddress.requestFocus();
        } else if (stateName.isEmpty()) {
            msg = getString(R.string.please_select_state);
        } else if (cityName.isEmpty()) {
            msg = getString(R.string.please_select_city);
        } else if (etZipCode.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.please_enter_zipcode);
            etZipCode.requestFocus();
        }
        if (!msg.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(container, activity, msg, Const.alert, Const.successDuration);
        }
        return msg.trim().isEmpty();
    }
}
