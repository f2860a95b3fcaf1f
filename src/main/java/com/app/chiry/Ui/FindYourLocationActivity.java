/*
 * Builds an address for the user by typing with suggestions or from the device's current position,
 * geocodes it, and on confirm stores the result where ContactInfoActivity reads it. A pick from
 * the suggestion list or from the current position sets pickedText and pickedAddress together;
 * confirm reuses that address only while the field still holds exactly pickedText, and otherwise
 * geocodes the typed text again. Failed lookups leave the screen open with a snackbar or toast;
 * only a resolved address reaches savePlace and then finish.
 */
package com.app.chiry.Ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AdpOfDestinationAddress;
import com.app.chiry.R;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.GPSTracker;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Picks the user's address for ContactInfoActivity, typed (with address suggestions) or from the
 * current position. Confirming writes Const.Location and Const.ZipCode, which ContactInfoActivity
 * shows on resume, and the place's coordinates to prefs, which it sends with the profile.
 */
public class FindYourLocationActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult to resume the current-location path after
     * the permission dialog.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * Context for the adapter, Geocoder, GPSTracker, prefs and messages.
     */
    Activity activity;
    /**
     * Anchor view for the snackbars.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etLocation)
    AutoCompleteTextView etLocation;

    /**
     * The geocoded place for pickedText. Confirming geocodes again when the field no longer holds
     * that text.
     */
    Address pickedAddress;
    /**
     * Starts empty, so before any pick confirm always geocodes the field's text, because
     * pickedAddress is still null.
     */
    String pickedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_your_location);
        activity = this;
        ButterKnife.bind(this);
        // Suggestions start after two typed characters, as on ContactInfoActivity.
        etLocation.setThreshold(2);
        // The adapter supplies the suggestion rows; each item is a String, which the click
        // listener relies on when it casts.
        etLocation.setAdapter(new AdpOfDestinationAddress(activity, R.layout.autocomplete_list_item, android.R.id.text1));
        // A pick geocodes at once. When that fails, pickedText is still set but pickedAddress is
        // null, so confirm geocodes the same text again and shows the not-found snackbar again if
        // there is still no match.
        etLocation.setOnItemClickListener((parent, view, position, id) -> {
            String selected = (String) parent.getItemAtPosition(position);
            Utils.hideKeyBoardFromView(activity);
            pickedText = selected;
            pickedAddress = getAddressFromName(selected);
            if (pickedAddress == null) {
                Utils.showSnackBar(relative, activity, getString(R.string.location_not_found), Const.alert, Const.successDuration);
            }
        });
    }

    @OnClick({R.id.cardArrowBack, R.id.txtCurrentLocation, R.id.txtConfirm})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtCurrentLocation:
                // Either permission is enough to go ahead; only fine location is requested when
                // both are missing.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                } else {
                    useCurrentLocation();
                }
                break;
            case R.id.txtConfirm:
                confirm();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial does nothing, with no message, and the user
        // can tap again.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            useCurrentLocation();
        }
    }

    /**
     * Fills the field with the address of the device's position.
     */
    void useCurrentLocation() {
        // A position of exactly 0.0, 0.0 counts as no fix, so it ends in the unavailable toast
        // instead of being geocoded.
        GPSTracker tracker = new GPSTracker(activity);
        Address address = null;
        if (tracker.canGetLocation()) {
            double latitude = tracker.getLatitude();
            double longitude = tracker.getLongitude();
            if (latitude != 0.0 || longitude != 0.0) {
                address = getAddressFromLatLng(latitude, longitude);
            }
        }
        if (address == null) {
            Utils.showToast(activity, getString(R.string.location_unavailable));
            return;
        }
        pickedAddress = address;
        // Uses the same text formatting as the suggestion rows, so a later confirm finds the field
        // equal to pickedText and reuses this address without a second lookup.
        pickedText = AdpOfDestinationAddress.addressText(address);
        // false: no suggestion list for text set from here.
        etLocation.setText(pickedText, false);
    }

    /**
     * The field's text is trimmed before it is compared. Example: the user picks a suggestion,
     * then adds a word to the field; the text no longer equals pickedText, so confirm geocodes the
     * new text and saves that result instead.
     */
    void confirm() {
        String text = etLocation.getText().toString().trim();
        if (text.isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(relative, activity, getString(R.string.please_enter_address), Const.alert, Const.successDuration);
            return;
        }
        if (pickedAddress == null || !text.equals(pickedText)) {
            pickedText = text;
            pickedAddress = getAddressFromName(text);
        }
        if (pickedAddress == null) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(relative, activity, getString(R.string.location_not_found), Const.alert, Const.successDuration);
            return;
        }
        // The saved label is the trimmed field text, not a line taken from the Address.
        savePlace(pickedAddress, text);
        finish();
    }

    /**
     * Hands the place to ContactInfoActivity: text and zip code through Const, coordinates
     * through prefs (it reloads them on resume).
     */
    protected void savePlace(Address address, String text) {
        Const.Location = text;
        // No postal code on the match gives an empty ZipCode, not null.
        Const.ZipCode = address.getPostalCode() == null ? "" : address.getPostalCode();
        // Coordinates are stored as decimal strings, for example 51.5 becomes "51.5".
        Pref.setStringValue(activity, Const.latitude, String.valueOf(address.getLatitude()));
        Pref.setStringValue(activity, Const.longitude, String.valueOf(address.getLongitude()));
    }

    /**
     * The first match for the text, or null. Geocoder blocks, as in ContactInfoActivity.
     */
    Address getAddressFromName(String name) {
        try {
            // Asks for at most one match. The call blocks the UI thread while it waits for the
            // geocoder. An IOException (for example no network or no geocoder service) or a
            // rejected argument yields null, the same as no match.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocationName(name, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same one-match lookup by coordinates; Geocoder rejects latitudes outside -90 to 90 and
     * longitudes outside -180 to 180 with IllegalArgumentException, which also ends in null.
     */
    Address getAddressFromLatLng(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
