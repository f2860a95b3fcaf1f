/*
 * Lets the user pick or type medical-history entries of one kind, chosen by the TYPE intent extra:
 * ongoing or past medications, allergies, health issues, injuries, surgeries or family illnesses.
 * onCreate starts the matching paged suggestion request, and for medications it also starts the
 * dosage and frequency requests. A scroll listener asks for further pages into the same list,
 * while pageNum, totalPage, isLoading and isClearList track the paging. Tapping a suggestion or
 * the add card either adds the name directly or opens a dialog. Accepted entries go into static
 * lists on Const, and then the added-items adapter is notified. setAdapter must have run before
 * any callback or dialog touches the two adapter fields, and a static Handler finishes the
 * activity when it receives message 0.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AddedMedicationAdapter;
import com.app.chiry.Adapter.SuggestionAdapter;
import com.app.chiry.Interface.AddMedicationClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.DosageRequest;
import com.app.chiry.Request.GetFamilyMedicalHistoryResponse;
import com.app.chiry.Request.LanguageListRequest;
import com.app.chiry.Response.AllergiesListResponse;
import com.app.chiry.Response.DosageListResponse;
import com.app.chiry.Response.FrequencyListResponse;
import com.app.chiry.Response.GetIllnessListResponse;
import com.app.chiry.Response.HealthIssueListResponse;
import com.app.chiry.Response.InjuriesListResponse;
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Response.MedicationListResponse;
import com.app.chiry.Response.SurgeriesListResponse;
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
 * Implements AddMedicationClick so this activity can be passed to SuggestionAdapter as its click
 * receiver, with taps ending in the on...Click methods at the bottom. It implements
 * SnackRetryInterface so the retry action of Utils' snack bars, registered in onCreate, reaches
 * onReTryClick.
 */
