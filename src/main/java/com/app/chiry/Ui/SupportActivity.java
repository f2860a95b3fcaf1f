/*
 * Lists FAQs from a paged server endpoint, filtered by an optional search term, and refreshes an
 * active-ticket banner each time the screen resumes. onCreate requests page 1. After that, three
 * triggers fetch again: clearing the search box, the keyboard search action, and scrolling the
 * NestedScrollView to its exact bottom, which asks for the next page. The fields pageNum, search,
 * totalPage, isClearList and isLoading coordinate these triggers. FAQListAPITask sends the current
 * page and term, and its callback either replaces or appends faqList, stores totalPage and redraws
 * the adapter. A status string in each response chooses between an alert, a list update, logout or
 * an empty-state label.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.FAQsAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.FaqListRequest;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Response.ActiveTicketResponse;
import com.app.chiry.Response.FAQResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Set in onCreate and used as the Context inside listeners and network callbacks.
     */
    Activity activity;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerFaqs)
    RecyclerView recyclerFaqs;
    @BindView(R.id.linearActiveTicket)
    LinearLayout linearActiveTicket;
    @BindView(R.id.txtActiveTicket)
    TextView txtActiveTicket;
    @BindView(R.id.redDotImg)
    ImageView redDotImg;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    Api api;
    /**
     * Holds the most recently parsed FAQ response.
     */
    FAQResponse faqResponse;
    FAQsAdapter faQsAdapter;
    /**
     * Accumulates every page loaded for the current term and is handed whole to the adapter after
     * each success.
     */
    List<FAQResponse.Data> faqList = new ArrayList<>();
    /**
     * The page sent with the next FAQ request. It advances during scroll paging and returns to 1
     * for a new search.
     */
    public int pageNum = 1;
    /**
     * Null for the first load from onCreate, an empty string after the box is cleared, and the
     * trimmed text after a keyboard search.
     */
    String search;
    /**
     * Total page count as the server sends it, as a string; it stays null until the first status
     * "1" response arrives.
     */
    private String totalPage;
    /**
     * True makes the next successful response replace faqList; scroll paging sets it false so
     * pages are appended.
     */
    private boolean isClearList = true;
    /**
     * True while a FAQ request is in flight, so repeated bottom scrolls cannot queue overlapping
     * page requests.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(SupportActivity.this);
        Utils.setRetryClickListener(this);
        txtTitle.setText(getResources().getString(R.string.support));
        activity = this;
        api = RetrofitClient.getInstance().getApi();
        faQsAdapter = new FAQsAdapter(activity);
        recyclerFaqs.setLayoutManager(new LinearLayoutManager(activity));
        recyclerFaqs.setAdapter(faQsAdapter);
        // The list scrolls as part of the outer NestedScrollView, and the bottom detection below
        // relies on that outer view.
        recyclerFaqs.setNestedScrollingEnabled(false);
        pageNum = 1;
        isClearList = true;
        // The first load goes out with search still null.
        FAQListAPITask(search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the box becomes blank after trimming, for example when its last
                // character is deleted. It then reloads the unfiltered list from page 1 and clears
                // faqList directly rather than through isClearList.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    faqList.clear();
                    pageNum = 1;
                    search = "";
                    FAQListAPITask(search);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    faqList.clear();
                    pageNum = 1;
                    search = etSearch.getText().toString().trim();
                    FAQListAPITask(search);
                    Utils.hideKeyBoardFromView(activity);
                    return true;
                }
                return false;
            }
        });
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Takes the scroll view's last child. diff is that child's bottom minus (viewport
                // height + scrollY); for example, 2000 - (800 + 1200) = 0 means the end is in
                // view.
                View view = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);
                int diff = (view.getBottom() - (nestedScroll.getHeight() + nestedScroll
                        .getScrollY()));

                // Reached the bottom: load the next page if there is one
                if (diff == 0) {

                    try {
                        // For example, pageNum 2 with totalPage "3" requests page 3, and at page 3
                        // paging stops. While totalPage is null, Integer.valueOf throws; the
                        // exception is caught below, so no paging happens before a page has
                        // loaded.
                        if (!isLoading && pageNum < Integer.valueOf(totalPage) && Utils.isNetworkAvailable(activity)) {
                            // Makes the callback append the new page instead of replacing the
                            // list.
                            isClearList = false;
                            pageNum++;
                            FAQListAPITask(search);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ticket count is current after returning from
        // SupportListActivity.
        getActiveTicketApi();

    }

    @OnClick({R.id.cardArrowBack, R.id.txtChatWithUs, R.id.linearActiveTicket})
    protected void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;

            // Has no break, so it falls through and opens the same ticket list as txtChatWithUs.
            case R.id.linearActiveTicket:

            case R.id.txtChatWithUs:
                startActivity(new Intent(activity, SupportListActivity.class));
                break;
        }
    }

    void FAQListAPITask(String search) {
        try {
            // When offline, no request is sent and only the no-internet snackbar is shown.
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                FaqListRequest.Data data = new FaqListRequest.Data(Const.langType, Pref.getStringValue(this, Const.token, ""), search, "20", pageNum, "2");
                FaqListRequest faqListRequest = new FaqListRequest(data);
                // Set before enqueue; both callbacks clear it again.
                isLoading = true;
                api.faq(faqListRequest).enqueue(new Callback<FAQResponse>() {
                    @Override
                    public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                        Utils.dismissProgress();
                        isLoading = false;
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        } else if (response.isSuccessful()) {
                            // Serializes the body back to JSON and parses it into a new
                            // FAQResponse object.
                            String json = new Gson().toJson(response.body());
                            faqResponse = new Gson().fromJson(json, FAQResponse.class);
                            // Status "0" shows the server message, "1" updates the list, "2" and
                            // "5" log out, and "6" shows the empty label; any other status changes
                            // nothing.
                            if (faqResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, faqResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (faqResponse.getStatus().equalsIgnoreCase("1")) {
                                recyclerFaqs.setVisibility(View.VISIBLE);
                                if (isClearList)
                                    faqList.clear();
                                // Refreshed on every page, so the paging limit follows the latest
                                // response.
                                totalPage = faqResponse.getTotalPages();

                                lblDataNotFound.setVisibility(View.GONE);
                                faqList.addAll(faqResponse.getData());
                                faQsAdapter.setFaqList(faqList);
                                faQsAdapter.notifyDataSetChanged();
                            } else if (faqResponse.getStatus().equalsIgnoreCase("2")) {
                                Utils.logOut(activity, faqResponse.getMessage());
                            } else if (faqResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, faqResponse.getMessage());
                            } else if (faqResponse.getStatus().equalsIgnoreCase("6")) {
                                recyclerFaqs.setVisibility(View.GONE);
                                lblDataNotFound.setVisibility(View.VISIBLE);
                                lblDataNotFound.setText(faqResponse.getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<FAQResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        isLoading = false;
                        // Undoes the scroll handler's increment, so the next bottom scroll asks
                        // for the same page again; for example, a failed page 3 sets pageNum back
                        // to 2. The pageNum > 1 guard keeps a failed page-1 load at 1.
                        if (!isClearList && pageNum > 1)
                            pageNum--;
                        Utils.showToast(activity, getString(R.string.serverNotResponding));

                    }
                });
            } else {
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getActiveTicketApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // Sends only the language type and the stored token; the token defaults to an
                // empty string when none is saved.
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest logoutRequest = new LogoutRequest(data);
                RetrofitClient.getInstance().getApi().getActiveTicket(logoutRequest).enqueue(new Callback<ActiveTicketResponse>() {
                    @Override
                    public void onResponse(Call<ActiveTicketResponse> call, Response<ActiveTicketResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));

                        } else if (response.isSuccessful()) {
                            ActiveTicketResponse activeTicketResponse = response.body();
                            if (activeTicketResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, activeTicketResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (activeTicketResponse.getStatus().equalsIgnoreCase("1")) {
                                // A data value of "0" hides the banner; any other value is shown
                                // as the banner text.
                                if (activeTicketResponse.getData().equalsIgnoreCase("0")) {
                                    linearActiveTicket.setVisibility(View.GONE);
                                } else {
                                    linearActiveTicket.setVisibility(View.VISIBLE);
                                    txtActiveTicket.setText(activeTicketResponse.getData());
                                }
                            } else if (activeTicketResponse.getStatus().equalsIgnoreCase("2")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (activeTicketResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (activeTicketResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6" hides the banner without a message.
                                linearActiveTicket.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ActiveTicketResponse> call, Throwable t) {
                        Utils.dismissProgress();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;

            // Request code 123 comes from onReTryClick's settings launch.
            case  123: {
                // Shown on a return from settings when the network is back.
                if (Utils.isNetworkAvailable(SupportActivity.this)) {
                    Utils.showSnackBar(rootView, SupportActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;
            }

        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
            // The settings label opens system settings under code 123; any other label retries the
            // FAQ request with the current term and page.
            if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
            }
            else
            {
                FAQListAPITask(search);

            }

    }
}
