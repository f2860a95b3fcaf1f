package com.app.chiry.Ui;

import android.location.Address;
import android.os.Bundle;

import com.app.chiry.R;
import com.app.chiry.Utils.Const;

/**
 * Changes where a "My place" appointment happens, opened from PaymentActivity's txtEdit. The same
 * picker as FindYourLocationActivity; the chosen place goes to Const.appointmentLocation,
 * appointmentLat and appointmentLong, which PaymentActivity shows again on resume and books with.
 */
public class PlaceOfTreatmentActivity extends FindYourLocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.place_of_treatment_title);
        // Starts from the place the booking has now.
        etLocation.setText(Const.appointmentLocation, false);
    }

    @Override
    protected void savePlace(Address address, String text) {
        Const.appointmentLocation = text;
        Const.appointmentLat = String.valueOf(address.getLatitude());
        Const.appointmentLong = String.valueOf(address.getLongitude());
    }
}
