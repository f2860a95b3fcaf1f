/*
 * Lets the user edit either height, with feet and inches pickers, or weight, with one picker, and
 * saves that value to the server. The launching intent picks the mode through the TYPE extra and
 * passes the starting values as strings. onCreate shows the matching layout and seeds the pickers.
 * A tap on save reads the pickers back, sends them in a SaveMedicalHistoryPersonalRequest with the
 * stored token, and closes the screen on success. The retry action of the no-internet snackbar
 * opens system settings, and on return the screen reports whether the network is back.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.SaveMedicalHistoryPersonalRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.android.material.snackbar.Snackbar;
import com.shawnlin.numberpicker.NumberPicker;

import retrofit2.Call;
import retrofit2.Callback;

public class HeightWeightActivity extends AppCompatActivity implements SnackRetryInterface{


    @BindView(R.id.numHeightFt)
    NumberPicker numHeightFt;
    @BindView(R.id.numHeightIn)
    NumberPicker numHeightIn;
    @BindView(R.id.txtQue)
    TextView txtQue;
    @BindView(R.id.linearHeight)
    LinearLayout linearHeight;
    @BindView(R.id.linearWeight)
    LinearLayout linearWeight;
    @BindView(R.id.numWeight)
    NumberPicker numWeight;
    Activity activity;

    /**
     * Intent extra keys the caller must use. TYPE holds "height" for height mode, and any other
     * value selects weight mode.
     */
    public static String TYPE = "type";
    public static String HEIGHT_IN = "heigh_in";
    public static String HEIGHT_FT = "heigh_ft";
    public static String WEIGHT = "weight";

    /**
     * Filled from the intent in onCreate, then overwritten with the picker values just before
     * saving.
     */
    String type = "", heightIn = "", heightFt = "", weight = "";

    @BindView(R.id.relative)
    RelativeLayout relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height_weight);

        ButterKnife.bind(this);

        activity = this;

        Utils.statusBarColor(HeightWeightActivity.this, getResources().getColor(R.color.txtBlue));

        // The TYPE extra must be present. The extra for the chosen mode must hold a decimal
        // integer string, because it goes through Integer.parseInt; for example, HEIGHT_FT "5" and
        // HEIGHT_IN "8" seed the pickers to 5 ft 8 in.
        type = getIntent().getStringExtra(TYPE);
        heightIn = getIntent().getStringExtra(HEIGHT_IN);
        heightFt = getIntent().getStringExtra(HEIGHT_FT);
        weight = getIntent().getStringExtra(WEIGHT);

        // Registers this activity so the snackbar's retry action reaches onReTryClick.
        Utils.setRetryClickListener(this);

        if (type.equalsIgnoreCase("height")) {//1-show quest and all things for height 2-show quest and all things for weight
            linearHeight.setVisibility(View.VISIBLE);
            linearWeight.setVisibility(View.GONE);

            txtQue.setText("What is your height?");

            numHeightFt.setValue(Integer.parseInt(heightFt));
            numHeightIn.setValue(Integer.parseInt(heightIn));

        } else {
            linearHeight.setVisibility(View.GONE);
            linearWeight.setVisibility(View.VISIBLE);

            txtQue.setText("What is your weight?");

            numWeight.setValue(Integer.parseInt(weight));


        }
    }

    @OnClick({R.id.cardArrowBack, R.id.txtSave})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtSave:
                saveDataApiTask();
                break;
        }
    }

    /**
     * Sends whatever the visible pickers show. Height mode uses the Data constructor that takes
     * feet then inches, and weight mode uses the one that takes a single weight value. Any
     * exception thrown while building or queuing the call is caught and only printed.
     */
    private void saveDataApiTask() {
        // APi Calling

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                SaveMedicalHistoryPersonalRequest.Data data = null;

                if (type.equalsIgnoreCase("height")){
                    //height
                    heightFt = String.valueOf(numHeightFt.getValue());
                     heightIn = String.valueOf(numHeightIn.getValue());

                    // Values are read at save time, so pickers moved to 6 ft 1 in send "6" and
                    // "1". The token falls back to an empty string if none is stored.
                    data = new SaveMedicalHistoryPersonalRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), heightFt, heightIn);

                }else {
                    //weight
                    weight = String.valueOf(numWeight.getValue());

                    data = new SaveMedicalHistoryPersonalRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), weight);

                }

                SaveMedicalHistoryPersonalRequest getSaveMedicalHistoryPersonal = new SaveMedicalHistoryPersonalRequest(data);

                // The call runs asynchronously, and both callbacks first dismiss the progress
                // shown above.
                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(getSaveMedicalHistoryPersonal).enqueue(new Callback<Response<JsonElement>>() {

                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        }
                        if (response.isSuccessful()) {

                            // Status "0" shows the server message in a snackbar, "1" shows it as a
                            // toast and closes the screen, and "2" or "5" logs the user out. Any
                            // other status leaves the screen as it is.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" +  response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {

                                Utils.customToast(activity, response.body().getMessage());

                                finish();

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(HeightWeightActivity.this, response.body().getMessage());
                            }
                        } else {
                            // Reached when the HTTP code is outside 200–299.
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
                // Nothing is sent while offline; the snackbar's retry action comes back through
                // onReTryClick.
                Utils.showSnackBar(relative, HeightWeightActivity.this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used to open system settings in onReTryClick. On return,
        // "connected" is shown only when the network is available again.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123 && Utils.isNetworkAvailable(activity)) {
            Utils.showSnackBar(relative, HeightWeightActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    /**
     * Opens system settings under request code 123, but only when the tapped action's text equals
     * the setting string. onActivityResult handles the return.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {

        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 123);
        }

    }
}
