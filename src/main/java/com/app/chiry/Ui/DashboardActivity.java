package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Fragment.AppointmentsFragment;
import com.app.chiry.Fragment.FavoritesFragment;
import com.app.chiry.Fragment.HomeFragment;
import com.app.chiry.Fragment.MessagesFragment;
import com.app.chiry.Interface.OnFragmentInteractionListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Response.ServiceDoctorDetailRequest;
import com.app.chiry.Response.ServiceDoctorDetailResponse;
import com.app.chiry.Response.UnreadNotificationResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen after login: the four bottom tabs (home, appointments, favourites, messages) swap
 * their fragment into relativeFragment; the drawer opens the account screens. Opened with
 * FROMSERVICE and SERVICEID (a shared service link) it looks the service up and opens the profile
 * of the provider who offers it.
 */
public class DashboardActivity extends AppCompatActivity implements OnFragmentInteractionListener, SnackRetryInterface {

    /**
     * Read by AppointmentsFragment when it is created: true opens it on the Upcoming page. Set by
     * the home screen's "view all upcoming" and after a booking, cleared by a tap on the tab.
     */
    public static boolean fromUpcoming = false;
    public static String SERVICEID = "serviceId";
    public static String FROMSERVICE = "fromService";

    Activity activity;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.homeSelect)
    ImageView homeSelect;
    @BindView(R.id.appointmentSelect)
    ImageView appointmentSelect;
    @BindView(R.id.favoriteSelect)
    ImageView favoriteSelect;
    @BindView(R.id.messageSelect)
    ImageView messageSelect;
    @BindView(R.id.messageUnSelect)
    ImageView messageUnSelect;
    @BindView(R.id.favoriteUnSelect)
    ImageView favoriteUnSelect;
    @BindView(R.id.appointmentUnSelect)
    ImageView appointmentUnSelect;
    @BindView(R.id.homeUnSelect)
    ImageView homeUnSelect;
    @BindView(R.id.relativeHome)
    RelativeLayout relativeHome;
    @BindView(R.id.relativeAppointment)
    RelativeLayout relativeAppointment;
    @BindView(R.id.relativeFavorite)
    RelativeLayout relativeFavorite;
    @BindView(R.id.relativeMessage)
    RelativeLayout relativeMessage;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.relativeFragment)
    RelativeLayout relativeFragment;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.lblTabName)
    TextView lblTabName;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.chiryLogo)
    ImageView chiryLogo;
    @BindView(R.id.notificationImg)
    ImageView notificationImg;
    @BindView(R.id.redDotImg)
    ImageView redDotImg;
    @BindView(R.id.redDotImgMsg)
    ImageView redDotImgMsg;
    @BindView(R.id.txtHelloUser)
    TextView txtHelloUser;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.linearMyPlan)
    LinearLayout linearMyPlan;

    /**
     * Tabs are numbered as HomeFragment numbers them in onFragmentInteraction: 1 home,
     * 2 appointments, 3 favourites, 4 messages.
     */
    int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);

        // Opened from a finished booking or subjective form: the new appointment is on the
        // Upcoming page of the appointments tab.
        if (getIntent().getBooleanExtra("appointmentSuccess", false)) {
            fromUpcoming = true;
            setSelectedTab(2);
        } else {
            setSelectedTab(1);
        }

        if (getIntent().getBooleanExtra(FROMSERVICE, false)) {
            getServiceDoctorDetailAPITask(getIntent().getStringExtra(SERVICEID));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile may have been edited in the meantime, and unread counts change while away.
        setUserHeader();
        getUnreadCountAPITask();
    }

    @OnClick({R.id.relativeHome, R.id.relativeAppointment, R.id.relativeFavorite, R.id.relativeMessage,
            R.id.notificationImg, R.id.linearMyPlan, R.id.threeLine, R.id.linearProfile,
            R.id.linearMedicalHistory, R.id.linearDocument, R.id.linearPayment, R.id.linearSupport,
            R.id.linearAboutChiry, R.id.linearPrivacyPolicy})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.relativeHome:
                setSelectedTab(1);
                break;
            case R.id.relativeAppointment:
                fromUpcoming = false;
                setSelectedTab(2);
                break;
            case R.id.relativeFavorite:
                setSelectedTab(3);
                break;
            case R.id.relativeMessage:
                setSelectedTab(4);
                break;
            case R.id.notificationImg:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case R.id.threeLine:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.linearProfile:
                openFromDrawer(new Intent(activity, ProfileActivity.class));
                break;
            case R.id.linearMedicalHistory:
                openFromDrawer(new Intent(activity, MedicalHistoryActivity.class));
                break;
            case R.id.linearDocument:
                openFromDrawer(new Intent(activity, DocumentReportsActivity.class));
                break;
            case R.id.linearPayment:
                openFromDrawer(new Intent(activity, PaymentBillingActivity.class));
                break;
            case R.id.linearMyPlan:
                openFromDrawer(new Intent(activity, PlanActivity.class));
                break;
            case R.id.linearSupport:
                openFromDrawer(new Intent(activity, SupportActivity.class));
                break;
            case R.id.linearAboutChiry:
                openFromDrawer(new Intent(activity, AboutChiryActivity.class));
                break;
            case R.id.linearPrivacyPolicy:
                openFromDrawer(new Intent(activity, TermsPrivacyComplainActivity.class)
                        .putExtra(TermsPrivacyComplainActivity.ACTIVITY, "Privacy"));
                break;
        }
    }

    void openFromDrawer(Intent intent) {
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
    }

    /**
     * HomeFragment's "view all upcoming" sends 2: the appointments tab on its Upcoming page.
     */
    @Override
    public void onFragmentInteraction(int position) {
        if (position == 2) {
            fromUpcoming = true;
        }
        setSelectedTab(position);
    }

    /**
     * Shows the tab's fragment and marks the tab. The home tab has the greeting header, the
     * others their name.
     */
    void setSelectedTab(int position) {
        Fragment fragment;
        String tabName;
        switch (position) {
            case 2:
                fragment = new AppointmentsFragment();
                tabName = getString(R.string.dashboard_tab_appointments);
                break;
            case 3:
                fragment = new FavoritesFragment();
                tabName = getString(R.string.dashboard_tab_favorites);
                break;
            case 4:
                fragment = new MessagesFragment();
                tabName = getString(R.string.dashboard_tab_messages);
                break;
            default:
                position = 1;
                fragment = new HomeFragment();
                tabName = getString(R.string.dashboard_tab_home);
                break;
        }
        selectedTab = position;
        getSupportFragmentManager().beginTransaction().replace(R.id.relativeFragment, fragment).commit();

        homeSelect.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        homeUnSelect.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        appointmentSelect.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        appointmentUnSelect.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        favoriteSelect.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        favoriteUnSelect.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
        messageSelect.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        messageUnSelect.setVisibility(position == 4 ? View.GONE : View.VISIBLE);

        lblTabName.setText(tabName);
        rlName.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        lblTabName.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        if (position == 4) {
            redDotImgMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Name, picture and place of the signed-in user, from the profile stored at login.
     */
    void setUserHeader() {
        String value = Pref.getStringValue(activity, Const.userData, "");
        if (TextUtils.isEmpty(value)) {
            return;
        }
        LoginResponse loginResponse = new Gson().fromJson(value, LoginResponse.class);
        if (loginResponse == null) {
            return;
        }
        txtUserName.setText(loginResponse.getName() == null ? "" : loginResponse.getName());
        String place = "";
        if (!TextUtils.isEmpty(loginResponse.getCityName())) {
            place = loginResponse.getCityName();
            if (!TextUtils.isEmpty(loginResponse.getStateName())) {
                place = place + ", " + loginResponse.getStateName();
            }
        } else if (!TextUtils.isEmpty(loginResponse.getAddress())) {
            place = loginResponse.getAddress();
        }
        txtLocation.setText(place);
        String image = TextUtils.isEmpty(loginResponse.getThumbprofileimage()) ? loginResponse.getProfileimage() : loginResponse.getThumbprofileimage();
        Glide.with(activity).load(image).centerCrop().placeholder(R.drawable.placeholder).into(userImg);
    }

    /**
     * Red dots on the bell and on the messages tab. Nothing is shown when offline; the tabs show
     * their own offline message.
     */
    void getUnreadCountAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request = new LogoutRequest(data);
                RetrofitClient.getInstance().getApi().getUnreadNotificationsCount(request).enqueue(new Callback<UnreadNotificationResponse>() {
                    @Override
                    public void onResponse(Call<UnreadNotificationResponse> call, Response<UnreadNotificationResponse> response) {
                        if (isFinishing() || response == null || !response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        UnreadNotificationResponse body = response.body();
                        if (body.getStatus().equalsIgnoreCase("1")) {
                            redDotImg.setVisibility(isPositive(body.getUnreadPushNoti()) ? View.VISIBLE : View.GONE);
                            // The open messages tab shows the chats themselves.
                            redDotImgMsg.setVisibility(selectedTab != 4 && isPositive(body.getUnreadChatMsg()) ? View.VISIBLE : View.GONE);
                        } else if (body.getStatus().equalsIgnoreCase("2") || body.getStatus().equalsIgnoreCase("5")) {
                            Utils.logOut(activity, body.getMessage());
                        } else {
                            redDotImg.setVisibility(View.GONE);
                            redDotImgMsg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UnreadNotificationResponse> call, Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isPositive(String count) {
        try {
            return count != null && Integer.parseInt(count.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A shared service link: the service's provider profile opens on top. This dashboard was only
     * opened for the look-up (the launcher put another one under it), so it closes once the
     * profile is open.
     */
    void getServiceDoctorDetailAPITask(String serviceId) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                ServiceDoctorDetailRequest.Data data = new ServiceDoctorDetailRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), serviceId);
                ServiceDoctorDetailRequest request = new ServiceDoctorDetailRequest(data);
                RetrofitClient.getInstance().getApi().getServiceDoctorDetail(request).enqueue(new Callback<ServiceDoctorDetailResponse>() {
                    @Override
                    public void onResponse(Call<ServiceDoctorDetailResponse> call, Response<ServiceDoctorDetailResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            ServiceDoctorDetailResponse body = response.body();
                            if (body.getStatus().equalsIgnoreCase("1") && body.getDoctorData() != null) {
                                startActivity(new Intent(activity, DoctorProfileActivity.class)
                                        .putExtra(DoctorProfileActivity.DOCTORID, body.getDoctorData().getUserId()));
                                finish();
                            } else if (body.getStatus().equalsIgnoreCase("2") || body.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, body.getMessage());
                            } else {
                                Utils.showSnackBar(drawerLayout, activity, body.getMessage(), Const.alert, Const.successDuration);
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceDoctorDetailResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(drawerLayout, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the settings screen opened from the no-internet snackbar.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(drawerLayout, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
