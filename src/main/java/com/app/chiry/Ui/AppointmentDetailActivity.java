/*
 * Shows one booked appointment's details and lets the user message the doctor, write a review,
 * open the SOAP screen in Flutter, reschedule or cancel. onCreate reads the appointment id and
 * coordinates from the intent, starts the map fragment and calls getAppointmentDetailsApi, whose
 * status "1" branch fills the screen through setData and re-centres the map through onMapReady.
 * The reschedule path builds a popup, loads the doctor's dates with getAvailabilityApi and swaps
 * the slot grid on each date tap via onAppointmentDateClick. It then sends the chosen slot, held
 * in the static Const timestamps, through rescheduleAppointmentApi, which reloads the details.
 * Most click handlers and API calls read ids from appointmentDetailsResponse, so they depend on
 * the detail call having succeeded first, and both popups share the single popupWindow field.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AppointmentDateAdapter;
import com.app.chiry.Adapter.AvailabilityAdapterProfile;
import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.Interface.AppointmentDateClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.AppointmentDetailRequest;
import com.app.chiry.Request.RescheduleAppointmentRequest;
import com.app.chiry.Response.AppointmentDetailsResponse;
import com.app.chiry.Response.AvailabilityData;
import com.app.chiry.Response.DoctorServiceAvailabilityRequest;
import com.app.chiry.Response.GetDoctorAvailabilityResponse;
import com.app.chiry.Response.SlotsAvailable;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map's ready callback, the retry target for Utils snackbars and the date-click
 * listener handed to AppointmentDateAdapter, so those three collaborators call back into this
 * instance.
 */
