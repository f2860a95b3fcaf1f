/*
 * Collects the subjective part of a booked appointment and posts it, then moves on to
 * MedicalHistoryActivity. The form holds a goal text, a pain scale, a function scale and whether
 * the complaint is better, worse or the same. onCreate reads the appointment id from the intent,
 * fills the complaint spinner and calls getAppointmentDetailsApi, which prefills the fields from
 * any subjective already saved on the server. Tapping Next runs isValid, which also copies both
 * scale values into the strings that saveSubjectiveApi sends, so the two must run in that order.
 * goalDialog and getGoalsApiTask share pageNum, totalPage, isClearList and goalList to page
 * through a searchable goal list, and the static finishActivity handler lets a message with what 0
 * close the current screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.CountryAdapter;
import com.app.chiry.Adapter.GoalAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.AppointmentDetailRequest;
import com.app.chiry.Request.GetGoalRequest;
import com.app.chiry.Request.SaveSubjectiveRequest;
import com.app.chiry.Response.AppointmentDetailsResponse;
import com.app.chiry.Response.GetGoalResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SnackRetryInterface so the retry action of a snackbar comes back to onReTryClick;
 * onCreate registers this instance through Utils.setRetryClickListener.
 */
public class SubjectiveActivity extends AppCompatActivity implements SnackRetryInterface {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etGoal)
    EditText etGoal;
    @BindView(R.id.painScale)
    SeekBar painScale;
    @BindView(R.id.spinnerComplain)
    Spinner spinnerComplain;
    /**
     * Kept as a field so the anonymous listeners and Retrofit callbacks below can pass the
     * activity as a context without writing SubjectiveActivity.this.
     */
    Activity activity = this;
    @BindView(R.id.functionScale)
    SeekBar functionScale;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Goal list paging: pageNum is the page last requested, starting at 1, and totalPage comes
     * from the latest goal response; scrolling stops requesting once pageNum equals totalPage.
     */
    int pageNum = 1;
    int totalPage = 0;
    /**
     * Intent extra key under which the booked appointment id arrives; onCreate reads it once into
     * bookAppointmentId.
     */
    public static String BOOKAPOINTMENTID = "bookAppointmentId";
    TextView tvTitle, noDataFound;
    EditText etSearch;
    CardView cardCancel;
    RecyclerView recyclerview;
    GoalAdapter goalAdapter;
    /**
     * Set before each getGoalsApiTask call: true when a search or reset starts again at page 1 so
     * the response replaces goalList, false when a scroll appends the next page.
     */
    boolean isClearList;
    GetGoalResponse getGoalResponse;
    ArrayList<GetGoalResponse.Data> goalList = new ArrayList<>();
    ArrayList<String> complainList = new ArrayList<>();
    /**
     * Form state that saveSubjectiveApi sends, empty until chosen. complainId holds 1, 2 or 3 as
     * text, set by the spinner listener or by the prefill in getAppointmentDetailsApi, while the
     * two scale strings are filled only by isValid.
     */
    String bookAppointmentId, complainName = "", complainId = "", goalId = "",
            painScaleStr = "", functionScaleStr = "";
    ArrayAdapter complainAdapter;
    /**
     * Static and reassigned in every onCreate, so it always points at the most recently created
     * instance of this screen, until that instance is destroyed.
     */
    public static Handler finishActivity;
    /**
     * This instance's own handler, kept so onDestroy can tell by identity whether the static
     * finishActivity still points here.
     */
    Handler ownFinishHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing without this check would drop the handler of a newer instance of this screen
        // when an older one is destroyed after it.
        if (finishActivity == ownFinishHandler) {
            finishActivity = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjective);
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);
        bookAppointmentId = getIntent().getStringExtra(BOOKAPOINTMENTID);
        // A message with what 0 finishes the activity and other what values are ignored; the same
        // object goes into both fields so onDestroy can compare them.
        finishActivity = ownFinishHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };
        // Position matters: index 0 is the placeholder and indexes 1 to 3 line up with complaint
        // ids 1 to 3, which the prefill relies on when it calls setSelection with the id's number.
        complainList.clear();
        complainList.add("Select");
        complainList.add("Better");
        complainList.add("Worse");
        complainList.add("Staying the same");

        txtTitle.setText(getResources().getString(R.string.subjective));
        complainAdapter = new ArrayAdapter(activity, R.layout.spinner_textview, complainList);
        complainAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spinnerComplain.setAdapter(complainAdapter);
        spinnerComplain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the chosen label to its id, for example position 2, Worse, sets complainId
                // to 2. Picking Select matches no branch and leaves complainId as it was, but
                // isValid still rejects the form because complainName then contains Select.
                complainName = complainList.get(i);
                if (complainName.contains("Better")) {
                    complainId = "1";
                } else if (complainName.contains("Worse")) {
                    complainId = "2";
                } else if (complainName.contains("Staying the same")) {
                    complainId = "3";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Runs after the spinner listener is set, so a setSelection made by the prefill also
        // updates complainName through onItemSelected.
        getAppointmentDetailsApi();
    }

    @OnClick({R.id.cardArrowBack, R.id.txtNext})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:  //On Click Of ArrowBack
                onBackPressed();
                break;
            case R.id.txtNext:  //On Click Of Next
                // isValid must run first: besides checking, it writes painScaleStr and
                // functionScaleStr, which saveSubjectiveApi reads.
                if (isValid()) saveSubjectiveApi();
                break;
        }
    }

    /**
     * Builds a searchable, paged goal picker over goalList. Each call creates a new dialog and
     * GoalAdapter and rebinds the dialog's views into the shared fields that the getGoalsApiTask
     * response writes to; choosing a row stores that row's goal id in goalId and closes the
     * dialog.
     */
    private void goalDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(activity, R.layout.dialog_country));

        tvTitle = dialog.findViewById(R.id.tvTitle);
        noDataFound = dialog.findViewById(R.id.noDataFound);
        recyclerview = dialog.findViewById(R.id.recyclerview);
        etSearch = dialog.findViewById(R.id.etSearch);
        cardCancel = dialog.findViewById(R.id.cardCancel);

        tvTitle.setText("Select Goals");

        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the shared goalList, so the response handler changes the list in
        // place and then only calls notifyDataSetChanged.
        goalAdapter = new GoalAdapter(goalList, activity, new CountryAdapter.CallbackListen() {
            @Override
            public void clickItem(int pos) {
                dialog.dismiss();
                Utils.hideKeyBoardFromView(activity);
                goalId = goalList.get(pos).getGoalId();
            }
        });

        final LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last row is visible and more pages remain. With
                // totalPage 3, reaching the end fetches page 2 and later page 3; after that
                // pageNum equals totalPage and scrolling fetches nothing more. The current search
                // text is sent again so later pages belong to the same search.
                if (manager.findLastVisibleItemPosition() == goalList.size() - 1 && pageNum != totalPage) {
                    pageNum++;
                    isClearList = false;
                    getGoalsApiTask(etSearch.getText().toString());
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search from the keyboard restarts at page 1 and replaces the list with the
                    // results.
                    pageNum = 1;
                    isClearList = true;
                    getGoalsApiTask(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the field triggers a reload, of page 1 with an empty search;
                // typing other text waits for the search action.
                if (editable.toString().isEmpty()) {
                    pageNum = 1;
                    isClearList = true;
                    getGoalsApiTask(etSearch.getText().toString());
                }
            }
        });
        cardCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        recyclerview.setAdapter(goalAdapter);
        // Shows whatever goalList already holds when the dialog opens; nothing in this method
        // requests a page, so new rows appear only after a search, a clear or a scroll.
        goalAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Requests one page of goals for searchStr together with the shared pageNum. The try covers
     * only building and enqueueing the call; the callback runs later and applies the result to
     * goalList according to isClearList and the response status.
     */
    private void getGoalsApiTask(String searchStr) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GetGoalRequest.Data data = new GetGoalRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), searchStr, "" + pageNum, "40");
                GetGoalRequest request = new GetGoalRequest(data);
                RetrofitClient.getInstance().getApi().getGoalList(request).enqueue(new Callback<GetGoalResponse>() {
                    @Override
                    public void onResponse(Call<GetGoalResponse> call, Response<GetGoalResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            getGoalResponse = response.body();
                            if (getGoalResponse.getStatus().equalsIgnoreCase("0")) {
                                //Unsuccessfull
                                Utils.showSnackBar(relative, activity, getGoalResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getGoalResponse.getStatus().equalsIgnoreCase("1")) {
                                // totalPage is refreshed from every successful page, so the scroll
                                // check always compares against the latest count.
                                totalPage = Integer.parseInt(getGoalResponse.getTotalPages());
                                // A new search drops the old rows before adding, a scroll appends
                                // to them. The view is refreshed only when goalAdapter exists,
                                // that is once goalDialog has been opened.
                                if (isClearList) goalList.clear();
                                goalList.addAll(getGoalResponse.getData());
                                if (goalAdapter != null) {
                                    noDataFound.setVisibility(View.GONE);
                                    goalAdapter.notifyDataSetChanged();
                                }
                            } else if (getGoalResponse.getStatus().equalsIgnoreCase("2") ||
                                    getGoalResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getGoalResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status 6 empties the list and shows the server message in
                                // noDataFound in place of rows.
                                Utils.dismissProgress();
                                goalList.clear();
                                if (goalAdapter != null) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    noDataFound.setText(getGoalResponse.getMessage());
                                    goalAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetGoalResponse> call, Throwable t) {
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
     * Posts the form for bookAppointmentId using the values isValid just filled. Status 1 finishes
     * this screen and opens MedicalHistoryActivity for the same appointment, statuses 2 and 5 go
     * to Utils.logOut, and any other status shows the server message.
     */
    private void saveSubjectiveApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Sent trimmed, the same form isValid checks, so the goal that passed validation
                // is exactly what goes out.
                String goalName = etGoal.getText().toString().trim();
                SaveSubjectiveRequest.Data data = new SaveSubjectiveRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        bookAppointmentId, goalName, painScaleStr, functionScaleStr, complainId);
                SaveSubjectiveRequest request = new SaveSubjectiveRequest(data);

                RetrofitClient.getInstance().getApi().saveAppointmentSubjective(request).
                        enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                            @Override
                            public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                                        //Unsuccessfull
                                        Utils.showToast(activity, response.body().getMessage());
                                    } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                        // finish only marks this activity to close after the
                                        // callback returns, so startActivity below still runs, and
                                        // going back from MedicalHistoryActivity does not return
                                        // to this form.
                                        finish();
                                        startActivity(new Intent(activity, MedicalHistoryActivity.class)
                                                .putExtra(MedicalHistoryActivity.FROM, "appointment")
                                                .putExtra(MedicalHistoryActivity.BOOKAPOINTMENTID, bookAppointmentId));
                                    } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                            response.body().getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else {
                                        Utils.showToast(activity, response.body().getMessage());
                                    }
                                } else {
                                    Utils.showToast(activity, getString(R.string.invalid_data_response));
                                }
                            }

                            @Override
                            public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {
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
     * Returns true only when every check passes, otherwise shows the first failing message in a
     * snackbar. It also snapshots both SeekBar values into painScaleStr and functionScaleStr for
     * saveSubjectiveApi, so it runs before each save.
     */
    private boolean isValid() {
        painScaleStr = String.valueOf(painScale.getProgress());
        functionScaleStr = String.valueOf(functionScale.getProgress());
        String msg = "";
        // A goal made only of spaces fails this check, matching the trimmed text saveSubjectiveApi sends.
        if (etGoal.getText().toString().trim().equalsIgnoreCase("")) {
            etGoal.requestFocus();
            msg = getString(R.string.enter_goal);
        } else if (functionScaleStr.equalsIgnoreCase("0") || functionScaleStr.equalsIgnoreCase("")) {
            msg = getString(R.string.select_functionscale);
        } else if (complainName.contains("Select") || complainId.equalsIgnoreCase("")) {
            msg = getString(R.string.select_complain);
        }
        // Checks run in the order goal, function scale, complaint, so with an empty goal and a
        // function scale of 0 only the goal message is shown.
        if (!msg.trim().isEmpty()) {
            Utils.showSnackBar(relative, activity, msg, Const.alert, Const.successDuration);
        }
        return msg.trim().isEmpty();
    }


    /**
     * Latest appointment detail response, read only inside the callback below.
     */
    AppointmentDetailsResponse appointmentDetailsResponse;

    /**
     * Fetches the booked appointment and, when it carries a saved subjective, fills the goal, both
     * scales and the complaint spinner so a return visit edits the earlier answers.
     */
    private void getAppointmentDetailsApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                AppointmentDetailRequest.Data data = new AppointmentDetailRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), bookAppointmentId + "");
                AppointmentDetailRequest request = new AppointmentDetailRequest(data);

                RetrofitClient.getInstance().getApi().getUserBookedAppointmentDetail(request).
                        enqueue(new Callback<AppointmentDetailsResponse>() {
                            @Override
                            public void onResponse(Call<AppointmentDetailsResponse> call, Response<AppointmentDetailsResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    appointmentDetailsResponse = response.body();
                                    if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("0")) {
                                        //Unsuccessfull
                                        Utils.showSnackBar(relative, activity, appointmentDetailsResponse.getMessage(), Const.alert, Const.successDuration);
                                    } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("1")) {
                                        AppointmentDetailsResponse.Data item = appointmentDetailsResponse.getData();
                                        // The subjective may not be an object when nothing is
                                        // saved, so it is parsed with JSONTokener first and mapped
                                        // with Gson only when nextValue gives a JSONObject; any
                                        // other value leaves the form empty.
                                        JsonElement jsonElement = item.getSubjective();
                                        Log.e("sakjdhsdsdh", "onBindViewHolder: " + item.getSubjective());
                                        try {
                                            Object json = new JSONTokener(jsonElement.toString()).nextValue();
                                            if (json instanceof JSONObject) {
                                                Gson gson = new Gson();
                                                AppointmentDetailsResponse.Data.Subjective subjective = gson.fromJson(json.toString(), AppointmentDetailsResponse.Data.Subjective.class);
                                                etGoal.setText(subjective.getGoalName());
                                                // Fields are filled in this order inside one try, so
                                                // a pain or function scale that is not an integer
                                                // stops the fill there, leaving the goal set but the
                                                // later fields as they were.
                                                painScale.setProgress(Integer.parseInt(subjective.getPainScale()));
                                                functionScale.setProgress(Integer.parseInt(subjective.getFunctionScale()));
                                                // The saved id picks both complainId and the
                                                // matching spinner position, for example 3 selects
                                                // Staying the same; setSelection then fires
                                                // onItemSelected, which sets complainName to that
                                                // label.
                                                if (subjective.getComplaintGetting().contains("1")) {
                                                    complainId = "1";
                                                    spinnerComplain.setSelection(1);
                                                } else if (subjective.getComplaintGetting().contains("2")) {
                                                    complainId = "2";
                                                    spinnerComplain.setSelection(2);
                                                } else if (subjective.getComplaintGetting().contains("3")) {
                                                    complainId = "3";
                                                    spinnerComplain.setSelection(3);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                    } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("2") ||
                                            appointmentDetailsResponse.getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else if (appointmentDetailsResponse.getStatus().equalsIgnoreCase("6")) {
                                        // Status 6 only closes the progress again and leaves the
                                        // form unchanged.
                                        Utils.dismissProgress();
                                    }
                                } else {
                                    Utils.showToast(activity, getString(R.string.invalid_data_response));
                                }
                            }

                            @Override
                            public void onFailure(Call<AppointmentDetailsResponse> call, Throwable t) {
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
     * Request code 123 comes from onReTryClick. Coming back from settings shows the connected
     * snackbar when the network is back and reloads the appointment, and code 0 is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: {
                return;
            }
            case 123: {
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                getAppointmentDetailsApi();
                break;
            }
        }
    }

    /**
     * Only a retry button whose label equals the settings string opens the system settings;
     * onActivityResult handles the return under request code 123.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent("android.settings.SETTINGS"), 123);
        }
    }
}
