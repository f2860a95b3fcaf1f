/*
 * Shows a paged two-column grid of doctors, lets the user search it by name, and keeps a short
 * recent-search list that can be tapped, trimmed one entry at a time, or cleared. init wires the
 * search field, the search action and the scroll listener, builds the adapters, then requests page
 * one of the doctor list and the search history. Every trigger (typing to empty, the keyboard
 * search action, the search icon, tapping a history chip, reaching the bottom) first sets pageNum,
 * isClearList, isFromSearch and searchText, then calls getDoctorListApi. Its callback reads those
 * fields to decide whether to replace or append rows and which heading to show.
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
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.DoctorAdapter;
import com.app.chiry.Adapter.FindProfessionCategoryAdapter;
import com.app.chiry.Adapter.SearchHistoryAdapter;
import com.app.chiry.Interface.SearchHistoryRemoveClick;
import com.app.chiry.Interface.SearchKeywordClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.DoctorListRequest;
import com.app.chiry.Request.FavDoctorListRequest;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.RemoveHistoryRequest;
import com.app.chiry.Response.DoctorList;
import com.app.chiry.Response.DoctorListResponse;
import com.app.chiry.Response.SearchHistoryResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles three callbacks: snackbar retry taps, history chip taps, and history removal taps, which
 * come from the adapters and snackbars this screen creates.
 */