public class AppointmentDetailActivity extends AppCompatActivity implements OnMapReadyCallback, SnackRetryInterface, AppointmentDateClick {
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtPainScale)
    TextView txtPainScale;
    @BindView(R.id.txtFunctionScale)
    TextView txtFunctionScale;
    @BindView(R.id.txtComplains)
    TextView txtComplains;
    @BindView(R.id.linearSubjective)
    LinearLayout linearSubjective;
    @BindView(R.id.linearPlan)
    LinearLayout linearPlan;
    @BindView(R.id.linearSOAP)
    LinearLayout linearSOAP;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.linearLocation)
    LinearLayout linearLocation;
    @BindView(R.id.txtGoal)
    TextView txtGoal;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Body of the last HTTP-successful detail response, assigned even when its status is not "1";
     * the location, review, message, reschedule, cancel and availability paths read the doctor and
     * appointment ids from its data.
     */
    AppointmentDetailsResponse appointmentDetailsResponse;
    /**
     * Intent id, 0 when the extra is absent; it is sent as a string to the detail call and to the
     * Flutter screen, while reschedule and cancel use the server's user appointment id instead.
     */
    int appointmentId;
    @BindView(R.id.linearMessage)
    LinearLayout linearMessage;
    /**
     * Kept as an Activity reference so the anonymous callbacks and lambdas below can pass a
     * Context without qualifying this.
     */
    Activity activity = this;
    @BindView(R.id.txtMainDataNotFound)
    TextView txtMainDataNotFound;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.txtDoctorName)
    TextView txtDoctorName;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lineTotal)
    TextView lineTotal;
    @BindView(R.id.frontBodyImg)
    ImageView frontBodyImg;
    @BindView(R.id.backBodyImg)
    ImageView backBodyImg;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txtDiscountPrice)
    TextView txtDiscountPrice;
    @BindView(R.id.txtCouponCode)
    TextView txtCouponCode;
    @BindView(R.id.txtDateAndTime)
    TextView txtDateAndTime;
    @BindView(R.id.linearBody)
    LinearLayout linearBody;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.relativeDiscount)
    RelativeLayout relativeDiscount;
    @BindView(R.id.relativeTotalPrice)
    RelativeLayout relativeTotalPrice;
    @BindView(R.id.threeDot)
    ImageView threeDot;
    @BindView(R.id.txtWriteReview)
    TextView txtWriteReview;
    @BindView(R.id.relativeGoal)
    RelativeLayout relativeGoal;
    @BindView(R.id.txtOTP)
    TextView txtOTP;
    @BindView(R.id.relativeAuthentication)
    RelativeLayout relativeAuthentication;
    @BindView(R.id.linearReschedule)
    LinearLayout linearReschedule;
    /**
     * Channel name shared by the handler registered in onResume and the channel the SOAP click
     * uses to send data, so both ends talk over the same name on the same engine.
     */
    private static String CHANNEL = "com.app.Chiry/result";
    public static String APPOINTMENTID = "appointmentId";
    /**
     * Static, so it outlives the instance unless cleared; onDestroy nulls it before the engine it
     * was built on is destroyed.
     */
    private static MethodChannel channel;
    public static String  LATITUDE = "latitude";
    public static String  LONGITUDE = "longitude";

    /**
     * One engine per activity instance, created in onCreate, placed in the cache by the SOAP click
     * and destroyed in onDestroy.
     */
    FlutterEngine flutterEngine;
    /**
     * Start as the intent extras (null if missing) and are replaced by the detail response's
     * values; onMapReady parses both as doubles.
     */
    String latitude = "";
    String longitude = "";
    GetDoctorAvailabilityResponse getDoctorAvailabilityResponse;
    /**
     * Payload for the Flutter side, rebuilt on every SOAP click.
     */
    JSONObject json;

    @BindView(R.id.linearMap)
    LinearLayout linearMap;
    GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * Holds whichever popup was built last; each builder replaces it, so dismiss and
     * showAtLocation calls act on the newest window only.
     */
    PopupWindow popupWindow = null;
    RecyclerView recyclerAvailability, recyclerMorning;
    TextView txtDataNotFound, txtSelectedDate;
    LinearLayout linearSlot, linear;
    AppointmentDateAdapter appointmentDateAdapter;
    AvailabilityAdapterProfile availabilityAdapter;
    /**
     * Backing list of the date adapter; getAvailabilityApi clears and refills it in place because
     * the adapter keeps this same reference.
     */
    List<AvailabilityData> availabilityDataList = new ArrayList<>();
    List<SlotsAvailable> slotsAvailables = new ArrayList<>();

    /**
     * Order matters: views must be bound before the title is set, and the engine must exist before
     * onResume builds a channel on its messenger.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);

        txtTitle.setText(getResources().getString(R.string.appointment));
        flutterEngine = new FlutterEngine(this);

        appointmentId = getIntent().getIntExtra(APPOINTMENTID, 0);
        latitude = getIntent().getStringExtra(LATITUDE);
        longitude = getIntent().getStringExtra(LONGITUDE);
        // Registers this activity so a retry tap on a Utils snackbar reaches onReTryClick.
        Utils.setRetryClickListener(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, so onMapReady may run before or after the details load;
        // the detail callback calls it again to cover the first case.
        mapFragment.getMapAsync(this);
        getAppointmentDetailsApi();
    }


    /**
     * The engine's BinaryMessenger, which the method channel is built on.
     */
    BinaryMessenger getBinaryMessenger() {
        return flutterEngine.getDartExecutor().getBinaryMessenger();
    }

    /**
     * Registers a handler on the engine's messenger each time the activity resumes; setting a
     * handler for the same channel name replaces the earlier one. A "getDataFromFlutter" call from
     * Dart opens SubjectiveActivity with the intent appointment id as a string, and other method
     * names are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new MethodChannel(getBinaryMessenger(), CHANNEL).setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                        if (call.method.equals("getDataFromFlutter")) {


                            startActivity(new Intent(activity, SubjectiveActivity.class).putExtra(SubjectiveActivity.BOOKAPOINTMENTID, String.valueOf(appointmentId)));
                        }
                    }
                }
        );

    }

    /**
     * Removes the cache entry only when it points at this activity's engine, so an engine cached
     * under the same id by another instance stays; the engine is destroyed last because the
     * channel and cache refer to it.
     */
    @Override
    protected void onDestroy() {
        if (FlutterEngineCache.getInstance().get("my flutter engine") == flutterEngine) {
            FlutterEngineCache.getInstance().remove("my flutter engine");
        }
        channel = null;
        flutterEngine.destroy();
        super.onDestroy();
    }

    /**
     * Single ButterKnife click handler, routed by the id of the tapped view.
     */
    @OnClick({R.id.threeDot, R.id.cardArrowBack, R.id.linearMessage, R.id.linearSOAP,R.id.linearLocation, R.id.linearReschedule,
            R.id.txtWriteReview})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearLocation:
                // Opens the appointment's own coordinates from the loaded details, not the intent
                // extras.
                Utils.showMap(activity,appointmentDetailsResponse.getData().getLatitude(),
                        appointmentDetailsResponse.getData().getLongitude());
                break;
            case R.id.txtWriteReview:
                // The try catches failures while building the extras, such as the details not
                // being loaded yet.
                try {
                    startActivity(new Intent(activity, DoctorRatingActivity.class).putExtra(DoctorRatingActivity.DOCTORID, appointmentDetailsResponse.getData().getDoctorId()).putExtra(DoctorRatingActivity.APPOINTMENTID, appointmentDetailsResponse.getData().getUserAppointmentId())
                            .putExtra(DoctorRatingActivity.DOCTORNAME, appointmentDetailsResponse.getData().getDoctorName())
                            .putExtra(DoctorRatingActivity.PROFESSION, appointmentDetailsResponse.getData().getDoctorProfessionNames())
                            .putExtra(DoctorRatingActivity.AVGRATING, appointmentDetailsResponse.getData().getDoctorRatingAverage())
                            .putExtra(DoctorRatingActivity.DOCTORIMG, appointmentDetailsResponse.getData().getDoctorProfileImage()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linearSOAP:
                // Builds the JSON the Flutter screen receives: login token, the appointment id as
                // a string, a fixed device type and the API base URL; a JSONException while
                // filling it is only logged and the partial object is still sent.
                String bookAppointmentId = "" + appointmentId;
                json = new JSONObject();
                try {


                    json.put("token", Pref.getStringValue(this, Const.token, ""));
                    json.put("bookAppointmentId", bookAppointmentId);
                    json.put("deviceType", "android");
                    json.put("url", RetrofitClient.BASE_URL);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The Dart default entrypoint is started on this engine, then the engine is cached
                // under the id that FlutterActivity.withCachedEngine looks up, so the launched
                // screen reuses the engine that received the message.
                flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
                String CACHED_ENGINE_ID = "my flutter engine";
                FlutterEngineCache.getInstance().put(CACHED_ENGINE_ID, flutterEngine);
                channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL);
                // Sent as a JSON string, for example {"bookAppointmentId":"42",...} for id 42, so
                // the Dart side decodes it itself.
                channel.invokeMethod("getCalculatedResult", json.toString());
                int REQUEST_CODE = 1234;
                // Request code 1234 has no case in onActivityResult, so the Flutter screen's
                // return only reaches the superclass.
                startActivityForResult(FlutterActivity.withCachedEngine(CACHED_ENGINE_ID).build(this), REQUEST_CODE);
                break;
            case R.id.linearMessage:
                try {
                    startActivity(new Intent(activity, ChattingActivity.class)
                            .putExtra(ChattingActivity.ISUSERMESSAGE, true)
                            .putExtra(ChattingActivity.USERID, appointmentDetailsResponse.getData().getDoctorId())
                            .putExtra(ChattingActivity.USERNAME, appointmentDetailsResponse.getData().getDoctorName())
                            .putExtra(ChattingActivity.FROMDETAIL, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.threeDot:
                // The builder assigns popupWindow, so it must run before showAtLocation.
                rescheduleCancelPopup(view);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.linearReschedule:
                // The popup is built first because getAvailabilityApi's callback writes into the
                // views that the builder binds.
                setAppointmentPopup(view);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                getAvailabilityApi();
                break;
        }

    }

    /**
     * Builds a full-screen, focusable menu popup with cancel and reschedule entries. Reschedule
     * dismisses this menu, builds the slot popup anchored on the same view, shows it and loads
     * availability; cancel opens a confirmation dialog and closes the menu. Any failure while
     * inflating is caught and logged.
     */
    private void rescheduleCancelPopup(View view) {
        try {
            LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(view.getContext().LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.appontment_cancel_popup, null);
            // create the popup window
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            boolean focusable = true; // lets taps outside the popup also dismiss it
            popupWindow = new PopupWindow(popupView, width, height, focusable);
            TextView txtCancelAppointment = popupView.findViewById(R.id.txtCancelAppointment);
            TextView txtRescheduleAppointment = popupView.findViewById(R.id.txtRescheduleAppointment);
            appointmentDetailsResponse.getData().getAppointmentStatus();
            // Dismissing first matters: setAppointmentPopup overwrites popupWindow, after which
            // the menu could no longer be reached through the field.
            txtRescheduleAppointment.setOnClickListener(v -> {
                popupWindow.dismiss();
                setAppointmentPopup(view);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                getAvailabilityApi();
            });
            // The dialog is independent of popupWindow, so closing the menu here does not close
            // the dialog.
            txtCancelAppointment.setOnClickListener(v -> {
                cancelAppointmentPopup();
                popupWindow.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dbhaaadd", "filterDialog: " + e);
        }
    }

    /**
     * Asks for confirmation; only the positive button calls cancelAppointmentApi, and both buttons
     * dismiss the dialog.
     */
    private void cancelAppointmentPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        //set message for alert dialog
        builder.setMessage("Are you sure want to cancel this appointment?");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                cancelAppointmentApi();
                dialog.dismiss();
            }
        });

        //performing negative action
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
    }

    /**
     * Builds the full-screen reschedule popup and binds its views into fields that
     * getAvailabilityApi and onAppointmentDateClick later fill. The date adapter is created over
     * the shared availabilityDataList with this activity as its click listener, so it shows
     * whatever the list holds until availability arrives. Close discards the selection; OK
     * requires a selected slot before calling rescheduleAppointmentApi.
     */
    private void setAppointmentPopup(View v) {
        try {
            LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(v.getContext().LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.set_appointment_popup, null);
            // create the popup window
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            boolean focusable = true; // lets taps outside the popup also dismiss it
            popupWindow = new PopupWindow(popupView, width, height, focusable);
            ImageView close = popupView.findViewById(R.id.close);
            TextView txtOk = popupView.findViewById(R.id.txtOk);
            recyclerAvailability = popupView.findViewById(R.id.recyclerAvailability);
            recyclerMorning = popupView.findViewById(R.id.recyclerMorning);
            linearSlot = popupView.findViewById(R.id.linearSlot);
            txtSelectedDate = popupView.findViewById(R.id.txtSelectedDate);
            txtDataNotFound = popupView.findViewById(R.id.txtDataNotFound);
            linear = popupView.findViewById(R.id.linear);
            // Shares availabilityDataList rather than a copy, which is why later refills only need
            // notifyDataSetChanged.
            appointmentDateAdapter = new AppointmentDateAdapter(activity, availabilityDataList, this, "appointment");
            recyclerAvailability.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerAvailability.setNestedScrollingEnabled(false);
            recyclerAvailability.setAdapter(appointmentDateAdapter);

            close.setOnClickListener(v1 -> {
                popupWindow.dismiss();
                // Clearing the start timestamp makes the next OK tap demand a fresh selection; end
                // and range are left as they were.
                Const.startTimestamp = "";

            });
            txtOk.setOnClickListener(v1 -> {
                // An empty start timestamp is taken to mean no slot was picked; end timestamp and
                // range are not checked.
                if (Const.startTimestamp.equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please select slot");
                } else {
                    rescheduleAppointmentApi();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dbhaaadd", "filterDialog: " + e);
        }
    }


    /**
     * Loads the appointment by intent id and fills the screen. A null response, an HTTP error and
     * a transport failure each end in a toast; an HTTP success is routed by the body's status: "0"
     * shows the message, "1" shows the content, "2" or "5" logs out, "6" replaces the content with
     * the server's message. Offline, nothing is requested and only the no-internet snackbar
     * appears. Both the first load and the reload after rescheduling come through here.
     */
    private void getAppointmentDetailsApi() {

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The id travels as a string, e.g. 42 becomes "42".
                AppointmentDetailRequest.Data data = new AppointmentDetailRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),"" +appointmentId);
                AppointmentDetailRequest request = new AppointmentDetailRequest(data);
                RetrofitClient.getInstance().getApi().getUserBookedAppointmentDetail(request).enqueue(new Callback<AppointmentDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AppointmentDetailsResponse> call, Response<AppointmentDetailsResponse> response) {
                        // Progress is dismissed before any branch, so every outcome of the call
                        // clears it.
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            appointmentDetailsResponse = response.body();
                            // Status "0" shows the server message in an alert snackbar without
                            // changing which content is visible.
                            if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, appointmentDetailsResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("1")) {
                                // The scroll view is made visible here so a status "6" screen from
                                // an earlier load is replaced by the content.
                                nestedScroll.setVisibility(View.VISIBLE);
                                txtMainDataNotFound.setVisibility(View.GONE);
                                setData();
                                // Overwrites the intent coordinates so onMapReady and later calls
                                // use the server's.
                                latitude = appointmentDetailsResponse.getData().getLatitude();
                                longitude = appointmentDetailsResponse.getData().getLongitude();
                                // The map section appears only when both coordinates are non-empty
                                // strings.
                                if (!appointmentDetailsResponse.getData().getLatitude().equalsIgnoreCase("")
                                &&!appointmentDetailsResponse.getData().getLongitude().equalsIgnoreCase("")
                                ){
                                    linearMap.setVisibility(View.VISIBLE);
                                }else {
                                    linearMap.setVisibility(View.GONE);
                                }
                                try {
                                    // Called directly so a map that was ready before the details
                                    // arrived gets its camera and marker; failures are caught and
                                    // logged.
                                    onMapReady(mMap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppointmentDetailsResponse.Data data = appointmentDetailsResponse.getData();
                                try {
                                    // Four cases: both thumbnails empty hides the body section,
                                    // both present loads both, and only one present shows that
                                    // image and hides the other. The both-present branch sets only
                                    // the section's visibility, leaving each image's own
                                    // visibility as it was.
                                    if (data.getThumbFrontImage().equalsIgnoreCase("") && data.getThumbBackImage().equalsIgnoreCase("")) {
                                        linearBody.setVisibility(View.GONE);
                                    } else if (!data.getThumbFrontImage().equalsIgnoreCase("") && !data.getThumbBackImage().equalsIgnoreCase("")) {
                                        linearBody.setVisibility(View.VISIBLE);
                                        Glide.with(activity)
                                                .load(data.getThumbFrontImage())
                                                .placeholder(R.drawable.main_placeholder)
                                                .into(frontBodyImg);
                                        Glide.with(activity)
                                                .load(data.getThumbBackImage())
                                                .placeholder(R.drawable.main_placeholder)
                                                .into(backBodyImg);

                                    } else if (!data.getThumbFrontImage().equalsIgnoreCase("")) {
                                        frontBodyImg.setVisibility(View.VISIBLE);
                                        backBodyImg.setVisibility(View.GONE);
                                        Glide.with(activity)
                                                .load(data.getThumbFrontImage())
                                                .placeholder(R.drawable.main_placeholder)
                                                .into(frontBodyImg);
                                    } else if (!data.getThumbBackImage().equalsIgnoreCase("")) {
                                        frontBodyImg.setVisibility(View.GONE);
                                        backBodyImg.setVisibility(View.VISIBLE);
                                        Glide.with(activity)
                                                .load(data.getThumbBackImage())
                                                .placeholder(R.drawable.main_placeholder)
                                                .into(backBodyImg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The location row follows the status flag, shown only for "1".
                                if (data.getAppointmentStatus().getShowLocationIcon().equalsIgnoreCase("1")){
                                    linearLocation.setVisibility(View.VISIBLE);
                                }else {
                                    linearLocation.setVisibility(View.GONE);
                                }
                            } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("2") || appointmentDetailsResponse.getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, response.body().getMessage());
                            } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6": the content is hidden and the not-found label shows
                                // the server's message instead.
                                Utils.dismissProgress();
                                nestedScroll.setVisibility(View.GONE);
                                txtMainDataNotFound.setVisibility(View.VISIBLE);
                                txtMainDataNotFound.setText(appointmentDetailsResponse.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<AppointmentDetailsResponse> call, Throwable t) {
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
     * Sends the slot chosen in the popup, read from the static Const start, end and range, for the
     * loaded appointment. On status "1" it clears those three values, closes the popup and reloads
     * the details so the screen shows the new time; status "2" or "5" logs out and any other
     * status only shows the server message.
     */
    private void rescheduleAppointmentApi() {

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The server's user appointment id from the loaded details, not the intent id,
                // identifies the booking here.
                String userAppointmentId = appointmentDetailsResponse.getData().getUserAppointmentId();
                RescheduleAppointmentRequest.Data data = new RescheduleAppointmentRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), userAppointmentId,
                        Const.startTimestamp, Const.endTimestamp, Const.timeRange);
                RescheduleAppointmentRequest request = new RescheduleAppointmentRequest(data);
                RetrofitClient.getInstance().getApi().rescheduleUserAppointmentNew(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // Cleared only on success, so after a failure the popup still
                                // holds the selection and OK can be tapped again.
                                Const.startTimestamp = "";
                                Const.endTimestamp = "";
                                Const.timeRange = "";
                                // Dismisses whichever window popupWindow holds, which on this path
                                // is the slot popup.
                                popupWindow.dismiss();
                                getAppointmentDetailsApi();

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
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
     * Copies the loaded details into the views: header, status text and colour, OTP row, type
     * label, pricing, subjective section and which actions are offered. It reads
     * appointmentDetailsResponse, so it runs only after a status "1" response has been stored.
     */
    private void setData() {
        AppointmentDetailsResponse.Data data = appointmentDetailsResponse.getData();
        Glide.with(activity).load(data.getDoctorProfileImage())
                .centerCrop().placeholder(R.drawable.placeholder).into(userImg);
        txtDoctorName.setText(data.getDoctorName());
        txtStatus.setText(data.getAppointmentStatus().getText());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        txtStatus.setTextColor(Color.parseColor(data.getAppointmentStatus().getTextColor()));
        // The OTP row is shown only for flag "1", while the code text is set either way.
        if (data.getAppointmentStatus().getShowOtp().equalsIgnoreCase("1")){
            relativeAuthentication.setVisibility(View.VISIBLE);
        }else {
            relativeAuthentication.setVisibility(View.GONE);
        }

        txtOTP.setText(data.getAuthenticationCode());

        txtDateAndTime.setText(data.getAppointmentTimeText());
        // Type label, traced: type "1" with free consult "1" gives "Virtual (Free Consult)", type
        // "1" otherwise gives "Virtual", "2" gives "Client Place", and any other value, including
        // "3", gives "Gym/Office".
        if (data.getAppointmentType().equalsIgnoreCase("1") && data.getIsFreeConsult().equalsIgnoreCase("1")) {
            txtType.setText("Virtual (Free Consult)");

        } else if (data.getAppointmentType().equalsIgnoreCase("1")) {
            txtType.setText("Virtual");

        } else if (data.getAppointmentType().equalsIgnoreCase("2")) {
            txtType.setText("Client Place");

        } else {
            txtType.setText("Gym/Office");

        }
        // A free virtual consult shows "Free" and hides the discount and total rows; otherwise
        // those rows appear only when a coupon code is present.
        if (data.getAppointmentType().equalsIgnoreCase("1") && data.getIsFreeConsult().equalsIgnoreCase("1")) {
            txtPrice.setText("Free");
            lineTotal.setVisibility(View.GONE);
            relativeDiscount.setVisibility(View.GONE);
            relativeTotalPrice.setVisibility(View.GONE);
        } else {
            if (data.getCouponCode().equalsIgnoreCase("")) {
                lineTotal.setVisibility(View.GONE);
                relativeDiscount.setVisibility(View.GONE);
                relativeTotalPrice.setVisibility(View.GONE);
            } else {
                lineTotal.setVisibility(View.VISIBLE);
                relativeDiscount.setVisibility(View.VISIBLE);
                relativeTotalPrice.setVisibility(View.VISIBLE);
                // The coupon is shown in brackets, so code SAVE10 displays as "(SAVE10)".
                txtCouponCode.setText("(" + data.getCouponCode() + ")");
                txtDiscountPrice.setText("$" + data.getDiscountPrice());
                // The total is the price less the discount, both parsed as double. For example,
                // price "40" and discount "10" display as "$30.0". Either value failing to parse
                // throws NumberFormatException.
                double doubleDiscountPrice = Double.parseDouble(data.getDiscountPrice());
                double doublePrice = Double.parseDouble(data.getPrice());
                double tot = doublePrice - doubleDiscountPrice;
                txtTotalPrice.setText("$" + tot);

            }

            // Runs for both coupon branches, so the base price is shown as "$" plus the raw
            // string, e.g. "$40".
            txtPrice.setText("$" + data.getPrice());
        }
        // The subjective field may arrive as an object or another JSON value. Its text is parsed
        // with JSONTokener.nextValue, which yields a JSONObject for an object and a String for a
        // string; an empty string hides the subjective, goal and plan sections, and anything else
        // shows the subjective section. A null element throws inside the try and is caught,
        // leaving visibilities unchanged.
        JsonElement subjective = data.getSubjective();
        try {

            Object json = new JSONTokener(subjective.toString()).nextValue();
            if (json == null || json.equals("")) {
                linearSubjective.setVisibility(View.GONE);
                relativeGoal.setVisibility(View.GONE);
                linearPlan.setVisibility(View.GONE);
            } else {
                linearSubjective.setVisibility(View.VISIBLE);
            }
            // Only the object form fills the fields: it is turned back into text and mapped onto
            // the Subjective class by Gson.
            if (json instanceof JSONObject) {
                Gson gson = new Gson();
                gson.toJson(json);

                AppointmentDetailsResponse.Data.Subjective subjectiveData = new Gson()
                        .fromJson(json.toString(), AppointmentDetailsResponse.Data.Subjective.class);
                txtGoal.setText(subjectiveData.getGoalName());
                txtPainScale.setText(subjectiveData.getPainScale());
                txtFunctionScale.setText(subjectiveData.getFunctionScale());
                txtComplains.setText(subjectiveData.getComplaintGettingName());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Actions by isAppointment value: "1" or "2" offers reschedule and the menu, "3" offers a
        // review, and any other value, such as "4", hides all three.
        if (data.getAppointmentStatus().getIsAppointment().equalsIgnoreCase("1")
                || data.getAppointmentStatus().getIsAppointment().equalsIgnoreCase("2")) {
            linearReschedule.setVisibility(View.VISIBLE);
            threeDot.setVisibility(View.VISIBLE);
        } else {
            linearReschedule.setVisibility(View.GONE);
            threeDot.setVisibility(View.GONE);
        }
        if (data.getAppointmentStatus().getIsAppointment().equalsIgnoreCase("3")) {
            txtWriteReview.setVisibility(View.VISIBLE);
        } else {
            txtWriteReview.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the doctor's open dates and slots for the appointment's service into the reschedule
     * popup. It reads the doctor id and user service id from the loaded details and writes into
     * the popup views, so setAppointmentPopup must have run first. Status handling mirrors the
     * detail call, with "6" showing the server's message inside the popup.
     */
    private void getAvailabilityApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                DoctorServiceAvailabilityRequest.Data data = new DoctorServiceAvailabilityRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), appointmentDetailsResponse.getData().getDoctorId(), appointmentDetailsResponse.getData().getUserServiceId());
                DoctorServiceAvailabilityRequest request = new DoctorServiceAvailabilityRequest(data);
                RetrofitClient.getInstance().getApi().getDoctorServiceAvailability(request).enqueue(new Callback<GetDoctorAvailabilityResponse>() {
                    @Override
                    public void onResponse(Call<GetDoctorAvailabilityResponse> call, Response<GetDoctorAvailabilityResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            getDoctorAvailabilityResponse = response.body();
                            if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getDoctorAvailabilityResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("1")) {
                                getDoctorAvailabilityResponse.getData().getDoctorData();
                                txtDataNotFound.setVisibility(View.GONE);
                                linear.setVisibility(View.VISIBLE);
                                // Refilled in place so the adapter created in setAppointmentPopup
                                // sees the new dates.
                                availabilityDataList.clear();
                                availabilityDataList.addAll(getDoctorAvailabilityResponse.getData().getAvailabilityData());
                                appointmentDateAdapter.notifyDataSetChanged();
                                recyclerMorning.setVisibility(View.VISIBLE);
                                linearSlot.setVisibility(View.VISIBLE);
                                // The first date is preselected, which needs at least one entry,
                                // since get(0) on an empty list throws IndexOutOfBoundsException.
                                txtSelectedDate.setText(availabilityDataList.get(0).getDayAndDate());
                                availabilityAdapter = new AvailabilityAdapterProfile(activity, availabilityDataList.get(0).getSlotsAvailable());
                                // Slots are laid out four per row, so 10 slots take three rows.
                                recyclerMorning.setLayoutManager(new GridLayoutManager(activity, 4));
                                recyclerMorning.setNestedScrollingEnabled(false);
                                recyclerMorning.setAdapter(availabilityAdapter);
                            } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("2") || getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6": the popup shows the server's message in place of the
                                // dates and slots.
                                Utils.dismissProgress();
                                txtDataNotFound.setVisibility(View.VISIBLE);
                                linear.setVisibility(View.GONE);
                                txtDataNotFound.setText(getDoctorAvailabilityResponse.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDoctorAvailabilityResponse> call, Throwable t) {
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
     * Cancels the loaded booking by its server user appointment id, reusing the detail request
     * shape with that id. On status "1" it shows the message and finishes the activity; "2" or "5"
     * logs out and other statuses only show the message.
     */
    private void cancelAppointmentApi() {

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String userAppointmentId = appointmentDetailsResponse.getData().getUserAppointmentId();
                AppointmentDetailRequest.Data data = new AppointmentDetailRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), userAppointmentId);
                AppointmentDetailRequest request = new AppointmentDetailRequest(data);
                RetrofitClient.getInstance().getApi().cancelUserAppointment(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // Finishing closes this screen once the server reports the cancel
                                // succeeded.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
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
     * Runs when the map fragment is ready and again after each successful detail load. It enables
     * the zoom buttons and gestures, then, when both coordinate strings are non-null, moves the
     * camera to them at zoom level 10 and adds a pin at the response's coordinates. Parsing an
     * empty or malformed coordinate throws NumberFormatException, and reading the response before
     * it has loaded throws too; both are caught, so the camera can move without a pin being added.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        try {
            if (latitude != null && longitude != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude),
                        Double.parseDouble(longitude)), 10));
                // The pin drawable is rendered to a bitmap because the marker icon takes a
                // BitmapDescriptor.
                BitmapDescriptor markerIconFromDrawable = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.map_pin));
                mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(appointmentDetailsResponse.getData().getLatitude()),
                        Double.parseDouble(appointmentDetailsResponse.getData().getLongitude()))).title("Your Location")
                        .icon(markerIconFromDrawable));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and wraps it for the Maps
     * API; a drawable without an intrinsic size reports -1, for which Bitmap.createBitmap throws
     * IllegalArgumentException.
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
     * Code 123 is the return from system settings started by the retry action. The "connected"
     * snackbar is shown when the network is back, and the details are loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 0 returns at once; any other code besides 123, such as 1234 from the Flutter
            // screen, only reaches the superclass.
            case (0): {

                return;
            }
            case (123): {
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                // The reload runs even if the network is still down, in which case
                // getAppointmentDetailsApi shows the no-internet snackbar again.
                getAppointmentDetailsApi();
                break;
            }
        }
    }

    /**
     * Acts only when the retry label matches the settings text; other labels are ignored. It opens
     * system settings with request code 123, which onActivityResult answers by reloading.
     */
    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting)))
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
    }

    /**
     * Called by the date adapter when a date is tapped; it keeps that date's slots and replaces
     * the slot grid with a fresh adapter, so the popup views must already be bound by
     * setAppointmentPopup.
     */
    @Override
    public void onAppointmentDateClick(List<SlotsAvailable> slotsAvailables, String date) {
        this.slotsAvailables = slotsAvailables;
        recyclerMorning.setVisibility(View.VISIBLE);
        linearSlot.setVisibility(View.VISIBLE);
        txtSelectedDate.setText(date);
        availabilityAdapter = new AvailabilityAdapterProfile(activity, slotsAvailables);
        recyclerMorning.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerMorning.setNestedScrollingEnabled(false);
        recyclerMorning.setAdapter(availabilityAdapter);
    }
}
