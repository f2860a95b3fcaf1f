/*
 * Shows the signed-in user's personal medical history: six lists (ongoing and past medication,
 * allergies, health issues, injuries, surgeries) plus height and weight. onCreateView binds the
 * views and attaches one adapter per list. Each onResume then posts a token-bearing request whose
 * callback refills those same lists in place, updates the height and weight labels and toggles the
 * per-list "no data" labels. Taps on the height, weight or empty-state labels open editor screens.
 * setAdapter must run before any response arrives, because the callback notifies adapters it
 * assumes exist.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AllergiesAdapter;
import com.app.chiry.Adapter.HealthIssueAdapter;
import com.app.chiry.Adapter.InjuriesAdapter;
import com.app.chiry.Adapter.OngoingMedicationAdapter;
import com.app.chiry.Adapter.PastMedicationAdapter;
import com.app.chiry.Adapter.SurgeriesAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Ui.AddedMedicationActivity;
import com.app.chiry.Ui.HeightWeightActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed to Utils.setRetryClickListener in onCreateView as the retry listener, and onReTryClick
 * handles the callback.
 */
public class MedicalPersonalFragment extends Fragment implements SnackRetryInterface {

    Activity activity;
    boolean isPaused;
    /**
     * These six instances are handed to the adapters in setAdapter and are never reassigned;
     * refreshes only clear and addAll them.
     */
    List<MedicalHistoryPersonalResponse.Data.Medication> ongoingMedication = new ArrayList<>();
    List<MedicalHistoryPersonalResponse.Data.Medication> pastMedication = new ArrayList<>();
    List<MedicalHistoryPersonalResponse.Data.Allergies> allergies = new ArrayList<>();
    List<MedicalHistoryPersonalResponse.Data.HealthIssues> healthIssues = new ArrayList<>();
    List<MedicalHistoryPersonalResponse.Data.Injuries> injuries = new ArrayList<>();
    List<MedicalHistoryPersonalResponse.Data.Surgeries> surgeries = new ArrayList<>();
    /**
     * Last parsed server response, null until the first reply. OnClick reads its data only when
     * the weight or height strings are non-empty, and those are set only from this object in the
     * status "1" branch.
     */
    MedicalHistoryPersonalResponse medicalHistoryPersonalResponse;
    /**
     * An empty string means no value is known. OnClick uses that emptiness to choose between
     * sending the stored value and a "1" default, and status "6" resets all three to empty.
     */
    String heightIn = "", heightFt = "", weight = "";
    @BindView(R.id.recyclerOnGoing)
    RecyclerView recyclerOnGoing;
    @BindView(R.id.recyclerPast)
    RecyclerView recyclerPast;
    @BindView(R.id.txtNoOnGoingData)
    TextView txtNoOnGoingData;
    @BindView(R.id.txtNoPastData)
    TextView txtNoPastData;
    @BindView(R.id.txtNoHealthIssueData)
    TextView txtNoHealthIssueData;
    @BindView(R.id.txtNoSurgeriesData)
    TextView txtNoSurgeriesData;
    @BindView(R.id.txtNoInjuriesData)
    TextView txtNoInjuriesData;
    @BindView(R.id.txtNoAllergiesData)
    TextView txtNoAllergiesData;
    @BindView(R.id.linearAllergies)
    LinearLayout linearAllergies;
    @BindView(R.id.linearInjuries)
    LinearLayout linearInjuries;
    @BindView(R.id.txtHeight)
    TextView txtHeight;
    @BindView(R.id.txtWeight)
    TextView txtWeight;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linearHealthIssues)
    LinearLayout linearHealthIssues;
    @BindView(R.id.linearSurgeries)
    LinearLayout linearSurgeries;
    @BindView(R.id.recyclerAllergies)
    RecyclerView recyclerAllergies;
    @BindView(R.id.recyclerHealthIssues)
    RecyclerView recyclerHealthIssues;
    @BindView(R.id.recyclerInjuries)
    RecyclerView recyclerInjuries;
    @BindView(R.id.recyclerSurgeries)
    RecyclerView recyclerSurgeries;
    OngoingMedicationAdapter ongoingMedicationAdapter;
    PastMedicationAdapter pastMedicationAdapter;
    AllergiesAdapter allergiesAdapter;
    HealthIssueAdapter healthIssueAdapter;
    InjuriesAdapter injuriesAdapter;
    SurgeriesAdapter surgeriesAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public MedicalPersonalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View convertView = inflater.inflate(R.layout.fragment_medical_personal, container, false);
        // Fills the @BindView fields, so it must come before setAdapter, which dereferences them.
        ButterKnife.bind(this, convertView);
        activity = getActivity();

        Utils.setRetryClickListener(this);
        // Adapters exist before onResume fires the request, so the callback's notifyDataSetChanged
        // calls have targets.
        setAdapter();
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the return from the editor screens started in
        // OnClick, so edits show up without extra wiring.
        getMedicationPersonalApi();
    }

    /**
     * Each list gets a vertical LinearLayoutManager and has nested scrolling turned off, then gets
     * its adapter built over the matching field list.
     */
    private void setAdapter() {
        ongoingMedicationAdapter = new OngoingMedicationAdapter(activity, ongoingMedication);
        recyclerOnGoing.setLayoutManager(new LinearLayoutManager(activity));
        recyclerOnGoing.setNestedScrollingEnabled(false);
        recyclerOnGoing.setAdapter(ongoingMedicationAdapter);

        pastMedicationAdapter = new PastMedicationAdapter(activity, pastMedication);
        recyclerPast.setLayoutManager(new LinearLayoutManager(activity));
        recyclerPast.setNestedScrollingEnabled(false);
        recyclerPast.setAdapter(pastMedicationAdapter);

        allergiesAdapter = new AllergiesAdapter(activity, allergies);
        recyclerAllergies.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAllergies.setNestedScrollingEnabled(false);
        recyclerAllergies.setAdapter(allergiesAdapter);

        healthIssueAdapter = new HealthIssueAdapter(activity, healthIssues);
        recyclerHealthIssues.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHealthIssues.setNestedScrollingEnabled(false);
        recyclerHealthIssues.setAdapter(healthIssueAdapter);

        injuriesAdapter = new InjuriesAdapter(activity, injuries);
        recyclerInjuries.setLayoutManager(new LinearLayoutManager(activity));
        recyclerInjuries.setNestedScrollingEnabled(false);
        recyclerInjuries.setAdapter(injuriesAdapter);

        surgeriesAdapter = new SurgeriesAdapter(activity, surgeries);
        recyclerSurgeries.setLayoutManager(new LinearLayoutManager(activity));
        recyclerSurgeries.setNestedScrollingEnabled(false);
        recyclerSurgeries.setAdapter(surgeriesAdapter);

    }

    /**
     * The height and weight labels open HeightWeightActivity. The six "no data" labels act as add
     * buttons that open AddedMedicationActivity with a type string naming the section.
     */
    @OnClick({R.id.txtWeight, R.id.txtNoOnGoingData, R.id.txtNoPastData, R.id.txtNoAllergiesData, R.id.txtNoHealthIssueData, R.id.txtNoInjuriesData, R.id.txtNoSurgeriesData,
            R.id.txtHeight})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.txtWeight:
                // A known weight is sent as stored on the server. For example, weight "150" sends
                // WEIGHT "150"; otherwise "1" is sent as the starting value.
                if (!weight.equalsIgnoreCase("")) {
                    startActivity(new Intent(activity, HeightWeightActivity.class)
                            .putExtra(HeightWeightActivity.TYPE, "weight")
                            .putExtra(HeightWeightActivity.WEIGHT, medicalHistoryPersonalResponse.getData().getWeight()));
                } else {
                    startActivity(new Intent(activity, HeightWeightActivity.class)
                            .putExtra(HeightWeightActivity.TYPE, "weight").putExtra(HeightWeightActivity.WEIGHT, "1"));
                }
                break;

            case R.id.txtHeight:
                // Both parts must be known to send the server values. If either is empty, both
                // extras fall back to "1"; for example, heightFt "5" with heightIn "" sends "1"
                // and "1".
                if (!heightIn.equalsIgnoreCase("") && !heightFt.equalsIgnoreCase("")) {
                    startActivity(new Intent(activity, HeightWeightActivity.class)
                            .putExtra(HeightWeightActivity.TYPE, "height")
                            .putExtra(HeightWeightActivity.HEIGHT_FT, medicalHistoryPersonalResponse.getData().getHeight_ft())
                            .putExtra(HeightWeightActivity.HEIGHT_IN, medicalHistoryPersonalResponse.getData().getHeight_in()));
                } else {
                    startActivity(new Intent(activity, HeightWeightActivity.class).putExtra(HeightWeightActivity.TYPE, "height")
                            .putExtra(HeightWeightActivity.HEIGHT_FT, "1")
                            .putExtra(HeightWeightActivity.HEIGHT_IN, "1"));
                }
                break;
            case R.id.txtNoAllergiesData:
                // The shared static list in Const is emptied before the editor opens. Allergies
                // use Const.allergies, the three condition types share
                // healthIssueInjuriesSurgeryList, and both medication types share
                // Const.medications.
                Const.allergies.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "allergies"));
                break;
            case R.id.txtNoHealthIssueData:
                Const.healthIssueInjuriesSurgeryList.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "healthIssues"));
                break;
            case R.id.txtNoInjuriesData:
                Const.healthIssueInjuriesSurgeryList.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "injuries"));
                break;
            case R.id.txtNoOnGoingData:
                Const.medications.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "onGoing"));
                break;
            case R.id.txtNoPastData:
                Const.medications.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "pastMedication"));
                break;
            case R.id.txtNoSurgeriesData:
                Const.healthIssueInjuriesSurgeryList.clear();
                startActivity(new Intent(activity, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "surgeries"));
                break;
        }
    }

    /**
     * Sends the history request only when a network is available; otherwise it shows the
     * noInternet snackbar on the root layout and makes no call. The progress indicator shown here
     * is dismissed in both onResponse and onFailure.
     */
    private void getMedicationPersonalApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Reuses LogoutRequest's body shape, carrying the current language and the saved
                // token. The token is "" when none is stored.
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request = new LogoutRequest(data);
                Call<MedicalHistoryPersonalResponse> call = RetrofitClient.getInstance().getApi().getMedicalHistoryPersonal(request);
                // Asynchronous; Retrofit on Android delivers these callbacks on the main thread,
                // so the views can be touched directly.
                call.enqueue(new Callback<MedicalHistoryPersonalResponse>() {
                    @Override
                    public void onResponse(Call<MedicalHistoryPersonalResponse> call, Response<MedicalHistoryPersonalResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Serialises the body back to JSON and parses it into a new
                            // MedicalHistoryPersonalResponse instance stored in the field.
                            String str = new Gson().toJson(response.body());
                            medicalHistoryPersonalResponse = new Gson().fromJson(str, MedicalHistoryPersonalResponse.class);

                            // Status dispatch: "0" and any unlisted status show the server message
                            // in a snackbar, "1" refills everything, "2" or "5" call Utils.logOut
                            // with the message, and "6" resets the screen to empty.
                            if (medicalHistoryPersonalResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, medicalHistoryPersonalResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (medicalHistoryPersonalResponse.getStatus().equalsIgnoreCase("1")) {
                                // Clearing first keeps repeated resumes from appending duplicate
                                // rows.
                                ongoingMedication.clear();
                                pastMedication.clear();
                                allergies.clear();
                                healthIssues.clear();
                                injuries.clear();
                                surgeries.clear();
                                // Height is shown only when both parts are non-null. For example,
                                // ft "5" and in "7" give "5 ft 7 in". If either is null, the label
                                // and the stored strings keep their previous values.
                                if (medicalHistoryPersonalResponse.getData().getHeight_in()!=null && medicalHistoryPersonalResponse.getData().getHeight_ft()!=null) {
                                    heightIn = medicalHistoryPersonalResponse.getData().getHeight_in();
                                    heightFt = medicalHistoryPersonalResponse.getData().getHeight_ft();
                                    txtHeight.setText(medicalHistoryPersonalResponse.getData().getHeight_ft() + " ft " + medicalHistoryPersonalResponse.getData().getHeight_in() + " in");

                                }
                                // For example, "150" is shown as "150 (lbs)". A null weight leaves
                                // the label and the field unchanged.
                                if (medicalHistoryPersonalResponse.getData().getWeight()!=null) {
                                    weight = medicalHistoryPersonalResponse.getData().getWeight();
                                    txtWeight.setText(medicalHistoryPersonalResponse.getData().getWeight() + " (lbs)");
                                }

                                ongoingMedication.addAll(medicalHistoryPersonalResponse.getData().getOngoingMedication());
                                pastMedication.addAll(medicalHistoryPersonalResponse.getData().getPastMedication());
                                allergies.addAll(medicalHistoryPersonalResponse.getData().getAllergies());
                                healthIssues.addAll(medicalHistoryPersonalResponse.getData().getHealthIssues());
                                injuries.addAll(medicalHistoryPersonalResponse.getData().getInjuries());
                                surgeries.addAll(medicalHistoryPersonalResponse.getData().getSurgeries());
                                // Runs after the lists are filled so it sees the new sizes.
                                setVisibility();
                                // The lists were changed in place, so each adapter is told to
                                // redraw everything.
                                ongoingMedicationAdapter.notifyDataSetChanged();
                                pastMedicationAdapter.notifyDataSetChanged();
                                allergiesAdapter.notifyDataSetChanged();
                                healthIssueAdapter.notifyDataSetChanged();
                                injuriesAdapter.notifyDataSetChanged();
                                surgeriesAdapter.notifyDataSetChanged();
                            } else if (medicalHistoryPersonalResponse.getStatus().equalsIgnoreCase("2") || medicalHistoryPersonalResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, medicalHistoryPersonalResponse.getMessage());
                            } else if (medicalHistoryPersonalResponse.getStatus().equalsIgnoreCase("6")) {
                                // Returns the screen to its empty state: stored values are blanked
                                // so OnClick sends "1" defaults, the labels become "Add height"
                                // and "Add weight", and every empty-state label is shown directly
                                // rather than through setVisibility.
                                heightIn = "";
                                heightFt = "";
                                weight = "";
                                txtHeight.setText("Add height");
                                txtWeight.setText("Add weight");
                                ongoingMedication.clear();
                                pastMedication.clear();
                                allergies.clear();
                                healthIssues.clear();
                                injuries.clear();
                                surgeries.clear();
                                txtNoOnGoingData.setVisibility(View.VISIBLE);
                                txtNoPastData.setVisibility(View.VISIBLE);
                                txtNoHealthIssueData.setVisibility(View.VISIBLE);
                                txtNoAllergiesData.setVisibility(View.VISIBLE);
                                txtNoInjuriesData.setVisibility(View.VISIBLE);
                                txtNoSurgeriesData.setVisibility(View.VISIBLE);
                                ongoingMedicationAdapter.notifyDataSetChanged();
                                pastMedicationAdapter.notifyDataSetChanged();
                                allergiesAdapter.notifyDataSetChanged();
                                healthIssueAdapter.notifyDataSetChanged();
                                injuriesAdapter.notifyDataSetChanged();
                                surgeriesAdapter.notifyDataSetChanged();
                            } else {
                                Utils.showSnackBar(relative, activity, medicalHistoryPersonalResponse.getMessage(), Const.alert, Const.successDuration);
                            }
                        } else {
                            // Non-2xx HTTP replies end up here; the lists keep whatever they held
                            // before.
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }

                    }

                    @Override
                    public void onFailure(Call<MedicalHistoryPersonalResponse> call, Throwable t) {
                        // Network or conversion failures dismiss the progress indicator and show a
                        // toast, and the displayed data is left as it was.
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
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
     * For each of the six lists, its "no data" label is VISIBLE when the list is empty and GONE
     * otherwise. The RecyclerViews' own visibility is never changed.
     */
    private void setVisibility() {
        if (ongoingMedication.size() <= 0) {
            txtNoOnGoingData.setVisibility(View.VISIBLE);
        } else {
            txtNoOnGoingData.setVisibility(View.GONE);
        }
        if (pastMedication.size() <= 0) {
            txtNoPastData.setVisibility(View.VISIBLE);
        } else {
            txtNoPastData.setVisibility(View.GONE);
        }

        if (allergies.size() <= 0) {
            txtNoAllergiesData.setVisibility(View.VISIBLE);

        } else {
            txtNoAllergiesData.setVisibility(View.GONE);
        }

        if (healthIssues.size() <= 0) {
            txtNoHealthIssueData.setVisibility(View.VISIBLE);

        } else {
            txtNoHealthIssueData.setVisibility(View.GONE);
        }

        if (injuries.size() <= 0) {
            txtNoInjuriesData.setVisibility(View.VISIBLE);
        } else {
            txtNoInjuriesData.setVisibility(View.GONE);
        }

        if (surgeries.size() <= 0) {
            txtNoSurgeriesData.setVisibility(View.VISIBLE);
        } else {
            txtNoSurgeriesData.setVisibility(View.GONE);
        }
    }


    @Override
    public void onReTryClick(View view, TextView textView) {
        // Acts only when the given label's trimmed text matches the settings string, ignoring
        // case. Only then does it open the system settings screen; any other label text does
        // nothing here.
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);

        }
    }
}
