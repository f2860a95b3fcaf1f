/*
 * Lets the user pick a profession from a paged two-column grid and an appointment type, then swipe
 * to request a quick appointment. onResume loads page 1, and scrolling to the last row fetches
 * later pages and appends them to professionLists. The adapter reports the chosen profession
 * through onCategoryClickListener. A swipe sends the request only when both choices are set. On
 * success, price, place, doctor and time are written into static Const fields and PaymentActivity
 * starts; the server status string picks the branch, with 1 for success, 2 or 5 to log out, and 0
 * or 6 to show the message.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.QuickAppointmentCategoryAdapter;
import com.app.chiry.Interface.CategoryClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.ProfessionalListRequest;
import com.app.chiry.Request.QuickAppointmentRequest;
import com.app.chiry.Request.QuickAppointmentResponse;
import com.app.chiry.Response.ProfessionList;
import com.app.chiry.Response.ProfessionalListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both interfaces so Utils can call onReTryClick from its retry snack bar and the
 * category adapter can report the chosen profession.
 */
public class QuickAppointmentActivity extends AppCompatActivity implements SnackRetryInterface, CategoryClick {
    /**
     * Held as a field so the anonymous listeners and Retrofit callbacks can pass the activity as a
     * context without qualifying this.
     */
    Activity activity = QuickAppointmentActivity.this;

    /**
     * Written by getCompleteAddressString; after a successful lookup it holds the joined address
     * lines.
     */
    String address;

    @BindView(R.id.txtVirtual)
    TextView txtVirtual;

    @BindView(R.id.txtGymOffice)
    TextView txtGymOffice;

    @BindView(R.id.txtMyPlace)
    TextView txtMyPlace;

    @BindView(R.id.recyclerCategory)
    RecyclerView recyclerCategory;

    @BindView(R.id.swipeButton)
    SwipeButton swipeButton;

    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    @BindView(R.id.relative)
    RelativeLayout relative;

    QuickAppointmentCategoryAdapter quickAppointmentCategoryAdapter;
    /**
     * Rows of every page loaded since the last reset; the scroll listener compares its last index
     * with the last visible position.
     */
    List<ProfessionList> professionLists = new ArrayList<>();

