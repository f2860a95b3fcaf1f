/*
 * Shows the user's notifications in a list loaded page by page from the server. Each onResume
 * resets to page 1 and marks the list for replacement, while the scroll listener requests the next
 * page, to be appended, once the last item is visible, no request is in flight and the current
 * page differs from the server's total. getNotificationListApi reads the shared pageNum,
 * isClearList and isLoading state to build the request and merge results into notificationList,
 * which is handed to the adapter. After a failed or offline next-page load it steps pageNum back
 * so the same page can be asked for again. Status "6" swaps the list for a no-data view whose
 * button opens FindHealthProfessionActivity.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.NotificationAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.NotificationListRequest;
import com.app.chiry.Response.NotificationListResponse;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.app.chiry.Utils.Const.alert;
import static com.app.chiry.Utils.Const.langType;
import static com.app.chiry.Utils.Const.noInternet;
import static com.app.chiry.Utils.Const.noInternetDuration;
import static com.app.chiry.Utils.Const.success;
import static com.app.chiry.Utils.Const.successDuration;
import static com.app.chiry.Utils.Const.token;
import static com.app.chiry.Utils.Pref.getStringValue;
import static com.app.chiry.Utils.Utils.dismissProgress;
import static com.app.chiry.Utils.Utils.isNetworkAvailable;
import static com.app.chiry.Utils.Utils.logOut;
import static com.app.chiry.Utils.Utils.showProgress;
import static com.app.chiry.Utils.Utils.showSnackBar;
import static com.app.chiry.Utils.Utils.showToast;

public class NotificationActivity extends AppCompatActivity implements SnackRetryInterface {
    @BindView(R.id.relativeNoData)
    RelativeLayout relativeNoData;
    @BindView(R.id.recyclerNotification)
    RecyclerView recyclerNotification;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Created in setAdapter and given notificationList after each successful page.
     */
    NotificationAdapter notificationAdapter;
    Activity activity;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Backing list for the adapter; cleared on a page-1 reload and appended to for later pages.
     */
    List<NotificationListResponse.Data> notificationList = new ArrayList<>();
    /**
     * Page sent in the next request; reset to 1 in onResume, raised by the scroll listener and
     * lowered again when that page's load fails.
     */
    int pageNum = 1;
    /**
     * Total page count as the server's string, parsed on each scroll event; stays "1" until the
     * first successful response.
     */
    String totalPage = "1";
    /**
     * True for a load that replaces the list, false for a next-page load that appends; also
     * decides whether a failure steps pageNum back.
     */
    private boolean isClearList = true;
    /**
     * True while a request is in flight, so scrolling does not send another one.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        activity = this;
        txtTitle.setText(getResources().getString(R.string.notication));
        setAdapter();
        // The cast relies on setAdapter, called just above, having installed a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerNotification.getLayoutManager();
        recyclerNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the last item is visible
                if (!isLoading && layoutManager.findLastVisibleItemPosition() ==   notificationList.size() - 1 && pageNum !=   Integer.parseInt(totalPage)) {
                    // Example: with pageNum 1, totalPage "3" and 10 items, reaching position 9
                    // requests page 2, to be appended.
                    pageNum++;
                    isClearList = false;
                    getNotificationListApi();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, so the list is replaced with fresh page-1 data
        // each time.
        pageNum=1;
        isClearList = true;
        getNotificationListApi();
    }

    private void setAdapter() {
        notificationAdapter = new NotificationAdapter(activity);
        recyclerNotification.setLayoutManager(new LinearLayoutManager(activity));
        recyclerNotification.setAdapter(notificationAdapter);
    }

    @OnClick({R.id.cardArrowBack, R.id.cardFindProvider})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                finish();
                break;

            case R.id.cardFindProvider:
                startActivity(new Intent(activity, FindHealthProfessionActivity.class));
                break;
        }
    }


    /**
     * Sends one request for pageNum with the stored token, and sets isLoading so the scroll
     * listener holds off until onResponse or onFailure clears it. Any exception thrown while
     * building or enqueuing is printed and swallowed.
     */
    private void getNotificationListApi() {
        try {
            if (isNetworkAvailable(activity)) {
                showProgress(activity);

                NotificationListRequest.Data data = new NotificationListRequest.Data(langType,
                        getStringValue(activity, token, ""), pageNum, "");

                NotificationListRequest notificationListRequest = new NotificationListRequest(data);
                // Set only once a request is really going out, so the offline branch never leaves
                // it true.
                isLoading = true;

                RetrofitClient.getInstance().getApi()
                        .getnotificationlist(notificationListRequest)
                        .enqueue(new Callback<NotificationListResponse>() {
                            @Override
                            public void onResponse(@Nullable Call<NotificationListResponse> call, @Nullable Response<NotificationListResponse> response) {
                                isLoading = false;
                                dismissProgress();
                                if (response == null) {
                                    showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    NotificationListResponse response1 = response.body();
                                    if (response1.getStatus().equalsIgnoreCase("0")) {
                                        showSnackBar(relative, activity, response1.getMessage(), alert, successDuration);
                                    } else if (response1.getStatus().equalsIgnoreCase("1")) {
                                        relativeNoData.setVisibility(View.GONE);
                                        recyclerNotification.setVisibility(View.VISIBLE);
                                        // Refreshed on each successful page so the scroll check
                                        // uses the server's latest count.
                                        totalPage = response1.getTotalPages();
                                        // Replace on a page-1 load, append on a next-page load;
                                        // page 2 with 10 new items grows a 10-item list to 20.
                                        if (isClearList) {
                                            notificationList.clear();
                                        }
                                        notificationList.addAll(response1.getData());

                                        // Hands the adapter the same list object each time, then
                                        // redraws it in full.
                                        notificationAdapter.setAdapter(notificationList);
                                        notificationAdapter.notifyDataSetChanged();
                                    } else if (response1.getStatus().equalsIgnoreCase("2") || response1.getStatus().equalsIgnoreCase("5")) {
                                        logOut(activity, response.body().getMessage());
                                    } else if (response1.getStatus().equalsIgnoreCase("6")) {
                                        dismissProgress();
                                        relativeNoData.setVisibility(View.VISIBLE);
                                        recyclerNotification.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Non-2xx HTTP responses end here; pageNum is not stepped back
                                    // on this path.
                                    showToast(activity, getString(R.string.invalid_data_response));
                                }

                            }

                            @Override
                            public void onFailure(@Nullable Call<NotificationListResponse> call, @NonNull Throwable t) {
                                isLoading = false;
                                // Only a next-page load steps back, so scrolling to the end again
                                // retries that page; a page-1 load keeps pageNum at 1.
                                if (!isClearList) {
                                    pageNum--;
                                }
                                dismissProgress();
                                showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });

            } else {
                // Same step back as in onFailure, since no request went out for the raised page.
                if (!isClearList) {
                    pageNum--;
                }
                showSnackBar(relative, activity, getString(R.string.noInternet), noInternet, noInternetDuration);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            // On return from settings the connected snackbar shows without a fresh network check;
            // onResume, which follows, reloads the list.
            case 123:
                showSnackBar(relative, this, getString(R.string.connected), success, successDuration);
                break;
        }
    }

    @Override
    public void onReTryClick(View Btn, TextView snackText) {
        // Only a snackbar whose text equals the settings string opens system settings; other retry
        // taps are ignored.
        if (snackText.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
