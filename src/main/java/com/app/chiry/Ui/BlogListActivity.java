/*
 * Shows a paged, searchable list of blog and resource entries, with a horizontal strip of
 * categories above it that filters the list. onResume reloads the categories and the first page of
 * entries. Submitting a search, clearing the search box, tapping a category, tapping Retry and
 * scrolling to the last row all call getBlogsApi, which sends the current searchText, categoryId
 * and pageNum. The request callbacks share pageNum, totalPage, isLoading and isClearList with
 * those callers, and isClearList decides whether a returned page replaces blogList or is appended
 * to it. When an appended page cannot be loaded, pageNum is stepped back so the same page is
 * requested again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.BlogAdapter;
import com.app.chiry.Adapter.BlogTypeAdapter;
import com.app.chiry.Interface.BlogTypeClick;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.BlogTypeRequest;
import com.app.chiry.Request.GetBlogListRequest;
import com.app.chiry.Response.BlogListResponse;
import com.app.chiry.Response.BlogTypeResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogListActivity extends AppCompatActivity implements SnackRetryInterface, BlogTypeClick {
    /**
     * Context handed to the Utils helpers, the adapters and the intents; it is this activity
     * itself.
     */
    Activity activity = BlogListActivity.this;

    @BindView(R.id.recyclerBlogs)
    RecyclerView recyclerBlogs;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.recyclerType)
    RecyclerView recyclerType;

    /**
     * Receives the whole blogList again after every successful page load.
     */
    BlogAdapter blogAdapter;
    /**
     * Holds every page loaded so far; the scroll listener compares its last index with the last
     * visible row to decide when to request more.
     */
    List<BlogListResponse.Data> blogList = new ArrayList<>();
    /**
     * One-based page sent as text with each list request; reset to 1 by onResume, searches and
     * category taps, and raised by the scroll listener.
     */
    int pageNum = 1;
    /**
     * Server page count from the last successful response, kept as text and parsed on each scroll
     * check; starting at "1" means no second page is requested before a response arrives.
     */
    String totalPage = "1";
    /**
     * When true, the next successful page replaces blogList; when false, it is appended. Only the
     * scroll listener sets it false; onResume, a new search and a category tap set it back to true.
     */
    private boolean isClearList = true;
    /**
     * True while a list request is in flight, so repeated onScrolled calls at the bottom don't
     * request the same next page twice.
     */
    private boolean isLoading = false;
    /**
     * Last submitted query; paging, retry and category taps reuse it so the current filter is
     * kept.
     */
    String searchText = "";
    BlogTypeAdapter blogTypeAdapter;
    /**
     * Shared by reference with BlogTypeAdapter; getBlogType refills it in place and then notifies
     * the adapter.
     */
    List<BlogTypeResponse.Data> blogTypeList = new ArrayList<>();
    /**
     * Empty by default and sent with every list request; onBlogTypeClick replaces it with the
     * tapped category's id.
     */
    String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_list);
        ButterKnife.bind(this);
        // Snackbar retry taps are delivered to onReTryClick.
        Utils.setRetryClickListener(this);

        txtTitle.setText("Resources & Blogs");
        Utils.statusBarColor(activity,getResources().getColor(R.color.white));

        etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Acts only when the field becomes blank or whitespace-only, and then reloads page 1
            // unfiltered; typing text starts no search until it is submitted.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    blogList.clear();
                    pageNum = 1;
                    isClearList = true;
                    searchText = "";
                    getBlogsApi(searchText);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits and returns true to consume the event;
                // any other action returns false and keeps default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    blogList.clear();
                    pageNum = 1;
                    isClearList = true;
                    searchText = etSearch.getText().toString().trim();
                    getBlogsApi(searchText);
                    Utils.hideKeyBoardFromView(activity);
                    return true;
                }
                return false;
            }
        });

        // Must run before the next line, because setAdapter installs the LinearLayoutManager that
        // the scroll listener reads.
        setAdapter();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerBlogs.getLayoutManager();
        recyclerBlogs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Requests the next page when the last row is visible and nothing is loading: with
                // 20 rows, row 19 visible, pageNum 1 and totalPage "3", pageNum becomes 2 and the
                // page is appended; once pageNum reaches 3 nothing more is requested.
                if (!isLoading && linearLayoutManager.findLastVisibleItemPosition() == blogList.size() - 1) {
                    if (pageNum < Integer.parseInt(totalPage)) {
                        pageNum++;
                        isClearList = false;
                        getBlogsApi(searchText);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including a return from the bookmark screen, reloads from page 1 and
        // replaces the list, keeping searchText and categoryId.
        isClearList = true;
        pageNum = 1;
        // Both requests are sent at once, and each shows and dismisses the progress indicator on
        // its own.
        getBlogType();
        getBlogsApi(searchText);
    }

    private void setAdapter() {
        blogAdapter = new BlogAdapter(activity);
        recyclerBlogs.setLayoutManager(new LinearLayoutManager(activity));
        recyclerBlogs.setNestedScrollingEnabled(false);
        recyclerBlogs.setAdapter(blogAdapter);

        // Passing this activity as the BlogTypeClick makes category taps arrive at
        // onBlogTypeClick.
        blogTypeAdapter = new BlogTypeAdapter(this, blogTypeList, this);
        recyclerType.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerType.setNestedScrollingEnabled(false);
        recyclerType.setAdapter(blogTypeAdapter);
    }

    /**
     * ButterKnife routes clicks on these three views here through BlogListActivity_ViewBinding.
     */
    @OnClick({R.id.bookmarkImg, R.id.imgSearch, R.id.cardArrowBack})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bookmarkImg:
                startActivity(new Intent(activity, BookmarkListActivity.class));
                break;
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            // Same reset as the keyboard search: empty list, page 1, replace mode, trimmed query.
            case R.id.imgSearch:
                blogList.clear();
                pageNum = 1;
                isClearList = true;
                searchText = etSearch.getText().toString().trim();
                getBlogsApi(searchText);
                Utils.hideKeyBoardFromView(activity);
                break;
        }
    }

    /**
     * Shows the first argument and hides the other three, so the caller picks the selected tab by
     * argument order.
     */
    private void setSelectedTab(TextView tab1, TextView tab2, TextView tab3, TextView tab4) {
        tab1.setVisibility(View.VISIBLE);
        tab2.setVisibility(View.INVISIBLE);
        tab3.setVisibility(View.INVISIBLE);
        tab4.setVisibility(View.INVISIBLE);
    }

    /**
     * Colours the first argument with the highlight colour and the other three with the hint
     * colour, following the same argument-order rule as setSelectedTab.
     */
    private void setTextColor(TextView tab1, TextView tab2, TextView tab3, TextView tab4) {
        tab1.setTextColor(getResources().getColor(R.color.txtBlue));
        tab2.setTextColor(getResources().getColor(R.color.txtHint));
        tab3.setTextColor(getResources().getColor(R.color.txtHint));
        tab4.setTextColor(getResources().getColor(R.color.txtHint));
    }

    /**
     * Fetches the category list, sending the current pageNum and the fixed value "40", and on
     * success rebuilds blogTypeList with an "All" entry first.
     */
    private void getBlogType() {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                // Progress Bar
                Utils.showProgress(activity);

                // Data
                BlogTypeRequest.Data data = new BlogTypeRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        "",
                        pageNum + "",
                        "40"
                );

                BlogTypeRequest request = new BlogTypeRequest(data);

                // Call Api
                RetrofitClient.getInstance().getApi().getResourceCategory(request)
                        .enqueue(new Callback<BlogTypeResponse>() {
                            @Override
                            public void onResponse(Call<BlogTypeResponse> call, Response<BlogTypeResponse> response) {
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, (getString(R.string.error_while_fetching_data_from_server)));
                                    return;
                                }

                                if (response.isSuccessful()) {
                                    BlogTypeResponse mModel = response.body();
                                    // Dispatches on the status text: "0" shows the server message,
                                    // "1" fills the strip, "2" or "5" logs out, "6" only dismisses
                                    // progress, and any other value does nothing.
                                    if (mModel.getStatus().equalsIgnoreCase("0")) {
                                        Utils.showSnackBar(relative, activity,
                                                mModel.getMessage(), Const.alert, Const.successDuration);
                                    } else if (mModel.getStatus().equalsIgnoreCase("1")) {
                                        blogTypeList.clear();
                                        // The "All" entry, built with an empty first value, is
                                        // prepended ahead of the server's categories, so after
                                        // each successful load it sits at position 0.
                                        BlogTypeResponse.Data model = new BlogTypeResponse.Data("", "All");
                                        blogTypeList.add(model);

                                        blogTypeList.addAll(mModel.getData());
                                        blogTypeAdapter.notifyDataSetChanged();
                                    } else if (mModel.getStatus().equalsIgnoreCase("2") || mModel.getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else if (mModel.getStatus().equalsIgnoreCase("6")) {
                                        Utils.dismissProgress();
                                    }
                                } else {
                                    Utils.showToast(activity, (getString(R.string.invalid_data_response)));
                                }
                            }

                            @Override
                            public void onFailure(Call<BlogTypeResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                Utils.showToast(activity, (getString(R.string.serverNotResponding)));
                            }
                        });
            } else {
                // With no network only a snackbar is shown; its retry button leads to
                // onReTryClick.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field; the
     * request carries searchText, categoryId, pageNum and an empty last value.
     */
    private void getBlogsApi(String searchText) {
        try {
            if (Utils.isNetworkAvailable(activity)) {

                // Progress Bar
                Utils.showProgress(activity);

                // Data
                GetBlogListRequest.Data data = new GetBlogListRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        searchText,
                        categoryId,
                        pageNum + "",
                        ""
                );

                GetBlogListRequest request = new GetBlogListRequest(data);

                // Call Api
                RetrofitClient.getInstance().getApi().getResource(request)
                        .enqueue(new Callback<BlogListResponse>() {
                            @Override
                            public void onResponse(Call<BlogListResponse> call, Response<BlogListResponse> response) {
                                // Cleared first in both callbacks so that a later scroll can
                                // request again, whatever the outcome.
                                isLoading = false;
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, (getString(R.string.error_while_fetching_data_from_server)));
                                    return;
                                }

                                if (response.isSuccessful()) {
                                    BlogListResponse mModel = response.body();
                                    if (mModel.getStatus().equalsIgnoreCase("0")) {
                                        Utils.showSnackBar(relative, activity,
                                                mModel.getMessage(), Const.alert, Const.successDuration);
                                    } else if (mModel.getStatus().equalsIgnoreCase("1")) {
                                        // totalPage is refreshed from every successful page, so
                                        // the scroll limit follows the current filter.
                                        totalPage = mModel.getTotalPages();
                                        // Replace mode drops old rows here, after the response
                                        // arrives, so the list stays on screen while a new search
                                        // loads.
                                        if (isClearList) {
                                            blogList.clear();
                                        }
                                        txtDataNotFound.setVisibility(View.GONE);
                                        recyclerBlogs.setVisibility(View.VISIBLE);

                                        blogList.addAll(mModel.getData());
                                        // The adapter is handed the same list instance each time
                                        // and then redrawn completely.
                                        blogAdapter.setAdapter(blogList);
                                        blogAdapter.notifyDataSetChanged();

                                    } else if (mModel.getStatus().equalsIgnoreCase("2") || mModel.getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else if (mModel.getStatus().equalsIgnoreCase("6")) {
                                        Utils.dismissProgress();
                                        txtDataNotFound.setVisibility(View.VISIBLE);
                                        txtDataNotFound.setText(mModel.getMessage());
                                        recyclerBlogs.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-2xx reply to an appended page steps pageNum back so
                                    // the next scroll asks for it again; first-page loads leave
                                    // pageNum at 1.
                                    if (!isClearList) pageNum--;
                                    Utils.showToast(activity, (getString(R.string.invalid_data_response)));
                                }
                            }

                            @Override
                            public void onFailure(Call<BlogListResponse> call, Throwable t) {
                                isLoading = false;
                                Utils.dismissProgress();
                                if (!isClearList) pageNum--;
                                Utils.showToast(activity, (getString(R.string.serverNotResponding)));
                            }
                        });
                // Set after enqueue returns; Retrofit on Android delivers the callback later on
                // the main thread, so the callback clears this flag only after it has been set.
                isLoading = true;
            } else {
                // Offline appends are undone the same way, so pageNum stays equal to the last page
                // actually held.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(recyclerBlogs, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reacts only to request code 123, which opens Settings from onReTryClick. The result code is
     * ignored; a return from Settings shows the "connected" snackbar when the network is back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    /**
     * If the snackbar button reads the settings label, system Settings opens under request code
     * 123, which onActivityResult handles; otherwise the list request is repeated with the current
     * pageNum and isClearList.
     */
    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
            return;
        }
        getBlogsApi(searchText);
    }

    @Override
    public void onBlogTypeClick(String categoryId) {
        this.categoryId = categoryId;
        pageNum = 1;
        isClearList = true;
        getBlogsApi(searchText);
    }
}
