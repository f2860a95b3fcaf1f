/*
 * Shows one section of a medical-history questionnaire, picked by the type extra, and sends that
 * section's entries to the server. onCreate sets the question and button text and chooses between
 * the yes/no prompt and the entry list. onResume builds a new adapter each time the screen comes
 * back, so entries added in AddMedicalHistoryActivity can show. Save goes through conditionCheck
 * to one save method per type; each reads a static list on Const that other screens also use,
 * wraps it in a request and posts it with Retrofit. The status in the server's reply decides
 * whether the screen stays, closes or logs out.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AddedMedicationAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.FamilyIllnessModel;
import com.app.chiry.Request.PastMedicationRequest;
import com.app.chiry.Request.SaveAllergiesRequest;
import com.app.chiry.Request.SaveFamilyIllnessRequest;
import com.app.chiry.Request.SaveHealthIssuesRequest;
import com.app.chiry.Request.SaveInjuriesRequest;
import com.app.chiry.Request.SaveMedicalHistoryPersonalRequest;
import com.app.chiry.Request.SaveSurgeriesRequest;
import com.app.chiry.Response.AllergiesListModel;
import com.app.chiry.Response.OngoingMedicationListModel;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements SnackRetryInterface because Utils.setRetryClickListener(this) in onCreate registers
 * it, so the action on the no-internet snackbar reaches onReTryClick.
 */