public class AddMedicalHistoryActivity extends AppCompatActivity implements AddMedicationClick, SnackRetryInterface {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so nothing may read
     * them before that call. relative is the anchor for every snack bar shown here.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerSuggestions)
    RecyclerView recyclerSuggestions;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.recyclerAddedMedication)
    RecyclerView recyclerAddedMedication;
    @BindView(R.id.txtAddMedication)
    TextView txtAddMedication;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    /**
     * Set to this in onCreate and used as the Context for dialogs, adapters, toasts, preferences
     * and requests.
     */
    Activity activity;
    /**
     * Each holds the last parsed response of its request. The callback reads status, message, page
     * count and data from it.
     */
    MedicationListResponse medicationListResponse;
    DosageListResponse dosageListResponse;
    FrequencyListResponse frequencyListResponse;
    AllergiesListResponse allergiesListResponse;
    HealthIssueListResponse healthIssueListResponse;
    InjuriesListResponse injuriesListResponse;
    SurgeriesListResponse surgeriesListResponse;
    GetIllnessListResponse getIllnessListResponse;
    /**
     * Both adapters are rebuilt on every onResume, and popups and callbacks notify whichever
     * instance is current.
     */
    AddedMedicationAdapter addedSuggestionAdapter;
    SuggestionAdapter suggestionAdapter;
    /**
     * Selection key from the TYPE extra, compared case-insensitively against onGoing,
     * pastMedication, allergies, healthIssues, injuries, surgeries and family in onCreate, the
     * scroll listener and OnClick. An unmatched value loads nothing, and the add card then does
     * nothing.
     */
    String type = "";
    /**
     * Page number sent with each paged request, starting at 1. The scroll listener raises it
     * before asking for a page, and pageRequestDone lowers it again if that page did not load.
     */
    int pageNum = 1;
    /**
     * Page count as text, taken from the last status 1 response. The scroll listener parses it
     * with Integer.parseInt on every scroll event, so it must stay a decimal integer string.
     */
    String totalPage = "1";
    /**
     * True only until the first scroll-triggered load. The first page replaces the suggestion
     * list, and after the listener sets this false every later page is appended to it.
     */
    private boolean isClearList = true;
    /** True while a next-page request started by the scroll listener is in flight. */
    private boolean isLoading = false;
    /**
     * Intent extra key that callers must set. onCreate calls equalsIgnoreCase on the value, so a
     * missing extra leaves type null and throws there.
     */
    public static String TYPE = "type";
    /**
     * Suggestion lists filled by the paged loaders and passed to SuggestionAdapter in setAdapter.
     * The loaders only clear and add to these same instances and never reassign the fields.
     */
    List<MedicationListResponse.Data> medicationList = new ArrayList<>();
    List<DosageListResponse.Data> dosageList = new ArrayList<>();
    /**
     * Spinner labels. Index 0 holds the placeholder added by dosageListApiTask, followed by one
     * name per dosageList entry. dosageId follows dosageList without a placeholder, so it is one
     * shorter. Example: dosages A and B give names [Select Dosages, A, B] and ids [idA, idB].
     */
    ArrayList<String> dosageName = new ArrayList<>();
    ArrayList<String> dosageId = new ArrayList<>();
    List<FrequencyListResponse.Data> frequencyList = new ArrayList<>();
    ArrayList<String> frequencyName = new ArrayList<>();
    ArrayList<String> frequencyId = new ArrayList<>();
    List<AllergiesListResponse.Data> allergiesList = new ArrayList<>();
    /**
     * Name of the tapped allergy suggestion. onAllergiesClick sets it for the
     * addAllergiesPopup(true) path, and that path clears it after the entry is handled.
     */
    String allergiesName = "";
    List<HealthIssueListResponse.Data> healthIssuesList = new ArrayList<>();
    /**
     * Last text accepted in the matching popup, stored before it is passed to its add method.
     */
    String healthIssueName = "";
    List<InjuriesListResponse.Data> injuriesList = new ArrayList<>();
    String injuriesName = "";
    List<SurgeriesListResponse.Data> surgeriesList = new ArrayList<>();
    String surgeriesName = "";
    List<GetIllnessListResponse.Data> illnessList = new ArrayList<>();
    /**
     * Illness name from the tapped family suggestion, paired by addFamilyPopup(true) with the
     * relation the user types.
     */
    String illnessName = "";
    /**
     * Recreated in every addMedicationPopup call over the shared dosageName and frequencyName
     * label lists.
     */
    ArrayAdapter dosageAdapter;
    ArrayAdapter frequencyAdapter;
    /**
     * Medication being added. onAddMedicationClick sets it for a tapped suggestion, and the typed
     * path in addMedicationPopup sets it for a typed name. The duplicate check and the new entry
     * both read it.
     */
    String medicationName = "";
    /**
     * Current spinner choices, written by the spinner listeners. They belong to the activity
     * rather than to one dialog, and they are cleared only after OK has added or refused a
     * medication.
     */
    String dosageSelectName = "";
    String dosageSelectId = "";
    String frequencySelectName = "";
    String frequencySelectId = "";

    /**
     * Static so other code can post message 0 to finish whichever instance last installed its
     * handler here. onDestroy swaps it for an empty Handler only if it still holds this instance's
     * handler.
     */
    public static Handler finishActivity;
    /**
     * This instance's own handler, kept so onDestroy can tell whether the static field still
     * points at it.
     */
    private Handler finishHandler;

    /**
     * Views are bound first because every later step reads bound fields. Then type is read, the
     * finish handler and scroll listener are installed, and the loads for the chosen type start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medical_history);
        activity = AddMedicalHistoryActivity.this;
        ButterKnife.bind(this);
        // Registers this activity with Utils, so taps on the retry action of snack bars are
        // delivered to onReTryClick.
        Utils.setRetryClickListener(this);
        type = getIntent().getStringExtra(TYPE);
        txtTitle.setText(getResources().getString(R.string.medical_history));
        // Message what 0 finishes the activity. Any other value only reaches the base
        // handleMessage.
        finishActivity = finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };
        // Runs on every scroll change in the view tree. The last child of the NestedScrollView is
        // its content, so that child's bottom minus the visible bottom is the distance still to
        // scroll. Example: content bottom 2400, view height 1000 and scrollY 1400 give diff 0. The
        // isLoading guard stops repeated events at the bottom from asking for the same page twice.
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View view = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);
            int diff = (view.getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()));
            /** diff == 0 means scrolled to the bottom; load the next page if there is one */
            if (diff == 0 && !isLoading && pageNum < Integer.parseInt(totalPage)) {
                // pageNum is raised before the request, so the loader sends the next page.
                // isLoading blocks further triggers until pageRequestDone, and isClearList false
                // makes the result append. Example: on page 1 of 3, reaching the bottom asks for
                // page 2, and totalPage 1 means no request at all.
                pageNum++;
                isLoading = true;
                isClearList = false;
                // The branches mirror onCreate, except that the dosage and frequency lists are not
                // fetched again for the medication types.
                if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
                    getMedicationList();
                } else if (type.equalsIgnoreCase("allergies")) {
                    getAllergiesList();
                } else if (type.equalsIgnoreCase("healthIssues")) {
                    getHealthIssueList();
                } else if (type.equalsIgnoreCase("injuries")) {
                    getInjuriesList();
                } else if (type.equalsIgnoreCase("surgeries")) {
                    getSurgeriesList();
                } else if (type.equalsIgnoreCase("family")) {
                    getIllnessListApi();
                }
            }
        });
        // Sets the add-card label and asks for page 1. isClearList is still true and isLoading
        // false at this point, so a failed first load keeps pageNum at 1.
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            txtAddMedication.setText("Add Medications here");
            getMedicationList();
            dosageListApiTask();
            frequencyApiTask();
        } else if (type.equalsIgnoreCase("allergies")) {
            txtAddMedication.setText("Add Allergies here");
            getAllergiesList();
        } else if (type.equalsIgnoreCase("healthIssues")) {
            txtAddMedication.setText("Add Health Issues here");
            getHealthIssueList();
        } else if (type.equalsIgnoreCase("injuries")) {
            txtAddMedication.setText("Add Injuries here");
            getInjuriesList();
        } else if (type.equalsIgnoreCase("surgeries")) {
            txtAddMedication.setText("Add Surgeries here");
            getSurgeriesList();
        } else if (type.equalsIgnoreCase("family")) {
            txtAddMedication.setText("Add Family Illness here");
            getIllnessListApi();
        }
    }

    /**
     * Rebuilds both adapters on every resume. The suggestion adapter is given the same list
     * instances, so pages loaded earlier are passed to the new adapter, and later callbacks notify
     * that new instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setAdapter();
    }

    /**
     * Compares by identity, so this instance does not overwrite a handler that a newer instance
     * has since installed. Otherwise the field gets a plain Handler: a later message 0 then
     * finishes nothing, and the static field no longer refers to this activity's handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishActivity == finishHandler) {
            finishActivity = new Handler();
        }
    }

    /**
     * Both RecyclerViews sit inside the NestedScrollView, so their nested scrolling is turned off.
     * The outer view then does the scrolling that the bottom check in onCreate measures. The
     * added-items adapter is built with type and false on every call.
     */
    private void setAdapter() {
        suggestionAdapter = new SuggestionAdapter(activity, type, medicationList, AddMedicalHistoryActivity.this,
                allergiesList, healthIssuesList, injuriesList, surgeriesList, illnessList);
        recyclerSuggestions.setLayoutManager(new LinearLayoutManager(activity));
        recyclerSuggestions.setNestedScrollingEnabled(false);
        recyclerSuggestions.setAdapter(suggestionAdapter);
        addedSuggestionAdapter = new AddedMedicationAdapter(activity, type, false);
        recyclerAddedMedication.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAddedMedication.setNestedScrollingEnabled(false);
        recyclerAddedMedication.setAdapter(addedSuggestionAdapter);
    }

    /**
     * ButterKnife routes the three ids here. Back and done both leave through onBackPressed. The
     * add card opens the typed-entry popup for the current type, passing false where the popup
     * takes a flag so that the name field is shown.
     */
    @OnClick({R.id.cardArrowBack, R.id.cardAddMedication, R.id.txtDone})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
            case R.id.txtDone:
                onBackPressed();
                break;
            case R.id.cardAddMedication:
                if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
                    addMedicationPopup(false);
                } else if (type.equalsIgnoreCase("allergies")) {
                    addAllergiesPopup(false);
                } else if (type.equalsIgnoreCase("healthIssues")) {
                    addHealthIssuePopup();
                } else if (type.equalsIgnoreCase("injuries")) {
                    addInjuriesPopup();
                } else if (type.equalsIgnoreCase("surgeries")) {
                    addSurgeriesPopup();
                } else if (type.equalsIgnoreCase("family")) {
                    addFamilyPopup(false);
                }
                break;
        }
    }

    /**
     * Opens AddedMedicationActivity and passes the current type under that activity's TYPE key.
     */
    private void checkCondition() {
        startActivity(new Intent(activity, AddedMedicationActivity.class)
                .putExtra(AddedMedicationActivity.TYPE, type));
    }

    /**
     * Reuses the allergies layout, with the first field holding the illness and the second the
     * relation. With isFromClick true, the illness comes from illnessName, set by
     * onFamilyIllnessClick, and only the relation is asked for. The dialog cannot be cancelled by
     * back or by touching outside, so it closes only through the close icon or an OK with valid
     * input.
     */
    private void addFamilyPopup(boolean isFromClick) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_allergies_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etAllergiesName);
        final EditText etKeyWordsName = dialog.findViewById(R.id.etKeyWordsName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);
        etAllergiesName.setHint("Enter illness");
        etKeyWordsName.setHint("Enter relation");

        if (isFromClick) {
            etAllergiesName.setVisibility(View.GONE);
        } else {
            etAllergiesName.setVisibility(View.VISIBLE);
        }

        // A failed check shows a toast and leaves the dialog open. A passing entry is built as
        // (relation, illness) and appended to Const.familyMedicalHistory without any duplicate
        // check, and then the added-items adapter is notified.
        txtOk.setOnClickListener(v -> {
            if (isFromClick) {
                if (etKeyWordsName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter relation");
                } else {
                    GetFamilyMedicalHistoryResponse.Data data = new GetFamilyMedicalHistoryResponse.Data(etKeyWordsName.getText().toString(), illnessName);
                    Const.familyMedicalHistory.add(data);
                    addedSuggestionAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    allergiesName = "";
                }
            } else {
                if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter illness");
                } else if (etKeyWordsName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter relation");
                } else {
                    GetFamilyMedicalHistoryResponse.Data data =
                            new GetFamilyMedicalHistoryResponse.Data(etKeyWordsName.getText().toString(), etAllergiesName.getText().toString());
                    Const.familyMedicalHistory.add(data);
                    addedSuggestionAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Builds a dialog with a name field and two spinners whose labels come from dosageName and
     * frequencyName, which the onCreate requests fill. If those have not arrived, the spinners are
     * empty and OK cannot pass. With isFromClick true the name field is hidden and medicationName,
     * set by onAddMedicationClick, is used.
     */
    private void addMedicationPopup(boolean isFromClick) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_medication_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etMedicationName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final Spinner spDosage = dialog.findViewById(R.id.txtDosage);
        final Spinner spFrequency = dialog.findViewById(R.id.txtFrequency);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);

        if (isFromClick) {
            etAllergiesName.setVisibility(View.GONE);
        } else {
            etAllergiesName.setVisibility(View.VISIBLE);
        }

        // Each adapter is built over the shared label list as it stands when the dialog opens, and
        // it uses the single spinner_textview layout for both the closed spinner and its
        // drop-down.
        dosageAdapter = new ArrayAdapter(activity, R.layout.spinner_textview, dosageName);
        dosageAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spDosage.setAdapter(dosageAdapter);
        //frequency dropdown
        frequencyAdapter = new ArrayAdapter(activity, R.layout.spinner_textview, frequencyName);
        frequencyAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spFrequency.setAdapter(frequencyAdapter);
        /** Dosage Selection **/
        spDosage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner index i counts the placeholder at 0, so it does not line up with
                // dosageList. The id is looked up by a case-insensitive name match instead, and
                // the first match wins. Choosing the placeholder sets the name but finds no id, so
                // dosageSelectId is left empty. Android also calls this once for
                // position 0 when the spinner is first laid out.
                dosageSelectName = dosageName.get(i);
                dosageSelectId = "";
                for (int x = 0; x < dosageList.size(); x++) {
                    if (dosageSelectName.equalsIgnoreCase(dosageList.get(x).getDosageName())) {
                        dosageSelectId = dosageList.get(x).getDosageId();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        /** frequency Selection **/
        spFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same lookup as dosage. The index includes the placeholder, the id is found by
                // case-insensitive name, the first match wins, and the placeholder leaves
                // frequencySelectId empty.
                frequencySelectName = frequencyName.get(i);
                frequencySelectId = "";
                for (int x = 0; x < frequencyList.size(); x++) {
                    if (frequencySelectName.equalsIgnoreCase(frequencyList.get(x).getFrequencyName())) {
                        frequencySelectId = frequencyList.get(x).getFrequencyId();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both paths need a non-empty name and id for dosage and for frequency, so the
        // placeholder, which leaves the id empty, is refused. An accepted medication is built as
        // (dosageId, frequencyId, name, dosageName, frequencyName). If Const.medications already
        // holds that exact name, a toast shows instead. In either case the selections are cleared
        // and the dialog closes.
        txtOk.setOnClickListener(v -> {
            if (isFromClick) {
                if (dosageSelectName.equalsIgnoreCase("") || dosageSelectId.equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please select dosages");
                } else if (frequencySelectName.equalsIgnoreCase("") || frequencySelectId.equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please select frequency");
                } else if (!frequencySelectName.equalsIgnoreCase("") && !frequencySelectId.equalsIgnoreCase("") &&
                        !dosageSelectName.equalsIgnoreCase("") && !dosageSelectId.equalsIgnoreCase("")) {
                    MedicalHistoryPersonalResponse.Data.Medication medication = new MedicalHistoryPersonalResponse.Data.Medication(
                            dosageSelectId, frequencySelectId, medicationName, dosageSelectName, frequencySelectName);
                    if (containsMedication(Const.medications, medicationName)) {
                        Utils.showToast(activity, "medication already exist");
                    } else {
                        Const.medications.add(medication);
                        addedSuggestionAdapter.notifyDataSetChanged();
                    }
                    frequencySelectName = "";
                    dosageSelectName = "";
                    dosageSelectId = "";
                    frequencySelectName = "";
                    frequencySelectId = "";
                    dialog.dismiss();
                }
            } else {
                if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter medication name");
                } else if (dosageSelectName.equalsIgnoreCase("") || dosageSelectId.equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please select dosages");
                } else if (frequencySelectName.equalsIgnoreCase("") || frequencySelectId.equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please select frequency");
                } else if (!etAllergiesName.getText().toString().equalsIgnoreCase("") && !frequencySelectName.equalsIgnoreCase("") && !frequencySelectId.equalsIgnoreCase("") &&
                        !dosageSelectName.equalsIgnoreCase("") && !dosageSelectId.equalsIgnoreCase("")) {
                    // The typed name replaces medicationName, so the duplicate check and the new
                    // entry both use it.
                    medicationName = etAllergiesName.getText().toString();
                    MedicalHistoryPersonalResponse.Data.Medication medication = new MedicalHistoryPersonalResponse.Data.Medication(
                            dosageSelectId, frequencySelectId, medicationName, dosageSelectName, frequencySelectName);
                    if (containsMedication(Const.medications, medicationName)) {
                        Utils.showToast(activity, "medication already exist");
                    } else {
                        Const.medications.add(medication);
                        addedSuggestionAdapter.notifyDataSetChanged();
                    }
                    frequencySelectName = "";
                    dosageSelectName = "";
                    dosageSelectId = "";
                    frequencySelectName = "";
                    frequencySelectId = "";
                    dialog.dismiss();
                }
            }
        });
        // Closing here leaves the selection fields as they are. The next dialog's spinners
        // overwrite them when each first reports position 0, but only if its label list is not
        // empty.
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Linear scan using case-sensitive String.equals, unlike the case-insensitive matching in the
     * spinner listeners. With Aspirin stored, aspirin is not counted as a duplicate. An empty list
     * returns false.
     */
    boolean containsMedication(final List<MedicalHistoryPersonalResponse.Data.Medication> list, final String name) {
        for (MedicalHistoryPersonalResponse.Data.Medication object : list) {
            if (object.getMedicationName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same layout as the family popup, with the second field used for the allergy type and the
     * first for the allergy name. With isFromClick true, the name comes from allergiesName, set by
     * onAllergiesClick, and only the type is typed.
     */
    private void addAllergiesPopup(boolean isFromClick) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_allergies_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etAllergiesName);
        final EditText etKeyWordsName = dialog.findViewById(R.id.etKeyWordsName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);

        if (isFromClick) {
            etAllergiesName.setVisibility(View.GONE);
        } else {
            etAllergiesName.setVisibility(View.VISIBLE);
        }

        // The tapped path checks containsAllergies against allergiesName before adding and clears
        // allergiesName afterwards. The typed path appends without that check. Both build
        // Allergies as (type text, name) and close the dialog once the input is filled.
        txtOk.setOnClickListener(v -> {
            if (isFromClick) {
                if (etKeyWordsName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter allergies types");
                } else {
                    MedicalHistoryPersonalResponse.Data.Allergies allergies =
                            new MedicalHistoryPersonalResponse.Data.Allergies(etKeyWordsName.getText().toString(), allergiesName);
                    if (containsAllergies(Const.allergies, allergiesName)) {
                        Utils.showToast(activity, "Allergies already exist");
                    } else {
                        Const.allergies.add(allergies);
                        addedSuggestionAdapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();
                    allergiesName = "";
                }
            } else {
                if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter allergies name");
                } else if (etKeyWordsName.getText().toString().equalsIgnoreCase("")) {
                    Utils.showToast(activity, "Please enter allergies types");
                } else {
                    MedicalHistoryPersonalResponse.Data.Allergies allergies =
                            new MedicalHistoryPersonalResponse.Data.Allergies(etKeyWordsName.getText().toString(), etAllergiesName.getText().toString());
                    Const.allergies.add(allergies);
                    addedSuggestionAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Exact, case-sensitive comparison of each entry's getAllergiesTypeName with name. An empty
     * list returns false.
     */
    boolean containsAllergies(final List<MedicalHistoryPersonalResponse.Data.Allergies> list, final String name) {
        for (MedicalHistoryPersonalResponse.Data.Allergies object : list) {
            if (object.getAllergiesTypeName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-field form of the shared layout: the second field is hidden, and only a non-empty
     * health issue is needed before addHealth runs.
     */
    private void addHealthIssuePopup() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_allergies_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etAllergiesName);
        final EditText etKeyWordsName = dialog.findViewById(R.id.etKeyWordsName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);

        etKeyWordsName.setVisibility(View.GONE);
        etAllergiesName.setHint("Enter health issue");
        txtOk.setOnClickListener(v -> {
            if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                Utils.showToast(activity, "Please enter health issue");
            } else {
                healthIssueName = etAllergiesName.getText().toString();
                addHealth(healthIssueName);
                dialog.dismiss();
            }
        });
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Health issues, injuries and surgeries all go into the one
     * Const.healthIssueInjuriesSurgeryList. contains compares with String.equals, so an exact,
     * same-case match already there is refused with a toast, whichever popup added it. Both the
     * typed popup and onHealthIssueClick end here.
     */
    private void addHealth(String healthIssueName) {
        if (Const.healthIssueInjuriesSurgeryList.contains(healthIssueName)) {
            Utils.showToast(activity, "Health issue already added");
        } else {
            Const.healthIssueInjuriesSurgeryList.add(healthIssueName);
            addedSuggestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same single-field dialog as addHealthIssuePopup, feeding addInjuries.
     */
    private void addInjuriesPopup() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_allergies_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etAllergiesName);
        final EditText etKeyWordsName = dialog.findViewById(R.id.etKeyWordsName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);

        etKeyWordsName.setVisibility(View.GONE);
        etAllergiesName.setHint("Enter injuries");
        txtOk.setOnClickListener(v -> {
            if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                Utils.showToast(activity, "Please enter injuries");
            } else {
                injuriesName = etAllergiesName.getText().toString();
                addInjuries(injuriesName);
                dialog.dismiss();
            }
        });
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Uses the same shared list and exact-match duplicate rule as addHealth, with only the toast
     * text differing.
     */
    private void addInjuries(String injuriesName) {
        if (Const.healthIssueInjuriesSurgeryList.contains(injuriesName)) {
            Utils.showToast(activity, "Injuries is already added");
        } else {
            Const.healthIssueInjuriesSurgeryList.add(injuriesName);
            addedSuggestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same single-field dialog as addHealthIssuePopup, feeding addSurgeries.
     */
    private void addSurgeriesPopup() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_allergies_popup);
        final EditText etAllergiesName = dialog.findViewById(R.id.etAllergiesName);
        final EditText etKeyWordsName = dialog.findViewById(R.id.etKeyWordsName);
        final ImageView img_Close = dialog.findViewById(R.id.close);
        final TextView txtOk = dialog.findViewById(R.id.txtOk);

        etKeyWordsName.setVisibility(View.GONE);
        etAllergiesName.setHint("Enter surgeries");
        txtOk.setOnClickListener(v -> {
            if (etAllergiesName.getText().toString().equalsIgnoreCase("")) {
                Utils.showToast(activity, "Please enter surgeries");
            } else {
                surgeriesName = etAllergiesName.getText().toString();
                addSurgeries(surgeriesName);
                dialog.dismiss();
            }
        });
        img_Close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Uses the same shared list and exact-match duplicate rule as addHealth, with only the toast
     * text differing.
     */
    private void addSurgeries(String surgeriesName) {
        if (Const.healthIssueInjuriesSurgeryList.contains(surgeriesName)) {
            Utils.showToast(activity, "Surgeries is already added");
        } else {
            Const.healthIssueInjuriesSurgeryList.add(surgeriesName);
            addedSuggestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a next-page request. A page that did not load is given back so it is asked for again.
     */
    private void pageRequestDone(boolean loaded) {
        // Each loader calls this with true on status 1 and then again with false at the end of
        // onResponse. The first call clears isLoading, so the second cannot take back a page that
        // loaded. Example: scrolling raises pageNum from 2 to 3, status 0 comes back, and pageNum
        // returns to 2, so the next bottom reach asks for page 3 again. On the first load
        // isLoading is false, so pageNum stays 1.
        if (isLoading && !loaded) {
            pageNum--;
        }
        isLoading = false;
    }

    /**
     * get Medication list
     **/
    private void getMedicationList() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                // Every request shows progress, and each callback path dismisses it first.
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getMedicationsList(listRequest)
                        .enqueue(new Callback<MedicationListResponse>() {
                            @Override
                            public void onResponse(Call<MedicationListResponse> call, Response<MedicationListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        // Passes the body through Gson to JSON and back into a new
                                        // MedicationListResponse before its status is read.
                                        String json = new Gson().toJson(response.body());
                                        medicationListResponse = new Gson().fromJson(json, MedicationListResponse.class);
                                        // Status 1 stores totalPage, replaces or appends the page
                                        // and notifies the suggestion adapter. Status 2 or 5 goes
                                        // to Utils.logOut. Status 0 and any other value show the
                                        // server message in a snack bar.
                                        if (medicationListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, medicationListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (medicationListResponse.getStatus().equalsIgnoreCase("1")) {
                                            totalPage = medicationListResponse.getTotalPages();
                                            if (isClearList) {
                                                medicationList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            medicationList.addAll(medicationListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (medicationListResponse.getStatus().equalsIgnoreCase("2") || medicationListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, medicationListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, medicationListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                // Reached on every response path. After a status 1 this call
                                // changes nothing, and on any other path it gives back a
                                // scroll-requested page.
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<MedicationListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                // With no network, the page number raised by the scroll listener is given back
                // before the snack bar is shown.
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Dosage list
     **/
    private void dosageListApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                DosageRequest.Data data = new DosageRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "", "");
                DosageRequest listRequest = new DosageRequest(data);
                RetrofitClient.getInstance().getApi().getDosageList(listRequest)
                        .enqueue(new Callback<DosageListResponse>() {
                            @Override
                            public void onResponse(Call<DosageListResponse> call, Response<DosageListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        dosageListResponse = new Gson().fromJson(json, DosageListResponse.class);
                                        if (dosageListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, dosageListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (dosageListResponse.getStatus().equalsIgnoreCase("1")) {
                                            dosageList.addAll(dosageListResponse.getData());
                                            // The placeholder goes first, so spinner index 0 never
                                            // matches a real dosage. dosageId gets no placeholder
                                            // entry.
                                            dosageName.add("Select Dosages");
                                            for (int i = 0; i < dosageList.size(); i++) {
                                                dosageName.add(dosageList.get(i).getDosageName());
                                                dosageId.add(dosageList.get(i).getDosageId());
                                            }
                                        } else if (dosageListResponse.getStatus().equalsIgnoreCase("2") || dosageListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, dosageListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, dosageListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<DosageListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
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
     * get Frequency list
     **/
    private void frequencyApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                DosageRequest.Data data = new DosageRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "", "");
                DosageRequest listRequest = new DosageRequest(data);
                RetrofitClient.getInstance().getApi().getFrequencyList(listRequest)
                        .enqueue(new Callback<FrequencyListResponse>() {
                            @Override
                            public void onResponse(Call<FrequencyListResponse> call, Response<FrequencyListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        frequencyListResponse = new Gson().fromJson(json, FrequencyListResponse.class);
                                        if (frequencyListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, frequencyListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (frequencyListResponse.getStatus().equalsIgnoreCase("1")) {
                                            frequencyList.addAll(frequencyListResponse.getData());
                                            frequencyName.add("Select Frequency");
                                            for (int i = 0; i < frequencyList.size(); i++) {
                                                frequencyName.add(frequencyList.get(i).getFrequencyName());
                                                frequencyId.add(frequencyList.get(i).getFrequencyId());
                                            }
                                        } else if (frequencyListResponse.getStatus().equalsIgnoreCase("2") || frequencyListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, frequencyListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, frequencyListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<FrequencyListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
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
     * get Allergies list
     **/
    private void getAllergiesList() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getAllergiesTypeList(listRequest)
                        .enqueue(new Callback<AllergiesListResponse>() {
                            @Override
                            public void onResponse(Call<AllergiesListResponse> call, Response<AllergiesListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        allergiesListResponse = new Gson().fromJson(json, AllergiesListResponse.class);
                                        if (allergiesListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, allergiesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (allergiesListResponse.getStatus().equalsIgnoreCase("1")) {
                                            totalPage = allergiesListResponse.getTotalPages();
                                            if (isClearList) {
                                                allergiesList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            allergiesList.addAll(allergiesListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (allergiesListResponse.getStatus().equalsIgnoreCase("2") || allergiesListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, allergiesListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, allergiesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<AllergiesListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get HealthIssue list
     **/
    private void getHealthIssueList() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getHealthIssuesList(listRequest)
                        .enqueue(new Callback<HealthIssueListResponse>() {
                            @Override
                            public void onResponse(Call<HealthIssueListResponse> call, Response<HealthIssueListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        healthIssueListResponse = new Gson().fromJson(json, HealthIssueListResponse.class);
                                        if (healthIssueListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, healthIssueListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (healthIssueListResponse.getStatus().equalsIgnoreCase("1")) {
                                            totalPage = healthIssueListResponse.getTotalPages();
                                            if (isClearList) {
                                                healthIssuesList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            healthIssuesList.addAll(healthIssueListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (healthIssueListResponse.getStatus().equalsIgnoreCase("2") || healthIssueListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, healthIssueListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, healthIssueListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<HealthIssueListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Injuries list
     **/
    private void getInjuriesList() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getInjuriesList(listRequest)
                        .enqueue(new Callback<InjuriesListResponse>() {
                            @Override
                            public void onResponse(Call<InjuriesListResponse> call, Response<InjuriesListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        injuriesListResponse = new Gson().fromJson(json, InjuriesListResponse.class);
                                        if (injuriesListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, injuriesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (injuriesListResponse.getStatus().equalsIgnoreCase("1")) {
                                            totalPage = injuriesListResponse.getTotalPages();
                                            if (isClearList) {
                                                injuriesList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            injuriesList.addAll(injuriesListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (injuriesListResponse.getStatus().equalsIgnoreCase("2") || injuriesListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, injuriesListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, injuriesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<InjuriesListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Surgeries list
     **/
    private void getSurgeriesList() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getSurgeriesList(listRequest)
                        .enqueue(new Callback<SurgeriesListResponse>() {
                            @Override
                            public void onResponse(Call<SurgeriesListResponse> call, Response<SurgeriesListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        surgeriesListResponse = new Gson().fromJson(json, SurgeriesListResponse.class);
                                        if (surgeriesListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, surgeriesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (surgeriesListResponse.getStatus().equalsIgnoreCase("1")) {
                                            totalPage = surgeriesListResponse.getTotalPages();
                                            if (isClearList) {
                                                surgeriesList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            surgeriesList.addAll(surgeriesListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (surgeriesListResponse.getStatus().equalsIgnoreCase("2") || surgeriesListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, surgeriesListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, surgeriesListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<SurgeriesListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Illness list
     **/
    private void getIllnessListApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "",
                        "25", pageNum);
                LanguageListRequest listRequest = new LanguageListRequest(data);
                RetrofitClient.getInstance().getApi().getIllnessList(listRequest)
                        .enqueue(new Callback<GetIllnessListResponse>() {
                            @Override
                            public void onResponse(Call<GetIllnessListResponse> call, Response<GetIllnessListResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else {
                                    if (response.isSuccessful()) {
                                        String json = new Gson().toJson(response.body());
                                        getIllnessListResponse = new Gson().fromJson(json, GetIllnessListResponse.class);
                                        if (getIllnessListResponse.getStatus().equalsIgnoreCase("0")) {
                                            Utils.showSnackBar(relative, activity, getIllnessListResponse.getMessage(), Const.alert, Const.successDuration);
                                        } else if (getIllnessListResponse.getStatus().equalsIgnoreCase("1")) {
                                            txtDataNotFound.setVisibility(View.GONE);
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            totalPage = getIllnessListResponse.getTotalPages();
                                            if (isClearList) {
                                                illnessList.clear();
                                            }
                                            recyclerSuggestions.setVisibility(View.VISIBLE);
                                            illnessList.addAll(getIllnessListResponse.getData());
                                            pageRequestDone(true);
                                            suggestionAdapter.notifyDataSetChanged();
                                        } else if (getIllnessListResponse.getStatus().equalsIgnoreCase("6")) {
                                            txtDataNotFound.setVisibility(View.VISIBLE);
                                            recyclerSuggestions.setVisibility(View.GONE);
                                            txtDataNotFound.setText(getIllnessListResponse.getMessage());
                                        } else if (getIllnessListResponse.getStatus().equalsIgnoreCase("2") || getIllnessListResponse.getStatus().equalsIgnoreCase("5")) {
                                            Utils.logOut(activity, getIllnessListResponse.getMessage());
                                        } else {
                                            Utils.showSnackBar(relative, activity, getIllnessListResponse.getMessage(), Const.alert, Const.successDuration);
                                        }
                                    } else {
                                        Utils.showToast(activity, getString(R.string.invalid_data_response));
                                    }
                                }
                                pageRequestDone(false);
                            }

                            @Override
                            public void onFailure(Call<GetIllnessListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                pageRequestDone(false);
                                Utils.showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });
            } else {
                pageRequestDone(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The name is stored first because addMedicationPopup(true) hides its name field and reads
     * medicationName.
     */
    @Override
    public void onAddMedicationClick(String medication) {
        medicationName = medication;
        addMedicationPopup(true);
    }

    /**
     * The name is stored for addAllergiesPopup(true), which then asks only for the allergy type.
     */
    @Override
    public void onAllergiesClick(String allergies) {
        allergiesName = allergies;
        addAllergiesPopup(true);
    }

    /**
     * Health issues, injuries and surgeries need no further input, so a tap adds the name at once,
     * subject to the shared duplicate check.
     */
    @Override
    public void onHealthIssueClick(String health) {
        addHealth(health);
    }

    @Override
    public void onInjuriesClick(String injuries) {
        addInjuries(injuries);
    }

    @Override
    public void onSurgeriesClick(String surgeries) {
        addSurgeries(surgeries);
    }

    /**
     * The illness is stored for addFamilyPopup(true), which then asks only for the relation.
     */
    @Override
    public void onFamilyIllnessClick(String familyIllness) {
        illnessName = familyIllness;
        addFamilyPopup(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code onReTryClick uses for the system settings screen. It shows
        // "connected" when the network is back, and the lists are not reloaded.
        if (requestCode == 0) return;
        if (requestCode == 123) {
            // Only a restored network is reported. Nothing is shown if the network is still down.
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    /**
     * Acts only when the retry label reads the setting string. It then opens the system settings
     * with request code 123, so onActivityResult can check the network on return, and any other
     * label is ignored here.
     */
    @Override
    public void onReTryClick(View v, TextView txtRetry) {
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
