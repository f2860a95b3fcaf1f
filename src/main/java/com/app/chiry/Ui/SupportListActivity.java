/*
 * Shows the user's support tickets in a paged list, fetched with the stored token and language,
 * and lets a ticket be reopened or a new one started. getTicketListApi loads one page at a time.
 * onResume always restarts at page 1 with isClearList set, so the list is replaced, while the
 * scroll listener in setAdapter asks for the next page with isClearList cleared, so results are
 * appended. pageNum, totalPage, isLoading and isClearList are shared by the scroll listener, the
 * request callbacks and reopenTicketApiTask, which refetches page 1 after a successful reopen. The
 * settings shortcut on the no-internet snackbar returns through onActivityResult with request code
 * 123.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.SupportListAdapter;
import com.app.chiry.Interface.ReopenClicklistener;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.GetTicketRequest;
import com.app.chiry.Request.IdParseRequest;
import com.app.chiry.Response.GetTicketListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportListActivity extends AppCompatActivity implements SnackRetryInterface {

    Activity activity;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.recyclerTicketList)
    RecyclerView recyclerTicketList;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Page size sent with each list request; like the page number, it travels as text.
     */
    String limit = "20";
    /**
     * 1-based page to request next. The scroll listener raises it, and it is lowered again when an
     * appended page fails, so the same page is retried on the next scroll.
     */
    int pageNum = 1;
    /**
     * Page count from the last successful response. It is null until then, which keeps the scroll
     * listener from paging before the first page arrives.
     */
    String totalPage;
    SupportListAdapter supportListAdapter;
    /**
     * True when the next response should replace ticketList (page 1), false when it should be
     * appended; it also decides whether a failed request rolls pageNum back.
     */
    private boolean isClearList = true;
    /**
     * Set just before a list request is queued and cleared in either callback, so repeated scroll
     * events at the list end queue at most one page request.
     */
    private boolean isLoading = false;
    /**
     * All loaded tickets across pages, in server order; the scroll listener compares its last
     * index with the last visible row.
     */
    List<GetTicketListResponse.Data> ticketList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_list);
        activity = this;
        ButterKnife.bind(this);
        // Registers this activity with Utils as the SnackRetryInterface, so the snackbar's action
        // label reaches onReTryClick.
        Utils.setRetryClickListener(this);

        txtTitle.setText(getResources().getString(R.string.HelpSupport));

        // The first page is not requested here: onResume runs after onCreate and does it, and
        // again each time the screen returns, for example from NewTicketActivity.
        setAdapter();
    }

    private void setAdapter() {
        supportListAdapter = new SupportListAdapter(activity);
        recyclerTicketList.setLayoutManager(new LinearLayoutManager(activity));
        recyclerTicketList.setNestedScrollingEnabled(false);
        recyclerTicketList.setAdapter(supportListAdapter);

        // Reopen taps from a row arrive here with that row's ticket id, which reopenTicketApiTask
        // sends to the server.
        supportListAdapter.setReopenClicklistener(new ReopenClicklistener() {
            @Override
            public void onReopenClick(int position, String ticket_id) {
                reopenTicketApiTask(position, ticket_id);
            }
        });

        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerTicketList.getLayoutManager());

        recyclerTicketList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging triggers only when the final loaded row is visible; with 20 rows per page
                // that is position 19 after the first page and 39 after the second.
                if (linearLayoutManager.findLastVisibleItemPosition() == ticketList.size() - 1) {

                    // Example: with totalPage "3" and pageNum 1, scrolling loads page 2, then page
                    // 3; at pageNum 3 the test fails and no further request goes out. totalPage is
                    // parsed as a decimal integer.
                    if (!isLoading && totalPage != null && pageNum != Integer.parseInt(totalPage)) {
                        pageNum++;
                        isClearList = false;

                        getTicketListApi();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads from page 1 and replaces the list, so tickets added elsewhere show
        // up and paging restarts.
        pageNum = 1;
        isClearList = true;

        getTicketListApi();
    }

    @OnClick({R.id.cardArrowBack, R.id.linearAddNewTicket})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearAddNewTicket:
                startActivity(new Intent(activity, NewTicketActivity.class));
                break;

        }
    }

    //GetTicketApiTask api calling
    void getTicketListApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The token comes from preferences with an empty default, so the request is still
                // sent without one and the reply is handled by its status below.
                GetTicketRequest.Data data = new GetTicketRequest.Data(Const.langType
                        , Pref.getStringValue(activity, Const.token, ""), "" + pageNum, limit);
                GetTicketRequest request = new GetTicketRequest(data);
                Api api = RetrofitClient.getInstance().getApi();
                isLoading = true;
                api.getTicket(request).enqueue(new Callback<GetTicketListResponse>() {
                    @Override
                    public void onResponse(Call<GetTicketListResponse> call, Response<GetTicketListResponse> response) {
                        isLoading = false;
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            GetTicketListResponse getTicketListResponse = response.body();
                            // status is text: "0" carries an error message, "1" a page of tickets,
                            // "2" or "5" end the session via Utils.logOut, and "6" means no
                            // tickets. Any other value leaves the screen unchanged.
                            if (getTicketListResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Snackbar.LENGTH_SHORT);

                            } else if (getTicketListResponse.getStatus().equalsIgnoreCase("1")) {
                                // Only a page-1 load clears the list; a later page is added after
                                // the rows already shown.
                                if (isClearList) {
                                    ticketList.clear();
                                }
                                // totalPage is refreshed on each successful page, so the scroll
                                // listener's end test uses the latest count.
                                totalPage = getTicketListResponse.getTotalPages();
                                lblDataNotFound.setVisibility(View.GONE);
                                recyclerTicketList.setVisibility(View.VISIBLE);
                                ticketList.addAll(getTicketListResponse.getData());
                                supportListAdapter.setList(ticketList);
                                supportListAdapter.notifyDataSetChanged();
                            } else if (getTicketListResponse.getStatus().equalsIgnoreCase("2")
                                    || getTicketListResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getTicketListResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                // Empty state: the server's message replaces the list, which stays
                                // hidden until a status "1" reply shows it again.
                                lblDataNotFound.setVisibility(View.VISIBLE);
                                recyclerTicketList.setVisibility(View.GONE);
                                lblDataNotFound.setText(getTicketListResponse.getMessage());
                            }
                        } else {
                            // An HTTP error on an appended page undoes the scroll listener's
                            // increment, so scrolling to the end again asks for the same page; a
                            // page-1 load keeps pageNum at 1.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetTicketListResponse> call, Throwable t) {
                        isLoading = false;
                        Utils.dismissProgress();
                        // Same rollback as for an HTTP error, so the failed page can be requested
                        // again.
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Without a network no request is made, so the page increment is undone here and
                // isLoading is never set.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);

            }
        } catch (Exception e) {
            // Any exception thrown while building or queuing the request is only printed; the
            // screen keeps its current list.
            e.printStackTrace();
        }
    }

    //ReopenTicket api calling
    private void reopenTicketApiTask(int position, String ticketId) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Same token and language as the list call, but carrying the ticket id. On success
                // the whole list is reloaded rather than the one row updated.
                IdParseRequest.Data data = new IdParseRequest.Data(Const.langType, Pref.getStringValue(this
                        , Const.token, ""), ticketId);
                IdParseRequest request = new IdParseRequest(data);

                Api api = RetrofitClient.getInstance().getApi();
                api.reopenTicket(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        }
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, response.body().getMessage() + "", Const.alert, Snackbar.LENGTH_SHORT);

                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                // After a reopen, the list is fetched again from page 1 and
                                // replaced.
                                pageNum = 1;
                                isClearList = true;
                                getTicketListApi();
                            } else if (response.body().getStatus().equalsIgnoreCase("2")
                                    || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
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
                Utils.showSnackBar(relative, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 is the settings screen opened from onReTryClick. Coming back from it shows
        // "connected" when the network is back.
        if (requestCode == 0) {
        } else if (requestCode == 123) {
            // The connected snackbar shows only if the network is actually back; otherwise
            // returning from settings shows nothing.
            if (Utils.isNetworkAvailable(SupportListActivity.this)) {
                Utils.showSnackBar(relative, SupportListActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // Only the settings label acts here: it opens the system settings screen under request
        // code 123. Any other label does nothing in this activity.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            final Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }
}
