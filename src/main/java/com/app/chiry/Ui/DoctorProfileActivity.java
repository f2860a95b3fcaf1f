/*
 * Shows one provider's profile, fetched from the server by the id passed in the launching Intent,
 * and lets the user favourite, share, expand service lists and pick appointment slots. onCreate
 * ties each list adapter to a list held in a field and fetches the CMS guidance text once.
 * onResume refetches the details each time, and setData refills those same lists in place before
 * notifying the adapters. Booking a service runs through onBookServiceClick, a
 * service-availability request and a bottom sheet whose views are kept in fields so that later
 * network callbacks can update them. The chosen date and slot are read from static Const fields,
 * and the flow ends in ScheduleAppointmentActivity or PaymentActivity.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AppointmentDateAdapter;
import com.app.chiry.Adapter.AppointmentDateAdapterProfile;
import com.app.chiry.Adapter.AvailabilityAdapterProfile;
import com.app.chiry.Adapter.PrefLanguageAdapter;
import com.app.chiry.Adapter.ProfileAppointmentAdapter;
import com.app.chiry.Adapter.ServiceListAdapter;
import com.app.chiry.Adapter.SpecialitiesAdapter;
import com.app.chiry.Interface.AppointmentDateClick;
import com.app.chiry.Interface.BookServiceClickListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.CMSRequest;
import com.app.chiry.Response.AvailabilityData;
import com.app.chiry.Response.CMSResponse;
import com.app.chiry.Response.DoctorDetailRequest;
import com.app.chiry.Response.DoctorDetailsResponse;
import com.app.chiry.Response.DoctorServiceAvailabilityRequest;
import com.app.chiry.Response.GetDoctorAvailabilityResponse;
import com.app.chiry.Response.LanguageModel;
import com.app.chiry.Response.ServiceAvailabilityData;
import com.app.chiry.Response.SlotsAvailable;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements three callbacks: date taps from both date adapters arrive in onAppointmentDateClick,
 * snackbar retry taps arrive in onReTryClick, and book taps from the three service adapters arrive
 * in onBookServiceClick.
 */
