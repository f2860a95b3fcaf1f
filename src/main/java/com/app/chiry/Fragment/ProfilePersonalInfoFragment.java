/*
 * Shows and edits the signed-in user's personal profile: name, date of birth, gender, phone,
 * emergency contact, preferred languages and a calendar-sync switch. onCreateView binds the views,
 * masks both phone fields as they are typed, and fills the form from the static
 * ProfileActivity.loginResponse. That same data seeds the preselected languages before the full
 * language list is fetched. One ButterKnife click handler routes to a gender dialog, a date picker
 * that only accepts ages of 18 or more, the calendar connect and disconnect calls, and the save
 * call, which runs only after isValid passes. The fields gender, dateOfBirth and languageID carry
 * the user's choices from those handlers into the save request. Every server call checks the
 * network, shows progress, then branches on the response status, where "1" is success and "2" or
 * "5" log the user out.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.LanguageAdapter;
import com.app.chiry.Interface.LanguageClickListener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.GoogleCalenderRequest;
import com.app.chiry.Request.LangTypeTokenRequest;
import com.app.chiry.Request.LanguageListRequest;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.SaveUserProfileRequest;
import com.app.chiry.Response.GoogleCalenderResponse;
import com.app.chiry.Response.LanguageListResponse;
import com.app.chiry.Response.LanguageModel;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Ui.ProfileActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements LanguageClickListener so the language adapter can report the chosen ids through
 * onLanguageClick, and SnackRetryInterface so snackbar retry taps reach onReTryClick once
 * onCreateView has registered this fragment.
 */