public class FindHealthProfessionActivity extends AppCompatActivity implements SnackRetryInterface, SearchKeywordClick, SearchHistoryRemoveClick {

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerSearchKeyword)
    RecyclerView recyclerSearchKeyword;
    @BindView(R.id.recyclerHealth)
    RecyclerView recyclerHealth;
    @BindView(R.id.recyclerCategory)
    RecyclerView recyclerCategory;
    @BindView(R.id.txtNearMe)
    TextView txtNearMe;
    @BindView(R.id.txtNoDoctorFound)
    TextView txtNoDoctorFound;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.linearNearMe)
    LinearLayout linearNearMe;
    @BindView(R.id.linearRecentSearch)
    LinearLayout linearRecentSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    Activity activity;
    SearchHistoryAdapter searchHistoryAdapter;
    DoctorAdapter doctorAdapter;
    FindProfessionCategoryAdapter findProfessionCategoryAdapter;
    /**
     * One-based page of the doctor list last requested; it is raised by the scroll listener and
     * lowered again when an appended page fails.
     */
    int pageNum = 1;
    /**
     * Total page count as the server's string from the last successful doctor response; it stays
     * null until the first success.
     */
    private String totalPage;
    /**
     * When true, the next successful doctor response replaces doctorLists instead of appending to
     * it, and failures leave pageNum alone.
     */
    private boolean isClearList = true;
    /**
     * Set just before a doctor request is enqueued and cleared in both callbacks, so the scroll
     * listener never starts a second page while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Current query sent with every doctor request; the empty string asks for the unfiltered list.
     */
    private String searchText = "";
    /**
     * Picks the list heading on success: "Search Results" with the recent-search block hidden when
     * true, "Near Me" otherwise.
     */
    boolean isFromSearch = false;
    /**
     * The same list object is handed to the doctor adapter on each success, so it is edited in
     * place and then the adapter is notified.
     */
    List<DoctorList> doctorLists = new ArrayList<>();
    /**
     * Shared by reference with SearchHistoryAdapter, so every change here is made in place and
     * followed by notifyDataSetChanged.
     */
    List<SearchHistoryResponse.Data> searchHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_health_profession);
        this.activity = this;
        // Binding must run before init, because init uses the bound views straight away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        txtTitle.setText(getResources().getString(R.string.find_a_health_professionals));

        // Fetches only when the field becomes blank; typing a non-empty query does not search
        // until the keyboard action, the icon or a chip tap.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box resets to page one of the unfiltered list, so the grid goes
                // back to the near-me view without a separate reset button.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    doctorLists.clear();
                    searchText = "";
                    isFromSearch = false;
                    pageNum = 1;
                    isClearList = true;
                    getDoctorListApi(searchText);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search icon, the keyboard action runs even with a blank query, and
                // then reloads the unfiltered list with isFromSearch false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    doctorLists.clear();
                    pageNum = 1;
                    isClearList = true;
                    searchText = etSearch.getText().toString().trim();

                    if (searchText.length() > 0) {
                        isFromSearch = true;
                    } else {
                        isFromSearch = false;
                    }

                    getDoctorListApi(searchText);
                    Utils.hideKeyBoardFromView(activity);

                    // Returning true consumes the search action so the keyboard does not also
                    // apply its default handling.
                    return true;
                }
                return false;
            }
        });

        // Initial state for the first load: page one, replace mode, and an empty unfiltered query.
        pageNum = 1;
        isClearList = true;
        // Adapters must exist before either request starts, since both callbacks notify them.
        setAdapter();
        isFromSearch = false;
        getDoctorListApi(searchText);
        searchHistoryApi();

        //Load the next page when scrolled to the bottom
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The gap between the bottom of the scroll content and the bottom of the visible
                // area is zero only at the exact end; for example a child bottom of 2400 with
                // height 800 and scrollY 1600 gives 2400 - 2400 = 0.
                if (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom()
                        - (nestedScroll.getHeight() + nestedScroll.getScrollY())
                        == 0) {
                    // Before the first successful response totalPage is null, so parseInt throws
                    // and the empty catch skips loading more.
                    try {
                        // Stops at the last page: with totalPage "3" the pages go 1, 2, 3 and then
                        // no more requests are made.
                        if (!isLoading && pageNum != Integer.parseInt(totalPage)) {
                            pageNum++;
                            // Append mode, so the new page is added below the rows already shown,
                            // and a failed request rolls pageNum back.
                            isClearList = false;
                            // Keeps the heading in line with the active query while paging,
                            // whether or not the user is searching.
                            isFromSearch = searchText.length() > 0;
                            getDoctorListApi(searchText);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    private void setAdapter() {

        doctorAdapter = new DoctorAdapter(activity);
        // Two staggered columns, so cards of different heights pack without gaps in the row.
        recyclerHealth.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerHealth.setItemAnimator(new DefaultItemAnimator());
        recyclerHealth.setAdapter(doctorAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // The activity is passed twice because it is both the chip-tap listener and the remove-tap
        // listener.
        searchHistoryAdapter = new SearchHistoryAdapter(activity, searchHistoryList, this, this);
        recyclerSearchKeyword.setLayoutManager(layoutManager);
        recyclerSearchKeyword.setAdapter(searchHistoryAdapter);

        // A separate Flexbox manager is required here because a layout manager can be attached to
        // only one RecyclerView.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(activity);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        // Built with only the activity and no list, so this screen never feeds it data.
        findProfessionCategoryAdapter = new FindProfessionCategoryAdapter(activity);
        recyclerCategory.setLayoutManager(layoutManager1);
        recyclerCategory.setAdapter(findProfessionCategoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.cardArrowBack, R.id.txtClear, R.id.searchImg})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;

            case R.id.txtClear:
                clearHistoryApi();
                break;

            case R.id.searchImg:
                // A blank query is ignored here, whereas the keyboard action would reload the
                // unfiltered list.
                if (etSearch.getText().toString().trim().length() > 0) {
                    doctorLists.clear();
                    pageNum = 1;
                    isClearList = true;
                    isFromSearch = true;
                    // Trimmed text is stored so that later page requests from the scroll listener
                    // reuse the same query.
                    searchText = etSearch.getText().toString().trim();
                    getDoctorListApi(searchText);
                    Utils.hideKeyBoardFromView(activity);
                }
                break;
        }
    }

    //Get Search History API
    private void searchHistoryApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {//check Internet Connection
                Utils.showProgress(activity);//Start Progressbar
                // Asks for page "1" with size "5", which matches the cap applied below; the last
                // argument is sent empty.
                FavDoctorListRequest.Data data = new FavDoctorListRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        "1",
                        "5",
                        ""
                );

                FavDoctorListRequest request = new FavDoctorListRequest(data);//Build the search history request
                Call<SearchHistoryResponse> call = RetrofitClient.getInstance().getApi().getUserSearchHistory(request);
                call.enqueue(new Callback<SearchHistoryResponse>() {
                    @Override
                    public void onResponse(Call<SearchHistoryResponse> call, Response<SearchHistoryResponse> response) {
                        Utils.dismissProgress();//Dismiss Progressbar
                        // Retrofit does not pass a null response to onResponse, so this branch is
                        // a defensive guard.
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            SearchHistoryResponse searchHistoryResponse = response.body();
                            // Status codes read by every request on this screen: "0" error, "1"
                            // success, "2" or "5" log out, "6" no data; any other value changes
                            // nothing.
                            if (searchHistoryResponse.getStatus().equalsIgnoreCase("0")) {//Error
                                Utils.showSnackBar(relative, activity, searchHistoryResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (searchHistoryResponse.getStatus().equalsIgnoreCase("1")) {//Success
                                // Both views are shown before the list fills, so an empty success
                                // still shows the heading with no chips.
                                linearRecentSearch.setVisibility(View.VISIBLE);
                                recyclerSearchKeyword.setVisibility(View.VISIBLE);
                                searchHistoryList.clear();
                                searchHistoryList.addAll(searchHistoryResponse.getData());
                                List<SearchHistoryResponse.Data> list = new ArrayList<>();
                                // Keeps at most the first five entries in server order; for
                                // example 8 entries keep indexes 0 to 4 and drop 5 to 7.
                                if (searchHistoryList.size() > 5) {
                                    for (int i = 0; i < 5; i++) {
                                        list.add(searchHistoryList.get(i));
                                    }
                                    // The list is cleared and refilled in place, not replaced,
                                    // because the adapter holds this exact list object.
                                    searchHistoryList.clear();
                                    searchHistoryList.addAll(list);
                                }
                                searchHistoryAdapter.notifyDataSetChanged();
                            } else if (searchHistoryResponse.getStatus().equalsIgnoreCase("2") || searchHistoryResponse.getStatus().equalsIgnoreCase("5")) {//Log out
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (searchHistoryResponse.getStatus().equalsIgnoreCase("6")) {//No data found
                                // Progress is already dismissed at the top of the callback; the
                                // second call here has no further effect on the outcome.
                                Utils.dismissProgress();
                                linearRecentSearch.setVisibility(View.GONE);
                            }
                        } else {//Unsuccessful response
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchHistoryResponse> call, Throwable t) {//Failure
                        Utils.dismissProgress();//Dismiss Progressbar
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }

                });
            } else {
                // Offline, no request is sent and the history section keeps whatever state the
                // layout gave it.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The parameter shadows the field of the same name; callers pass the field or the tapped chip
     * text, which they also store in the field.
     */
    private void getDoctorListApi(String searchText) {
        try {
            if (Utils.isNetworkAvailable(activity)) {//check Internet Connection
                Utils.showProgress(activity);//Start Progressbar
                // Coordinates come from preferences and default to empty strings when none have
                // been saved, and are sent as stored.
                String latitude = Pref.getStringValue(activity, Const.latitude, "");
                String longitude = Pref.getStringValue(activity, Const.longitude, "");
                // Page number and page size "20" are sent as strings; the empty and "1" arguments
                // are fixed for every call from this screen.
                DoctorListRequest.Data data = new DoctorListRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        "" + pageNum,
                        "20",
                        searchText,
                        "",
                        "1",
                        latitude,
                        longitude


                );

                DoctorListRequest request = new DoctorListRequest(data);//Build the doctor list request
                Call<DoctorListResponse> call = RetrofitClient.getInstance().getApi().getDoctors(request);
                // Set only after the call is built, so an exception thrown while building it
                // leaves isLoading false and scrolling can try again.
                isLoading = true;
                call.enqueue(new Callback<DoctorListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                        Utils.dismissProgress();//Dismiss Progressbar
                        isLoading = false;
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            DoctorListResponse doctorListResponse = response.body();
                            if (doctorListResponse.getStatus().equalsIgnoreCase("0")) {//Error
                                Utils.showSnackBar(relative, activity, doctorListResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("1")) {//Success
                                // Refreshed on each success, so the scroll listener's stop point
                                // follows the latest count from the server.
                                totalPage = doctorListResponse.getTotalPages();
                                txtNoDoctorFound.setVisibility(View.GONE);
                                linearNearMe.setVisibility(View.VISIBLE);
                                recyclerHealth.setVisibility(View.VISIBLE);
                                // In append mode the previous pages stay and the new page is added
                                // after them; in replace mode earlier rows are dropped first.
                                if (isClearList) {
                                    doctorLists.clear();
                                }

                                doctorLists.addAll(doctorListResponse.getData());
                                // The adapter receives the same list object each time, then is
                                // told that all of its data may have changed.
                                doctorAdapter.setAdapter(doctorLists);
                                doctorAdapter.notifyDataSetChanged();
                                if (isFromSearch) {
                                    linearRecentSearch.setVisibility(View.GONE);
                                    txtNearMe.setText("Search Results");
                                } else {
                                    // The recent-search block comes back only if history has
                                    // entries, so an empty history stays hidden after leaving
                                    // search.
                                    if (searchHistoryList.size() > 0) {
                                        linearRecentSearch.setVisibility(View.VISIBLE);
                                    }
                                    txtNearMe.setText("Near Me");
                                }
                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("2") || doctorListResponse.getStatus().equalsIgnoreCase("5")) {//Log out
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("6")) {//No data found
                                // Status "6" hides the grid and heading and shows the server's
                                // message in their place, but leaves doctorLists as it was.
                                Utils.dismissProgress();
                                linearNearMe.setVisibility(View.GONE);
                                recyclerHealth.setVisibility(View.GONE);
                                txtNoDoctorFound.setVisibility(View.VISIBLE);
                                txtNoDoctorFound.setText(doctorListResponse.getMessage());
                            }
                        } else {//Unsuccessful response
                            // Undoes the scroll listener's increment so the next bottom reach asks
                            // for the same page again; for example a failed page 3 sets pageNum
                            // back to 2, and the next scroll raises it to 3.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorListResponse> call, Throwable t) {//Failure
                        Utils.dismissProgress();//Dismiss Progressbar
                        isLoading = false;
                        // Same rollback on network failure; replace-mode requests are always at
                        // page one, so they need none.
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }

                });
            } else {
                // Offline, nothing is enqueued and isLoading is never set, so only the page
                // increment has to be undone here.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    //Remove One History API
    private void removeOneHistoryApi(String msgId, int position) {
        try {
            if (Utils.isNetworkAvailable(this)) {//Check Internet Connection
                Utils.showProgress(this);//Start Progressbar
                // The server removes the entry named by msgId; the local list changes only after
                // status "1" comes back.
                RemoveHistoryRequest.Data data = new RemoveHistoryRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        msgId
                );
                RemoveHistoryRequest request = new RemoveHistoryRequest(data);//Build the remove history request
                Call<com.app.chiry.apiCalling.Response<JsonElement>> call = RetrofitClient.getInstance().getApi().removeUserSearchHistory(request);
                call.enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();//Dismiss Progressbar
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {//Error
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {//Success
                                // Removal by index, then a full notify; when the last chip goes,
                                // the whole recent-search block is hidden.
                                searchHistoryList.remove(position);
                                searchHistoryAdapter.notifyDataSetChanged();
                                if (searchHistoryList.size() <= 0) {
                                    linearRecentSearch.setVisibility(View.GONE);
                                }
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {//Log out
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {//Unsuccessful response
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {//Failure
                        Utils.dismissProgress();//Dismiss Progressbar
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Offline, the chip stays in the list and nothing is sent.
                Utils.showSnackBar(relative, this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Clear History API
    private void clearHistoryApi() {
        try {
            if (Utils.isNetworkAvailable(this)) {//Check Internet Connection
                Utils.showProgress(this);//Start Progressbar
                // The clear call needs only the language and the token, so it reuses that
                // two-field request body.
                LogoutRequest.Data data = new LogoutRequest.Data(
                        Const.langType,
                        Pref.getStringValue(this, Const.token, "")
                );
                LogoutRequest request = new LogoutRequest(data);//Build the clear history request
                Call<com.app.chiry.apiCalling.Response<JsonElement>> call = RetrofitClient.getInstance().getApi().clearUserSearchHistory(request);
                call.enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();//Dismiss Progressbar
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {//Error
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {//Success
                                // The list is cleared in place so the adapter sees the empty
                                // state, and the section is then hidden.
                                searchHistoryList.clear();
                                searchHistoryAdapter.notifyDataSetChanged();
                                linearRecentSearch.setVisibility(View.GONE);
                            } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {//Log out
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {//Unsuccessful response
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, Throwable t) {//Failure
                        Utils.dismissProgress();//Dismiss Progressbar
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                Utils.showSnackBar(relative, this, getString(R.string.check_your_internet_connection), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns right away; other codes apart from 123 also fall through with no
        // effect.
        if (requestCode == 0) {
            return;
        }
        // Code 123 is the one used when onReTryClick opens the system settings; the snackbar is
        // shown on return whatever resultCode is.
        if (requestCode == 123) {
            Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    //Opens the system settings when the snackbar action is "setting"
    @Override
    public void onReTryClick(View view, TextView txtReTry) {
        // Acts only when the snackbar's action label equals the settings string; other labels do
        // nothing here.
        if (txtReTry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }

    @Override
    public void onSearchClick(String doctorName) {
        doctorLists.clear();
        // setText fires the text watcher, which fetches only when the text is blank, so for a
        // non-empty name the only fetch is the explicit call below.
        etSearch.setText(doctorName);
        searchText = doctorName;
        pageNum = 1;
        isClearList = true;
        isFromSearch = true;
        getDoctorListApi(doctorName);
        Utils.hideKeyBoardFromView(activity);
    }

    @Override
    public void onRemoveClick(String msgId, int position) {
        removeOneHistoryApi(msgId, position);
    }

}
