/*
 * Shows the user's bookmarked blog entries as a paged list. onResume loads page 1 in replace mode.
 * The scroll listener requests the next page when the last row is visible, nothing is loading and
 * pageNum differs from totalPage. getBlogsApi posts to the bookmark endpoint with empty search and
 * category values, and its callback either replaces blogList or appends to it, depending on
 * isClearList. revertPage undoes the scroll listener's page increment whenever an appended load is
 * rejected or fails, so the same page is requested next time.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.BlogAdapter;
import com.app.chiry.R;
import com.app.chiry.Request.GetBlogListRequest;
import com.app.chiry.Response.BlogListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkListActivity extends AppCompatActivity {
    Activity activity = BookmarkListActivity.this;

    @BindView(R.id.recyclerBookMark)
    RecyclerView recyclerBookMark;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    BlogAdapter blogAdapter;
    /**
     * One-based page sent as text; reset to 1 on resume and raised by the scroll listener.
     */
    int pageNum = 1;
    /**
     * Page count from the last successful response, parsed on each scroll check; starting at "1"
     * means no second page is requested before a response arrives.
     */
    String totalPage = "1";
    List<BlogListResponse.Data> blogList = new ArrayList<>();
    /**
     * True for the first page, when a response replaces the list; false while appending, which is
     * the only case revertPage steps back.
     */
    private boolean isClearList = true;
    /**
     * Set just before enqueue and cleared at the start of either callback, so only one page
     * request runs at a time.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        ButterKnife.bind(this);

        txtTitle.setText("Bookmarks");
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));

        setAdapter();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerBookMark.getLayoutManager();
        recyclerBookMark.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With 10 rows, row 9 visible, pageNum 1 and totalPage "2", page 2 is requested
                // and appended; afterwards pageNum equals 2 and scrolling stops requesting.
                if (linearLayoutManager.findLastVisibleItemPosition() == blogList.size() - 1) {
                    if (!isLoading && pageNum != Integer.parseInt(totalPage)) {
                        pageNum++;
                        isClearList = false;
                        getBlogsApi("");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and replaces any pages that were appended.
        isClearList = true;
        pageNum = 1;
        getBlogsApi("");
    }

    private void setAdapter() {
        blogAdapter = new BlogAdapter(activity);
        recyclerBookMark.setLayoutManager(new LinearLayoutManager(activity));
        recyclerBookMark.setNestedScrollingEnabled(false);
        recyclerBookMark.setAdapter(blogAdapter);
    }

    /**
     * Steps pageNum back only in append mode, so a failed first-page load leaves pageNum at 1.
     */
    private void revertPage() {
        if (!isClearList) {
            pageNum--;
        }
    }

    @OnClick({R.id.cardArrowBack})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Callers always pass an empty search text, and the category value is sent empty as well.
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
                        "",
                        pageNum + "",
                        ""
                );

                GetBlogListRequest request = new GetBlogListRequest(data);

                // Call Api
                isLoading = true;
                RetrofitClient.getInstance().getApi().getBookmarkResource(request)
                        .enqueue(new Callback<BlogListResponse>() {
                            @Override
                            public void onResponse(Call<BlogListResponse> call, Response<BlogListResponse> response) {
                                Utils.dismissProgress();
                                isLoading = false;
                                if (response == null) {
                                    revertPage();
                                    Utils.showToast(activity, (getString(R.string.error_while_fetching_data_from_server)));
                                    return;
                                }

                                if (response.isSuccessful()) {
                                    BlogListResponse mModel = response.body();
                                    // Status "0" reverts the page and shows the server's message.
                                    if (mModel.getStatus().equalsIgnoreCase("0")) {
                                        revertPage();
                                        Utils.showSnackBar(relative, activity,
                                                mModel.getMessage(), Const.alert, Const.successDuration);
                                    } else if (mModel.getStatus().equalsIgnoreCase("1")) {
                                        totalPage = mModel.getTotalPages();
                                        // Replace mode clears the old rows only once a successful
                                        // page has arrived.
                                        if (isClearList) {
                                            blogList.clear();
                                        }
                                        txtDataNotFound.setVisibility(View.GONE);
                                        recyclerBookMark.setVisibility(View.VISIBLE);

                                        blogList.addAll(mModel.getData());
                                        blogAdapter.setAdapter(blogList);
                                        blogAdapter.notifyDataSetChanged();

                                    } else if (mModel.getStatus().equalsIgnoreCase("2") || mModel.getStatus().equalsIgnoreCase("5")) {
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else if (mModel.getStatus().equalsIgnoreCase("6")) {
                                        Utils.dismissProgress();
                                        txtDataNotFound.setVisibility(View.VISIBLE);
                                        txtDataNotFound.setText(mModel.getMessage());
                                        recyclerBookMark.setVisibility(View.GONE);
                                    }
                                } else {
                                    revertPage();
                                    Utils.showToast(activity, (getString(R.string.invalid_data_response)));
                                }
                            }

                            @Override
                            public void onFailure(Call<BlogListResponse> call, Throwable t) {
                                Utils.dismissProgress();
                                isLoading = false;
                                revertPage();
                                Utils.showToast(activity, (getString(R.string.serverNotResponding)));
                            }
                        });
            } else {
                // Offline appends are undone before the no-internet snackbar is shown.
                revertPage();
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