    /**
     * Page to request next; it starts at 1 and is moved back by one when an appended page fails to
     * load.
     */
    int pageNum = 1;
    /**
     * Page count as the server sends it, read with Integer.parseInt on each scroll check.
     */
    String totalPage = "1";
    /**
     * Profession id from the grid; it stays empty until the adapter calls onCategoryClickListener,
     * and while empty it blocks the swipe.
     */
    String professionalId = "";
    /**
     * Type code set by the buttons: 1 for txtVirtual, 2 for txtMyPlace, 3 for txtGymOffice; while
     * empty it blocks the swipe.
     */
    String appointmentType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_appointment);
        ButterKnife.bind(this);

        Utils.statusBarColor(activity, getResources().getColor(R.color.txtBlue));
        // Makes this activity the receiver of retry taps, so onReTryClick can open the system
        // settings.
        Utils.setRetryClickListener(this);

        swipeButton.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                // A swipe with no profession is undone: toggleState slides the button back, and
                // the snack bar names what is missing.
                if (professionalId.equalsIgnoreCase("")) {
                    if (swipeButton.isActive()) {
                        swipeButton.toggleState();
                        Utils.showSnackBar(relative, activity, "Please select professionals", Const.alert, Const.successDuration);
                    }
                } else {
                    // The same undo applies when no appointment type has been tapped yet.
                    if (appointmentType.equalsIgnoreCase("")){
                        if (swipeButton.isActive()) {
                            swipeButton.toggleState();
                            Utils.showSnackBar(relative, activity, "Please select appointment type", Const.alert, Const.successDuration);
                        }
                    } else if (active) {
                        // The request is sent only when both a profession and a type are set, and
                        // only for a swipe: a reset by toggleState() comes with active false.
                        quickAppointmentApiTask();
                    }
                }
            }
        });

        // Must run before the layout manager is read below, because setAdapter is where the grid
        // manager is installed; GridLayoutManager extends LinearLayoutManager, so the cast holds.
        setAdapter();

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerCategory.getLayoutManager();

        // Load the next page once the last item is visible
        recyclerCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only reaching the final loaded row triggers a load. With totalPage "3" and
                // pageNum 1, this raises pageNum to 2 and appends the result; at pageNum 3 nothing
                // more is asked. isLoading blocks repeat requests while a page is in flight.
                if (linearLayoutManager.findLastVisibleItemPosition() == professionLists.size() - 1) {
                    if (pageNum != Integer.parseInt(totalPage) && !isLoading) {
                        pageNum = pageNum + 1;
                        isClearList = false;
                        getProfessionalListApi();
                    }
                }
            }
        });

    }

    /**
     * True makes the next successful list response replace professionLists, and false makes it
     * append; false also means a failed load rolls pageNum back.
     */
    private boolean isClearList = true;

    /**
     * True while a professional list request is waiting for its response.
     */
    private boolean isLoading = false;

    /**
     * Sends the chosen profession and type, then acts on the server status. Status 0 or 6 resets
     * the swipe and shows the message, 2 or 5 logs out, and 1 fills Const and opens
     * PaymentActivity. The progress dialog is dismissed in both callbacks, and without a network
     * nothing is sent.
     */
    private void quickAppointmentApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                // The request carries the language, the stored token, the profession id and the
                // type code.
                QuickAppointmentRequest.Data data = new QuickAppointmentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), professionalId, appointmentType);
                QuickAppointmentRequest quickAppointmentRequest = new QuickAppointmentRequest(data);
                Call<QuickAppointmentResponse> call = RetrofitClient.getInstance().getApi().getQuickAppointment(quickAppointmentRequest);
                call.enqueue(new Callback<QuickAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<QuickAppointmentResponse> call, Response<QuickAppointmentResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            QuickAppointmentResponse quickAppointmentResponse = response.body();
                            // Resetting the swipe lets the user swipe again after reading the
                            // server message.
                            if (quickAppointmentResponse.getStatus().equalsIgnoreCase("0")) {
                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                                Utils.showSnackBar(relative, activity, quickAppointmentResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (quickAppointmentResponse.getStatus().equalsIgnoreCase("1")) {

                                // All values the payment step needs are placed in static Const
                                // fields before PaymentActivity starts.
                                Const.appointmentType = appointmentType;

                                if (appointmentType.equalsIgnoreCase("1")) {
                                    Const.appointmentPrice = quickAppointmentResponse.getData().getDoctorData().getVirtualPrice();
                                    Const.appointmentLocation = "";
                                } else if (appointmentType.equalsIgnoreCase("2")) {
                                    Const.appointmentPrice = quickAppointmentResponse.getData().getDoctorData().getMobilePrice();

                                    // For type 2 the user's stored coordinates are used. The
                                    // location text stays empty unless both coordinates are stored
                                    // and geocoding returns a result, in which case
                                    // getCompleteAddressString writes it.
                                    Const.appointmentLat = Pref.getStringValue(activity, Const.latitude, "");
                                    Const.appointmentLong = Pref.getStringValue(activity, Const.longitude, "");

                                    Const.appointmentLocation = "";
                                    if (!Pref.getStringValue(activity, Const.latitude, "").isEmpty() && !Pref.getStringValue(activity, Const.longitude, "").isEmpty()) {
                                        double latitude = Double.parseDouble(Pref.getStringValue(activity, Const.latitude, ""));
                                        double longitude = Double.parseDouble(Pref.getStringValue(activity, Const.longitude, ""));

                                        getCompleteAddressString(latitude, longitude);
                                    }
                                } else {
                                    // Type 3, and any code other than 1 or 2, uses the onsite
                                    // price along with the doctor's own address and coordinates.
                                    Const.appointmentPrice = quickAppointmentResponse.getData().getDoctorData().getOnsitePrice();
                                    Const.appointmentLocation = quickAppointmentResponse.getData().getDoctorData().getAddress();
                                    Const.appointmentLat = quickAppointmentResponse.getData().getDoctorData().getLatitude();
                                    Const.appointmentLong = quickAppointmentResponse.getData().getDoctorData().getLongitude();
                                }

                                Const.doctorId = quickAppointmentResponse.getData().getDoctorData().getUserId();

                                // When no start timestamp comes back, the start and end values
                                // already held in Const are left unchanged.
                                if (quickAppointmentResponse.getData().getAvailabilityData().getStartTimestamp() != null) {
                                    Const.startTimestamp = quickAppointmentResponse.getData().getAvailabilityData().getStartTimestamp();
                                    Const.endTimestamp = quickAppointmentResponse.getData().getAvailabilityData().getEndTimestamp();
                                }

                                Const.dateAndTime = quickAppointmentResponse.getData().getAvailabilityData().getDateTimeFormat();

                                // The full response data also travels as JSON under doctorDetails,
                                // with quickAppointment set to true.
                                startActivity(new Intent(activity, PaymentActivity.class)
                                        .putExtra("quickAppointment", true)
                                        .putExtra("doctorDetails", new Gson().toJson(quickAppointmentResponse.getData())));
                            } else if (quickAppointmentResponse.getStatus().equalsIgnoreCase("2") || quickAppointmentResponse.getStatus().equalsIgnoreCase("5")) {
                                // Statuses 2 and 5 both end the session through Utils.logOut,
                                // using the server message.
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (quickAppointmentResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.showSnackBar(relative, activity, quickAppointmentResponse.getMessage(), Const.alert, Const.successDuration);

                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuickAppointmentResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on first display and on every return, so the list is reloaded from page 1 and replaced
     * rather than appended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        isClearList = true;
        getProfessionalListApi();
    }

    private void setAdapter() {
        // The adapter receives this activity as its CategoryClick listener, which is how
        // professionalId gets set.
        quickAppointmentCategoryAdapter = new QuickAppointmentCategoryAdapter(activity, this);
        recyclerCategory.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerCategory.setNestedScrollingEnabled(false);
        recyclerCategory.setAdapter(quickAppointmentCategoryAdapter);
    }

    @OnClick(value = {R.id.cardArrowBack, R.id.txtNext, R.id.txtVirtual, R.id.txtGymOffice, R.id.txtMyPlace})
    protected void OnClick(View view) {
        // Each type button stores its code and restyles all three buttons, so only the tapped one
        // looks selected.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtVirtual:
                appointmentType = "1";
                setSelect(txtVirtual, txtGymOffice, txtMyPlace);
                break;
            case R.id.txtGymOffice:
                appointmentType = "3";
                setSelect(txtGymOffice, txtVirtual, txtMyPlace);
                break;
            case R.id.txtMyPlace:
                appointmentType = "2";
                setSelect(txtMyPlace, txtGymOffice, txtVirtual);
                break;
        }
    }

    /**
     * The first argument is shown as selected and the other two as unselected.
     */
    private void setSelect(TextView selected, TextView unselected1, TextView unselected2) {
        selected.setBackground(getResources().getDrawable(R.drawable.select_section_bg));
        selected.setTextColor(getResources().getColor(R.color.white));

        unselected1.setBackground(getResources().getDrawable(R.drawable.select_unsection_bg));
        unselected1.setTextColor(getResources().getColor(R.color.txtBlack));

        unselected2.setBackground(getResources().getDrawable(R.drawable.select_unsection_bg));
        unselected2.setTextColor(getResources().getColor(R.color.txtBlack));
    }

    /**
     * Requests page pageNum with empty filter strings. isLoading is set just before enqueue and
     * cleared in both callbacks, so the scroll listener cannot start a second request meanwhile. A
     * successful page replaces or extends professionLists according to isClearList, and the whole
     * list is then handed to the adapter.
     */
    private void getProfessionalListApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                ProfessionalListRequest.Data data = new ProfessionalListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "", "", pageNum);
                ProfessionalListRequest professionalListRequest = new ProfessionalListRequest(data);
                Call<ProfessionalListResponse> call = RetrofitClient.getInstance().getApi().getProfessionList(professionalListRequest);
                isLoading = true;
                call.enqueue(new Callback<ProfessionalListResponse>() {
                    @Override
                    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
                        isLoading = false;
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            ProfessionalListResponse professionalListResponse = response.body();
                            if (professionalListResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, professionalListResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (professionalListResponse.getStatus().equalsIgnoreCase("1")) {

                                txtDataNotFound.setVisibility(View.GONE);
                                recyclerCategory.setVisibility(View.VISIBLE);

                                // Only a reset from onResume clears the list; pages reached by
                                // scrolling are appended.
                                if (isClearList) {
                                    professionLists.clear();
                                }

                                // totalPage is refreshed from each response, so later scroll
                                // checks use the current count.
                                totalPage = professionalListResponse.getTotalPages();

                                professionLists.addAll(professionalListResponse.getData());
                                quickAppointmentCategoryAdapter.setAdapter(professionLists);
                                quickAppointmentCategoryAdapter.notifyDataSetChanged();
                            } else if (professionalListResponse.getStatus().equalsIgnoreCase("2") || professionalListResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (professionalListResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                // Status 6 swaps the grid for the not-found text, which shows the
                                // server message.
                                txtDataNotFound.setVisibility(View.VISIBLE);
                                recyclerCategory.setVisibility(View.GONE);

                                txtDataNotFound.setText(professionalListResponse.getMessage());
                            }
                        } else {
                            // A failed appended page rolls pageNum back, so the next scroll to the
                            // end asks for the same page again; a reset keeps page 1.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
                        isLoading = false;
                        Utils.dismissProgress();
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // With no network nothing is sent, so an appended page number is rolled back the
                // same way.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            // 123 is the code onReTryClick uses when opening settings; on return, the connected
            // message appears only if the network is now up.
            case 123:
                if (Utils.isNetworkAvailable(activity)) {
                    Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;

        }
    }

    @Override
    public void onReTryClick(View v, TextView btnRetry) {
        // Only a retry button whose text matches the settings label opens the system settings
        // screen.
        if (btnRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

    /**
     * Reverse-geocodes to one result and joins every address line with a trailing comma, so lines
     * A and B give "A,B,". The text is stored in both this.address and Const.appointmentLocation.
     * With no result, the method only logs; geocoder exceptions are printed and logged; and the
     * returned value is whatever this.address then holds.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && !addresses.isEmpty()) {
                this.address = addresses.get(0).getAddressLine(1);

                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append(",");
                }
                Const.appointmentLocation = this.address = sb.toString();
                String.valueOf(address.getLatitude());
                String.valueOf(address.getLongitude());

                Log.e("MyCurrentLocation", "" + sb.toString());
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
    public void onCategoryClickListener(String professionId) {
        professionalId = professionId;
    }
}
