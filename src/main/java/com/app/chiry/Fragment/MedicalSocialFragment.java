/*
 * Shows and edits a user's social medical history: four SeekBar values plus three yes/no answers
 * about tobacco, recreational drugs and toxic chemicals. On creation it binds views and requests
 * the saved history with the stored token, then fills the bars and yes/no labels from the reply.
 * Tapping a yes/no label opens SocialYesNoActivity with the current value, and the answer that
 * comes back updates both the label and the matching string field. The update card sends the
 * current bar positions and those three strings to the save endpoint. Both calls share one status
 * scheme: "0" shows an alert, "2" or "5" logs out, and "1" means success.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.SocialMedicalAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.SaveMedicationSocialRequest;
import com.app.chiry.Response.GetMedicalHistorySocialResponse;
import com.app.chiry.Ui.SocialYesNoActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;

public class MedicalSocialFragment extends Fragment implements SnackRetryInterface {

    Activity activity;
    @BindView(R.id.recyclerSocial)
    RecyclerView recyclerSocial;
    @BindView(R.id.txtTobacco)
    TextView txtTobacco;
    @BindView(R.id.txtRecreationalDrugs)
    TextView txtRecreationalDrugs;
    @BindView(R.id.txtToxicChemicals)
    TextView txtToxicChemicals;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.hourOfSleep)
    SeekBar hourOfSleep;
    @BindView(R.id.weekTypicallyExercise)
    SeekBar weekTypicallyExercise;
    @BindView(R.id.alcoholicBeveragesWeek)
    SeekBar alcoholicBeveragesWeek;
    @BindView(R.id.caffeinatedBeveragesWeek)
    SeekBar caffeinatedBeveragesWeek;
    @BindView(R.id.checkTobacco)
    CheckBox checkTobacco;
    @BindView(R.id.checkRecreationalDrugs)
    CheckBox checkRecreationalDrugs;
    @BindView(R.id.checkToxicChemicals)
    CheckBox checkToxicChemicals;
    SocialMedicalAdapter socialMedicalAdapter;

    /**
     * Hold the values that are sent when saving. Loading from the server sets each to "1" or "2",
     * while the yes/no screen can set any string it returns, and only "1" is shown as Yes.
     */
    String smokeTobacco = "";
    String recreationalDrugs = "";
    String toxicChemical = "";

    /**
     * Set only by a successful load; the save path does not read it.
     */
    GetMedicalHistorySocialResponse getMedicalHistorySocialResponse;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_social, container, false);
        // Binding must come before getMedicationSocialApi, because its callback writes straight
        // into the bound SeekBars and TextViews.
        ButterKnife.bind(this, view);

        // Set before the network call, which uses activity for the connectivity check, the token
        // lookup and the toasts.
        activity = getActivity();
        // Hands this fragment to Utils as the SnackRetryInterface through which onReTryClick is
        // reached.
        Utils.setRetryClickListener(this);

        // Each time the view is created, a load is started, so fields reset by a new view are
        // refilled from the server rather than from earlier state.
        getMedicationSocialApi();

        return view;
    }

    private void setAdapter() {
        socialMedicalAdapter = new SocialMedicalAdapter(activity);
        recyclerSocial.setLayoutManager(new LinearLayoutManager(activity));
        recyclerSocial.setNestedScrollingEnabled(false);
        recyclerSocial.setAdapter(socialMedicalAdapter);
    }

    /**
     * Listens on seven ids, but only the three labels and the update card have cases, so taps on
     * the check boxes reach the switch and fall through without action.
     */
    @OnClick({R.id.txtTobacco, R.id.txtRecreationalDrugs, R.id.txtToxicChemicals, R.id.cardUpdate, R.id.checkTobacco, R.id.checkRecreationalDrugs, R.id.checkToxicChemicals})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.txtTobacco:

                // Sends the current value and a type tag; the type is read back in
                // onActivityResult to decide which field and label the returned answer belongs to.
                startActivityForResult(new Intent(activity, SocialYesNoActivity.class).putExtra(SocialYesNoActivity.VALUE, smokeTobacco)
                        .putExtra(SocialYesNoActivity.TYPE, "tobacco"), 1234);

                break;

            case R.id.txtRecreationalDrugs:

                startActivityForResult(new Intent(activity, SocialYesNoActivity.class).putExtra(SocialYesNoActivity.VALUE, recreationalDrugs)
                        .putExtra(SocialYesNoActivity.TYPE, "drugs"), 1234);
                break;

            case R.id.txtToxicChemicals:

                startActivityForResult(new Intent(activity, SocialYesNoActivity.class).putExtra(SocialYesNoActivity.VALUE, toxicChemical)
                        .putExtra(SocialYesNoActivity.TYPE, "chemical"), 1234);
                break;

            // Saves whatever the bars and the three strings hold at this moment, without checking
            // that a load has completed first.
            case R.id.cardUpdate:
                saveHistoryApi();
                break;

        }
    }

    /**
     * Branches on resultCode rather than requestCode, so a result is applied only when the
     * returned code equals 1234, whatever request started it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1234) {
            String value = data.getStringExtra("value");
            String type = data.getStringExtra("type");

            // The returned "type" must be one of the three tags sent in OnClick; any other value
            // is ignored.
            if (type.equalsIgnoreCase("tobacco")) {
                smokeTobacco = value;
                // Example: a returned value of "1" shows Yes and stores "1", while "2" or any
                // other string shows No and is stored unchanged.
                if (value.equalsIgnoreCase("1"))
                    txtTobacco.setText("Yes");
                else
                    txtTobacco.setText("No");

            } else if (type.equalsIgnoreCase("drugs")) {
                recreationalDrugs = value;
                if (value.equalsIgnoreCase("1"))
                    txtRecreationalDrugs.setText("Yes");
                else
                    txtRecreationalDrugs.setText("No");

            } else if (type.equalsIgnoreCase("chemical")) {
                toxicChemical = value;
                if (value.equalsIgnoreCase("1"))
                    txtToxicChemicals.setText("Yes");
                else
                    txtToxicChemicals.setText("No");
            }
        }
    }

    /**
     * The try covers only building and enqueuing the request. The callbacks run later on
     * Retrofit's callback thread path, so exceptions thrown inside them are not caught here.
     */
    private void saveHistoryApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // SeekBar progress runs from 0 to the bar's max and is sent as its decimal string;
                // for example, a bar at 7 sends "7".
                String hour_of_sleep = String.valueOf(hourOfSleep.getProgress());
                String week_typically_exercise = String.valueOf(weekTypicallyExercise.getProgress());
                String alcoholic_beverages_week = String.valueOf(alcoholicBeveragesWeek.getProgress());
                String caffeinated_beverages_week = String.valueOf(caffeinatedBeveragesWeek.getProgress());

                // The argument order has to match the constructor of
                // SaveMedicationSocialRequest.Data: sleep and exercise values come before the
                // tobacco flag, which sits ahead of the two beverage values.
                SaveMedicationSocialRequest.Data data = new SaveMedicationSocialRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), hour_of_sleep, week_typically_exercise, smokeTobacco, alcoholic_beverages_week, caffeinated_beverages_week, recreationalDrugs, toxicChemical);
                SaveMedicationSocialRequest request = new SaveMedicationSocialRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistorySocial(request).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        }

                        if (response.isSuccessful()) {

                            // Status "0" shows the server message as an alert, "1" shows it as a
                            // toast, and "2" or "5" goes to logout; any other status produces no
                            // feedback.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {

                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);

                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {

                                Utils.customToast(activity, response.body().getMessage());

                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                // Logs out with the server's message for both status "2" and
                                // status "5".
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // When offline, nothing is sent and the snackbar carries the noInternet action,
                // which can lead to onReTryClick.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved social history. The request reuses LogoutRequest's data shape, which carries
     * only the language type and the stored token.
     */
    private void getMedicationSocialApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request = new LogoutRequest(data);

                RetrofitClient.getInstance().getApi().getMedicalHistorySocial(request).enqueue(new Callback<GetMedicalHistorySocialResponse>() {
                    @Override
                    public void onResponse(Call<GetMedicalHistorySocialResponse> call, retrofit2.Response<GetMedicalHistorySocialResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Round-trips the body through Gson, so the field holds a separate
                            // instance built from its JSON rather than the body object itself.
                            String js = new Gson().toJson(response.body());
                            getMedicalHistorySocialResponse = new Gson().fromJson(js, GetMedicalHistorySocialResponse.class);

                            if (getMedicalHistorySocialResponse.getStatus().equalsIgnoreCase("0")) {

                                Utils.showSnackBar(relative, activity, getMedicalHistorySocialResponse.getMessage(), Const.alert, Const.successDuration);

                            } else if (getMedicalHistorySocialResponse.getStatus().equalsIgnoreCase("1")) {

                                GetMedicalHistorySocialResponse.Data data = getMedicalHistorySocialResponse.getData();

                                // Each value must be a numeric string, or parseInt throws inside
                                // this callback; setProgress then clamps the number to the bar's
                                // range.
                                hourOfSleep.setProgress(Integer.parseInt(data.getHourOfSleep()));
                                weekTypicallyExercise.setProgress(Integer.parseInt(data.getWeekTypicallyExercise()));
                                alcoholicBeveragesWeek.setProgress(Integer.parseInt(data.getAlcoholicBeveragesWeek()));
                                caffeinatedBeveragesWeek.setProgress(Integer.parseInt(data.getCaffeinatedBeveragesWeek()));

                                // The stored flags are normalised here: "1" stays "1", and
                                // anything else becomes "2" with a No label, so a save right after
                                // loading sends only "1" or "2".
                                if (data.getSmokeOrTobacco().equalsIgnoreCase("1")) {
                                    txtTobacco.setText("Yes");
                                    smokeTobacco = "1";
                                } else {
                                    txtTobacco.setText("No");
                                    smokeTobacco = "2";
                                }

                                if (data.getRecreationalDrugs().equalsIgnoreCase("1")) {
                                    txtRecreationalDrugs.setText("Yes");
                                    recreationalDrugs = "1";
                                } else {
                                    txtRecreationalDrugs.setText("No");
                                    recreationalDrugs = "2";
                                }

                                if (data.getWorkHazardousOrToxicChemicals().equalsIgnoreCase("1")) {
                                    txtToxicChemicals.setText("Yes");
                                    toxicChemical = "1";
                                } else {
                                    txtToxicChemicals.setText("No");
                                    toxicChemical = "2";
                                }

                            } else if (getMedicalHistorySocialResponse.getStatus().equalsIgnoreCase("2") || getMedicalHistorySocialResponse.getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, getMedicalHistorySocialResponse.getMessage());

                            } else if (getMedicalHistorySocialResponse.getStatus().equalsIgnoreCase("6")) {
                                // status 6: nothing is shown
                            } else {
                                // Status values not handled above, apart from "6", show the server
                                // message as an alert.
                                Utils.showSnackBar(relative, activity, getMedicalHistorySocialResponse.getMessage(), Const.alert, Const.successDuration);
                            }

                        } else Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<GetMedicalHistorySocialResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only when the snackbar action text, trimmed and compared without regard to case,
     * matches the "setting" string, and then opens the system settings screen with request code
     * 123.
     */
    @Override
    public void onReTryClick(View snackBarView, TextView tvAction) {
        if (tvAction.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
