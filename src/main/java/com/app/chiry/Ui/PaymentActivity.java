/*
 * Confirms and pays for one booking whose details earlier screens left in the static Const fields,
 * while intent extras choose the mode: free consult, service booking, or quick appointment with a
 * provider card. onCreate picks which sections show, fills the summary and starts the map.
 * onResume geocodes the address, re-verifies any stored coupon and reloads the saved cards. A
 * swipe on the button books through one of three requests. A paid appointment may first need the
 * coupon verified, which resets the switch so a second swipe books. On success the Const booking
 * fields are cleared, an earlier screen is closed through its static handler, and the success
 * screen opens.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.CardViewPagerAdapter;
import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.Interface.CardDeleteListner;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.BookAppointmentRequest;
import com.app.chiry.Request.BookServiceRequest;
import com.app.chiry.Request.LangTypeTokenRequest;
import com.app.chiry.Request.QuickAppointmentResponse;
import com.app.chiry.Request.VerifyCouponsRequest;
import com.app.chiry.Response.BookAppointmentResponse;
import com.app.chiry.Response.BookServiceResponse;
import com.app.chiry.Response.GetUserCardResponse;
import com.app.chiry.Response.VerifyCouponResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity implements CardDeleteListner, SnackRetryInterface, OnMapReadyCallback {
    /**
     * Keys for the boolean intent extras read in onCreate. The quick-appointment flag and the
     * doctor JSON are read under literal keys instead.
     */
    public static String ISFREECONSULT = "isFreeConsult";
    public static String ISSERVICE = "isService";
    Activity activity;
    /**
     * The adapter is built once with this list in setAdapter. getUserCardApiTask clears and
     * refills this same list instead of replacing it.
     */
    List<GetUserCardResponse.Data> cardList = new ArrayList<>();
    CardViewPagerAdapter cardViewPagerAdapter;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.cardViewPager)
    ViewPager cardViewPager;

    @BindView(R.id.indicator)
    PageIndicator indicator;

    @BindView(R.id.swipeButton)
    SwipeButton swipeButton;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.txtTypeOfAppointment)
    TextView txtTypeOfAppointment;

    @BindView(R.id.txtDateAndTime)
    TextView txtDateAndTime;

    @BindView(R.id.txtAddress)
    TextView txtAddress;

    @BindView(R.id.txtPrice)
    TextView txtPrice;

    @BindView(R.id.etCouponCode)
    TextView etCouponCode;

    @BindView(R.id.txtCouponStatus)
    TextView txtCouponStatus;

    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    @BindView(R.id.txtPricePayble)
    TextView txtPricePayble;

    @BindView(R.id.txtDiscountAmount)
    TextView txtDiscountAmount;

    @BindView(R.id.txtTotalPricePayable)
    TextView txtTotalPricePayable;

    @BindView(R.id.relativeDiscount)
    RelativeLayout relativeDiscount;

    @BindView(R.id.linearCard)
    LinearLayout linearCard;

    @BindView(R.id.linearMap)
    LinearLayout linearMap;

    @BindView(R.id.linearProvider)
    LinearLayout linearProvider;

    @BindView(R.id.userImg)
    CircleImageView userImg;

    @BindView(R.id.relativeCouponCode)
    RelativeLayout relativeCouponCode;

    @BindView(R.id.txtProfessionName)
    TextView txtProfessionName;

    @BindView(R.id.txtDoctorName)
    TextView txtDoctorName;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.txtEdit)
    TextView txtEdit;

    /**
     * Static so that other screens can close this one by sending message 0. It is replaced on
     * every onCreate, so it always points at the newest instance, until that one is destroyed.
     */
    public static Handler finishActivity;
    /**
     * The handler this instance created. onDestroy compares it with the static finishActivity, so
     * a newer instance's handler is not cleared.
     */
    Handler ownFinishHandler;
    /**
     * These three flags are read from the intent once, in onCreate, and never change afterwards.
     */
    boolean isFreeConsult = false;
    boolean isService = false;
    boolean quickAppointment = false;
    /**
     * Set to "1" when verifyCouponCodeApi accepts a coupon and to "0" when one is rejected. The
     * swipe listener books at once on "1" and verifies first on "0".
     */
    String status = "0";
    /**
     * JSON of a QuickAppointmentResponse.Data. It is parsed only when quickAppointment is true and
     * the string is not empty.
     */
    String doctorDetails = "";
    String pricePayable = "";
    /**
     * The last geocoded address text. It is written on the geocoder's background thread and shown
     * through runOnUiThread.
     */
    String address = "";

    GoogleMap mMap;
    SupportMapFragment mapFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout. Any @BindView field is null before this call.
        ButterKnife.bind(this);
        activity = PaymentActivity.this;
        txtTitle.setText(getResources().getString(R.string.paymet));
        // Hands this activity to Utils as the SnackRetryInterface. onReTryClick then opens system
        // settings when the retry text is the settings label.
        Utils.setRetryClickListener(this);
        isFreeConsult = getIntent().getBooleanExtra(ISFREECONSULT, false);
        isService = getIntent().getBooleanExtra(ISSERVICE, false);
        quickAppointment = getIntent().getBooleanExtra("quickAppointment", false);
        doctorDetails = getIntent().getStringExtra("doctorDetails");
        // Starts at the full price. A coupon verification can change it later.
        pricePayable = Const.appointmentPrice;

        if (quickAppointment) {
            linearProvider.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(doctorDetails)) {
                QuickAppointmentResponse.Data model;
                // The provider card is filled only if the JSON parses to a non-null model.
                // Otherwise the section stays visible but empty.
                model = new Gson().fromJson(doctorDetails, QuickAppointmentResponse.Data.class);
                if (model != null) {
                    txtDoctorName.setText(model.getDoctorData().getName());
                    txtProfessionName.setText(model.getDoctorData().getProfessionNames());
                    Glide.with(activity)
                            .load(model.getDoctorData().getProfileimage())
                            .centerCrop().placeholder(R.drawable.placeholder)
                            .into(userImg);
                }
            }
        } else {
            linearProvider.setVisibility(View.GONE);
        }

        // Section rules by mode. A free consult hides the cards, the map and the coupon. Type "1"
        // (labelled Virtual in setValues) shows the cards and coupon but no map. Type "3" shows
        // the map but hides Edit. Any other type, such as "2", shows everything including Edit.
        if (isFreeConsult) {
            linearCard.setVisibility(View.GONE);
            linearMap.setVisibility(View.GONE);
            relativeCouponCode.setVisibility(View.GONE);
        } else {
            if (Const.appointmentType.equalsIgnoreCase("1")) {
                linearCard.setVisibility(View.VISIBLE);
                relativeCouponCode.setVisibility(View.VISIBLE);
                linearMap.setVisibility(View.GONE);
            } else if (Const.appointmentType.equalsIgnoreCase("3")) {
                txtEdit.setVisibility(View.GONE);
                linearCard.setVisibility(View.VISIBLE);
                relativeCouponCode.setVisibility(View.VISIBLE);
                linearMap.setVisibility(View.VISIBLE);
            } else {
                txtEdit.setVisibility(View.VISIBLE);
                linearCard.setVisibility(View.VISIBLE);
                relativeCouponCode.setVisibility(View.VISIBLE);
                linearMap.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the branch above, so for a service it overrides a coupon section hidden
        // there, even on a free consult.
        if (isService) {
            relativeCouponCode.setVisibility(View.VISIBLE);
        }
        // Reads Const.appointmentType, dateAndTime and appointmentPrice. The price must parse as a
        // float unless this is a free consult.
        setValues();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later and asynchronously. The map is requested even when linearMap
        // is hidden.
        mapFragment.getMapAsync(this);

        if (isFreeConsult) {
            swipeButton.setText("Swipe to confirm");
        } else {
            swipeButton.setText("Swipe to pay");
        }

        // Handler() binds to the looper of the thread running onCreate, the main thread, so
        // finish() runs there. Only message 0 has an effect.
        finishActivity = ownFinishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    finish();
                }
            }
        };

        // Only a swipe that turns the switch active books. A refusal resets the switch with
        // toggleState(), which calls this again with active false, so the user can swipe again.
        swipeButton.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                if (!active) {
                    return;
                }
                if (isService) {
                    bookServiceApi();
                } else {
                    // A free consult books with payment type "1" and needs no card or coupon. A
                    // paid booking needs a card id in Const.userCardId, which this class never
                    // sets. It books with "0" at once when the coupon field is empty. With a
                    // coupon that is not yet verified, the swipe only verifies it. Success then
                    // resets the switch, so the next swipe books with status "1".
                    if (isFreeConsult) {
                        bookAppointmentApiTask("1");
                    } else if (Const.userCardId.equalsIgnoreCase("")) {
                        // The isActive check keeps toggleState from switching an inactive button
                        // back on.
                        if (swipeButton.isActive()) {
                            swipeButton.toggleState();
                            Utils.showSnackBar(relative, activity, "Please select card", Const.alert, Const.successDuration);
                        }
                    } else if (etCouponCode.getText().toString().equalsIgnoreCase("")) {
                        bookAppointmentApiTask("0");
                    } else {
                        if (status.equalsIgnoreCase("0")) {
                            verifyCouponCodeApi();
                        } else {
                            bookAppointmentApiTask("0");
                        }
                    }
                }
            }
        });
        // The adapter is created here and attached only when cards arrive. onResume, which
        // requests them, runs after onCreate, so the adapter exists before any response.
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static handler before this one is
        // destroyed. Clearing only our own handler leaves the newer instance closable.
        if (finishActivity == ownFinishHandler) {
            finishActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the empty string is checked, so both values must parse as doubles whenever they are
        // set. The geocoder may go to the network, so the look-up runs off the main thread.
        if (!Const.appointmentLat.equalsIgnoreCase("") && !Const.appointmentLong.equalsIgnoreCase("")) {
            new Thread(() -> getCompleteAddressString(Double.parseDouble(Const.appointmentLat), Double.parseDouble(Const.appointmentLong))).start();
        }

        // A coupon code stored in Const is copied into the field and verified again on every
        // resume, including the first one after onCreate.
        if (!Const.couponCode.equalsIgnoreCase("")) {
            etCouponCode.setText(Const.couponCode);
            verifyCouponCodeApi();
        }
        // Cards are fetched on every resume, so one added through AddCardActivity appears when the
        // user comes back.
        getUserCardApiTask();
    }

    private void setAdapter() {
        // This activity is the delete listener, but OnCardDeleteClick is empty, so a delete tap in
        // the pager does nothing on this screen.
        cardViewPagerAdapter = new CardViewPagerAdapter(activity, cardList, this, "appointment");
    }

    @OnClick({R.id.cardArrowBack, R.id.txtAddCard, R.id.txtApply, R.id.txtViewCoupons, R.id.txtViewBreakup, R.id.txtEdit})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;

            case R.id.txtAddCard:
                startActivity(new Intent(activity, AddCardActivity.class));
                break;

            case R.id.txtApply:
                // Apply only sends a request when the field has text. An empty field only shows a
                // toast.
                if (!etCouponCode.getText().toString().equalsIgnoreCase("")) {
                    verifyCouponCodeApi();
                } else {
                    Utils.showToast(activity, "Please apply coupon code");
                }
                break;

            case R.id.txtViewCoupons:
                startActivity(new Intent(activity, ViewCouponsActivity.class));
                break;

            case R.id.txtViewBreakup:
                showBreakupPopup();
                break;

            case R.id.txtEdit:
                // Opens PlaceOfTreatmentActivity. On return, onResume reads Const.appointmentLat
                // and appointmentLong again and geocodes them.
                startActivity(new Intent(activity, PlaceOfTreatmentActivity.class));
                break;

            default:
                break;
        }
    }

    private void verifyCouponCodeApi() {
        try {
            // Without a network, only the snackbar is shown and no request is sent, so status and
            // the swipe switch stay as they were.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The field text is verified. Once accepted it becomes Const.couponCode, which the
                // booking requests send.
                String couponCode = etCouponCode.getText().toString().trim();
                VerifyCouponsRequest.Data data;
                data = new VerifyCouponsRequest.Data(
                        Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        couponCode
                );
                VerifyCouponsRequest model;
                model = new VerifyCouponsRequest(data);
                Call<VerifyCouponResponse> call = RetrofitClient.getInstance().getApi().verifyDiscountCoupon(model);
                // Retrofit's enqueue returns at once and delivers the callbacks on Android's main
                // thread. The try/catch around this method therefore does not cover exceptions
                // thrown inside the callbacks.
                call.enqueue(new Callback<VerifyCouponResponse>() {
                    @Override
                    public void onResponse(Call<VerifyCouponResponse> call, Response<VerifyCouponResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            String apiResponse;
                            // The body is written back to JSON and parsed again, which yields a
                            // separate VerifyCouponResponse object.
                            apiResponse = new Gson().toJson(response.body());
                            VerifyCouponResponse model;
                            model = new Gson().fromJson(apiResponse, VerifyCouponResponse.class);
                            // A rejected coupon restores the full price, hides the discount row,
                            // shows the server message in red and resets the switch.
                            if (model.getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, model.getMessage());
                                pricePayable = Const.appointmentPrice;
                                relativeDiscount.setVisibility(View.GONE);
                                status = "0";
                                txtCouponStatus.setVisibility(View.VISIBLE);
                                txtCouponStatus.setTextColor(getResources().getColor(R.color.txtRed));
                                txtCouponStatus.setText(model.getMessage());

                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                            } else if (model.getStatus().equalsIgnoreCase("1")) {
                                // status and Const.couponCode are set before the switch reset, so
                                // the next swipe books and the booking request carries this code.
                                status = "1";
                                Const.couponCode = couponCode;
                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                                txtCouponStatus.setVisibility(View.VISIBLE);
                                txtCouponStatus.setTextColor(getResources().getColor(R.color.txtGreen));
                                txtCouponStatus.setText(model.getMessage());
                                relativeDiscount.setVisibility(View.VISIBLE);
                                txtPricePayble.setText("$" + Const.appointmentPrice);
                                // appointmentPrice and the coupon value must both parse as
                                // doubles. An empty string makes parseDouble throw here.
                                double dPayablePrice = Double.parseDouble(Const.appointmentPrice);
                                double discountValue = Double.parseDouble(model.getData().getValue());
                                double discountAmount;
                                // type "1" is a fixed amount, otherwise a percentage
                                if (model.getData().getType().equalsIgnoreCase("1")) {
                                    discountAmount = dPayablePrice - discountValue;
                                    if (discountAmount > 0) {
                                        txtTotalPricePayable.setText("$" + discountAmount);
                                    } else {
                                        txtTotalPricePayable.setText("$0");
                                    }
                                    if (dPayablePrice > discountValue) {
                                        txtDiscountAmount.setText("$" + discountValue);
                                    } else {
                                        txtDiscountAmount.setText("$" + dPayablePrice);
                                    }
                                } else {
                                    // Percentage example: price 80 and value 25 give a discount of
                                    // (80 / 100) * 25 = 20.0, shown as "$20.0", and a total of
                                    // "$60.0". The doubles are concatenated unformatted, so
                                    // decimals are not fixed to two places.
                                    discountAmount = (dPayablePrice / 100) * discountValue;
                                    txtDiscountAmount.setText("$" + discountAmount);
                                    double result = dPayablePrice - discountAmount;
                                    txtTotalPricePayable.setText("$" + result);
                                }
                                pricePayable = String.valueOf(discountAmount);
                            } else if (model.getStatus().equalsIgnoreCase("2") || model.getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" end the session through Utils.logOut with
                                // the server's message.
                                Utils.logOut(activity, model.getMessage());
                            } else {
                                Utils.showToast(activity, model.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyCouponResponse> call, Throwable t) {
                        // Only the progress is dismissed. No message is shown, and the swipe
                        // switch and status are left as they were.
                        Utils.dismissProgress();
                    }
                });
            } else {
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserCardApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LangTypeTokenRequest.Data data;
                data = new LangTypeTokenRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""));
                LangTypeTokenRequest model = new LangTypeTokenRequest(data);
                Call<GetUserCardResponse> call = RetrofitClient.getInstance().getApi().getUserCardList(model);
                call.enqueue(new Callback<GetUserCardResponse>() {
                    @Override
                    public void onResponse(Call<GetUserCardResponse> call, Response<GetUserCardResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            String apiResponse;
                            apiResponse = new Gson().toJson(response.body());
                            GetUserCardResponse model;
                            model = new Gson().fromJson(apiResponse, GetUserCardResponse.class);
                            // Status "0" shows the server message as a snackbar and leaves any
                            // cards already shown in place.
                            if (model.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, model.getMessage() + "", Const.alert, Const.successDuration);
                            } else if (model.getStatus().equalsIgnoreCase("1")) {
                                txtDataNotFound.setVisibility(View.GONE);
                                cardViewPager.setVisibility(View.VISIBLE);
                                cardList.clear();
                                cardList.addAll(model.getData());
                                cardViewPager.setAdapter(cardViewPagerAdapter);
                                indicator.setViewPager(cardViewPager);
                            } else if (model.getStatus().equalsIgnoreCase("6")) {
                                txtDataNotFound.setVisibility(View.VISIBLE);
                                cardViewPager.setVisibility(View.GONE);
                                txtDataNotFound.setText(model.getMessage());
                            } else if (model.getStatus().equalsIgnoreCase("2") || model.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserCardResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Unlike the other requests here, this no-network snackbar stays until dismissed.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The card adapter calls this for deletes. It is left empty here.
     */
    @Override
    public void OnCardDeleteClick(String cardId, int pos) {

    }

    private void setValues() {
        // "(Free Consult)" is added only for type "1". Any type other than "1" or "2", including
        // an empty one, is labelled "Gym/Office".
        if (isFreeConsult && Const.appointmentType.equalsIgnoreCase("1")) {
            txtTypeOfAppointment.setText("Virtual (Free Consult)");
        } else {
            if (Const.appointmentType.equalsIgnoreCase("1")) {
                txtTypeOfAppointment.setText("Virtual");
            } else if (Const.appointmentType.equalsIgnoreCase("2")) {
                txtTypeOfAppointment.setText("My Place");
            } else {
                txtTypeOfAppointment.setText("Gym/Office");
            }
        }

        txtDateAndTime.setText(Const.dateAndTime);

        if (isFreeConsult) {
            txtPrice.setText("Free");
        } else {
            // Float.valueOf throws on an empty or non-numeric price. "%.02f" turns "45" into
            // "45.00", using the default locale's decimal separator.
            String formatedValue = String.format("%.02f", Float.valueOf(Const.appointmentPrice));
            txtPrice.setText("$ " + formatedValue);
        }
    }

    private void showBreakupPopup() {
        // Inflated with a null parent. The sheet shows the layout as it is, and nothing in it is
        // filled from the booking.
        View breakupView = getLayoutInflater().inflate(R.layout.breckup_popup, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.MyDialog);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        mBottomSheetDialog.setContentView(breakupView);
        mBottomSheetDialog.show();
    }

    /**
     * paymentType is "1" for a free consult and "0" for a paid booking, as the swipe listener
     * passes. Every other field comes from Const and the saved token, so all earlier screens must
     * have set them.
     */
    private void bookAppointmentApiTask(String paymentType) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                BookAppointmentRequest.Data data;
                data = new BookAppointmentRequest.Data(
                        Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        Const.doctorId, Const.appointmentType, Const.appointmentLocation,
                        Const.appointmentLat, Const.appointmentLong, Const.userCardId,
                        paymentType, Const.couponCode, Const.startTimestamp, Const.endTimestamp, Const.timeRange);
                BookAppointmentRequest model = new BookAppointmentRequest(data);
                Call<BookAppointmentResponse> call = RetrofitClient.getInstance().getApi().bookAppointmentNew(model);
                call.enqueue(new Callback<BookAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<BookAppointmentResponse> call, Response<BookAppointmentResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            BookAppointmentResponse model = response.body();
                            // Status "0" shows the message and resets the switch so the user can
                            // swipe again.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, model.getMessage());
                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, model.getMessage());
                                try {
                                    // ScheduleAppointmentActivity's static handler may be null.
                                    // The catch absorbs the NullPointerException, and booking
                                    // completion goes on.
                                    ScheduleAppointmentActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The shared booking state is cleared so that values from this
                                // booking are not reused by the next one.
                                Const.timeRange = "";
                                Const.startTimestamp = "";
                                Const.endTimestamp = "";
                                Const.appointmentType = "";
                                Const.dateAndTime = "";
                                Const.appointmentLat = "";
                                Const.appointmentLong = "";
                                Const.appointmentLocation = "";
                                Const.mapScreenshot = null;
                                Const.appointmentPrice = "";
                                Const.doctorId = "";
                                Const.userCardId = "";
                                Const.couponCode = "";
                                // finish only schedules destruction, so startActivity still works
                                // on the next line. The success screen gets the booked id and the
                                // free-consult flag.
                                finish();
                                startActivity(new Intent(activity, AppointmentSuccessActivity.class)
                                        .putExtra(AppointmentSuccessActivity.BOOKAPOINTMENTID,
                                                model.getData().getAppointmentBookId())
                                        .putExtra(AppointmentSuccessActivity.ISFREECONSULT, isFreeConsult));
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" log out. Any other status shows the server
                                // message.
                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showToast(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookAppointmentResponse> call, Throwable t) {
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
     * A service booking sends Const.serviceId and no payment type or time range. Unlike
     * appointments, it closes DoctorProfileActivity on success instead of
     * ScheduleAppointmentActivity.
     */
    private void bookServiceApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                BookServiceRequest.Data data = new BookServiceRequest.Data(
                        Const.langType, Pref.getStringValue(this, Const.token, ""),
                        Const.doctorId, Const.serviceId, Const.appointmentLocation,
                        Const.appointmentLat, Const.appointmentLong, Const.userCardId,
                        Const.startTimestamp, Const.endTimestamp, Const.couponCode);
                BookServiceRequest model = new BookServiceRequest(data);
                Call<BookServiceResponse> call = RetrofitClient.getInstance().getApi().bookServiceAppointment(model);
                call.enqueue(new Callback<BookServiceResponse>() {
                    @Override
                    public void onResponse(Call<BookServiceResponse> call, Response<BookServiceResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            BookServiceResponse model = response.body();
                            // Status "0" shows the message and resets the switch for another try.
                            if (model.getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, model.getMessage());
                                if (swipeButton.isActive()) {
                                    swipeButton.toggleState();
                                }
                            } else if (model.getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, model.getMessage());
                                // Also clears serviceId, which the appointment path leaves
                                // untouched.
                                Const.serviceId = "";
                                Const.timeRange = "";
                                Const.startTimestamp = "";
                                Const.endTimestamp = "";
                                Const.appointmentType = "";
                                Const.dateAndTime = "";
                                Const.appointmentLat = "";
                                Const.appointmentLong = "";
                                Const.appointmentLocation = "";
                                Const.mapScreenshot = null;
                                Const.appointmentPrice = "";
                                Const.doctorId = "";
                                Const.userCardId = "";
                                Const.couponCode = "";
                                try {
                                    DoctorProfileActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                                startActivity(new Intent(activity, AppointmentSuccessActivity.class)
                                        .putExtra(AppointmentSuccessActivity.BOOKAPOINTMENTID,
                                                model.getData().getAppointmentBookId())
                                        .putExtra(AppointmentSuccessActivity.ISFREECONSULT, isFreeConsult));
                            } else if (model.getStatus().equalsIgnoreCase("2") || model.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, model.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookServiceResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Enables zoom buttons and rotate, scroll and tilt gestures. Setting zoom controls twice
        // has the same effect as once.
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        try {
            if (!isFreeConsult) {
                // Only null is checked. Empty or non-numeric coordinates make parseDouble throw,
                // and the empty catch leaves the map at its default view without a marker.
                if (Const.appointmentLat != null && Const.appointmentLong != null) {
                    // Zoom level 10 centres on the booking point. A marker with the custom pin is
                    // then placed at the same coordinates.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Const.appointmentLat), Double.parseDouble(Const.appointmentLong)), 10));
                    BitmapDescriptor icon = getMarkerIconFromDrawable(getResources().getDrawable(R.drawable.map_pin));

                    mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(Const.appointmentLat), Double.parseDouble(Const.appointmentLong))).title("Your Location").icon(icon));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up one address for the point and writes it to the address field and, on the main
     * thread, to txtAddress. Every address line is followed by a comma, so the lines "A" and "B"
     * become "A,B,". If no address is found, the previous value is kept.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        // Uses the device's default locale. getFromLocation blocks, which is why onResume calls
        // this on its own thread.
        Geocoder geocoder = new Geocoder(PaymentActivity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(1);
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // The bound is inclusive because getMaxAddressLineIndex returns the last index. It
                // returns -1 when there are no lines, and then the result is an empty string.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                }
                address = strReturnedAddress.toString();
                // Views may only be changed on the main thread, while this method runs on the
                // background thread started in onResume.
                runOnUiThread(() -> txtAddress.setText(address));
                String latitude = String.valueOf(returnedAddress.getLatitude());
                String longitude = String.valueOf(returnedAddress.getLongitude());
                Log.e("MyCurrentLocation", "" + strReturnedAddress.toString());
            } else {
                Log.e("MyCurrentLocation", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MyCurrentLocation", "Can't get Address!");
        }
        // onResume ignores this return value. The result reaches the screen only through
        // txtAddress.
        return address;
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a map marker.
     * createBitmap throws if either intrinsic dimension is not positive, and onMapReady's catch
     * then absorbs it.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 is the settings screen that onReTryClick starts. Code 0 and any other
        // code do nothing.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            // On return from settings, "connected" is shown only if the network is now available.
            // No request is retried automatically.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View v, TextView txtBtnRetry) {
        // Only a retry button whose text is the settings label opens system settings. Any other
        // retry text is ignored here.
        if (txtBtnRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
