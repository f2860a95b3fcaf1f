/*
 * Collects the user's address for the profile and submits it. Coordinates saved in preferences, or
 * found for a picked autocomplete suggestion, go through Geocoder. getCompleteAddressString turns
 * them into address, apartment, city, state and zip, fills the form, and writes the values into
 * Const statics and preferences so that onResume and the submit step can reuse them. The GPS
 * tracker or a server lookup only sets the coordinates that are sent. State and city can also come
 * from paged server lists shown in selection dialogs, whose page counters, clear flags and view
 * fields are shared activity fields. On Finish, isValid checks the form and CompleteProfileAPITask
 * sends it together with profile values held on Const, storing the returned user on success.
 */
package com.app.chiry.Ui;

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
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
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
 * Implements SnackRetryInterface so that a snack bar's retry action calls back onReTryClick;
 * onCreate registers this instance with Utils.setRetryClickListener.
 */
public class ContactInfoActivity extends AppCompatActivity implements SnackRetryInterface {
    Api api;
    /**
     * Holds this activity and serves as the Context for Pref, Utils and the Intents below.
     */
    Activity activity;
    @BindView(R.id.etZipCode)
    EditText etZipCode;
    @BindView(R.id.etLocation)
    AutoCompleteTextView etLocation;
    @BindView(R.id.etApartmentNum)
    EditText etApartmentNum;
    @BindView(R.id.etState)
    TextView etState;
    @BindView(R.id.lblCity)
    TextView lblCity;
    /**
     * Views of whichever selection dialog was built last. stateDialog and cityDialog both reassign
     * them, so the list callbacks update the noDataFound of the most recently opened dialog.
     */
    CardView cardCancel;
    TextView tvTitle, noDataFound;
    RecyclerView recyclerview;
    EditText etSearch;
    /**
     * Both adapters stay null until their dialog first opens, and the list callbacks check for
     * null before touching them.
     */
    CountryAdapter stateAdapter, cityAdapter;
    /**
     * Backing lists for the dialogs. The adapters wrap these same instances, so the list callbacks
     * change them in place and then notify.
     */
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();
    /**
     * Id and name of the chosen state and city. The names are what isValid checks and what the
     * profile request sends. They are filled by a dialog pick, by a matching list entry, or by
     * reverse geocoding.
     */
    String stateID = "", cityID = "";
    String stateName = "";
    String cityName = "";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    /**
     * lat and lon are the coordinates sent with the profile. latitude and longitude hold the
     * latest reading from the tracker or the server lookup, and are copied into lat and lon.
     */
    String lat,lon,latitude,longitude;
    /**
     * User returned by a successful profile save, also stored as JSON in preferences.
     */
    LoginResponse loginResponse;
    GPSTracker tracker;
    LocationManager locationManager;
    /**
     * Last reverse-geocoded parts, set in getCompleteAddressString. city and state are also
     * compared with list entries to preselect a matching city or state.
     */
    String address;
    String apartment;
    String city;
    String state;
    String zipCode;

    /**
     * Binds the views, then tries to get a position: with GPS off it only shows the enable prompt,
     * and with GPS on it reads the tracker. Prefilling from saved coordinates follows either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        activity = this;
        // Must run before any bound view is used, since getCompleteAddressString below writes into
        // them.
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);
        api = RetrofitClient.getInstance().getApi();
        // The tracker has to exist before getLocation runs a few lines below.
        tracker=new GPSTracker(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
            OnGPS();
        } else {
            getLocation();
        }
        // This uses the coordinates saved in prefs, not the GPS reading above.
        // getCompleteAddressString writes the geocoded coordinates back to the same keys. With
        // none saved there is nothing to look up.
        if (!Pref.getStringValue(activity, Const.latitude, "").isEmpty() && !Pref.getStringValue(activity, Const.longitude, "").isEmpty())
            getCompleteAddressString(Double.parseDouble(Pref.getStringValue(activity,Const.latitude,"")), Double.parseDouble(Pref.getStringValue(activity,Const.longitude,"")));
        // Suggestions start once two characters are typed; AdpOfDestinationAddress supplies them.
        etLocation.setThreshold(2);
        etLocation.setAdapter(new AdpOfDestinationAddress(ContactInfoActivity.this, R.layout.autocomplete_list_item, android.R.id.text1));
        // Picking a suggestion geocodes its text on the UI thread. getLocationFromAddress then
        // reverse-geocodes the first match to fill all fields.
        etLocation.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The chosen suggestion's text is the address string handed to the geocoder.
                String phone = (String) parent.getItemAtPosition(position);
                Utils.showProgress(activity);
                InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus returns null when no view has focus. The resulting exception is
                // caught below and the lookup is skipped.
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
                getLocationFromAddress(activity,phone);

            } catch (Exception e) {
                Log.e("master-->>", "master" + e.toString());
            }
        });
    }
    /**
     * Paging state for the state and city lists. The page number goes into the list request, the
     * total comes from the last successful response, and a clear flag of true makes the next
     * response replace the list instead of extending it. Example: with stateTotalPage 3, reaching
     * the end twice moves statePageNum from 1 to 3, and then it stops.
     */
    int statePageNum = 1, stateTotalPage = 0;
    int cityPageNum = 1, cityTotalPage = 0;
    boolean cityIsClearList, stateIsClearList;