public class DoctorProfileActivity extends AppCompatActivity implements AppointmentDateClick, SnackRetryInterface, BookServiceClickListener {

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.founderImg)
    ImageView founderImg;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtProfessionName)
    TextView txtProfessionName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txtTotalRating)
    TextView txtTotalRating;
    @BindView(R.id.txtBio)
    TextView txtBio;
    @BindView(R.id.txtSpokenLang)
    TextView txtSpokenLang;
    @BindView(R.id.txtAvailability)
    TextView txtAvailability;
    @BindView(R.id.recyclerPrefLang)
    RecyclerView recyclerPrefLang;
    @BindView(R.id.recyclerAvailability)
    RecyclerView recyclerAvailability;
    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    /**
     * Adapter for the provider's appointment list; it is built in setAdapter over appointmentsList
     * and refreshed by setData.
     */
    ProfileAppointmentAdapter profileAppointmentAdapter;
    @BindView(R.id.recyclerSpecialities)
    RecyclerView recyclerSpecialities;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.txtPulseMinusHome)
    TextView txtPulseMinusHome;
    @BindView(R.id.recyclerServiceHome)
    RecyclerView recyclerServiceHome;
    @BindView(R.id.txtPulseMinusOffice)
    TextView txtPulseMinusOffice;
    @BindView(R.id.recyclerServiceOffice)
    RecyclerView recyclerServiceOffice;
    @BindView(R.id.txtPulseMinusVirtual)
    TextView txtPulseMinusVirtual;
    @BindView(R.id.recyclerServiceVirtual)
    RecyclerView recyclerServiceVirtual;
    @BindView(R.id.favUnfav)
    AppCompatCheckBox favUnfav;
    @BindView(R.id.linerSpecialities)
    LinearLayout linerSpecialities;
    @BindView(R.id.linearAppointment)
    LinearLayout linearAppointment;
    @BindView(R.id.linearBio)
    LinearLayout linearBio;
    @BindView(R.id.linearAvailability)
    LinearLayout linearAvailability;
    @BindView(R.id.linearInvited)
    LinearLayout linearInvited;
    @BindView(R.id.relativeAppointment)
    RelativeLayout relativeAppointment;
    @BindView(R.id.cardHomeService)
    CardView cardHomeService;
    @BindView(R.id.cardOfficeService)
    CardView cardOfficeService;
    @BindView(R.id.cardVirtualService)
    CardView cardVirtualService;
    /**
     * Body of the latest successful details response, stored before its status is checked, so it
     * can hold a non-"1" reply. It stays null until the first response arrives, which is why the
     * share, booking and free-consult clicks check it before use.
     */
    DoctorDetailsResponse doctorDetailsResponse;
    @BindView(R.id.cardFreeConsultation)
    CardView cardFreeConsultation;
    //bottom sheet dialog
    View dialogView;
    /**
     * The views from here to linear belong to the current bottom sheet. showBottomDialog reassigns
     * them on every inflation, and the availability callbacks write into them, so those callbacks
     * only work once showBottomDialog has run for the sheet being updated.
     */
    TextView txtSelectedDate;
    TextView txtDataNotFound;
    RecyclerView recyclerMorning;
    LinearLayout linearSlot;
    LinearLayout linear;
    /**
     * The activity itself, kept so that anonymous callbacks and dialogs can pass a Context without
     * qualifying this.
     */
    Activity activity;
    AppointmentDateAdapter appointmentDateAdapter;
    AvailabilityAdapterProfile availabilityAdapter;
    /**
     * Appointment type of the last service whose book button was tapped; it stays empty until
     * then. When it is "3", confirming in the service sheet copies the provider's coordinates into
     * Const before payment.
     */
    String appointmentType = "";
    PrefLanguageAdapter prefLanguageAdapter;
    AppointmentDateAdapterProfile appointmentDateAdapterProfile;
    /**
     * One ServiceListAdapter per service group. setData splits the services by type code into the
     * matching list below, and all three adapters report book taps back to this activity.
     */
    ServiceListAdapter officeServiceAdapter, homeServiceAdapter, virtualServiceAdapter;
    /**
     * Taken from the DOCTORID Intent extra; it is null if the extra is absent. It is sent with the
     * details and favourite requests, while later requests use the user id from the details
     * response instead.
     */
    String doctorId;
    WebView webView;
    /**
     * Guidance page data. It stays null until getCMSAPITask gets status "1"; in that case
     * showDialog's try block catches the failure and the web view is left empty.
     */
    CMSResponse cmsResponse;
    /**
     * The lists from here to virtualServiceList are handed to adapters by reference in setAdapter.
     * They must be cleared and refilled, never replaced, or the adapters would keep showing the
     * old objects.
     */
    List<LanguageModel> languageList = new ArrayList<>();
    List<AvailabilityData> availabilityDataList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Appointments> appointmentsList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Specialties> specialtiesList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Services> serviceList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Services> homeServiceList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Services> officeServiceList = new ArrayList<>();
    List<DoctorDetailsResponse.Data.Services> virtualServiceList = new ArrayList<>();
    SpecialitiesAdapter specialitiesAdapter;
    /**
     * Intent extra key under which callers pass the provider id to this screen.
     */
    public static String DOCTORID = "doctorId";
    public static Handler finishActivity;
    /**
     * This instance's own handler, kept so that onDestroy can tell whether the static
     * finishActivity still points at it.
     */
    private Handler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and setAdapter must follow bind, because
        // setAdapter configures the bound RecyclerViews. All three must precede any network
        // callback that notifies the adapters.
        setContentView(R.layout.activity_doctor_profile);
        activity = DoctorProfileActivity.this;
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.ticketChatStatusbar));
        doctorId = getIntent().getStringExtra(DOCTORID);
        setAdapter();
        // The guidance text is fetched once per creation, while the profile details are fetched in
        // onResume so they refresh each time the screen returns to the front.
        getCMSAPITask();
        // A static handle lets other screens close this profile by sending a message with what ==
        // 0; any other value is ignored. Being static, it points at the most recently created
        // instance while that instance is alive. The handler is built on the main thread in
        // onCreate, so messages are handled on that thread.
        finishActivity = finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {

                    finish();
                }
            }
        };
    }

    /**
     * Attaches a layout manager and adapter to each list on the profile. Languages, available
     * dates and specialities scroll horizontally; appointments and services stack vertically.
     * Nested scrolling is turned off so the lists scroll with the enclosing page. Each adapter
     * wraps one of the field lists that setData refills.
     */
    private void setAdapter() {
        prefLanguageAdapter = new PrefLanguageAdapter(activity, languageList);
        recyclerPrefLang.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerPrefLang.setNestedScrollingEnabled(false);
        recyclerPrefLang.setAdapter(prefLanguageAdapter);

        // The profile's date strip reports taps to this activity. onAppointmentDateClick sees that
        // no sheet is showing yet, so a tap here opens the availability sheet.
        appointmentDateAdapterProfile = new AppointmentDateAdapterProfile(activity, availabilityDataList, this, "");
        recyclerAvailability.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerAvailability.setNestedScrollingEnabled(false);
        recyclerAvailability.setAdapter(appointmentDateAdapterProfile);

        profileAppointmentAdapter = new ProfileAppointmentAdapter(activity, appointmentsList);
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerAppointment.setNestedScrollingEnabled(false);
        recyclerAppointment.setAdapter(profileAppointmentAdapter);


        specialitiesAdapter = new SpecialitiesAdapter(activity, specialtiesList);
        recyclerSpecialities.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerSpecialities.setNestedScrollingEnabled(false);
        recyclerSpecialities.setAdapter(specialitiesAdapter);

        homeServiceAdapter = new ServiceListAdapter(this, homeServiceList);
        recyclerServiceHome.setLayoutManager(new LinearLayoutManager(activity));
        recyclerServiceHome.setNestedScrollingEnabled(false);
        recyclerServiceHome.setAdapter(homeServiceAdapter);
        homeServiceAdapter.setBookServiceClickListener(this);

        officeServiceAdapter = new ServiceListAdapter(this, officeServiceList);
        recyclerServiceOffice.setLayoutManager(new LinearLayoutManager(activity));
        recyclerServiceOffice.setNestedScrollingEnabled(false);
        recyclerServiceOffice.setAdapter(officeServiceAdapter);
        officeServiceAdapter.setBookServiceClickListener(this);

        virtualServiceAdapter = new ServiceListAdapter(this, virtualServiceList);
        recyclerServiceVirtual.setLayoutManager(new LinearLayoutManager(activity));
        recyclerServiceVirtual.setNestedScrollingEnabled(false);
        recyclerServiceVirtual.setAdapter(virtualServiceAdapter);
        virtualServiceAdapter.setBookServiceClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so returning from booking or payment
        // screens reloads the profile and overwrites the lists that setData fills.
        getDoctorDetailsApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Acts only if the static handle still belongs to this instance, so a newer profile screen
        // that has already replaced it keeps its handle. Queued messages are removed so that a
        // pending close request is not delivered to a destroyed activity. A plain main-looper
        // Handler is then installed, whose default handleMessage ignores everything, so later
        // senders do not hit null.
        if (finishActivity == finishHandler) {
            finishHandler.removeCallbacksAndMessages(null);
            finishActivity = new Handler(Looper.getMainLooper());
        }
    }

    @OnClick({R.id.cardArrowBack, R.id.shareImg, R.id.favUnfav, R.id.txtButton, R.id.txtPulseMinusHome, R.id.txtPulseMinusOffice, R.id.txtPulseMinusVirtual, R.id.cardFreeConsultation})
    protected void OnClick(View view) {
        // A single handler for all bound clicks, chosen by view id. Actions that need profile data
        // return early while the details response or its data is missing.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.shareImg:
                if (doctorDetailsResponse == null || doctorDetailsResponse.getData() == null)
                    break;
                // Shares plain text made of a fixed prefix and the provider's share link, through
                // the system chooser.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("share using")
                        .setText("Service Name : " + doctorDetailsResponse.getData().getProviderShareLink())
                        .startChooser();
                break;
            // The checkbox has already toggled itself when this click arrives. The request only
            // tells the server to add or remove the favourite; the checked state comes back from
            // the server on the next setData.
            case R.id.favUnfav:
                favouriteApiTask();
                break;
            case R.id.txtButton:
                if (doctorDetailsResponse == null || doctorDetailsResponse.getData() == null)
                    break;
                // Booking is offered only when the provider's virtual-meeting flag is "1": that
                // path shows the guidance sheet, whose Continue button opens scheduling. Any other
                // value shows the alert refusing the booking.
                if (doctorDetailsResponse.getData().getIsvitualmeeting().equalsIgnoreCase("1")) {
                    showDialog();
                } else
                    alert();
                break;
            case R.id.txtPulseMinusHome:
                // Each of the three service groups folds the same way: a visible list is hidden
                // and its toggle reads "+", and a hidden list is shown with "-".
                if (recyclerServiceHome.getVisibility() == View.VISIBLE) {
                    recyclerServiceHome.setVisibility(View.GONE);
                    txtPulseMinusHome.setText("+");
                } else {
                    recyclerServiceHome.setVisibility(View.VISIBLE);
                    txtPulseMinusHome.setText("-");
                }
                break;
            case R.id.txtPulseMinusOffice:
                if (recyclerServiceOffice.getVisibility() == View.VISIBLE) {
                    recyclerServiceOffice.setVisibility(View.GONE);
                    txtPulseMinusOffice.setText("+");
                } else {
                    recyclerServiceOffice.setVisibility(View.VISIBLE);
                    txtPulseMinusOffice.setText("-");
                }
                break;
            case R.id.txtPulseMinusVirtual:
                if (recyclerServiceVirtual.getVisibility() == View.VISIBLE) {
                    recyclerServiceVirtual.setVisibility(View.GONE);
                    txtPulseMinusVirtual.setText("+");
                } else {
                    recyclerServiceVirtual.setVisibility(View.VISIBLE);
                    txtPulseMinusVirtual.setText("-");
                }
                break;
            case R.id.cardFreeConsultation:
                if (doctorDetailsResponse == null || doctorDetailsResponse.getData() == null)
                    break;
                // Opens scheduling in free-consult mode, with the provider's user id and
                // coordinates taken from the details response instead of the Intent id.
                startActivity(new Intent(activity, ScheduleAppointmentActivity.class)
                        .putExtra(ScheduleAppointmentActivity.DOCTORID, doctorDetailsResponse.getData().getUserId())
                        .putExtra(ScheduleAppointmentActivity.ISFREECONSULT, true)
                        .putExtra(ScheduleAppointmentActivity.DOCLATITUDE, doctorDetailsResponse.getData().getLatitude())
                        .putExtra(ScheduleAppointmentActivity.DOCLONGITUDE, doctorDetailsResponse.getData().getLongitude()));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the static date and slot selection so that the next booking flow starts with
        // nothing chosen; isValid and the service sheet treat an empty string as not selected.
        Const.dateAndTime = "";
        Const.startTimestamp = "";
        finish();
    }

    /**
     * Plain dialog shown when the provider's virtual-meeting flag is not "1". OK only dismisses
     * it.
     */
    private void alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage("We cannot process with your appointment." + "\nPlease book an appointment with the nearest doctor.");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Toggles the favourite on the server for doctorId, sending empty strings in place of
     * coordinates. Status "1" shows the message with the custom toast, "0" and unknown codes use
     * the plain toast, and "2" or "5" log the user out with the server message.
     */
    private void favouriteApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                DoctorDetailRequest.Data data = new DoctorDetailRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        doctorId,
                        "",
                        "");

                DoctorDetailRequest request = new DoctorDetailRequest(data);
                // The try around this method covers only building and enqueueing the call; the
                // callbacks run later on the main thread, outside it.
                Call<Response<JsonElement>> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .addRemoveDoctorInFavorite(request);

                call.enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showToast(activity, response.body().getMessage());
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    Utils.customToast(activity, response.body().getMessage());
                                } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else {
                                    Utils.showToast(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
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
     * Fetches the full profile, sending the static appointment coordinates. These start as
     * whatever Const holds and are overwritten by a successful service-availability reply. Status
     * "1" hands off to setData, "0" shows a snackbar, "2" or "5" log out, and "6" shows a toast.
     * Other codes change nothing on screen.
     */
    private void getDoctorDetailsApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                // The progress indicator shown here is dismissed at the top of both callbacks, so
                // every answer or failure clears it.
                Utils.showProgress(activity);

                DoctorDetailRequest.Data data = new DoctorDetailRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        doctorId, Const.appointmentLat, Const.appointmentLong);

                DoctorDetailRequest request = new DoctorDetailRequest(data);
                Call<DoctorDetailsResponse> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .getDoctorDetail(request);

                call.enqueue(new Callback<DoctorDetailsResponse>() {
                    @Override
                    public void onResponse(Call<DoctorDetailsResponse> call,
                                           retrofit2.Response<DoctorDetailsResponse> response) {

                        Utils.dismissProgress();
                        if (response == null) {

                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                // Stored before the status check, so a later click may act on a
                                // reply whose status was not "1".
                                doctorDetailsResponse = response.body();
                                if (doctorDetailsResponse.getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(relative, activity, doctorDetailsResponse.getMessage(), Const.alert, Const.successDuration);
                                } else if (doctorDetailsResponse.getStatus().equalsIgnoreCase("1")) {
                                    setData();

                                } else if (doctorDetailsResponse.getStatus().equalsIgnoreCase("2") || doctorDetailsResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else if (doctorDetailsResponse.getStatus().equalsIgnoreCase("6")) {
                                    Utils.dismissProgress();
                                    Utils.showToast(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorDetailsResponse> call, Throwable t) {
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
     * Loads the provider's general availability into the sheet that onAppointmentDateClick has
     * just opened. It needs doctorDetailsResponse data for the user id and the sheet fields set by
     * showBottomDialog, so it must only be called after both exist.
     */
    private void getAvailabilityApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                Utils.showProgress(activity);

                DoctorDetailRequest.Data data = new DoctorDetailRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        doctorDetailsResponse.getData().getUserId(), "", "");

                DoctorDetailRequest request = new DoctorDetailRequest(data);
                Call<GetDoctorAvailabilityResponse> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .getDoctorAvailabilityNew(request);

                call.enqueue(new Callback<GetDoctorAvailabilityResponse>() {
                    @Override
                    public void onResponse(Call<GetDoctorAvailabilityResponse> call, retrofit2.Response<GetDoctorAvailabilityResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                getDoctorAvailabilityResponse = response.body();

                                if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(relative, activity, getDoctorAvailabilityResponse.getMessage(), Const.alert, Const.successDuration);
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("1")) {

                                    getDoctorAvailabilityResponse.getData().getDoctorData();
                                    // On success the "no data" text is hidden and the date row and
                                    // slot area are shown. The popup date list is refilled in
                                    // place and then announced to the sheet's date adapter.
                                    txtDataNotFound.setVisibility(View.GONE);
                                    linear.setVisibility(View.VISIBLE);
                                    availabilityDataListForPopup.clear();
                                    availabilityDataListForPopup.addAll(getDoctorAvailabilityResponse.getData().getAvailabilityData());
                                    appointmentDateAdapter.notifyDataSetChanged();
                                    recyclerMorning.setVisibility(View.VISIBLE);
                                    linearSlot.setVisibility(View.VISIBLE);
                                    // The first returned date becomes the initial selection: its
                                    // label fills the header, and its slots fill a four-column
                                    // grid. Tapping another date in the sheet later swaps this
                                    // grid through onAppointmentDateClick.
                                    txtSelectedDate.setText(availabilityDataListForPopup.get(0).getDayAndDate());
                                    availabilityAdapter = new AvailabilityAdapterProfile(activity, availabilityDataListForPopup.get(0).getSlotsAvailable());
                                    recyclerMorning.setLayoutManager(new GridLayoutManager(activity, 4));
                                    recyclerMorning.setNestedScrollingEnabled(false);
                                    recyclerMorning.setAdapter(availabilityAdapter);
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("2") || getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("6")) {
                                    Utils.dismissProgress();
                                    txtDataNotFound.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.GONE);
                                    txtDataNotFound.setText(getDoctorAvailabilityResponse.getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<GetDoctorAvailabilityResponse> call, Throwable t) {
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
     * Fetches the CMS page keyed "covid19guidelines" and keeps its data for showDialog. Only
     * status "1" stores it; "0" shows a snackbar and "2" or "5" log out. The no-internet snackbar
     * here stays until dismissed, unlike the timed ones elsewhere.
     */
    private void getCMSAPITask() {
        try {
            if (Utils.isNetworkAvailable(this)) {

                Utils.showProgress(this);
                CMSRequest.Data data = new CMSRequest.Data(Const.langType, "covid19guidelines");
                CMSRequest request = new CMSRequest(data);
                Call<Response<CMSResponse>> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .getCMS(request);
                call.enqueue(new Callback<Response<CMSResponse>>() {
                    @Override
                    public void onResponse(Call<Response<CMSResponse>> call, retrofit2.Response<Response<CMSResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    cmsResponse = response.body().getData();
                                } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<CMSResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the details response into the views and refills every list-backed section. Sections
     * whose lists come back empty are hidden, and flag fields count as true only when they equal
     * "1".
     */
    private void setData() {
        DoctorDetailsResponse.Data data = doctorDetailsResponse.getData();
        if (data.getIsFreeConsultAvailable().equalsIgnoreCase("1")) {
            cardFreeConsultation.setVisibility(View.VISIBLE);
        } else {
            cardFreeConsultation.setVisibility(View.GONE);
        }
        if (data.getIsFavorite().equalsIgnoreCase("1"))
            favUnfav.setChecked(true);
        else favUnfav.setChecked(false);

        if (data.getIsFounder().equalsIgnoreCase("1"))
            founderImg.setVisibility(View.VISIBLE);
        else
            founderImg.setVisibility(View.GONE);

        txtUserName.setText(data.getName());
        txtProfessionName.setText(data.getProfessionNames());
        // The rating string is parsed twice: as a float for the bar and through Double for the
        // label. For example "4.5" gives a bar of 4.5 and the label "4.5", while "4" gives the
        // label "4.0". A non-numeric rating throws here, and nothing in this method catches it.
        ratingBar.setRating(Float.parseFloat(data.getRatingAverage()));
        String rt = String.valueOf(Double.parseDouble(data.getRatingAverage()));
        txtTotalRating.setText(rt);

        // An empty bio hides the section. Otherwise Java escape sequences are unescaped, so a
        // backslash followed by n in the text becomes a real line break.
        if (data.getBio().equalsIgnoreCase("")) {
            linearBio.setVisibility(View.GONE);
        } else {
            linearBio.setVisibility(View.VISIBLE);
            txtBio.setText(StringEscapeUtils.unescapeJava(data.getBio()));
        }

        // Glide shows the placeholder drawable until the profile image loads, cropped to fill the
        // view.
        Glide.with(activity)
                .load(data.getProfileimage())
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(userImg);

        languageList.clear();
        languageList.addAll(data.getPreferredLanguage());
        prefLanguageAdapter.notifyDataSetChanged();
        // The "spoken languages" label is shown only when at least one preferred language came
        // back.
        if (languageList.isEmpty()) {
            txtSpokenLang.setVisibility(View.GONE);
        } else {
            txtSpokenLang.setVisibility(View.VISIBLE);
        }

        // A synthetic "Next Available" entry is put first when the server sends a next-available
        // value, followed by the dated entries. For example, one next-available value and three
        // dated days give four items in the strip.
        availabilityDataList.clear();
        if (!data.getNextAvailable().equalsIgnoreCase("")) {
            AvailabilityData nextAvailable = new AvailabilityData("Next Available", data.getNextAvailable());
            availabilityDataList.add(nextAvailable);
        }
        availabilityDataList.addAll(data.getAvailability());
        appointmentDateAdapterProfile.notifyDataSetChanged();

        appointmentsList.clear();
        appointmentsList.addAll(data.getAppointments());
        profileAppointmentAdapter.notifyDataSetChanged();
        // The appointments and specialities sections are hidden when their lists are empty and
        // shown otherwise.
        if (appointmentsList.size() == 0) {
            linearAppointment.setVisibility(View.GONE);
        } else {
            linearAppointment.setVisibility(View.VISIBLE);
        }

        specialtiesList.clear();
        specialtiesList.addAll(data.getSpecialties());
        specialitiesAdapter.notifyDataSetChanged();
        if (specialtiesList.size() == 0) {
            linerSpecialities.setVisibility(View.GONE);
        } else {
            linerSpecialities.setVisibility(View.VISIBLE);
        }

        JsonElement jsonElement = data.getInvitedBy();

        Log.e("sakjdhsdsdh", "onBindViewHolder: " + data.getInvitedBy());
        try {
            // invitedBy arrives as raw JSON whose shape varies. It is retokenised so its type can
            // be checked: a JSON empty string gives "" and hides the section, and an object shows
            // it. If the element itself is null, the exception is caught and the visibility is
            // left as it was.
            Object json = new JSONTokener(jsonElement.toString()).nextValue();

            if (json == null || json.equals("")) {
                linearInvited.setVisibility(View.GONE);
            }else linearInvited.setVisibility(View.VISIBLE);

            if (json instanceof JSONObject) {
                Gson gson = new Gson();
                String json1 = gson.toJson(json);
                DoctorDetailsResponse.Data.InvitedBy details = new Gson().fromJson(
                        json.toString(), DoctorDetailsResponse.Data.InvitedBy.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The combined list and the three group lists are cleared together, so a refresh never
        // doubles entries.
        serviceList.clear();
        homeServiceList.clear();
        officeServiceList.clear();
        virtualServiceList.clear();
        serviceList.addAll(data.getServices());

        // Type code "1" goes to virtual, "2" to home, and any other value to office. For example,
        // types 1, 2, 3 and 2 give one virtual, two home and one office service.
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).getType().equalsIgnoreCase("1")) {
                virtualServiceList.add(serviceList.get(i));
            } else if (serviceList.get(i).getType().equalsIgnoreCase("2")) {
                homeServiceList.add(serviceList.get(i));
            } else {
                officeServiceList.add(serviceList.get(i));
            }
        }

        // A service card is hidden when its group is empty, so only groups with services remain
        // visible and foldable.
        if (homeServiceList.size() <= 0) {
            cardHomeService.setVisibility(View.GONE);
        } else {
            cardHomeService.setVisibility(View.VISIBLE);
        }
        if (officeServiceList.size() <= 0) {
            cardOfficeService.setVisibility(View.GONE);
        } else {
            cardOfficeService.setVisibility(View.VISIBLE);
        }
        if (virtualServiceList.size() <= 0) {
            cardVirtualService.setVisibility(View.GONE);
        } else {
            cardVirtualService.setVisibility(View.VISIBLE);
        }

        // The adapters are notified after the lists are final, so each one redraws once with the
        // sorted contents.
        homeServiceAdapter.notifyDataSetChanged();
        officeServiceAdapter.notifyDataSetChanged();
        virtualServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a new appointment bottom sheet and points the sheet fields at its views. Callers
     * fill the date list and slot grid afterwards. With showAvailability the title reads
     * "Availability" and confirming goes on to booking; otherwise the title is the service name
     * and confirming goes to payment.
     */
    private void showBottomDialog(List<SlotsAvailable> slotsAvailableList, String month, boolean showAvailability, String title) {
        dialogView = getLayoutInflater().inflate(R.layout.bottom_dialog_appointment, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.MyDialog);
        // The sheet can be closed with back or the close icon, but a tap outside it does not
        // dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        RecyclerView recyclerAvailability = dialogView.findViewById(R.id.recyclerAvailability);
        linearSlot = dialogView.findViewById(R.id.linearSlot);
        recyclerMorning = dialogView.findViewById(R.id.recyclerMorning);
        txtSelectedDate = dialogView.findViewById(R.id.txtSelectedDate);
        txtDataNotFound = dialogView.findViewById(R.id.txtDataNotFound);
        ImageView close = dialogView.findViewById(R.id.close);
        CardView card = dialogView.findViewById(R.id.card);
        TextView txtTitlePopup = dialogView.findViewById(R.id.txtTitlePopup);
        linear = dialogView.findViewById(R.id.linear);

        if (showAvailability)
            txtTitlePopup.setText("Availability");
        else
            txtTitlePopup.setText(title);
        // The sheet's date adapter shares availabilityDataListForPopup with the availability
        // callbacks, which refill that list in place after this method returns and then notify
        // this adapter.
        appointmentDateAdapter = new AppointmentDateAdapter(activity, availabilityDataListForPopup, this, "appointment");
        recyclerAvailability.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerAvailability.setNestedScrollingEnabled(false);
        recyclerAvailability.setAdapter(appointmentDateAdapter);

        close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        card.setOnClickListener(view -> {
            if (showAvailability) {
                // In availability mode, confirming requires a date and a slot through isValid. It
                // then repeats the virtual-meeting check from the main booking button, with the
                // guidance sheet or the alert.
                if (isValid()) {
                    dialog.dismiss();
                    if (doctorDetailsResponse.getData().getIsvitualmeeting().equalsIgnoreCase("1")) {
                        showDialog();
                    } else
                        alert();
                }
            } else {
                // In service mode the same two selections are checked with literal messages: date
                // first, then slot.
                if (Const.dateAndTime.equalsIgnoreCase(""))
                    Utils.showToast(activity, "Please select date & time");
                else if (Const.startTimestamp.equalsIgnoreCase(""))
                    Utils.showToast(activity, "Please select slot");
                else {
                    // For appointment type "3" the provider's own coordinates become the
                    // appointment location; other types keep what the service-availability reply
                    // stored.
                    if (appointmentType.equals("3")) {
                        Const.appointmentLat = doctorDetailsResponse.getData().getLatitude();
                        Const.appointmentLong = doctorDetailsResponse.getData().getLongitude();
                    }
                    Const.doctorId = doctorDetailsResponse.getData().getUserId();

                    // PaymentActivity receives only the ISSERVICE flag; the doctor, service, price
                    // and location travel through the static Const fields set before this point.
                    startActivity(new Intent(activity, PaymentActivity.class).putExtra(PaymentActivity.ISSERVICE, true));
                    dialog.dismiss();

                }
            }
        });

        dialog.show();

    }

    /**
     * Returns true when both selections are present. A missing date is reported before a missing
     * slot, so with neither set only the date message is shown. The keyboard is hidden before the
     * toast.
     */
    private boolean isValid() {
        String message = "";
        if (Const.dateAndTime.equalsIgnoreCase(""))
            message = getString(R.string.select_appointment_date);
        else if (Const.startTimestamp.equalsIgnoreCase(""))
            message = getString(R.string.select_slot);

        if (!message.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showToast(activity, message);
        }
        return (message.trim().isEmpty());
    }

    @Override
    public void onAppointmentDateClick(List<SlotsAvailable> slotsAvailableList, String selectedDate) {
        // isShown is true only while the current sheet view is attached and visible. A tap from
        // the sheet's own date row just swaps the slot grid for that date. A tap from the profile
        // strip, with no sheet showing, opens a new availability sheet and loads its data.
        if (dialogView != null && dialogView.isShown()) {
            linearSlot.setVisibility(View.VISIBLE);
            txtSelectedDate.setText(selectedDate);
            availabilityAdapter = new AvailabilityAdapterProfile(activity, slotsAvailableList);
            recyclerMorning.setLayoutManager(new GridLayoutManager(activity, 4));
            recyclerMorning.setNestedScrollingEnabled(false);
            recyclerMorning.setAdapter(availabilityAdapter);

        } else {
            showBottomDialog(slotsAvailableList, selectedDate, true, "");
            getAvailabilityApi();

        }
    }
    /**
     * Last reply from either availability request, kept in a field because the callbacks reach it
     * through the activity.
     */
    GetDoctorAvailabilityResponse getDoctorAvailabilityResponse;
    /**
     * Backs the sheet's date adapter. Each availability reply with status "1" clears and refills
     * it.
     */
    List<AvailabilityData> availabilityDataListForPopup = new ArrayList<>();
    List<ServiceAvailabilityData> serviceAvailabilityDataListForPopup = new ArrayList<>();

    /**
     * Shows the guidance sheet with the stored CMS HTML, wrapped by Utils.getStyledFont and loaded
     * without a base URL. Continue opens scheduling as a regular, not free, consultation for the
     * provider in the details response.
     */
    private void showDialog() {
        View view1 = getLayoutInflater().inflate(R.layout.covid_gide_popup, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.MyDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view1);
        webView = view1.findViewById(R.id.webView);
        TextView txtContinue = view1.findViewById(R.id.txtContinue);

        try {
            webView.loadDataWithBaseURL(null, Utils.getStyledFont(cmsResponse.getDescription()), "text/html", "utf-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        txtContinue.setOnClickListener(view -> {
            startActivity(new Intent(activity, ScheduleAppointmentActivity.class)
                    .putExtra(ScheduleAppointmentActivity.DOCTORID, doctorDetailsResponse.getData().getUserId())
                    .putExtra(ScheduleAppointmentActivity.ISFREECONSULT, false)
                    .putExtra(ScheduleAppointmentActivity.DOCLATITUDE, doctorDetailsResponse.getData().getLatitude())
                    .putExtra(ScheduleAppointmentActivity.DOCLONGITUDE, doctorDetailsResponse.getData().getLongitude()));
            dialog.dismiss();
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is ignored. Code 123 is the system settings screen opened from the retry
        // snackbar. On return it shows the connected snackbar when the network is back, without
        // checking resultCode.
        if (requestCode == 0) {
            return;
        }
        switch (requestCode) {
            case 123:
                // Only the return from the settings screen is handled, and only a restored
                // connection produces feedback; if the network is still down, nothing is shown.
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;
        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        // Acts only when the snackbar's action text equals the settings label. Request code 123
        // ties the settings screen back to onActivityResult.
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(myIntent, 123);
        }
    }

    @Override
    public void onBookServiceClick(String serviceId,
                                   String appointmentType,
                                   String serviceFees,
                                   String serviceTime,
                                   String title) {
        Const.appointmentType = appointmentType;
        this.appointmentType = appointmentType;
        // The fee is scaled per 60 units of service time. For example, fee "120" and time "30"
        // give 120 / 60 × 30 = 60.0, stored as "60.0". A non-numeric fee or time throws
        // NumberFormatException here, before any request is made.
        float serviceCharge = (Float.parseFloat(serviceFees) / 60) * Float.parseFloat(serviceTime);
        Const.appointmentPrice = String.valueOf(serviceCharge);
        Const.serviceId = serviceId;
        getDoctorServiceAvailability(serviceId, title);
    }

    /**
     * Loads the slots for one service and opens the service sheet titled with its name. It needs
     * doctorDetailsResponse data for the provider's user id.
     */
    private void getDoctorServiceAvailability(String serviceId, String title) {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                Utils.showProgress(activity);

                DoctorServiceAvailabilityRequest.Data data = new DoctorServiceAvailabilityRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        doctorDetailsResponse.getData().getUserId(), serviceId);

                DoctorServiceAvailabilityRequest request = new DoctorServiceAvailabilityRequest(data);
                Call<GetDoctorAvailabilityResponse> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .getDoctorServiceAvailability(request);

                call.enqueue(new Callback<GetDoctorAvailabilityResponse>() {
                    @Override
                    public void onResponse(Call<GetDoctorAvailabilityResponse> call, retrofit2.Response<GetDoctorAvailabilityResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                getDoctorAvailabilityResponse = response.body();

                                if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(relative, activity, getDoctorAvailabilityResponse.getMessage(), Const.alert, Const.successDuration);
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("1")) {

                                    getDoctorAvailabilityResponse.getData().getDoctorData();
                                    // showBottomDialog must run before the lines below, because it
                                    // assigns the sheet fields they update. The first returned
                                    // date becomes the initial selection, as in
                                    // getAvailabilityApi.
                                    showBottomDialog(getDoctorAvailabilityResponse.getData().getAvailabilityData().get(0).getSlotsAvailable(),
                                            getDoctorAvailabilityResponse.getData().getAvailabilityData().get(0).getDayAndDate(), false, title);
                                    txtDataNotFound.setVisibility(View.GONE);
                                    linear.setVisibility(View.VISIBLE);
                                    availabilityDataListForPopup.clear();
                                    availabilityDataListForPopup.addAll(getDoctorAvailabilityResponse.getData().getAvailabilityData());
                                    appointmentDateAdapter.notifyDataSetChanged();
                                    recyclerMorning.setVisibility(View.VISIBLE);
                                    linearSlot.setVisibility(View.VISIBLE);
                                    txtSelectedDate.setText(availabilityDataListForPopup.get(0).getDayAndDate());
                                    availabilityAdapter = new AvailabilityAdapterProfile(activity, availabilityDataListForPopup.get(0).getSlotsAvailable());
                                    recyclerMorning.setLayoutManager(new GridLayoutManager(activity, 4));
                                    recyclerMorning.setNestedScrollingEnabled(false);
                                    recyclerMorning.setAdapter(availabilityAdapter);
                                    // The provider address and coordinates from this reply become
                                    // the appointment location. They are also what the next
                                    // getDoctorDetailsApi call sends as its coordinates.
                                    Const.appointmentLocation = getDoctorAvailabilityResponse.getData().getDoctorData().getAddress();
                                    Const.appointmentLat = getDoctorAvailabilityResponse.getData().getDoctorData().getLatitude();
                                    Const.appointmentLong = getDoctorAvailabilityResponse.getData().getDoctorData().getLongitude();
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("2") || getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("6")) {
                                    Utils.dismissProgress();
                                    // Status "6" still opens the service sheet, with no slots, and
                                    // replaces the date-and-slot area with the server's message.
                                    showBottomDialog(new ArrayList<>(), "", false, title);
                                    txtDataNotFound.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.GONE);
                                    txtDataNotFound.setText(getDoctorAvailabilityResponse.getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<GetDoctorAvailabilityResponse> call, Throwable t) {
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
}
