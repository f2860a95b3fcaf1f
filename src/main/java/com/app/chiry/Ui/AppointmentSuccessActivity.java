package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;

/**
 * Confirms a booking made on PaymentActivity (BOOKAPOINTMENTID, ISFREECONSULT) and leads back to
 * the dashboard's upcoming appointments, where the new booking is listed.
 */
public class AppointmentSuccessActivity extends AppCompatActivity {

    public static String BOOKAPOINTMENTID = "bookAppointmentId";
    public static String ISFREECONSULT = "isFreeConsult";

    Activity activity;
    @BindView(R.id.txtSuccessMessage)
    TextView txtSuccessMessage;
    @BindView(R.id.txtBookingId)
    TextView txtBookingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_success);
        activity = this;
        ButterKnife.bind(this);

        boolean isFreeConsult = getIntent().getBooleanExtra(ISFREECONSULT, false);
        txtSuccessMessage.setText(isFreeConsult ? R.string.appointment_success_free_text : R.string.appointment_success_text);
        Object bookingId = getIntent().getExtras() == null ? null : getIntent().getExtras().get(BOOKAPOINTMENTID);
        if (bookingId != null && !String.valueOf(bookingId).isEmpty()) {
            txtBookingId.setText(getString(R.string.appointment_success_booking_id, String.valueOf(bookingId)));
        } else {
            txtBookingId.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.txtDone})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtDone:
                openDashboard();
                break;
        }
    }

    /**
     * The booking screens under this one are done, so back also leads to the dashboard.
     */
    @Override
    public void onBackPressed() {
        openDashboard();
    }

    void openDashboard() {
        // CLEAR_TOP closes the booking screens above an open dashboard and starts it again on
        // the upcoming appointments.
        startActivity(new Intent(activity, DashboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("appointmentSuccess", true));
        finish();
    }
}
