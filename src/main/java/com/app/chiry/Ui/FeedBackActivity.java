/*
 * Shows a form where the user rates the app and writes feedback. On creation it loads any earlier
 * rating and text from the server, and on submit it checks the input and posts it. Both requests
 * use the shared Retrofit Api with the language and stored token, and show progress until the
 * callback runs. They then act on the body's status string: "0" shows the server message, "1" is
 * success, and "2" or "5" logs the user out. Without network a snackbar appears instead, and its
 * retry action either opens system settings (result code 123) or fetches again.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.SetFeedbackRequest;
import com.app.chiry.Response.FeedbackResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public class FeedBackActivity extends AppCompatActivity implements SnackRetryInterface {
    Activity activity;
    Api api;
    @BindView(R.id.txtFeedback)
    EditText txtFeedback;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lblLimit)
    TextView lblLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Set before binding, because ButterKnife.bind and every Utils helper below take this
        // reference.
        activity = FeedBackActivity.this;
        ButterKnife.bind(activity);
        // Registers this activity as the SnackRetryInterface handler, so retries land in
        // onReTryClick below.
        Utils.setRetryClickListener(this);

        txtTitle.setText(getResources().getString(R.string.rateOurApp));
        api = RetrofitClient.getInstance().getApi();
        // The counter also updates when the loaded feedback is put into the field with setText.
        txtFeedback.addTextChangedListener(textWatcher);

        // Fills the form with whatever the user sent before.
        getFeedbackAPITask();


    }


    /**
     * The back card and the submit card both come here and are told apart by id. Submit sends only
     * when isValid passes, so a zero rating or blank text never reaches the server.
     */
    @OnClick({R.id.cardArrowBack, R.id.cardSubmit})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.cardSubmit:
                if (isValid())
                    setFeedbackAPITask();
                break;
        }

    }


    //============================================================================== API CALLING =======================================================================
    void getFeedbackAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The logout request type serves as the body because it carries only the language
                // and the token. An empty string is sent when no token is stored.
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest logoutRequest = new LogoutRequest(data);
                api.getMyAppFeedback(logoutRequest).enqueue(new Callback<Response<FeedbackResponse>>() {
                    @Override
                    public void onResponse(Call<Response<FeedbackResponse>> call, retrofit2.Response<Response<FeedbackResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Any status other than 0, 1, 2 or 5 does nothing on this load
                            // request.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                FeedbackResponse data = response.body().getData();

                                // The rating arrives as text, for example "4.0" sets four stars on
                                // the bar.
                                float rating = Float.parseFloat(data.getRating());
                                ratingBar.setRating(rating);
                                txtFeedback.setText(data.getFeedback());
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }

                    }

                    @Override
                    public void onFailure(Call<Response<FeedbackResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(rootView, FeedBackActivity.this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current rating and the trimmed text. The float is turned into a string by
     * concatenation, so three stars are sent as "3.0".
     */
    void setFeedbackAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String feedback = txtFeedback.getText().toString().trim();
                SetFeedbackRequest.Data data = new SetFeedbackRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        ratingBar.getRating() + "",
                        feedback);
                SetFeedbackRequest setFeedbackRequest = new SetFeedbackRequest(data);
                api.setAppFeedback(setFeedbackRequest).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // A toast is used because onBackPressed closes the screen right
                                // after, and a toast stays visible once the activity is gone.
                                Utils.showToast(activity, response.body().getMessage());
                                onBackPressed();

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);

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
                Utils.showSnackBar(rootView, FeedBackActivity.this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//===================================================================== IS VALID =======================================================================================

    boolean isValid() {

        // The rating is checked first and the text second, so only one message ever shows. For
        // example, zero stars with an empty box reports only the missing rating.
        String errorMessage = "";
        if (ratingBar.getRating() == 0) {
            errorMessage = getString(R.string.select_rating);
        } else if (txtFeedback.getText().toString().trim().isEmpty()) {
            errorMessage = getString(R.string.please_enter_feedback);
            txtFeedback.requestFocus();
        }

        // The keyboard is hidden and the snackbar shown only when one of the checks failed.
        if (!errorMessage.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, activity, errorMessage, Const.alert, Const.successDuration);
        }
        // True only when neither check set a message.
        return errorMessage.trim().isEmpty();
    }

 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 means the user is returning from the system settings opened in onReTryClick.
        // A notice is shown when the network is back, and the form is fetched again. Code 0 is
        // ignored.
        if (requestCode == 0) {
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(FeedBackActivity.this)) {
                Utils.showSnackBar(rootView, FeedBackActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
            // Fetches even when the network is still down, in which case getFeedbackAPITask shows
            // the no-internet snackbar again.
            getFeedbackAPITask();
        }
    }

    @Override
    public void onReTryClick(View view, TextView lableName) {
        // The snackbar's action label decides what happens. If it matches the settings string,
        // system settings open and return to onActivityResult with code 123; any other label just
        // retries the fetch.
        if (lableName.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        } else {
            getFeedbackAPITask();
        }
    }

    /**
     * Only shows the count; the 200 is fixed text and no limit is enforced here.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, 57 typed characters show "57/200 characters".
            lblLimit.setText(String.valueOf(s.length()) + "/200 characters");
        }

        public void afterTextChanged(Editable editable) {
        }
    };
}