public class ProfilePersonalInfoFragment extends Fragment implements LanguageClickListener, SnackRetryInterface {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.lblEmergencyName)
    EditText lblEmergencyName;
    @BindView(R.id.etEmergency)
    EditText etEmergency;
    @BindView(R.id.recyclerLanguage)
    RecyclerView recyclerLanguage;
    @BindView(R.id.lblGender)
    TextView lblGender;
    @BindView(R.id.txtDob)
    TextView txtDob;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.calenderSync)
    CheckBox calenderSync;

    Api api;
    DatePickerDialog datepicker;
    /**
     * Full language list from the server; each entry is flagged selected or not before the list is
     * handed to the adapter.
     */
    List<LanguageModel> languageList = new ArrayList<>();
    /**
     * The user's saved preferred languages taken from loginResponse; used only to decide which
     * entries of languageList start out selected.
     */
    List<LanguageModel> languageListSelect = new ArrayList<>();
    LanguageAdapter languageAdapter;
    LanguageListResponse languageListResponse;
    /**
     * Ids last reported by the adapter through onLanguageClick; sent unchanged in the save
     * request, and isValid rejects the form while it is null or empty.
     */
    List<String> languageID = new ArrayList<>();
    LoginResponse loginResponse;
    /**
     * The three gender labels belong to the dialog and are looked up again each time genderDialog
     * opens; setSelected touches all three, so it can only run after genderDialog has assigned
     * them.
     */
    TextView lblMale, lblFemale, lblNotSay;
    CardView cardSelect;
    /**
     * Gender code kept as a string: the dialog writes "1" for male, "2" for female and "4" for
     * prefer not to say; an empty value fails isValid.
     */
    String gender = "";
    /**
     * Both numbers first hold the masked text written by the watchers, then isValid overwrites
     * them with digits only.
     */
    String phoneNo = "";
    String emergencyNo = "";
    /**
     * Date of birth in yyyy-MM-dd, the form sent to the server; dateDialog splits it on "-" to
     * seed the picker.
     */
    String dateOfBirth = "";
    Activity activity;
    /**
     * Parent view passed to onCreateView; the language and save messages anchor their snackbars
     * here, while the calendar messages use relative.
     */
    ViewGroup container;
    String regexStr1 = "\\d{3}";
    /**
     * Server date format and display format; for example "1995-07-14" is parsed with the first and
     * shown as "07-14-1995" with the second.
     */
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat outputFormat = new SimpleDateFormat("MM-dd-yyyy");

    /**
     * Rebuilt on each dateDialog call so the listener always forwards the picked date to getAge.
     */
    DatePickerDialog.OnDateSetListener mDateSetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_personal_info, container, false);
        // Binding has to happen before anything below touches the annotated views, which are null
        // until then.
        ButterKnife.bind(this, view);
        activity = getActivity();
        this.container = container;
        // Registers this fragment so snackbar retry taps arrive in onReTryClick.
        Utils.setRetryClickListener(this);
        api = RetrofitClient.getInstance().getApi();

        languageAdapter = new LanguageAdapter(activity, this);
        // Languages are laid out four per row.
        recyclerLanguage.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerLanguage.setAdapter(languageAdapter);

        // All three callbacks are overridden without calling super, so only the masking below
        // shapes the text, turning digits into the (xxx) xxx-xxxx pattern as they are typed.
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

            // backspacingFlag records whether the last edit removed characters; editedFlag marks
            // that the text was just rewritten here; cursorComplement is how many characters sat
            // after the cursor before the edit.
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counting from the end lets the cursor be put back the same distance from the end
                // after the mask changes the length.
                cursorComplement = s.length() - etPhone.getSelectionStart();
                // characters are being deleted
                if (count > after) {
                    // Masking is skipped while deleting, so backspacing over a ")" or "-" is not
                    // immediately undone by re-adding it.
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String string = s.toString();
                // clean String
                String phone = string.replaceAll("[^\\d]", "");
                // setText below re-enters afterTextChanged; the flag makes that nested call only
                // reset itself instead of masking again, which would recurse without end.
                if (!editedFlag) {

                    // we start verifying the worst case, many characters mask need to be added
                    // example: 999999999 <- 6+ digits already typed
                    // masked: (999) 999-999
                    if (phone.length() >= 6 && !backspacingFlag) {
                        // Six or more digits, e.g. "5551234" becomes "(555) 123-4"; digits past
                        // ten are kept after the dash.
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                        etPhone.setText(ans);
                        // With typing at the end cursorComplement is 0, so the cursor lands after
                        // the last character.
                        etPhone.setSelection(etPhone.getText().length() - cursorComplement);

                        // we start verifying just when the user types the first 3 digits
                        // example: 999 <- 3+ digits already typed
                        // masked: (999)
                    } else if (phone.length() >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        // Three to five digits, e.g. "5551" becomes "(555) 1" and "555" becomes
                        // "(555) ".
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        etPhone.setText(ans);
                        etPhone.setSelection(etPhone.getText().length() - cursorComplement);

                    }
                } else {
                    // Reached on the nested call caused by setText, clearing the flag so the next
                    // real keystroke is masked.
                    editedFlag = false;
                }
                // phoneNo follows the masked text on every change; isValid strips it to digits
                // before checking.
                phoneNo = etPhone.getText().toString().trim();
            }
        });

        // Same masking as the phone field, applied to the emergency contact number and mirrored
        // into emergencyNo.
        etEmergency.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorComplement = s.length() - etEmergency.getSelectionStart();
                // characters are being deleted
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String string = s.toString();
                // clean String
                String phone = string.replaceAll("[^\\d]", "");
                if (!editedFlag) {

                    // we start verifying the worst case, many characters mask need to be added
                    // example: 999999999 <- 6+ digits already typed
                    // masked: (999) 999-999
                    if (phone.length() >= 6 && !backspacingFlag) {
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                        etEmergency.setText(ans);
                        etEmergency.setSelection(etEmergency.getText().length() - cursorComplement);

                        // we start verifying just when the user types the first 3 digits
                        // example: 999 <- 3+ digits already typed
                        // masked: (999)
                    } else if (phone.length() >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        etEmergency.setText(ans);
                        etEmergency.setSelection(etEmergency.getText().length() - cursorComplement);

                    }
                } else {
                    editedFlag = false;
                }
                emergencyNo = etEmergency.getText().toString().trim();
            }
        });

        // Runs after both watchers are attached, so the numbers loaded from the server pass
        // through the mask, e.g. "5551234567" is shown as "(555) 123-4567".
        setUserData();
        return view;
    }

    private void setUserData() {
        // The profile comes from a static field on ProfileActivity; when it is null the form stays
        // empty and the language list is never requested, since only getUserData starts that call.
        if (ProfileActivity.loginResponse != null) {
            loginResponse = ProfileActivity.loginResponse;
            getUserData();
        }
    }

    void getUserData() {
        // Saved languages must be in place before the list request returns, because the response
        // handler marks matches against this list; addAll appends, so a second call would add the
        // same entries again.
        languageListSelect.addAll(loginResponse.getPreferredLanguage());
        GetLanguageListAPITask();
        etName.setText(loginResponse.getName());
        // dateOfBirth keeps the raw server string; if parsing fails the exception is only printed
        // and txtDob keeps its previous text.
        String strCurrentDate = loginResponse.getBirthdate();
        dateOfBirth = strCurrentDate;
        try {
            Date newDate = inputFormat.parse(strCurrentDate);
            String date = outputFormat.format(newDate);
            txtDob.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        gender = loginResponse.getGender();
        // Only "1" and "2" have their own labels; any other code, including "4", shows "Prefer not
        // to say".
        if (gender.equalsIgnoreCase("1")) {
            lblGender.setText("Male");
        } else if (gender.equalsIgnoreCase("2")) {
            lblGender.setText("Female");
        } else {
            lblGender.setText("Prefer not to say");
        }
        // The switch starts checked only when the server reports calendar status "1".
        calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));

        etPhone.setText(loginResponse.getPhone());
        lblEmergencyName.setText(loginResponse.getContactPersonName());
        etEmergency.setText(loginResponse.getEmergencyContact());
    }

    @OnClick({R.id.llGender, R.id.txtDob, R.id.cardUpdate, R.id.calenderSync})
    protected void OnClick(View view) {
        // Single entry point for the bound clicks; each case hands off to one dialog or request.
        switch (view.getId()) {
            case R.id.llGender:
                genderDialog();
                break;
            case R.id.txtDob:
                dateDialog();
                break;
            case R.id.calenderSync:
                // By the time the click arrives the checkbox already shows its new state, so
                // checking starts the connect flow and unchecking the disconnect flow; both put
                // the box back if their call fails.
                if (calenderSync.isChecked()) {
                    syncGoogleCalender();
                } else {
                    disconnectCalender();
                }
                break;
            case R.id.cardUpdate:
                // The save request is sent only when every required field passes isValid.
                if (isValid()) {
                    CompleteProfileAPITask();
                }
                break;

        }
    }


    /**
     * Asks the server to disconnect the calendar; the user has just unchecked the box, so every
     * failure path checks it again to match the server.
     */
    private void disconnectCalender() {

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LangTypeTokenRequest.Data data =
                        new LangTypeTokenRequest.Data(Const.langType,
                                Pref.getStringValue(activity, Const.token, ""));
                LangTypeTokenRequest request =
                        new LangTypeTokenRequest(data);

                // The response body wraps a full LoginResponse, so a successful disconnect also
                // returns fresh user data.
                api.getGoogleCalendarDisconnect(request).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse
                            (Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        // Reverts the box on a null response, an HTTP error or any status other
                        // than "1"; the branches below then add the message.
                        if (response == null || !response.isSuccessful() || !response.body().getStatus().equalsIgnoreCase("1")) calenderSync.setChecked(true);
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                LoginResponse loginResponse = response.body().getData();
                                // The refreshed user is stored as JSON under Const.userData, and
                                // the box is set from its gc_status rather than left as the user
                                // clicked it.
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));

                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" end the session through Utils.logOut with
                                // the server's message.
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        calenderSync.setChecked(true);
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Offline, nothing is sent; the box is restored and the no-internet snackbar is
                // shown.
                calenderSync.setChecked(true);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a Holo-styled date picker seeded with the current date of birth; the chosen date goes
     * through getAge, which keeps it only for ages of 18 or more.
     */
    private void dateDialog() {

        // Fallback of 5 March 2000; the month is zero-based as DatePickerDialog expects, so 2 is
        // March.
        int mYear = 2000, mMonth = 2, mDay = 5;
        try {
            // For "1995-07-14" this gives day 14, month index 6 and year 1995; parts are read day
            // first, so on an empty string ageSplit[2] throws at once and all defaults stay.
            String[] ageSplit = dateOfBirth.split("-");
            mDay = Integer.parseInt(ageSplit[2]);
            // Server months run 1 to 12 while the picker uses 0 to 11, hence the minus one.
            mMonth = Integer.parseInt(ageSplit[1]) - 1;
            mYear = Integer.parseInt(ageSplit[0]);
        } catch (Exception e) {

        }

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                getAge(year, month, dayOfMonth);
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                mDateSetListener, mYear, mMonth, mDay);
        // The transparent window background lets the Holo dialog show without the default frame
        // behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Opens a default-styled picker seeded with today's date; the chosen date goes through the
     * same getAge check.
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
     * Works out the age in whole years for a picked date, and only for 18 or more writes the date
     * into dateOfBirth and txtDob; it returns the age as text.
     */
    private String getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // Calendar.getInstance carries the current time of day into dob, but only year, month and
        // day are compared below.
        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // A year is taken off if this year's birthday, compared by month and day, has not come yet;
        // e.g. born 31 Dec 2000, on 1 Jun 2018 the age is 17.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        Integer ageInt = new Integer(age);
        String ageS = ageInt.toString();

        // Under 18 the age_validation snackbar is shown and the previous date is kept; exactly 18
        // today is accepted.
        if (age >= 18) {
            // The picker month is zero-based, so one is added before formatting; day and month are
            // padded to two digits, e.g. 2001, 0, 9 gives "2001-01-09" stored and "01-09-2001"
            // shown.
            month = month + 1;
            String date, mon;

            if (day < 10)
                date = "0" + day;
            else
                date = "" + day;

            if (month < 10)
                mon = "0" + month;
            else
                mon = "" + month;

            dateOfBirth = year + "-" + mon + "-" + date;
            txtDob.setText(mon + "-" + date + "-" + year);
        } else
            Utils.showSnackBar(relative, activity, getString(R.string.age_validation), Const.alert, Const.successDuration);

        return ageS;
    }

    /**
     * Shows a full-screen gender chooser; each tap updates gender and lblGender at once, and
     * cardSelect only closes the dialog, so closing without a tap keeps the earlier choice.
     */
    public void genderDialog() {
        Dialog dialog = new Dialog(activity, R.style.DialogThemeWhite);

        dialog.setContentView(R.layout.select_gender_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The label fields are reassigned here on every open, so setSelected always works on this
        // dialog's views.
        lblMale = dialog.findViewById(R.id.lblMale);
        lblFemale = dialog.findViewById(R.id.lblFemale);
        lblNotSay = dialog.findViewById(R.id.lblNotSay);
        cardSelect = dialog.findViewById(R.id.cardSelect);

        // Highlights the current choice; a code other than "1", "2" or "4" leaves nothing
        // highlighted.
        if (gender.equalsIgnoreCase("1"))
            setSelected(lblMale);
        else if (gender.equalsIgnoreCase("2"))
            setSelected(lblFemale);
        else if (gender.equalsIgnoreCase("4"))
            setSelected(lblNotSay);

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
     * Clears the selected style from all three labels, then gives only the passed one the selected
     * background and white text, so exactly one looks chosen.
     */
    void setSelected(TextView textView) {
        lblMale.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));
        lblFemale.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));
        lblNotSay.setBackground(getResources().getDrawable(R.drawable.lang_unselect_back));

        lblMale.setTextColor(getResources().getColor(R.color.txtBlack));
        lblFemale.setTextColor(getResources().getColor(R.color.txtBlack));
        lblNotSay.setTextColor(getResources().getColor(R.color.txtBlack));

        textView.setBackground(getResources().getDrawable(R.drawable.lang_select_back));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    // Get the list of language
    private void GetLanguageListAPITask() {
        // Fetches every language and marks those found in languageListSelect, then hands the list
        // to the adapter.
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LanguageListRequest.Data data =
                        new LanguageListRequest.Data(Const.langType,
                                Pref.getStringValue(activity, Const.token, ""),
                                "", "",
                                1);
                LanguageListRequest request =
                        new LanguageListRequest(data);

                api.getLanguagesList(request).enqueue(new Callback<LanguageListResponse>() {
                    @Override
                    public void onResponse
                            (Call<LanguageListResponse> call, retrofit2.Response<LanguageListResponse> response) {
                        Utils.dismissProgress();
                        if (response == null)
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        else if (response.isSuccessful()) {
                            // The body is serialised and parsed back into a new
                            // LanguageListResponse, so the code below works on that copy.
                            String strFromObj = new Gson().toJson(response.body());
                            languageListResponse = new Gson().fromJson(strFromObj, LanguageListResponse.class);

                            if (languageListResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(container, activity, languageListResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (languageListResponse.getStatus().equalsIgnoreCase("1")) {
                                // Clearing first keeps a repeated call from appending a second
                                // copy of the list.
                                languageList.clear();
                                languageList.addAll(languageListResponse.getData());

                                // Every entry starts unselected and is turned on if its id matches
                                // any saved id, ignoring case; with ids 1, 2, 3 returned and 2
                                // saved, only the second entry ends up selected.
                                for (int i = 0; i < languageList.size(); i++) {
                                    languageList.get(i).setSelect(false);
                                    for (int j = 0; j < languageListSelect.size(); j++) {
                                        if (languageList.get(i).getLanguageId().equalsIgnoreCase(languageListSelect.get(j).getLanguageId())) {
                                            languageList.get(i).setSelect(true);
                                        }
                                    }
                                }

                                // The adapter gets the marked list and is told that all rows
                                // changed.
                                languageAdapter.setLanguageList(languageList);
                                languageAdapter.notifyDataSetChanged();


                            } else if (languageListResponse.getStatus().equalsIgnoreCase("2") ||
                                    languageListResponse.getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" log the user out; any other unknown status
                                // shows the server message.
                                Utils.logOut(activity, languageListResponse.getMessage());
                            } else {
                                Utils.showSnackBar(container, activity, languageListResponse.getMessage(), Const.alert, Const.successDuration);
                            }
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<LanguageListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else
                Utils.showSnackBar(container, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited profile to the server; on success it stores the returned profile status and
     * leaves this screen.
     */
    void CompleteProfileAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Field values are read when the call starts, so edits made while it runs are not
                // sent.
                String name = etName.getText().toString().trim();
                String dob = dateOfBirth;
                // The phone and emergency numbers go out with their mask, e.g. "(555) 123-4567",
                // not the digits-only values isValid computes.
                String phone = etPhone.getText().toString().trim();
                String emergency = etEmergency.getText().toString().trim();
                String lblEmergencyNameMm = lblEmergencyName.getText().toString().trim();

                // The language ids are exactly those last reported through onLanguageClick.
                SaveUserProfileRequest.Data data =
                        new SaveUserProfileRequest.Data(Const.langType,
                                Pref.getStringValue(activity, Const.token, ""),
                                name, phone, gender, dob, emergency,  languageID,lblEmergencyNameMm );

                SaveUserProfileRequest request =
                        new SaveUserProfileRequest(data);
                api.saveUserProfile(request).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse
                            (Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null)
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(container, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                String strFromObj = new Gson().toJson(response.body().getData());
                                // The returned data is copied through Gson into loginResponse,
                                // replacing this fragment's copy.
                                loginResponse = new Gson().fromJson(strFromObj, LoginResponse.class);
                                // Stores the returned profile status under Const.profileStatus in
                                // preferences.
                                Pref.setStringValue(activity, Const.profileStatus, loginResponse.getProfileStatus());
                                // Goes back only while the fragment is still attached, since
                                // getActivity returns null after detaching.
                                if (getActivity() != null) getActivity().onBackPressed();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else
                Utils.showSnackBar(container, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a calendar authorisation URL and opens it; the user has just checked the box, so
     * every failure path unchecks it.
     */
    private void syncGoogleCalender() {

        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GoogleCalenderRequest.Data data =
                        new GoogleCalenderRequest.Data(Const.langType,
                                Pref.getStringValue(activity, Const.token, ""));
                GoogleCalenderRequest request =
                        new GoogleCalenderRequest(data);

                api.getGoogleCalendarAuthUrl(request).enqueue(new Callback<GoogleCalenderResponse>() {
                    @Override
                    public void onResponse
                            (Call<GoogleCalenderResponse> call, retrofit2.Response<GoogleCalenderResponse> response) {
                        Utils.dismissProgress();
                        // Unchecks on a null response, an HTTP error or any status other than "1";
                        // the branches below show the message.
                        if (response == null || !response.isSuccessful() || !response.body().getStatus().equalsIgnoreCase("1")) calenderSync.setChecked(false);
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {

                                // The URL is opened with ACTION_VIEW under request code 2899, and
                                // onActivityResult reloads the user info when control comes back.
                                Intent intent =
                                        new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(response.body().getUrl()));
                                startActivityForResult(intent, 2899);
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            }
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<GoogleCalenderResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        calenderSync.setChecked(false);
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Offline, nothing is sent; the box is unchecked and the no-internet snackbar is
                // shown.
                calenderSync.setChecked(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the list object passed in rather than a copy, and replaces the previous selection.
     */
    @Override
    public void onLanguageClick(List<String> languageID) {
        this.languageID = languageID;
        Log.e("TAG Adapter", "onLanguageClick: " + languageID);
    }

    /**
     * Checks name, gender, phone and languages in that order and shows only the first failing
     * message; returns true when none failed.
     */
    boolean isValid() {
        String message = "";
        // Removes "+", spaces, "_", "(", ")" and "-", so "(555) 123-4567" becomes "5551234567";
        // any other character is kept.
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

        // Only the name field is tested untrimmed, so a name of spaces passes here even though the
        // save call trims it to empty.
        if (etName.getText().toString().isEmpty()) {
            message = getString(R.string.please_enter_name);
            etName.requestFocus();
        } else if (gender.equalsIgnoreCase("") || gender.isEmpty()) {
            message = getString(R.string.please_select_gender);
        } else if (phoneNo.isEmpty()) {
            message = getString(R.string.please_enter_phone_number);
            etPhone.requestFocus();
        }else if (languageID == null ||languageID.isEmpty() ){
            message = getString(R.string.please_select_language);
        }

        // Hiding the keyboard first keeps the snackbar from being covered.
        if (!message.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(activity);
            Utils.showSnackBar(container, activity, message, Const.alert, Const.successDuration);
        }
        return message.trim().isEmpty();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 comes from the settings screen opened in onReTryClick and 2899 from the
        // calendar authorization. Result codes are not checked; 123 reports connected when the network
        // is back.
        if (requestCode == 0) {
            return;
        }
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
        if (requestCode == 2899) {
            // Back from the calendar authorisation, the user info is reloaded so the checkbox
            // matches the server's gc_status.
            GetUserInfoAPITask();
        }
    }

    /**
     * Reloads the current user with the language type and token, stores the result under
     * Const.userData and sets the calendar checkbox from it; no other field on screen is
     * refreshed.
     */
    public void GetUserInfoAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LogoutRequest.Data data =
                        new LogoutRequest.Data(Const.langType,
                                Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request =
                        new LogoutRequest(data);

                api.getUserInfo(request).enqueue(new Callback<Response<LoginResponse>>() {
                    @Override
                    public void onResponse
                            (Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                LoginResponse loginResponse = response.body().getData();
                                Pref.setStringValue(activity, Const.userData, new Gson().toJson(loginResponse));
                                // Sets the checkbox from the server's gc_status, so a checked box
                                // is cleared again if the server does not report "1".
                                calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" log the user out; any other status shows
                                // the server message.
                                Utils.logOut(activity, response.body().getMessage());
                            } else
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                        } else
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                    }

                    @Override
                    public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {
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
     * Runs for every retry tap once registered, but opens the system settings only when the tapped
     * label reads the R.string.setting text.
     */
    @Override
    public void onReTryClick(View view, TextView tag) {
        if (tag.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // Request code 123 makes onActivityResult check the network again on return.
            startActivityForResult(intent, 123);
        }
    }
}
