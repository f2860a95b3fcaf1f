/*
 * Collects the first page of a profile (name, gender, date of birth, phone, emergency contact and
 * spoken languages) and passes it on to ContactInfoActivity through static fields of Const.
 * onCreate binds the views, starts an asynchronous fetch of the language list that fills a
 * horizontal LanguageAdapter, and attaches a formatting watcher to each phone field. The gender
 * dialog and date picker write into the fields gender and dateOfBirth, and the adapter reports the
 * chosen languages through onLanguageClick. The Next button runs isValid before copying everything
 * out. When the fetch finds no network, the snackbar's retry action comes back through
 * onReTryClick, which either reloads now or opens system settings and reloads on return.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.LanguageAdapter;
import com.app.chiry.Interface.LanguageClickListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.LanguageListRequest;
import com.app.chiry.Response.LanguageListResponse;
import com.app.chiry.Response.LanguageModel;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the retry handler for this screen's snackbars and as the listener that LanguageAdapter
 * calls with the chosen language ids.
 */
public class CompleteProfileActivity extends AppCompatActivity implements SnackRetryInterface, LanguageClickListener {

    Api api;
    LanguageAdapter languageAdapter;
    /**
     * Backing list for the adapter; each successful fetch clears it before refilling it, so a
     * reload replaces the entries rather than appending to them.
     */
    List<LanguageModel> languageList = new ArrayList<>();
    LanguageListResponse languageListResponse;
    /**
     * Ids of the chosen languages, replaced as a whole by onLanguageClick; on Next this same list
     * object is handed to Const.LanguageId, and an empty list fails isValid.
     */
    List<String> languageID = new ArrayList<>();

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.txtDob)
    TextView txtDob;
    Activity activity;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmergency)
    EditText etEmergency;
    @BindView(R.id.etEmergencyPerson)
    EditText etEmergencyPerson;
    @BindView(R.id.lblGender)
    TextView lblGender;

    @BindView(R.id.recyclerLanguage)
    RecyclerView recyclerLanguage;

    /**
     * Assigned each time a gender dialog is built, so they point at that dialog's labels, which
     * setSelected restyles.
     */
    TextView lblMale, lblFemale, lblNotSay;
    CardView cardSelect;
    /**
     * gender holds the code of the chosen option (1, 2 or 4) and stays empty until one is tapped;
     * dateOfBirth holds yyyy-MM-dd and stays empty until a date giving an age of at least 18 is
     * picked.
     */
    String gender = "", phoneNo = "", emergencyNo = "", dateOfBirth = "";
    DatePickerDialog datepicker;
    DatePickerDialog.OnDateSetListener mDateSetListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);

        activity = CompleteProfileActivity.this;
        // Binding has to come before the fetch below, whose no-network branch uses rootView at
        // once.
        ButterKnife.bind(CompleteProfileActivity.this);
        api = RetrofitClient.getInstance().getApi();
        // Retrofit posts the response callback to the main thread, where it runs after onCreate
        // returns, so the adapter built below already exists when the list is filled.
        GetLanguageListAPITask();
        Utils.setRetryClickListener(this);

        languageAdapter = new LanguageAdapter(activity, this);
        recyclerLanguage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerLanguage.setAdapter(languageAdapter);

        // Prefills the name from saved preferences, or leaves it empty if none was stored.
        etName.setText(Pref.getStringValue(activity, Const.Name, ""));

        // Formats as digits are typed: all non-digits are stripped, then 3 to 5 digits become
        // (555) 12 and 6 or more become (555) 123-4567. Nothing is reformatted while text is being
        // deleted, so the user can remove the punctuation.
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
                // Distance of the cursor from the end before the edit; after reformatting the
                // cursor is put back at the same distance from the end, so inserted punctuation
                // does not push it off its digit.
                cursorComplement = s.length() - etPhone.getSelectionStart();
                // text is being deleted
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                String string = s1.replaceAll("[^\\d]", "");

                /* Check flag and backspacing */
                if (!editedFlag) {

                    /* Check we do have at least 6 digits,
                     * stop before the dash */
                    if (string.length() >= 6 && !backspacingFlag) {

                        // setText below fires this watcher again; the flag makes that nested call
                        // skip formatting and clear itself, instead of reformatting in a loop.
                        editedFlag = true;
                        // For typed digits 5551234 this gives (555) 123-4. Every digit past the
                        // sixth stays after the dash, with no length cap.
                        String str = "(" + string.substring(0, 3) + ") " + string.substring(3, 6)
                                + "-" + string.substring(6);

                        etPhone.setText(str);
                        etPhone.setSelection(etPhone.getText().length() - cursorComplement);

                    } else if (string.length() >= 3 && !backspacingFlag) {

                        editedFlag = true;
                        String str = "(" + string.substring(0, 3) + ") "
                                + string.substring(3);

                        etPhone.setText(str);
                        etPhone.setSelection(etPhone.getText().length() - cursorComplement);
                    }

                } else {

                    /* Flag is on, reset and all is good */
                    editedFlag = false;
                }

                // Keeps the formatted text; isValid strips the punctuation again before the value
                // is used.
                phoneNo = etPhone.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

        });

        // Same formatting as etPhone, with its own flags and cursor offset so the two fields do
        // not affect each other's state.
        etEmergency.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorComplement = s.length() - etEmergency.getSelectionStart();
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                String string = s1.replaceAll("[^\\d]", "");

                if (!editedFlag) {

                    if (string.length() >= 6 && !backspacingFlag) {

                        editedFlag = true;
                        String str = "(" + string.substring(0, 3) + ") " + string.substring(3, 6)
                                + "-" + string.substring(6);

                        etEmergency.setText(str);
                        etEmergency.setSelection(etEmergency.getText().length() - cursorComplement);

                    } else if (string.length() >= 3 && !backspacingFlag) {

                        editedFlag = true;
                        String str = "(" + string.substring(0, 3) + ") "
                                + string.substring(3);

                        etEmergency.setText(str);
                        etEmergency.setSelection(etEmergency.getText().length() - cursorComplement);

                    }

                } else {

                    /* Flag is on, reset and all is good */
                    editedFlag = false;
                }

                phoneNo = etEmergency.getText().toString().trim();

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


        });
    }

    /**
     * Single click handler for the four views wired up in CompleteProfileActivity_ViewBinding.
     */
    @OnClick({R.id.cardArrowBack, R.id.txtNext, R.id.lblGender, R.id.txtDob})
    protected void OnClick(View view) {

        switch (view.getId()) {
            case R.id.cardArrowBack:

                onBackPressed();
                break;
            case R.id.txtNext:

                // Moves on only when isValid passes; on failure isValid has already shown the
                // reason.
                if (isValid()) {
                    // Values travel to ContactInfoActivity in static fields of Const rather than
                    // intent extras. phoneNo and emergencyNo are the digit-only forms isValid has
                    // just produced, and Age receives the yyyy-MM-dd date string.
                    Const.Name = etName.getText().toString().trim();
                    Const.Age = dateOfBirth;
                    Const.Gender = gender;
                    Const.PhoneNumber = phoneNo;
                    Const.EmergencyContact = emergencyNo;
                    Const.EmergencyContactName = etEmergencyPerson.getText().toString().trim();
                    // Assigns the same list object, without copying it.
                    Const.LanguageId = languageID;
                    Intent intent = new Intent(activity, ContactInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lblGender:

                genderDialog();
                break;
            case R.id.txtDob:

                dateDialog();
                break;
        }
    }

    /**
     * Opens a Holo-styled date picker with a transparent window background. It starts at the
     * current month and day in the year 2000, and the chosen date goes to getAge.
     */
    private void dateDialog() {

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                getAge(year, monthOfYear, dayOfMonth);

            }
        };

        int style = android.R.style.Theme_Holo_Light_Dialog_MinWidth;

        DatePickerDialog datePickerDialog = new DatePickerDialog(CompleteProfileActivity.this, style, mDateSetListener, 2000, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();

    }

    /**
     * Same as dateDialog, but with the default theme and starting at today's date.
     */
    void selectDOB() {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        datepicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                getAge(year, month, day);
            }
        }, year, month, day);

        datepicker.show();
    }

    /**
     * Counts whole years from the given date to today; month is zero-based, as Calendar and
     * DatePicker use it. At 18 or more it stores and shows the date. Otherwise it shows the age
     * warning and leaves any earlier date in place. Returns the age as text.
     */
    private String getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.set(year, month, day);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // The birthday (month, then day of month) has not come yet this year. For example, a year
        // difference of 18 with today on 03-14 and the birthday on 03-15 gives 17.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        Integer ageInt = new Integer(age);
        String ageS = ageInt.toString();

        if (age >= 18) {

            String dayNew, monthNew;
            // Calendar months start at 0, so March arrives as 2 and is written as 03.
            month = month + 1;

            // Zero-pads day and month to two digits: year 2000, month 2, day 5 gives dateOfBirth
            // 2000-03-05 and the label 03-05-2000.
            if (day < 10) {
                dayNew = "0" + day;
            } else {
                dayNew = day + "";
            }

            if (month < 10) {
                monthNew = "0" + month;
            } else {
                monthNew = month + "";
            }

            this.dateOfBirth = year + "-" + monthNew + "-" + dayNew;
            txtDob.setText(monthNew + "-" + dayNew + "-" + year);
        } else {
            Utils.showSnackBar(rootView, activity, getString(R.string.age_validation), Const.alert, Const.successDuration);

        }

        return ageS;
    }

    /**
     * Builds a new full-screen dialog on each call and marks the current choice. A choice applies
     * as soon as its label is tapped, and cardSelect only closes the dialog.
     */
    public void genderDialog() {
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeWhite);
        dialog.setContentView(R.layout.select_gender_dialog);

        // This sizes the dialog's window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        lblMale = dialog.findViewById(R.id.lblMale);
        lblFemale = dialog.findViewById(R.id.lblFemale);
        lblNotSay = dialog.findViewById(R.id.lblNotSay);
        cardSelect = dialog.findViewById(R.id.cardSelect);

        // An empty gender marks no label.
        if (gender.equalsIgnoreCase("1")) {
            setSelected(lblMale);
        } else if (gender.equalsIgnoreCase("2")) {
            setSelected(lblFemale);

        } else if (gender.equalsIgnoreCase("4")) {
            setSelected(lblNotSay);
        }

        // Each choice immediately sets the code read by isValid and Next, and the text shown on
        // the main screen.
        lblMale.setOnClickListener(view -> {
            setSelected(lblMale);
            gender = "1";
            lblGender.setText("Male");
        });

        lblFemale.setOnClickListener(view -> {
            setSelected(lblFemale);
            gender = "2";
            lblGender.setText("Female");
        });

        lblNotSay.setOnClickListener(view -> {
            setSelected(lblNotSay);
            gender = "4";
            lblGender.setText("Prefer not to say");
        });

        cardSelect.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Resets all three labels to the unselected look, then highlights lbl. It relies on lblMale,
     * lblFemale and lblNotSay from the current dialog, so it is called only after genderDialog has
     * looked them up.
     */
    void setSelected(TextView lbl) {

        lblMale.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));
        lblFemale.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));
        lblNotSay.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));

        lblMale.setTextColor(getResources().getColor(R.color.txtBlack));
        lblFemale.setTextColor(getResources().getColor(R.color.txtBlack));
        lblNotSay.setTextColor(getResources().getColor(R.color.txtBlack));

        lbl.setBackground(getResources().getDrawable(R.drawable.lang_select_back));
        lbl.setTextColor(getResources().getColor(R.color.white));

    }

    //region GetLanguageListAPI

    private void GetLanguageListAPITask() {
        // Without network it shows a snackbar whose retry action comes back through onReTryClick.
        // Otherwise it shows progress, which both callbacks dismiss. Exceptions thrown while
        // setting up the call are printed and dropped.
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                // The request carries Const.langType and the saved token (empty if none is
                // stored), together with fixed values.
                LanguageListRequest.Data data = new LanguageListRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "", "", 1);
                LanguageListRequest languageListRequest = new LanguageListRequest(data);

                Call<LanguageListResponse> call = api.getLanguagesList(languageListRequest);
                call.enqueue(new Callback<LanguageListResponse>() {
                    @Override
                    public void onResponse(Call<LanguageListResponse> call, Response<LanguageListResponse> response) {
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        } else if (response.isSuccessful()) {

                            // Serializing the body with Gson and reading it back yields a fresh
                            // LanguageListResponse built from it.
                            String json = new Gson().toJson(response.body());
                            languageListResponse = new Gson().fromJson(json, LanguageListResponse.class);

                            // The status string picks the branch: 1 fills the list, 2 or 5 log the
                            // user out with the server's message, and 0 or any other value shows
                            // that message in a snackbar.
                            if (languageListResponse.getStatus().equalsIgnoreCase("0")) {

                                Utils.showSnackBar(rootView, activity, languageListResponse.getMessage(),
                                        Const.alert, Const.successDuration);

                            } else if (languageListResponse.getStatus().equalsIgnoreCase("1")) {

                                languageList.clear();
                                languageList.addAll(languageListResponse.getData());

                                // The adapter is given the same list object and told to redraw all
                                // its items.
                                languageAdapter.setLanguageList(languageList);
                                languageAdapter.notifyDataSetChanged();

                            } else if (languageListResponse.getStatus().equalsIgnoreCase("2") || languageListResponse.getStatus().equalsIgnoreCase("5")) {

                                Utils.logOut(activity, languageListResponse.getMessage());
                            } else {

                                Utils.showSnackBar(rootView, activity, languageListResponse.getMessage(),
                                        Const.alert, Const.successDuration);
                            }
                        } else {
                            // Reached for HTTP codes outside 200 to 299.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));

                        }
                    }

                    @Override
                    public void onFailure(Call<LanguageListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        // Reached when no usable response exists, such as a network error or a
                        // body that could not be converted.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                Utils.showSnackBar(rootView, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == 0) {

            return;
        } else if (requestCode == 123) {
            // 123 is the settings screen opened from onReTryClick. Coming back says connected only
            // when the network is back, and reloads the language list, which checks it again.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(rootView, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
            GetLanguageListAPITask();
        }
    }

    /**
     * Decides by the retry label's text. When it reads the settings string, system settings open
     * and onActivityResult reloads on return; any other text reloads at once.
     */
    @Override
    public void onReTryClick(View layout, TextView lblRetry) {

        if (lblRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        } else {
            GetLanguageListAPITask();
        }
    }

    /**
     * The adapter passes its whole current selection each time, so the field is replaced, not
     * merged.
     */
    @Override
    public void onLanguageClick(List<String> list) {
        languageID = list;
        Log.e("TAG Adapter", "onLanguageClick: "+ list );
    }

    /**
     * Checks name, gender, phone and languages in that order and reports only the first failure,
     * hiding the keyboard and showing the message in a snackbar. Returns true when every check
     * passes. As a side effect, phoneNo and emergencyNo are left as plain digits.
     */
    boolean isValid() {

        // Strips plus signs, spaces, underscores, parentheses and dashes, so (555) 123-4567
        // becomes 5551234567.
        phoneNo = etPhone.getText().toString().trim();
        phoneNo = phoneNo.replace("+", "");
        phoneNo = phoneNo.replace(" ", "");
        phoneNo = phoneNo.replace("_", "");
        phoneNo = phoneNo.replace("(", "");
        phoneNo = phoneNo.replace(")", "");
        phoneNo = phoneNo.replace("-", "");

        emergencyNo = etEmergency.getText().toString().trim();
        emergencyNo = emergencyNo.replace("+", "");
        emergencyNo = emergencyNo.replace(" ", "");
        emergencyNo = emergencyNo.replace("_", "");
        emergencyNo = emergencyNo.replace("(", "");
        emergencyNo = emergencyNo.replace(")", "");
        emergencyNo = emergencyNo.replace("-", "");

        String msg = "";

        if (etName.getText().toString().isEmpty()) {
            msg = getString(R.string.please_enter_name);
            etName.requestFocus();

        } else if (gender.equalsIgnoreCase("") || gender.isEmpty()) {
            msg = getString(R.string.please_select_gender);
        } else if (phoneNo.isEmpty()) {
            msg = getString(R.string.please_enter_phone_number);
            etPhone.requestFocus();
        } else if (languageID == null || languageID.isEmpty()){

            msg = getString(R.string.please_select_language);

        }

        if (!msg.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(rootView, activity, msg, Const.alert, Const.successDuration);
        }

        return msg.trim().isEmpty();
    }
}
