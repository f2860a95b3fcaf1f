/*
 * Shows one resource or blog entry, fetched from the server by the id passed in the launching
 * intent, and lets the user share it or toggle its bookmark. onCreate binds the views, registers
 * this activity as the snackbar retry handler and immediately starts getBlogDetailApi. The loaded
 * response is kept in a field that the share button reads later. Bookmark taps go to
 * bookmarkApiTask, which flips the checkbox back when the change isn't confirmed. A snackbar
 * action labelled "setting" opens system Settings, and returning from it re-sends the detail
 * request through onActivityResult.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.AddBookmarkRequest;
import com.app.chiry.Request.GetBlogDetailRequest;
import com.app.chiry.Response.GetBlogDetailsResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

public class BlogDetailsActivity extends AppCompatActivity implements SnackRetryInterface {

    /**
     * Intent extra keys a launcher uses to pass the resource id and the flag that decides whether
     * going back opens DashboardActivity.
     */
    public static String RESOURCEID = "resourceId";
    public static String FLAG = "flag";

    @BindView(R.id.checkboxBookmark)
    AppCompatCheckBox checkboxBookmark;
    @BindView(R.id.blogImg)
    ImageView blogImg;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtBlogTitle)
    TextView txtBlogTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.relative)
    RelativeLayout relative;

    Activity activity = BlogDetailsActivity.this;
    /**
     * Holds the last body received from the detail request and stays null until a successful
     * response arrives, which the share case checks for.
     */
    GetBlogDetailsResponse getBlogDetailsResponse;

    /**
     * Empty until onCreate reads the intent; getStringExtra returns null when the extra is absent,
     * and that null would then go into both requests.
     */
    String resourceId = "";
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_details);
        ButterKnife.bind(this);
        // Makes onReTryClick the handler for snackbar action taps raised through Utils.
        Utils.setRetryClickListener(this);

        Utils.statusBarColor(activity, activity.getResources().getColor(R.color.white));

        txtTitle.setText("Resources & Blogs");

        resourceId = getIntent().getStringExtra(RESOURCEID);
        flag = getIntent().getBooleanExtra(FLAG, false);
        // Runs once here on creation; onActivityResult is the only other caller.
        getBlogDetailApi();

    }

    @OnClick({R.id.cardArrowBack, R.id.shareImg, R.id.checkboxBookmark})
    protected void OnClick(View view) {
        // One handler serves all three bound views, which are told apart by their id.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.shareImg:

                // The sharing link is only known once the blog details have loaded
                if (getBlogDetailsResponse != null && getBlogDetailsResponse.getData() != null) {
                    ShareCompat.IntentBuilder.from(BlogDetailsActivity.this)
                            .setType("text/plain")
                            .setChooserTitle("share using")
                            .setText(getBlogDetailsResponse.getData().getSharingLink())
                            .startChooser();
                }
                break;
            // A checkbox toggles itself before its click listener runs, so bookmarkApiTask treats
            // the current checked state as tentative and reverts it when the server doesn't
            // confirm.
            case R.id.checkboxBookmark:

                bookmarkApiTask();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity finishes either way; when it was launched with the flag set, the dashboard
        // is started so that back navigation lands there.
        if (flag) {
            startActivity(new Intent(activity, DashboardActivity.class));
        }
        finish();
    }

    /**
     * The request carries only the language, the stored token and resourceId, not the checked
     * state, so the same call serves both adding and removing.
     */
    private void bookmarkApiTask() {
        try {
            if (Utils.isNetworkAvailable(BlogDetailsActivity.this)) {
                Utils.showProgress(BlogDetailsActivity.this);
                AddBookmarkRequest.Data data = new AddBookmarkRequest.Data(
                        Const.langType,
                        Pref.getStringValue(BlogDetailsActivity.this, Const.token, ""),
                        resourceId
                );

                AddBookmarkRequest authRequest = new AddBookmarkRequest(data);

                RetrofitClient.getInstance().getApi().addRemoveResourceBookmark(authRequest).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {

                            // Status "0" is taken as a refused change: the checkbox is flipped
                            // back and the server's message is shown. Status "1" keeps the user's
                            // new state, and "2" or "5" logs the user out.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                checkboxBookmark.setChecked(!checkboxBookmark.isChecked());
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {

                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            // For a non-2xx reply the tap is undone, e.g. unchecked, then tapped
                            // to checked, then reverted to unchecked.
                            checkboxBookmark.setChecked(!checkboxBookmark.isChecked());
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        // A transport failure also undoes the tap's toggle.
                        checkboxBookmark.setChecked(!checkboxBookmark.isChecked());
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // With no network, no request is sent and the toggle is undone at once.
                checkboxBookmark.setChecked(!checkboxBookmark.isChecked());
                Utils.showSnackBar(relative, BlogDetailsActivity.this, getString(R.string.check_your_internet_connection),
                        Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the details for resourceId; only status "1" fills the views and sets the bookmark
     * state.
     */
    private void getBlogDetailApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GetBlogDetailRequest.Data data = new GetBlogDetailRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        resourceId
                );

                GetBlogDetailRequest authRequest = new GetBlogDetailRequest(data);

                RetrofitClient.getInstance().getApi().getResourceDetail(authRequest).enqueue(new Callback<GetBlogDetailsResponse>() {
                    @Override
                    public void onResponse(Call<GetBlogDetailsResponse> call, retrofit2.Response<GetBlogDetailsResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // The body is stored before its status is checked, so an error body
                            // also becomes visible to the share case, which therefore also guards
                            // on getData().
                            getBlogDetailsResponse = response.body();

                            if (getBlogDetailsResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getBlogDetailsResponse.getMessage(),
                                        Const.alert, Const.successDuration);
                            } else if (getBlogDetailsResponse.getStatus().equalsIgnoreCase("1")) {
                                GetBlogDetailsResponse.Data data = getBlogDetailsResponse.getData();

                                txtCategory.setText(data.getCategoryName());
                                txtBlogTitle.setText(data.getTitle());
                                txtDate.setText(data.getCreatedDate());
                                // A colour of 0 is fully transparent, so the layout behind the
                                // WebView shows through.
                                webView.setBackgroundColor(0);
                                // The description HTML is passed through Utils.getStyledFont and
                                // loaded with null base and history URLs.
                                webView.loadDataWithBaseURL(null,
                                        Utils.getStyledFont(data.getDescription()), "text/html",
                                        "utf-8", null);

                                // Any value other than "1" counts as not bookmarked. setChecked
                                // does not fire the click listener, so no bookmark request is sent
                                // here.
                                if (getBlogDetailsResponse
                                        .getData().getIsBookmark().equalsIgnoreCase("1")) {
                                    checkboxBookmark.setChecked(true);
                                } else {
                                    checkboxBookmark.setChecked(false);
                                }

                                Glide.with(activity).load(data.getImageUrl()).
                                        placeholder(R.drawable.main_placeholder).centerCrop().into(blogImg);

                            } else if (getBlogDetailsResponse.getStatus().equalsIgnoreCase("2") ||
                                    getBlogDetailsResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getBlogDetailsResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBlogDetailsResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // onReTryClick acts only when the tapped action's label matches the setting
                // string.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet),
                        Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with request code 0 are ignored.
        if (requestCode == 0) {
            return;
        }
        // 123 is the request code onReTryClick uses to open Settings. The connected snackbar
        // appears only when the network is available, and the detail request is re-sent.
        if (requestCode == 123) {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showSnackBar(relative, activity, getString(R.string.connected),
                        Const.success, Const.successDuration);
            }
            // The request is re-sent even if the network is still down; getBlogDetailApi then
            // shows the no-internet snackbar again.
            getBlogDetailApi();
        }

    }

    @Override
    public void onReTryClick(View view, TextView txtView) {
        // The trimmed label is compared case-insensitively with the setting string; any other
        // label does nothing.
        if (txtView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }
}
