/*
 * Shows the user's plans in a paged list filtered by a status tab, loading them from the server
 * one page at a time. onResume and each tab click reset paging to page 1 and replace the list,
 * while scrolling to the last row requests the next page and appends it. The fields pageNum,
 * totalPage, isClearList, isLoading and requestId are shared between the scroll listener, the
 * fetch method and its callbacks. A page step that fails to load is undone so the same page is
 * requested again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.PlanAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.UserPlanAppointmentRequest;
import com.app.chiry.Response.PlanListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements SnackRetryInterface so a snack bar's confirm button can open the system settings
 * screen, whose return is handled in onActivityResult under request code 123.
 */
public class PlanActivity extends BaseActivity implements SnackRetryInterface {

    Activity activity;

    @BindView(R.id.recyclerPlan)
    RecyclerView recyclerPlan;
    PlanAdapter carePlanAdapter;

    /**
     * Status filter sent with every fetch: "" for the All tab, "1" for Request and "3" for
     * Complete; it is kept in a field so scroll-triggered pages use the same filter as the
     * selected tab.
     */
    String planStatus = "";
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lineAll)
    TextView lineAll;
    @BindView(R.id.lineRequest)
    TextView lineRequest;
    @BindView(R.id.lineComplete)
    TextView lineComplete;
    /**
     * Given to the adapter once and never reassigned, only cleared or appended before
     * notifyDataSetChanged.
     */
    List<PlanListResponse.Data> planList = new ArrayList<>();
    /**
     * One-based page to request; the scroll listener raises it and rollBackPage lowers it again
     * after a failed append.
     */
    int pageNum = 1;
    /**
     * Page count as the server returns it, parsed with Integer.parseInt in the scroll listener;
     * reset to "1" before each fresh load.
     */
    String totalPage = "";
    String search = "";
    /**
     * True for fresh loads that replace the list, false for scroll loads that append; rollBackPage
     * also reads it to know whether pageNum was raised.
     */
    boolean isClearList = true;
    /**
     * Blocks further scroll fetches while a call is in flight.
     */
    boolean isLoading = false;
    /**
     * Raised for each call and captured by its callbacks, so only the newest call's reply is
     * applied; for example, switching tab while page 2 loads makes calls 1 and 2, and the reply to
     * call 1 is dropped.
     */
    int requestId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        activity = this;
        // Views must be bound before setAdapter touches recyclerPlan.
        ButterKnife.bind(this);
        txtTitle.setText("My Plan");
        // No fetch here; the first load comes from onResume, which runs after onCreate.
        setAdapter();
    }

    private void setAdapter() {

        carePlanAdapter = new PlanAdapter(activity, planList);
        recyclerPlan.setLayoutManager(new LinearLayoutManager(activity));
        recyclerPlan.setNestedScrollingEnabled(false);
        recyclerPlan.setAdapter(carePlanAdapter);
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) (recyclerPlan.getLayoutManager()));
        recyclerPlan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastvisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible row is the last list item, e.g. 10 plans and
                // position 9 visible.
                if (!isLoading && lastvisiblePosition == planList.size() - 1) {
                    // Stops at the last page: with totalPage "3", pageNum 2 becomes 3 and is
                    // fetched, then at 3 no more calls are made.
                    if (pageNum != Integer.parseInt(totalPage)) {
                        pageNum++;
                        // Marks this load as an append, so the reply is added after existing rows
                        // and a failure rolls pageNum back.
                        isClearList = false;
                        getUserPlansAppointmentList(planStatus);
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 under the current tab, dropping pages loaded
        // by scrolling.
        pageNum = 1;
        totalPage = "1";
        isClearList = true;
        getUserPlansAppointmentList(planStatus);
    }

    @OnClick({R.id.cardArrowBack, R.id.linearAll, R.id.linearComplete, R.id.linearRequest})
    protected void OnClick(View view) {
        // Each tab passes its underline view and status code to setSelectedTab.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearAll:
                setSelectedTab(lineAll, "");
                break;
            case R.id.linearRequest:
                setSelectedTab(lineRequest, "1");
                break;
            case R.id.linearComplete:
                setSelectedTab(lineComplete, "3");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 returns at once; code 123, the settings screen opened by onReTryClick, shows the
        // success snack bar whatever the result code.
        switch (requestCode) {
            case 0:
                return;
            case 123:
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                break;
        }

    }

    @Override
    public void onReTryClick(View v, TextView tvConfirm) {
        // Acts only when the confirm text matches the settings string, compared trimmed and
        // ignoring case.
        if (tvConfirm.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }

    /**
     * Builds the list request from language, saved token, page number, status and search text and
     * sends it asynchronously; the reply either replaces or extends planList depending on
     * isClearList.
     */
    private void getUserPlansAppointmentList(String status) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                UserPlanAppointmentRequest.Data data = new UserPlanAppointmentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), pageNum + "", "", status, search);
                UserPlanAppointmentRequest request = new UserPlanAppointmentRequest(data);
                // Both are set before enqueueing so a scroll during the call is blocked and any
                // older call's callbacks see a mismatched id.
                isLoading = true;
                final int thisRequest = ++requestId;

                RetrofitClient.getInstance().getApi().getDoctorPlansAppointmentList(request).enqueue(new Callback<PlanListResponse>() {
                    @Override
                    public void onResponse(Call<PlanListResponse> call, retrofit2.Response<PlanListResponse> response) {
                        Utils.dismissProgress();
                        // A reply to an older call is ignored, leaving isLoading and the list as
                        // the newer call sets them.
                        if (thisRequest != requestId) {
                            return;
                        }
                        isLoading = false;
                        // Any result other than a successful reply with status "1" undoes the page
                        // step; for a fresh load nothing changes.
                        if (response == null || !response.isSuccessful() || !response.body().getStatus().equalsIgnoreCase("1")) {
                            rollBackPage();
                        }
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            PlanListResponse planListResponse = response.body();
                            if (planListResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.dismissProgress();
                            } else if (planListResponse.getStatus().equalsIgnoreCase("1")) {
                                linearNoData.setVisibility(View.GONE);
                                recyclerPlan.setVisibility(View.VISIBLE);
                                // Refreshed from every page so the scroll listener compares
                                // against the latest count.
                                totalPage = planListResponse.getTotalPages();
                                // Fresh loads clear first, so a reload does not repeat rows
                                // already shown.
                                if (isClearList) {
                                    planList.clear();
                                }
                                planList.addAll(planListResponse.getData());
                                carePlanAdapter.notifyDataSetChanged();
                            } else if (planListResponse.getStatus().equalsIgnoreCase("2") || planListResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (planListResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                // Status "6" swaps the list for the no-data view showing the
                                // server's message; planList itself is left as it was.
                                linearNoData.setVisibility(View.VISIBLE);
                                recyclerPlan.setVisibility(View.GONE);
                                txtDataNotFound.setText(planListResponse.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<PlanListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        if (thisRequest != requestId) {
                            return;
                        }
                        isLoading = false;
                        // A network failure undoes the page step so the next scroll retries the
                        // same page.
                        rollBackPage();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // When offline no call is made and isLoading is not set, so the page step is
                // undone and the next scroll can try again.
                rollBackPage();
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging, stores the status for later scroll pages, shows only the chosen tab's
     * underline and loads page 1.
     */
    private void setSelectedTab(TextView selectedTab, String status) {
        pageNum = 1;
        totalPage = "1";
        isClearList = true;
        planStatus = status;
        lineAll.setVisibility(View.INVISIBLE);
        lineRequest.setVisibility(View.INVISIBLE);
        lineComplete.setVisibility(View.INVISIBLE);
        selectedTab.setVisibility(View.VISIBLE);
        getUserPlansAppointmentList(status);
    }

    /**
     * Steps pageNum back after a scroll page that did not load, so the same page is requested again.
     */
    private void rollBackPage() {
        // Fresh loads never raised pageNum, so only appends step back: scrolling from page 2 to 3
        // then failing returns pageNum to 2, and the next scroll asks for 3 again.
        if (!isClearList) {
            pageNum--;
        }
    }
}