    /**
     * Runs after onCreate and on each return to the screen, such as after the location pin opens
     * FindYourLocationActivity. It restores the text kept in Const, then reloads lat and lon from
     * preferences. This replaces any coordinates that getLocation stored during onCreate, although
     * a later CallApiForLatLong result can still overwrite them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLocationData();
        lat = Pref.getStringValue(activity,Const.latitude,"");
        lon = Pref.getStringValue(activity,Const.longitude,"");
    }

    /**
     * Copies Const.Location and Const.ZipCode into the form. Empty values leave the current text
     * alone, and any exception, such as one from a null static, is swallowed.
     */
    void getLocationData(){
        try {
            if (!Const.Location.isEmpty()){
                etLocation.setText(Const.Location);
            }
            if (!Const.ZipCode.isEmpty()){
                etZipCode.setText(Const.ZipCode);
            }
        }catch (Exception e){}
    }
    /**
     * Only these three ids are bound to this handler. Finish submits only when isValid passes;
     * otherwise isValid's snack bar names the first missing field.
     */
    @OnClick({R.id.locationPin, R.id.cardArrowBack, R.id.txtFinish})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.locationPin:
                startActivity(new Intent(activity, FindYourLocationActivity.class));
                break;
            case R.id.txtFinish:
                if (isValid()){
                    CompleteProfileAPITask();
                }
                break;
            case R.id.lblState:
                // The state list opens only once some states are loaded.
                if (arrayState != null && arrayState.size() > 0) {
                    stateDialog();
                }
                break;
            case R.id.lblCity:
                // An empty city list asks for a state first, because picking a state clears
                // arrayCity.
                if (arrayCity != null && arrayCity.size() > 0) {
                    cityDialog();
                } else {
                    Utils.showSnackBar(rootView, ContactInfoActivity.this, "Please select state.", Const.alert, Const.successDuration);
                }
                break;
        }
    }
    /**
     * Sends the whole profile in one request. Most values come from static fields on Const, and
     * the rest come from this form, the chosen city and state names, and lat and lon. The progress
     * shown here is dismissed in both callbacks.
     */
    void CompleteProfileAPITask(){
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String location =etLocation.getText().toString().trim();
                String apt =etApartmentNum.getText().toString().trim();
                String zip =etZipCode.getText().toString().trim();
                // Arguments are positional, so their order must match the
                // SaveUserProfileRequest.Data constructor. Empty strings fill the positions this
                // screen does not collect, and city and state are sent by name, not by id.
                SaveUserProfileRequest.Data data = new SaveUserProfileRequest.Data(
                        Const.langType, Pref.getStringValue(activity, Const.token, "")
                        , Const.Name
                        , ""
                        , Const.PhoneNumber
                        , Const.Gender, Const.Age,Const.EmergencyContact,Const.LanguageId,location,apt,cityName,stateName,"",zip,lat,lon,"","","","1",Const.EmergencyContactName);
                SaveUserProfileRequest request = new SaveUserProfileRequest(data);
                // The call is asynchronous, and Retrofit on Android delivers both callbacks on the
                // main thread, so they can touch views directly.
                api.saveUserProfile(request).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // The status is a string. "0" shows the server message, "1" is
                            // success, and "2" or "5" log the user out. Any other value only
                            // dismisses the progress.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // Serializes the data and parses it back as LoginResponse. It is
                                // then stored as JSON under Const.userData, with the profile
                                // status stored separately.
                                String json = new Gson().toJson(response.body().getData());
                                loginResponse = new Gson().fromJson(json, LoginResponse.class);
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                Pref.setStringValue(activity, Const.profileStatus, loginResponse.getProfileStatus());
                                startActivity(new Intent(activity, ProfileSuccessActivity.class));
                                // finish removes this screen, so Back from the success screen does
                                // not return to the form.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            // A response with a non-2xx HTTP status ends here with a generic
                            // toast.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        // Network errors and bodies that cannot be converted both land here.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Without a connection nothing is sent, and only a snack bar is shown.
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds a new dialog on every call. It rebinds the shared dialog view fields and replaces
     * stateAdapter, always over the same arrayState list.
     */
    public void stateDialog() {
        final Dialog dialog = new Dialog(ContactInfoActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(ContactInfoActivity.this, R.layout.dialog_country));
        tvTitle = dialog.findViewById(R.id.tvTitle);
        noDataFound = dialog.findViewById(R.id.noDataFound);
        recyclerview = dialog.findViewById(R.id.recyclerview);
        etSearch = dialog.findViewById(R.id.etSearch);
        cardCancel = dialog.findViewById(R.id.cardCancel);
        tvTitle.setText("Select State");
        recyclerview.setLayoutManager(new LinearLayoutManager(ContactInfoActivity.this));
        stateAdapter = new CountryAdapter(arrayState, ContactInfoActivity.this, new CountryAdapter.CallbackListen() {
            // A pick stores the state, then clears the city label and arrayCity so that the city
            // dialog cannot open with the previous state's cities.
            public void clickItem(int pos) {
                dialog.dismiss();
                Utils.hideKeyBoardFromView(activity);
                stateID = arrayState.get(pos).getId();
                stateName = arrayState.get(pos).getName();
                etState.setText(arrayState.get(pos).getName());
                lblCity.setText("");
                arrayCity.clear();
            }
        });
        // This is the manager set just above, so the cast holds.
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the last loaded row advances the page until it equals stateTotalPage,
                // and marks the next response to be appended.
                if (manager.findLastVisibleItemPosition() == arrayState.size() - 1) {
                    if (statePageNum != stateTotalPage) {
                        statePageNum++;
                        stateIsClearList = false;
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts paging at page one and marks the next response to
                // replace the list. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    statePageNum = 1;
                    stateIsClearList = true;
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search text resets paging the same way a search does.
                if (editable.toString().isEmpty()) {
                    statePageNum = 1;
                    stateIsClearList = true;
                }
            }
        });
        cardCancel.setOnClickListener(view -> dialog.dismiss());
        recyclerview.setAdapter(stateAdapter);
        stateAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Mirrors stateDialog for cities, using the city page counters and arrayCity. A pick sets only
     * cityID, cityName and the city label.
     */
    public void cityDialog() {
        final Dialog dialog = new Dialog(ContactInfoActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(ContactInfoActivity.this, R.layout.dialog_country));
        tvTitle = dialog.findViewById(R.id.tvTitle);
        noDataFound = dialog.findViewById(R.id.noDataFound);
        recyclerview = dialog.findViewById(R.id.recyclerview);
        etSearch = dialog.findViewById(R.id.etSearch);
        cardCancel = dialog.findViewById(R.id.cardCancel);
        tvTitle.setText("Select City");
        recyclerview.setLayoutManager(new LinearLayoutManager(ContactInfoActivity.this));
        cityAdapter = new CountryAdapter(arrayCity, ContactInfoActivity.this, new CountryAdapter.CallbackListen() {
            public void clickItem(int pos) {
                dialog.dismiss();
                Utils.hideKeyBoardFromView(activity);
                cityID = arrayCity.get(pos).getId();
                cityName = arrayCity.get(pos).getName();
                lblCity.setText(arrayCity.get(pos).getName());
            }
        });
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Same end-of-list rule as the state dialog, bounded by cityTotalPage.
                if (manager.findLastVisibleItemPosition() == arrayCity.size() - 1) {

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
                // Same reset as the state search: page one, and the next response replaces
                // arrayCity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    cityPageNum = 1;
                    cityIsClearList = true;
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    cityPageNum = 1;
                    cityIsClearList = true;
                }
            }
        });
        cardCancel.setOnClickListener(view -> dialog.dismiss());
        recyclerview.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Requests one page of states, with statePageNum as the page, 40 as the page size, and search
     * as the text filter. The response either replaces or extends arrayState depending on
     * stateIsClearList, so callers set the page and the flag first.
     */
    public void getStateListAPITask(String search) {
        try {
            if (Utils.isNetworkAvailable(ContactInfoActivity.this)) {
                Utils.showProgress(ContactInfoActivity.this);
                StateRequest.Data data = new StateRequest.Data(Const.langType,
                        Pref.getStringValue(ContactInfoActivity.this, Const.token, ""), ""
                        , "" + statePageNum,
                        "40", search);
                StateRequest request = new StateRequest(data);
                api.getStateList(request).enqueue(new Callback<CountryModel>() {
                    @Override
                    public void onResponse(Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(ContactInfoActivity.this, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            String json = new Gson().toJson(response.body());
                            CountryModel countryModel = new Gson().fromJson(json, CountryModel.class);
                            if (countryModel.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, ContactInfoActivity.this, countryModel.getMessage(), Const.alert, Const.successDuration);
                            } else if (countryModel.getStatus().equalsIgnoreCase("1")) {
                                // totalPages arrives as a string and is parsed with
                                // Integer.parseInt, so it must be numeric.
                                stateTotalPage = Integer.parseInt(countryModel.getTotalPages());
                                if (stateIsClearList) {
                                    arrayState.clear();
                                }

                                arrayState.addAll(countryModel.getData());
                                if (stateAdapter != null) {
                                    // noDataFound belongs to the most recently built dialog.
                                    noDataFound.setVisibility(View.GONE);
                                    stateAdapter.notifyDataSetChanged();
                                }
                                // Preselects every state whose name matches the geocoded state,
                                // ignoring case, so the last match wins. state must already be set
                                // by getCompleteAddressString. Example: geocoded "Texas" against a
                                // loaded "TEXAS" sets stateID to that entry's id and shows
                                // "TEXAS".
                                for (int i = 0; i < arrayState.size(); i++) {
                                    if (state.equalsIgnoreCase(arrayState.get(i).getName())) {
                                        stateID = arrayState.get(i).getId();
                                        stateName = arrayState.get(i).getName();
                                        etState.setText(stateName);
                                    }
                                }

                            } else if (countryModel.getStatus().equalsIgnoreCase("2") || countryModel.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(ContactInfoActivity.this, response.body().getMessage());
                            } else if (countryModel.getStatus().equalsIgnoreCase("6")) {
                                arrayState.clear();
                                if (stateAdapter != null) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    noDataFound.setText(countryModel.getMessage());
                                    stateAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Utils.showToast(ContactInfoActivity.this, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryModel> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(ContactInfoActivity.this, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Unlike the profile submit, this snack bar stays until it is dismissed.
                Utils.showSnackBar(rootView, ContactInfoActivity.this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getStateListAPITask, but for the cities of State_id, using cityPageNum,
     * cityIsClearList and arrayCity.
     */
    public void getCityListAPITask(String State_id, String search) {
        try {
            if (Utils.isNetworkAvailable(ContactInfoActivity.this)) {
                Utils.showProgress(ContactInfoActivity.this);
                CityRequest.Data data = new CityRequest.Data(Const.langType,
                        Pref.getStringValue(ContactInfoActivity.this, Const.token, "")
                        , "", State_id, "" + cityPageNum, "40", search);
                CityRequest request = new CityRequest(data);
                api.getCityList(request).enqueue(new Callback<CountryModel>() {
                    @Override
                    public void onResponse(Call<CountryModel> call, retrofit2.Response<CountryModel> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(ContactInfoActivity.this, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            String json = new Gson().toJson(response.body());
                            CountryModel countryModel = new Gson().fromJson(json, CountryModel.class);
                            if (countryModel.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, ContactInfoActivity.this, countryModel.getMessage(), Const.alert, Const.successDuration);
                            } else if (countryModel.getStatus().equalsIgnoreCase("1")) {
                                // As with states, totalPages must parse as an integer.
                                cityTotalPage = Integer.parseInt(countryModel.getTotalPages());
                                if (cityIsClearList) {
                                    arrayCity.clear();
                                }
                                arrayCity.addAll(countryModel.getData());
                                if (cityAdapter != null) {
                                    noDataFound.setVisibility(View.GONE);
                                    cityAdapter.notifyDataSetChanged();
                                }
                                // Preselects the city whose name matches the geocoded city,
                                // ignoring case. city must already be set by
                                // getCompleteAddressString, and if several match, the last one is
                                // kept.
                                for (int i = 0; i < arrayCity.size(); i++) {
                                    if (city.equalsIgnoreCase(arrayCity.get(i).getName())) {
                                        cityID = arrayCity.get(i).getId();
                                        cityName = arrayCity.get(i).getName();
                                        lblCity.setText(cityName);
                                    }
                                }
                            } else if (countryModel.getStatus().equalsIgnoreCase("2") || countryModel.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(ContactInfoActivity.this, response.body().getMessage());
                            } else if (countryModel.getStatus().equalsIgnoreCase("6")) {
                                arrayCity.clear();
                                if (cityAdapter != null) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    noDataFound.setText(countryModel.getMessage());
                                    cityAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Utils.showToast(ContactInfoActivity.this, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryModel> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(ContactInfoActivity.this, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, ContactInfoActivity.this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 0 is ignored outright.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 123 is the request code that onReTryClick uses when opening Settings. Any return with
        // that code shows the connected message when the network is back.
        if (requestCode == 0)
            return;
        else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    /**
     * Opens the system Settings only when the tapped action's text matches the "setting" string,
     * trimmed and ignoring case; other actions do nothing here. Request code 123 routes the return
     * to onActivityResult.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
    /**
     * Checks fields in a fixed order and reports only the first problem: address, then state name,
     * then city name, then zip. The apartment is optional. Example: with the address filled but
     * stateName and zip empty, only the select-state message appears and no field takes focus.
     * Returns true when no message was set.
     */
    boolean isValid(){
        String error = "";
        if(etLocation.getText().toString().trim().isEmpty()){
            error= getString(R.string.please_enter_address);
            etLocation.requestFocus();
        } else if(stateName.isEmpty()){
            error=  getString(R.string.please_select_state);
        }else if(cityName.isEmpty()){
            error= getString(R.string.please_select_city);
        } else if(etZipCode.getText().toString().trim().isEmpty()){
            error= getString(R.string.please_enter_zipcode);
            etZipCode.requestFocus();
        }
        if (!error.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, activity, error, Const.alert, Const.successDuration);
        }
        return error.trim().isEmpty();
    }
        /**
         * Forward-geocodes the text, asking for up to five matches but using only the first. It
         * then reverse-geocodes that point so that getCompleteAddressString fills every field.
         * Returns the point, or null when nothing matched or the lookup threw IOException.
         * Geocoder calls block and run on the calling thread, here the UI thread.
         */
        public LatLng getLocationFromAddress(Context context, String strAddress)
        {
            Geocoder coder = new Geocoder(context);
            List<Address> address;
            LatLng position = null;
            // The progress shown by the suggestion click is dismissed here, before the lookup
            // starts.
            Utils.dismissProgress();
            try {
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null || address.isEmpty()) {
                    return null;
                }
                Address location = address.get(0);
                // Failures while filling the form are swallowed so that the point is still
                // returned.
                try{
                getCompleteAddressString(location.getLatitude(), location.getLongitude());
                }catch (Exception e){}
                System.out.println(location.getLatitude() + "---" + location.getLongitude());
                position = new LatLng(location.getLatitude(), location.getLongitude());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return position;
        }
    /**
     * Reverse-geocodes a single result and spreads it over the form, the Const statics that
     * onResume restores, the names isValid checks, the lat and lon fields and the saved
     * coordinates. Returns the address field, which keeps its previous value when no result comes
     * back or the lookup throws.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(1);
                Address returnedAddress = addresses.get(0);
                apartment = returnedAddress.getSubLocality();
                city = returnedAddress.getLocality();
                state = returnedAddress.getAdminArea();
                String country = returnedAddress.getCountryName();
                zipCode = returnedAddress.getPostalCode();
                StringBuilder strReturnedAddress = new StringBuilder();
                // getMaxAddressLineIndex is -1 for an address with no lines, so the loop then adds
                // nothing. Each line gets a trailing comma, so "5 High St" and "Leeds" give "5
                // High St,Leeds,".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                }
                // strip city, zip code, state and country from the street address
                address = strReturnedAddress.toString();
                // City, zip code, state and country are removed as literal text, and a missing
                // state or country is skipped. For example,
                // with city "Leeds", the text "5 High St, Leeds, " loses "Leeds," and becomes "5
                // High St,  ".
                address = address.replace(city + ",", "");
                // The zip is removed only where a comma follows it directly.
                address = address.replace(zipCode + ",", "");
                // State and country are removed wherever they appear, with no comma, so their
                // separators stay behind. Example: "1 Main St, Texas,United States," with state
                // "Texas" and country "United States" becomes "1 Main St, ,,".
                if (state != null)
                    address = address.replace(state, "");
                if (country != null)
                    address = address.replace(country, "");
                etLocation.setText(address);
                // Const.Location and Const.ZipCode are what getLocationData puts back on resume.
                Const.Location =address;
                etState.setText(state);
                lblCity.setText(city);
                // The names come straight from the geocoder, so the form can pass isValid without
                // opening either dialog. A null becomes an empty string, which fails that check.
                cityName = city != null ? city : "";
                stateName = state != null ? state : "";
                Const.ZipCode = zipCode;
                etZipCode.setText(zipCode);
                // A missing sub-locality clears the apartment field instead of keeping old text.
                if (apartment != null && !apartment.equalsIgnoreCase(""))
                    etApartmentNum.setText(apartment);
                else {
                    etApartmentNum.setText("");
                }
                // The stored coordinates are those of the geocoded address, which can differ from
                // the coordinates passed in.
                String lat = String.valueOf(returnedAddress.getLatitude());
                String log = String.valueOf(returnedAddress.getLongitude());
                // The profile request sends these; onResume reads the keys back as well.
                this.lat = lat;
                this.lon = log;
                Pref.setStringValue(activity, Const.latitude,lat);
                Pref.setStringValue(activity, Const.longitude,log);
                Log.e("TAG", "getCompleteAddressString: "+ lat+"\n"+log);
                Log.e("MyCurrentLocation", "" + strReturnedAddress.toString());
                Log.e("Appart", address+"\n Apart "+apartment+"\n City "+city+"\n State "+state+"\n zipCode "+zipCode);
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
     * Shows a prompt that cannot be cancelled by tapping outside. Yes opens the system location
     * settings, and No just closes the prompt.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Handles only REQUEST_LOCATION and checks only the first result, which is the fine-location
     * request that getLocation makes. A grant runs getLocation again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    /**
     * When neither fine nor coarse location is granted, asks for fine location, and the answer
     * comes back through onRequestPermissionsResult. With either one granted, it reads the
     * tracker, whose values replace lat and lon.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            if (tracker.canGetLocation()) {
                // String.valueOf of a zero double is "0.0", which the text comparison below relies
                // on.
                latitude =String.valueOf(tracker.getLatitude());
                longitude = String.valueOf(tracker.getLongitude());
                lat = latitude;
                lon = longitude;
                // no fix yet, ask the server for an approximate position
                if (lat.equalsIgnoreCase("0.0")){
                    CallApiForLatLong();
                }
                Log.e("lat", "initMapView: "+lat );
                Log.e("long", "initMapView: "+lon );
            } else {
                // Shown when the tracker reports it cannot provide a location; lat and lon are
                // left unchanged.
                Toast.makeText(this, "Unable to find location.", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Posts an empty JSON object to Const.LocationNotAllowThenGetLatLng and reads a "location"
     * object holding "lat" and "lng" from the reply. OkHttp's execute blocks, and Android refuses
     * network calls on the main thread, so the call runs on a new thread. The result is not saved
     * to preferences, so it reaches the profile request only through lat and lon.
     */
    public void CallApiForLatLong() {
        JSONObject postdata = new JSONObject();
        final OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, postdata.toString());
        final Request request = new Request.Builder().url(Const.LocationNotAllowThenGetLatLng).post(body).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    String temp = response.body().string();
                    Log.e("SFdsfsdfsdf", temp+"");
                    JSONObject jsonObject = new JSONObject(temp);
                    // getJSONObject throws JSONException when "location" is absent. The outer
                    // catch logs it, and lat and lon keep their old values.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("location");
                    // The field writes are posted to the UI thread, where the rest of the activity
                    // reads these fields.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                latitude = jsonObject1.getString("lat");
                                longitude = jsonObject1.getString("lng");
                                lat = latitude;
                                lon = longitude;
                                Log.e("SFdsfsdfsdf", "jsonObject1.getString(\"latitude\")"+lat );
                                Log.e("SFdsfsdfsdf", "asd"+lon );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SFdsfsdfsdf", e.toString()+"");
                }
            }
        }).start();
    }
}
