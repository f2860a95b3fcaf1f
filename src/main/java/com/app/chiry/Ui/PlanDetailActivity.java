/*
 * Shows one plan, chosen by the id passed in the starting intent, by loading its detail from the
 * server once the screen is created. The reply fills the name, goal and program texts and the
 * schedule list, and shows approve and decline buttons only while the request is still pending.
 * Either button asks for confirmation, then sends the answer with the same plan id and closes the
 * screen when the server accepts it.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.PlanServiceAdapter;
import com.app.chiry.R;
import com.app.chiry.Request.AcceptDeclinePlanRequest;
import com.app.chiry.Request.AllDateTime;
import com.app.chiry.Request.PlanDetailRequest;
import com.app.chiry.Response.PlanDetailResponse;
import com.app.chiry.Response.ServiceListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class PlanDetailActivity extends BaseActivity {
    /**
     * Set at field initialisation; it refers to this instance and is used as the context for all
     * calls.
     */
    Activity activity = this;
    PlanDetailResponse planDetailResponse;
    @BindView(R.id.recyclerSchedule)
    RecyclerView recyclerSchedule;
    PlanServiceAdapter planServiceAdapter;
    /**
     * Filled from the detail reply's service data and shown by the adapter; serviceList is passed
     * to the adapter but never filled in this class.
     */
    List<AllDateTime> allDateTimeList = new ArrayList<>();
    List<ServiceListResponse.Data> serviceList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra, which is null if the starting intent did not carry
     * PLANID.
     */
    String planId ="";
    /**
     * Extra key callers use to pass the plan id when starting this screen.
     */
    public static String PLANID = "planId";
    @BindView(R.id.txtGoal)
    TextView txtGoal;
    @BindView(R.id.txtPatientName)
    TextView txtPatientName;
    @BindView(R.id.txtPlanName)
    TextView txtPlanName;
    @BindView(R.id.txtProgram)
    TextView txtProgram;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cardApprove)
    CardView cardApprove;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        // Views must be bound before the title, adapter and detail reply use them.
        ButterKnife.bind(this);
        planId = getIntent().getStringExtra(PLANID);
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));
        Utils.setRetryClickListener(this);
        txtTitle.setText("Plan Details");
        // The adapter is set before the detail call so the reply's notifyDataSetChanged reaches
        // it.
        setAdapter();
        getPlanDetailApi();

    }

    private void setAdapter() {
        // onRemoveClick has an empty body, so remove events from the adapter leave allDateTimeList
        // unchanged.
        planServiceAdapter = new PlanServiceAdapter(activity, allDateTimeList, serviceList, false, new PlanServiceAdapter.CallBackListener() {

            @Override
            public void onRemoveClick(int position) {

            }

        });
        recyclerSchedule.setLayoutManager(new LinearLayoutManager(activity));
        recyclerSchedule.setNestedScrollingEnabled(false);
        recyclerSchedule.setAdapter(planServiceAdapter);
    }


    @OnClick({R.id.cardArrowBack, R.id.txtCancel, R.id.cardApprove})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.cardApprove:
                // The dialog cannot be dismissed by tapping outside, so the user must choose; Yes
                // sends status "1".
                new MaterialAlertDialogBuilder(PlanDetailActivity.this)
                        .setCancelable(false)
                        .setMessage("Are you sure want to approve this request?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                                    acceptDeclineApi("1");
                                }
                        )
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.txtCancel:
                new MaterialAlertDialogBuilder(PlanDetailActivity.this)
                        .setCancelable(false)
                        .setMessage("Are you sure want to approve this decline?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                                    // Yes on this dialog sends status "2".
                                    acceptDeclineApi("2");
                                }
                        )
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
                break;
        }

    }

    /**
     * Sends the user's answer for planId, where isApprove is "1" to accept or "2" to decline, with
     * the saved token and language; only a status "1" reply closes the screen.
     */
    private void acceptDeclineApi(String isApprove) {
        try {
            if (Utils.isNetworkAvailable(PlanDetailActivity.this)) {
                Utils.showProgress(PlanDetailActivity.this);
                AcceptDeclinePlanRequest.Data data = new AcceptDeclinePlanRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), planId,isApprove);
                AcceptDeclinePlanRequest request = new AcceptDeclinePlanRequest(data);
                RetrofitClient.getInstance().getApi().requestPlanAccept(request).enqueue(new  Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {

                            // Status "0" shows the server's message and keeps the screen open so
                            // the user can retry; statuses other than 0, 1, 2 and 5 do nothing.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());
                                // Closing here removes the buttons so the same request cannot be
                                // answered twice from this screen.
                                finish();
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" log the user out with the server's message.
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
                Utils.showSnackBar(relative, PlanDetailActivity.this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the plan's detail for planId with the saved token and fills the views from it;
     * failures only show a toast or snack bar and leave the views empty.
     */
    private void getPlanDetailApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                PlanDetailRequest.Data data = new PlanDetailRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), planId);
                PlanDetailRequest request = new PlanDetailRequest(data);
                RetrofitClient.getInstance().getApi().planDetail(request).enqueue(new Callback<PlanDetailResponse>() {
                    @Override
                    public void onResponse(Call<PlanDetailResponse> call, retrofit2.Response<PlanDetailResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // The reply is kept in a field, unlike the accept/decline reply.
                            planDetailResponse = response.body();
                            if (planDetailResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.dismissProgress();
                            } else if (planDetailResponse.getStatus().equalsIgnoreCase("1")) {
                                PlanDetailResponse.Data data = planDetailResponse.getData();
                                // Cleared before adding so a repeated load does not duplicate
                                // schedule rows.
                                allDateTimeList.clear();
                                allDateTimeList.addAll(planDetailResponse.getData().getServiceData());
                                planServiceAdapter.notifyDataSetChanged();
                                txtPlanName.setText(data.getPlanName());
                                txtPatientName.setText(data.getDoctorName());
                                txtGoal.setText(data.getGoals());
                                txtProgram.setText(data.getProgramOrHabits());
                                //0 : request pending , 1: request accept, 2:request decline
                                if (data.getIsAcceptRequest().equalsIgnoreCase("0")) {
                                    txtCancel.setVisibility(View.VISIBLE);
                                    cardApprove.setVisibility(View.VISIBLE);
                                } else {
                                    txtCancel.setVisibility(View.GONE);
                                    cardApprove.setVisibility(View.GONE);
                                }

                            } else if (planDetailResponse.getStatus().equalsIgnoreCase("2") || planDetailResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (planDetailResponse.getStatus().equalsIgnoreCase("6")) {

                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<PlanDetailResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        // A failed call leaves the screen open with whatever it showed before.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
