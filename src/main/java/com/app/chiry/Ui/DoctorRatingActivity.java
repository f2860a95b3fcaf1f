/*
 * Lets the user rate a doctor for an appointment and posts that rating with a written review to
 * the server. onCreate reads the doctor and appointment details from intent extras, fills the
 * header and average rating, and loads the doctor's photo. The submit card runs isValid, which
 * blocks on a zero rating or empty text, and only then does saveReviewApi send the request
 * asynchronously. The shared rating field is recomputed from the bar in both steps. A settings
 * screen opened from the retry snackbar returns through onActivityResult with request code 123.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.DoctorRatingRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public class DoctorRatingActivity extends AppCompatActivity implements SnackRetryInterface {

    /**
     * These fields are set once in onCreate from the extras named by the constants below. The two
     * ids go into the request, and the others only fill the screen.
     */
    String doctorId;
    String appointmentId;
    String doctorImg;
    String doctorName;
    String profession;
    String avgRating;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtDrName)
    TextView txtDrName;
    @BindView(R.id.txtProfessionName)
    TextView txtProfessionName;
    @BindView(R.id.avgRatingBar)
    RatingBar avgRatingBar;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.etDesc)
    EditText etDesc;
    /**
     * Both isValid and saveReviewApi write this from the rating bar before they use it.
     */
    String rating = "";
    Activity activity = this;

    /**
     * These are the intent extra keys; a caller starting this activity supplies each one, and
     * AVGRATING as a numeric string.
     */
    public static String DOCTORID = "doctorId";
    public static String APPOINTMENTID = "appointmentId";
    public static String DOCTORIMG = "doctorImg";
    public static String DOCTORNAME = "doctorName";
    public static String PROFESSION = "profession";
    public static String AVGRATING = "avgRating";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_rating);
        // Binding must follow setContentView, since the bindings search the window's decor view.
        ButterKnife.bind(this);

        Utils.setRetryClickListener(this);
        txtTitle.setText(getResources().getString(R.string.review));

        doctorId = getIntent().getStringExtra(DOCTORID);
        appointmentId = getIntent().getStringExtra(APPOINTMENTID);
        doctorImg = getIntent().getStringExtra(DOCTORIMG);
        doctorName = getIntent().getStringExtra(DOCTORNAME);
        profession = getIntent().getStringExtra(PROFESSION);
        avgRating = getIntent().getStringExtra(AVGRATING);

        txtDrName.setText(doctorName);
        txtProfessionName.setText(profession);
        // Float.parseFloat needs the avgRating extra to be a number such as "4.5"; a missing or
        // non-numeric extra makes it throw and onCreate stop.
        avgRatingBar.setRating(Float.parseFloat(avgRating));

        Glide.with(activity)
                .load(doctorImg)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(userImg);

        // Keep the chosen rating at one star or more
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            // Calling setRating here fires this listener again with 1.0, which passes the check,
            // so the clamp does not loop. The listener only runs on a change, so a bar left
            // untouched can still read 0.0, and isValid still has to check for that.
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                }
            }
        });
    }

    @OnClick({R.id.cardArrowBack, R.id.cardSubmit})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;

            case R.id.cardSubmit:
                // The request is sent only when isValid found no message to show.
                if (isValid()) {
                    saveReviewApi();
                }
                break;
        }
    }

    private void saveReviewApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                // Progress is shown before the call and dismissed first in both callbacks, so it
                // closes whatever the outcome.
                Utils.showProgress(activity);

                rating = String.valueOf(ratingBar.getRating());
                // The token falls back to an empty string when none is stored. The rating is sent
                // as float text, so four stars becomes "4.0".
                DoctorRatingRequest.Data data = new DoctorRatingRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), appointmentId, doctorId, rating, etDesc.getText().toString());
                DoctorRatingRequest request = new DoctorRatingRequest(data);

                Call<Response<JsonElement>> call = RetrofitClient.getInstance().getApi().saveDoctorRating(request);
                // enqueue runs the call off the main thread, and Retrofit delivers these callbacks
                // on the main thread, so they can touch the activity's views.
                call.enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "1" means saved and closes the screen. Status "2" or "5" logs
                            // the user out. Status "0" and any other status only show the server's
                            // message.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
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
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // No request is made offline; a snackbar tells the user, and submit must be tapped
                // again once connected.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValid() {
        String msg = "";
        // String.valueOf gives "0.0" for an unset bar and "3.5" for three and a half stars, so the
        // "0.0" test is the one that matches a zero rating.
        rating = String.valueOf(ratingBar.getRating());
        if (rating.equalsIgnoreCase("0") || rating.equalsIgnoreCase("0.0") || rating.equalsIgnoreCase("")) {
            msg = getResources().getString(R.string.set_rating);
        } else if (etDesc.getText().toString().equalsIgnoreCase("")) {
            etDesc.requestFocus();
            msg = getResources().getString(R.string.give_feedbak);
        }
        if (!msg.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(relative, activity, msg, Const.alert, Const.successDuration);
        }
        // An empty message means both checks passed.
        return msg.isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the settings screen opened by onReTryClick. On return, a snackbar confirms
        // the connection only if the network is back, and nothing is shown otherwise.
        if (requestCode == 0) {
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtSetting) {
        // The settings screen opens only when the snackbar's action text matches the setting
        // label, ignoring case and surrounding spaces; other action texts do nothing.
        if (txtSetting.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }
}
