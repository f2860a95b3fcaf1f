/*
 * Loads one doctor's availability from the server and lets the user choose an appointment mode
 * with its price and a date, before moving on to PaymentActivity. onCreate reads the intent
 * extras, sets the first card visibility and attaches the date adapter. onResume requests the data
 * every time the screen comes back. The response fills the doctor header, hides modes that have no
 * price, and shows the time slots of the first date; date taps arrive through
 * onAppointmentDateClick and swap the slot grid. The selection lives in static fields on Const,
 * where isValid checks it and onBackPressed clears it, and a static Handler lets other code close
 * this screen.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AppointmentDateAdapter;
import com.app.chiry.Adapter.AvailabilityAdapter;
import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.Interface.AppointmentDateClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Response.AvailabilityData;
import com.app.chiry.Response.DoctorDetailRequest;
import com.app.chiry.Response.GetDoctorAvailabilityResponse;
import com.app.chiry.Response.SlotsAvailable;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AppointmentDateClick so the date adapter can hand back a day's slots, and
 * SnackRetryInterface so a snackbar action can open the system settings.
 */
public class ScheduleAppointmentActivity extends AppCompatActivity implements AppointmentDateClick, SnackRetryInterface {
    Activity activity=ScheduleAppointmentActivity.this;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.txtSelectedDate)
    TextView txtSelectedDate;
    @BindView(R.id.linearPrise)
    LinearLayout linearPrise;
    @BindView(R.id.txtDoctorName)
    TextView txtDoctorName;
    @BindView(R.id.txtProfessionName)
    TextView txtProfessionName;
    @BindView(R.id.cardGymOffice)
    CardView cardGymOffice;
    @BindView(R.id.cardMyPlace)
    CardView cardMyPlace;
    @BindView(R.id.txtGymOffice)
    TextView txtGymOffice;
    @BindView(R.id.txtVirtual)
    TextView txtVirtual;
    @BindView(R.id.cardVirtual)
    CardView cardVirtual;
    @BindView(R.id.txtMyPlace)
    TextView txtMyPlace;
    @BindView(R.id.recyclerAvailability)
    RecyclerView recyclerAvailability;
    @BindView(R.id.recyclerMorning)
    RecyclerView recyclerMorning;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.linearAppointment)
    LinearLayout linearAppointment;
    @BindView(R.id.txtAppointmentFees)
    TextView txtAppointmentFees;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    AvailabilityAdapter availabilityAdapter;
    AppointmentDateAdapter appointmentDateAdapter;
    GetDoctorAvailabilityResponse getDoctorAvailabilityResponse;
    /**
     * Other code can send a message with what 0 to this handler to finish the screen; any other
     * message is ignored. It holds the handler of the most recently created instance.
     */
    public static Handler finishActivity;
    /**
     * Keeps this instance's own handler, so onDestroy can tell whether finishActivity still points
     * to it.
     */
    Handler ownFinishHandler;

    /**
     * Replaced in onCreate by the intent extra; getStringExtra gives null when the extra is
     * absent.
     */
    String doctorId="";
    /**
     * The same list object is given to the date adapter in setAdapter, and the response refills it
     * in place.
     */
    List<AvailabilityData > availabilityDataList=new ArrayList<>();
    List<SlotsAvailable> slotsAvailables=new ArrayList<>();

    /**
     * Keys for the intent extras read in onCreate; callers must use these to pass the doctor id,
     * the mode flags and the doctor's coordinates.
     */
    public  static String DOCTORID ="doctorId";
    public  static String ISQUICKAPPOINTMENT ="isQuickAppointment";
    public  static String ISFREECONSULT ="isFreeConsult";
    public  static String DOCLATITUDE ="docLatitude";
    public  static String DOCLONGITUDE ="docLongitude";
    /**
     * The doctor's coordinates as strings; they are copied to Const only for an onsite booking.
     */
    String latitude,longitude;

    boolean isQuickAppointment=false;
    boolean isFreeConsult=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_appointment);
        ButterKnife.bind(this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.txtBlue));
        Utils.setRetryClickListener(this);

        // The chained assignment stores the same id both in this field and in the static
        // Const.doctorId for later screens.
        Const.doctorId=doctorId=getIntent().getStringExtra(DOCTORID);
        isQuickAppointment=getIntent().getBooleanExtra(ISQUICKAPPOINTMENT,false);
        isFreeConsult=getIntent().getBooleanExtra(ISFREECONSULT,false);
        latitude=getIntent().getStringExtra(DOCLATITUDE);
        longitude=getIntent().getStringExtra(DOCLONGITUDE);

        // A free consultation offers only the virtual mode and hides the price row. The response
        // handler later selects virtual automatically.
        if(isFreeConsult){
            txtTitle.setText("Free Consultant");
            cardGymOffice.setVisibility(View.GONE);
            cardMyPlace.setVisibility(View.GONE);
            linearPrise.setVisibility(View.GONE);
            cardVirtual.setVisibility(View.VISIBLE);
        }else {
            txtTitle.setText(getResources().getString(R.string.schedule_appointment));
            cardGymOffice.setVisibility(View.VISIBLE);
            cardMyPlace.setVisibility(View.VISIBLE);
            linearPrise.setVisibility(View.VISIBLE);
        }

        // The adapter is attached while the list is still empty; rows appear only after the
        // response fills the list.
        setAdapter();

        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread here, so finish() runs on the UI thread.
        finishActivity = ownFinishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it, so a later
        // screen's handler is not wiped out.
        if (finishActivity == ownFinishHandler) {
            finishActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
      // Runs on every resume, including the return from PaymentActivity or Settings, so the data
      // is fetched again and the slot grid resets to the first date.
      getAvailabilityApi();
    }

    private void setAdapter() {
        appointmentDateAdapter=new AppointmentDateAdapter(activity,availabilityDataList,ScheduleAppointmentActivity.this,"appointment");
        recyclerAvailability.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerAvailability.setNestedScrollingEnabled(false);
        recyclerAvailability.setAdapter(appointmentDateAdapter);
    }

    @OnClick({R.id.cardArrowBack,R.id.txtGymOffice,R.id.txtVirtual,R.id.txtMyPlace,R.id.txtNext})
    protected void OnClick(View view){
        switch (view.getId()){
            case R.id.cardArrowBack:
                onBackPressed();
            break;

            case R.id.txtGymOffice:
                setSelect(txtGymOffice,txtVirtual,txtMyPlace);
                selectedPrice("3");
            break;

            case R.id.txtVirtual:
                setSelect(txtVirtual,txtGymOffice,txtMyPlace);
                selectedPrice("1");
            break;

            case R.id.txtMyPlace:
                setSelect(txtMyPlace,txtGymOffice,txtVirtual);
                selectedPrice("2");
            break;

            case R.id.txtNext:
                if(isValid()){
                    // Only an onsite booking copies the doctor's coordinates; for the other types
                    // appointmentLat and appointmentLong keep whatever they held before.
                    if(Const.appointmentType.equalsIgnoreCase("3")){//For Onsite Location
                    Const.appointmentLat=latitude;
                    Const.appointmentLong=longitude;
                    }
                    // PaymentActivity gets the free-consult flag, and the rest of the choice stays
                    // in the Const fields.
                    Intent intent =new Intent(activity,PaymentActivity.class).putExtra(PaymentActivity.ISFREECONSULT,isFreeConsult);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The chosen start time, date, type and price are cleared so that the next visit to
        // scheduling starts without a date or mode.
        Const.startTimestamp = "";
        Const.dateAndTime = "";
        Const.appointmentType = "";
        Const.appointmentPrice = "";
        finish();
    }

    /**
     * Checks the type first and the date second, so only the first missing item is reported. With
     * neither set, the user sees the select-type message. Returns true only when no message was
     * built.
     */
    private boolean isValid(){
        String messgage="";
        if (Const.appointmentType.equalsIgnoreCase("")) {
            messgage=getString(R.string.select_appointment_type);
        }else if(Const.dateAndTime.equalsIgnoreCase("")){
            messgage=getString(R.string.select_appointment_date);
        }

        if (!messgage.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(relative, activity, messgage, Const.alert, Const.successDuration);
        }
        return messgage.trim().isEmpty();
    }

    /**
     * The first view gets the selected background and white text, and the other two are reset to
     * the unselected look.
     */
    private void setSelect(TextView selected,TextView unselected1,TextView unselected2){
        selected.setBackground(getResources().getDrawable(R.drawable.select_section_bg));
        selected.setTextColor(getResources().getColor(R.color.white));

        unselected1.setBackground(getResources().getDrawable(R.drawable.select_unsection_bg));
        unselected1.setTextColor(getResources().getColor(R.color.txtBlack));

        unselected2.setBackground(getResources().getDrawable(R.drawable.select_unsection_bg));
        unselected2.setTextColor(getResources().getColor(R.color.txtBlack));
    }

    /**
     * Shows the fee row, then reads the price for the given type from the last response and stores
     * both the price and the type code in Const. If no response has arrived yet, the lookup throws
     * after the row is shown, the exception is only printed, and Const is left unchanged. A code
     * other than "1" to "3" only shows the row.
     */
    private void selectedPrice(String type){
        try {
            linearAppointment.setVisibility(View.VISIBLE);
            if (type.equalsIgnoreCase("1")) {//virtual
                // The price string is shown after a "$ " prefix, so a price of "40" reads "$ 40".
                txtAppointmentFees.setText("$ " + getDoctorAvailabilityResponse.getData().getDoctorData().getVirtualPrice());
                Const.appointmentPrice=getDoctorAvailabilityResponse.getData().getDoctorData().getVirtualPrice();
                Const.appointmentType = "1";

            } else if (type.equalsIgnoreCase("2")) {//mobile
                txtAppointmentFees.setText("$ " + getDoctorAvailabilityResponse.getData().getDoctorData().getMobilePrice());
                Const.appointmentPrice=getDoctorAvailabilityResponse.getData().getDoctorData().getMobilePrice();
                Const.appointmentType = "2";

            } else if (type.equalsIgnoreCase("3")) {//onsite
                txtAppointmentFees.setText("$ " + getDoctorAvailabilityResponse.getData().getDoctorData().getOnsitePrice());
                Const.appointmentPrice=getDoctorAvailabilityResponse.getData().getDoctorData().getOnsitePrice();
                Const.appointmentType = "3";

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sends the language, the token saved in Pref, the doctor id and two empty strings. The
     * progress dialog is dismissed in both callbacks. When offline, only a snackbar is shown, and
     * its action reaches onReTryClick through the retry listener registered in onCreate.
     */
    private void getAvailabilityApi(){
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                DoctorDetailRequest.Data data=new DoctorDetailRequest.Data(Const.langType, Pref.getStringValue(activity,Const.token,""),doctorId,"","");
                DoctorDetailRequest request=new DoctorDetailRequest(data);
                RetrofitClient.getInstance().getApi().getDoctorAvailabilityNew(request)
                        .enqueue(new retrofit2.Callback<GetDoctorAvailabilityResponse>() {
                            @Override
                            public void onResponse(retrofit2.Call<GetDoctorAvailabilityResponse> call, retrofit2.Response<GetDoctorAvailabilityResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        getDoctorAvailabilityResponse = response.body();

                                        // The status string picks the branch: "0" shows the server
                                        // message, "1" fills the screen, "2" and "5" log out, and
                                        // "6" shows a no-data text. Any other status leaves the
                                        // screen as it is.
                                        if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, getDoctorAvailabilityResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("1")) {
                                            GetDoctorAvailabilityResponse.Data.DoctorData doctorData=getDoctorAvailabilityResponse.getData().getDoctorData();

                                            //Appointment Prise (Normal Booking)
                                            linearPrise.setVisibility(View.VISIBLE);

                                            //For Free Consultant
                                            if(isFreeConsult){
                                                setSelect(txtVirtual,txtGymOffice,txtMyPlace);
                                                selectedPrice("1");
                                                linearPrise.setVisibility(View.GONE);
                                            }else {
                                                // An empty price string means the doctor does not
                                                // offer that mode, so its card is hidden.
                                                if (doctorData.getVirtualPrice().equalsIgnoreCase("")) {
                                                    cardVirtual.setVisibility(View.GONE);
                                                } else {
                                                    cardVirtual.setVisibility(View.VISIBLE);
                                                }

                                                if (doctorData.getMobilePrice().equalsIgnoreCase("")) {
                                                    cardMyPlace.setVisibility(View.GONE);
                                                } else {
                                                    cardMyPlace.setVisibility(View.VISIBLE);
                                                }

                                                if (doctorData.getOnsitePrice().equalsIgnoreCase("")) {
                                                    cardGymOffice.setVisibility(View.GONE);
                                                } else {
                                                    cardGymOffice.setVisibility(View.VISIBLE);
                                                }


                                                // Picks a mode automatically only when exactly one
                                                // price is set. For example, with mobile "" and
                                                // onsite "" and virtual "40", virtual is highlighted
                                                // and the fee shows "$ 40". With two or three
                                                // prices, the user has to tap one. With all three
                                                // empty, this first branch still matches and selects
                                                // virtual with an empty price.
                                                if (doctorData.getMobilePrice().equalsIgnoreCase("") && doctorData.getOnsitePrice().equalsIgnoreCase("")) {
                                                    setSelect(txtVirtual, txtGymOffice, txtMyPlace);
                                                    selectedPrice("1");
                                                } else if (doctorData.getMobilePrice().equalsIgnoreCase("") && doctorData.getVirtualPrice().equalsIgnoreCase("")) {
                                                    setSelect(txtGymOffice, txtVirtual, txtMyPlace);
                                                    selectedPrice("3");
                                                } else if (doctorData.getVirtualPrice().equalsIgnoreCase("") && doctorData.getOnsitePrice().equalsIgnoreCase("")) {
                                                    setSelect(txtMyPlace, txtGymOffice, txtVirtual);
                                                    selectedPrice("2");

                                                }
                                            }


                                            txtDoctorName.setText(doctorData.getName());
                                            txtProfessionName.setText(doctorData.getProfessionNames());
                                            // The rating arrives as a string and is parsed to a
                                            // float, so "4.5" shows four and a half stars.
                                            ratingBar.setRating(Float.parseFloat(doctorData.getRatingAverage()));

                                            Glide.with(activity)
                                                    .load(doctorData.getProfileimage())
                                                    .centerCrop()
                                                    .placeholder(R.drawable.placeholder)
                                                    .into(userImg);

                                            // Clearing and refilling the same list, then calling
                                            // notifyDataSetChanged, updates the date row without
                                            // creating a new adapter.
                                            availabilityDataList.clear();
                                            availabilityDataList.addAll(getDoctorAvailabilityResponse.getData().getAvailabilityData());
                                            appointmentDateAdapter.notifyDataSetChanged();

                                            // Shows the slots and label of the first date by
                                            // default, which needs at least one availability entry
                                            // in the response.
                                            slotsAvailables= availabilityDataList.get(0).getSlotsAvailable();
                                            recyclerMorning.setVisibility(View.VISIBLE);
                                            txtSelectedDate.setVisibility(View.VISIBLE);
                                            txtSelectedDate.setText(availabilityDataList.get(0).getDayAndDate());
                                            availabilityAdapter= new AvailabilityAdapter(activity,slotsAvailables);
                                            // Slots are laid out four per row.
                                            recyclerMorning.setLayoutManager(new GridLayoutManager(activity,4));
                                            recyclerMorning.setNestedScrollingEnabled(false);
                                            recyclerMorning.setAdapter(availabilityAdapter);

                                        } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("2")) {
                                            // Statuses "2" and "5" are handled the same way: the
                                            // user is logged out with the server's message.
                                            Utils.logOut(activity, response.body().getMessage());
                                        } else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, response.body().getMessage());
                                        }else if (getDoctorAvailabilityResponse.getStatus().equalsIgnoreCase("6")) {
                                            // Status "6" shows the server's message in place and
                                            // hides the price row; the dates and slots are left
                                            // untouched.
                                            Utils.dismissProgress();
                                            txtDataNotFound.setVisibility(View.VISIBLE);
                                            linearPrise.setVisibility(View.GONE);
                                            txtDataNotFound.setText(getDoctorAvailabilityResponse.getMessage());
                                        }
                                    } else {
                                        // A response outside the successful range falls through to
                                        // a generic invalid-data toast.
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<GetDoctorAvailabilityResponse> call, Throwable t) {
                                // Network or parsing failures end up here and only show a toast;
                                // the screen keeps whatever it showed before.
                                Utils.dismissProgress();
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAppointmentDateClick(List<SlotsAvailable> slotsAvailables, String date) {
        this.slotsAvailables = slotsAvailables;
        recyclerMorning.setVisibility(View.VISIBLE);
        txtSelectedDate.setVisibility(View.VISIBLE);
        txtSelectedDate.setText(date);
        availabilityAdapter= new AvailabilityAdapter(activity,slotsAvailables);
        recyclerMorning.setLayoutManager(new GridLayoutManager(activity,4));
        recyclerMorning.setNestedScrollingEnabled(false);
        recyclerMorning.setAdapter(availabilityAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is ignored. Code 123 is the Settings launch from onReTryClick, and on
        // return it confirms the connection when one is now available. onResume then fetches the
        // data again.
        if(requestCode==0){
            return;
        }
        if (requestCode == 123){
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        // Opens the system settings only when the tapped snackbar action's text matches the
        // "setting" string resource; any other action text does nothing here.
        if(textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))){
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS),123);
        }
    }
}