public class AddedMedicationActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Holds this activity and is set in onCreate. The Retrofit callbacks use it as the Context for
     * toasts, snackbars and logout, because inside an anonymous Callback "this" means the
     * callback.
     */
    Activity activity;
    @BindView(R.id.linearAddMedication)
    LinearLayout linearAddMedication;
    @BindView(R.id.linearYesNo)
    LinearLayout linearYesNo;
    @BindView(R.id.recyclerMedication)
    RecyclerView recyclerMedication;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relativeAddMedication)
    RelativeLayout relativeAddMedication;
    @BindView(R.id.txtAddDocument)
    TextView txtAddDocument;
    @BindView(R.id.txtQue)
    TextView txtQue;
    AddedMedicationAdapter addMedicationAdapter;
    /**
     * Filled from the intent extra in onCreate. Every branch compares it, ignoring case, with
     * "onGoing", "pastMedication", "allergies", "healthIssues", "injuries", "surgeries" or
     * "family". Any other value leaves the default texts, shows the yes/no prompt and makes Save
     * do nothing.
     */
    String type = "";
    /**
     * Key under which callers put the section name in the Intent that starts this activity.
     */
    public static String TYPE = "type";
    /**
     * Scratch lists that are rebuilt from the shared Const lists on each save. The save methods
     * clear them before filling, so pressing Save twice sends each entry once, not twice.
     */
    List<OngoingMedicationListModel> medicationListModelList = new ArrayList<>();
    List<FamilyIllnessModel> familyIllnessModels = new ArrayList<>();
    List<AllergiesListModel> allergiesListModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_medication);
        activity = this;
        ButterKnife.bind(this);
        // Registers this activity so the snackbar retry action calls onReTryClick. This has to
        // happen before any save method can show the no-internet snackbar.
        Utils.setRetryClickListener(this);

        Utils.statusBarColor(activity, getResources().getColor(R.color.txtBlue));
        // getStringExtra returns null when the extra is absent, and every comparison below calls a
        // method on type, so callers must always supply TYPE.
        type = getIntent().getStringExtra(TYPE);
        // Picks the question and the add-button label for the section. Only the text changes here;
        // the behaviour is chosen later from the same type value.
        if (type.equalsIgnoreCase("onGoing")) {
            txtQue.setText("Are you taking any medication at the moment?");
            txtAddDocument.setText("Add Medication");
        } else if (type.equalsIgnoreCase("pastMedication")) {
            txtQue.setText("Do you have any previous medication history?");
            txtAddDocument.setText("Add Medication");
        } else if (type.equalsIgnoreCase("allergies")) {
            txtQue.setText("Do you have any kind of allergies?");
            txtAddDocument.setText("Add Allergies");
        } else if (type.equalsIgnoreCase("healthIssues")) {
            txtQue.setText("Do you have any existing or prior health issues?");
            txtAddDocument.setText("Add Health Issues");
        } else if (type.equalsIgnoreCase("injuries")) {
            txtQue.setText("Do you have any prior or existing injuries?");
            txtAddDocument.setText("Add Allergies");
            txtAddDocument.setText("Add Injuries");
        } else if (type.equalsIgnoreCase("surgeries")) {
            txtQue.setText("Do you have any prior or existing surgeries?");
            txtAddDocument.setText("Add Surgeries");
        } else if (type.equalsIgnoreCase("family")) {
            txtQue.setText("Is there any family illness history?");
            txtAddDocument.setText("Add illness");
        }

        // The list shows when the shared Const list that matches type holds an entry. When it is
        // empty, the yes/no question shows first and the list stays hidden.
        if (hasEntriesForType()) {
            linearAddMedication.setVisibility(View.VISIBLE);
            linearYesNo.setVisibility(View.GONE);
            recyclerMedication.setVisibility(View.VISIBLE);

        } else {
            linearAddMedication.setVisibility(View.GONE);
            linearYesNo.setVisibility(View.VISIBLE);
            recyclerMedication.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after onCreate and again each time the user returns from AddMedicalHistoryActivity.
     * Because setAdapter builds a new adapter every time, the list is redrawn with whatever the
     * shared lists hold at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setAdapter();
    }

    /**
     * Maps type to the shared list that holds its entries and reports whether that list is
     * non-empty. onGoing and pastMedication share Const.medications, and healthIssues, injuries
     * and surgeries share Const.healthIssueInjuriesSurgeryList. For example, type "injuries" with
     * two saved surgery entries returns true, because both read the same list. An unknown type
     * returns false.
     */
    private boolean hasEntriesForType() {
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            return Const.medications.size() > 0;
        } else if (type.equalsIgnoreCase("allergies")) {
            return Const.allergies.size() > 0;
        } else if (type.equalsIgnoreCase("healthIssues") || type.equalsIgnoreCase("injuries") || type.equalsIgnoreCase("surgeries")) {
            return Const.healthIssueInjuriesSurgeryList.size() > 0;
        } else if (type.equalsIgnoreCase("family")) {
            return Const.familyMedicalHistory.size() > 0;
        }
        return false;
    }

    /**
     * Makes a new AddedMedicationAdapter from the activity, the current type and the flag true.
     * The adapter gets no list, so whatever it shows comes from data it reads itself.
     */
    private void setAdapter() {
        addMedicationAdapter = new AddedMedicationAdapter(activity, type, true);
        recyclerMedication.setLayoutManager(new LinearLayoutManager(activity));
        // Turns off the list's own nested scrolling, so it scrolls together with its parent view
        // instead of separately.
        recyclerMedication.setNestedScrollingEnabled(false);
        recyclerMedication.setAdapter(addMedicationAdapter);
    }

    /**
     * ButterKnife sends taps on these six views here. The switch tells them apart by view id.
     */
    @OnClick({R.id.cardArrowBack, R.id.relativeAddMedication,
            R.id.txtYes, R.id.txtMainNo, R.id.txtNo,
            R.id.txtSave})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.relativeAddMedication:
                // Opens the add screen for the same type. Entries added there appear when onResume
                // rebuilds the adapter on return.
                startActivity(new Intent(activity, AddMedicalHistoryActivity.class).putExtra(AddMedicalHistoryActivity.TYPE, type));
                break;
            case R.id.txtYes:
                // Yes reveals the add section and the list, so entries added before Save show.
                linearYesNo.setVisibility(View.GONE);
                linearAddMedication.setVisibility(View.VISIBLE);
                recyclerMedication.setVisibility(View.VISIBLE);
                break;
            // Both No buttons leave the screen without saving. Whatever the shared Const lists
            // already hold stays in them.
            case R.id.txtMainNo:
            case R.id.txtNo:
                onBackPressed();
                break;
            // Save sends the current section. The data comes from the shared lists, not from the
            // views on this screen.
            case R.id.txtSave:
                conditionCheck();
                break;

        }
    }

    /**
     * Sends Save to the save method for the current type. onGoing and pastMedication read the same
     * Const.medications list but wrap it in different request classes. An unknown type matches no
     * branch, so nothing is sent and no progress dialog opens.
     */
    private void conditionCheck() {
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            if (type.equalsIgnoreCase("onGoing")) {
                saveOngOnGoingMedicationApiTask();
            } else {
                pastMedicationSave();
            }
        } else if (type.equalsIgnoreCase("allergies")) {
            saveAllergiesApi();
        } else if (type.equalsIgnoreCase("healthIssues")) {
            saveHealthIssueApi();
        } else if (type.equalsIgnoreCase("injuries")) {
            saveInjuriesApi();
        } else if (type.equalsIgnoreCase("surgeries")) {
            saveSurgeriesApi();
        } else if (type.equalsIgnoreCase("family")) {
            saveFamilyApi();
        }

    }

    /**
     * Sends Const.healthIssueInjuriesSurgeryList as it is, without copying, inside a
     * SaveSurgeriesRequest. The request goes to the saveMedicalHistoryPersonal endpoint, which the
     * injuries and health-issue saves also use; only the request class differs between them.
     */
    private void saveSurgeriesApi() {
        try {
            // Without a network the request is never built. Instead an indefinite snackbar with
            // the Const.noInternet style shows, and its action leads to onReTryClick.
            if (Utils.isNetworkAvailable(this)) {
                // The progress dialog opens before the call is queued. Both onResponse and
                // onFailure dismiss it, because only one of them runs for a call.
                Utils.showProgress(this);

                // The auth token is read from Pref with "" as the default, and the language comes
                // from Const.langType. Both go into every request in this class.
                SaveSurgeriesRequest.Data data = new SaveSurgeriesRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        Const.healthIssueInjuriesSurgeryList);
                SaveSurgeriesRequest request = new SaveSurgeriesRequest(data);

                // enqueue returns at once, and the callbacks run later with the reply. The code
                // after this call in the method therefore runs before the reply arrives.
                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        // A reply counts as successful only when the HTTP code is in the 2xx
                        // range. Any other code shows the invalid-data toast and the screen stays
                        // open.
                        if (response.isSuccessful()) {
                            // The status in the body decides what happens. With "0" the server's
                            // message shows in a short alert snackbar and the screen stays open.
                            // With "1" the save succeeded, and with "2" or "5" Utils.logOut runs
                            // with the message. Any other status leaves only the dismissed
                            // progress dialog.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                try {
                                    // Sends message 0 to the static finishActivity handler of
                                    // AddMedicalHistoryActivity. The try block catches any
                                    // exception, for example a NullPointerException when that
                                    // field is null, so finish below still runs.
                                    AddMedicalHistoryActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Closes this screen after a successful save. The shared list is
                                // not cleared here, so the entries are still there if the section
                                // is opened again.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    // Runs when no HTTP reply arrives at all, for example when the connection
                    // fails. It dismisses the progress dialog and shows the server-not-responding
                    // toast.
                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the request. They are only
            // printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Works like saveSurgeriesApi, with the same list, endpoint and status handling, but wraps the
     * list in a SaveInjuriesRequest.
     */
    private void saveInjuriesApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);

                SaveInjuriesRequest.Data data = new SaveInjuriesRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        Const.healthIssueInjuriesSurgeryList);
                SaveInjuriesRequest request = new SaveInjuriesRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                try {
                                    // On success this also tells AddMedicalHistoryActivity's
                                    // handler to finish, as the surgeries save does, before
                                    // closing this screen.
                                    AddMedicalHistoryActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like saveSurgeriesApi, with the same shared list, endpoint and status handling, but
     * wraps the list in a SaveHealthIssuesRequest.
     */
    private void saveHealthIssueApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);

                SaveHealthIssuesRequest.Data data = new SaveHealthIssuesRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        Const.healthIssueInjuriesSurgeryList);
                SaveHealthIssuesRequest request = new SaveHealthIssuesRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            // Status "0" keeps the screen open with the server's message, so the
                            // user can change entries and press Save again.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                try {
                                    AddMedicalHistoryActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each Const.allergies entry into a new AllergiesListModel that keeps only its type
     * name and keyword, then sends that copy. For example, three stored allergies become three
     * models in allergiesListModels.
     */
    private void saveAllergiesApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // Cleared first because the field lives as long as the activity. Without this, a
                // second Save after a status "0" reply would send every allergy twice.
                allergiesListModels.clear();
                for (int i = 0; i < Const.allergies.size(); i++) {
                    AllergiesListModel allergiesListModel = new AllergiesListModel(Const.allergies.get(i).getAllergiesTypeName(),
                            Const.allergies.get(i).getKeyword());
                    allergiesListModels.add(allergiesListModel);
                }

                SaveAllergiesRequest.Data data = new SaveAllergiesRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        allergiesListModels);
                SaveAllergiesRequest request = new SaveAllergiesRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                try {
                                    // Like the health, injury and surgery saves, success here also
                                    // messages AddMedicalHistoryActivity's handler.
                                    AddMedicalHistoryActivity.finishActivity.sendEmptyMessage(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies each Const.medications entry into an OngoingMedicationListModel with its name, dosage
     * id and frequency id, and sends the copies in a PastMedicationRequest. On success it only
     * shows the message and finishes; it does not message AddMedicalHistoryActivity's handler.
     */
    private void pastMedicationSave() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // Cleared before filling so that a repeated Save sends each medication only once.
                medicationListModelList.clear();
                for (int i = 0; i < Const.medications.size(); i++) {
                    OngoingMedicationListModel ongoingMedicationListModel = new OngoingMedicationListModel(Const.medications.get(i).getMedicationName(),
                            Const.medications.get(i).getDosageId(),
                            Const.medications.get(i).getFrequencyId());
                    medicationListModelList.add(ongoingMedicationListModel);
                }

                PastMedicationRequest.Data data = new PastMedicationRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        medicationListModelList);
                PastMedicationRequest request = new PastMedicationRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // Const.medications is left as it is, so the onGoing section,
                                // which reads the same list, still shows these entries.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same name, dosage id and frequency id copies as pastMedicationSave, but wraps
     * them in a SaveMedicalHistoryPersonalRequest. The endpoint and the status handling are the
     * same.
     */
    private void saveOngOnGoingMedicationApiTask() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // Shares medicationListModelList with pastMedicationSave, so clearing it here
                // drops any copies left over from an earlier save.
                medicationListModelList.clear();
                for (int i = 0; i < Const.medications.size(); i++) {
                    OngoingMedicationListModel ongoingMedicationListModel = new OngoingMedicationListModel(Const.medications.get(i).getMedicationName(),
                            Const.medications.get(i).getDosageId(),
                            Const.medications.get(i).getFrequencyId());
                    medicationListModelList.add(ongoingMedicationListModel);
                }

                SaveMedicalHistoryPersonalRequest.Data data = new SaveMedicalHistoryPersonalRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        medicationListModelList);
                SaveMedicalHistoryPersonalRequest request = new SaveMedicalHistoryPersonalRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryPersonal(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // As in pastMedicationSave, success closes only this screen.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Family history is the one section sent to a separate endpoint,
     * saveMedicalHistoryFamilyIllness. Each Const.familyMedicalHistory entry is copied into a
     * FamilyIllnessModel with its illness name and relation.
     */
    private void saveFamilyApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                // Cleared before filling for the same reason as the other scratch lists: a
                // repeated Save must not send entries twice.
                familyIllnessModels.clear();
                for (int i = 0; i < Const.familyMedicalHistory.size(); i++) {
                    FamilyIllnessModel model = new FamilyIllnessModel(Const.familyMedicalHistory.get(i).getIllnessName(), Const.familyMedicalHistory.get(i).getRelation());
                    familyIllnessModels.add(model);
                }

                SaveFamilyIllnessRequest.Data data = new SaveFamilyIllnessRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""),
                        familyIllnessModels);
                SaveFamilyIllnessRequest request = new SaveFamilyIllnessRequest(data);

                RetrofitClient.getInstance().getApi().saveMedicalHistoryFamilyIllness(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {

                        Utils.dismissProgress();
                        if (response != null) {
                        } else
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // Only this save empties its shared list after success.
                                // hasEntriesForType is then false, so opening the family section
                                // again starts at the yes/no prompt.
                                Const.familyMedicalHistory.clear();
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }

                        } else
                            Utils.showToast(activity, getString(R.string.invalid_data_response));


                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 123 comes from onReTryClick, which opens the system settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
        } else if (requestCode == 123) {
            // Reached after coming back from system settings opened by onReTryClick. Shows the
            // connected message when the network is available.
            if (Utils.isNetworkAvailable(this))
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
            else
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
        }
    }

    /**
     * Compares the tapped action's trimmed text with R.string.setting, ignoring case. Only a match
     * opens the system settings, with request code 123, and onActivityResult handles the return;
     * any other text does nothing.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting)))
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
    }

}
