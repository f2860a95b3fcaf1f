/*
 * Shows one server-hosted text page, chosen by the ACTIVITY intent extra, in a WebView under a
 * matching title. onCreate maps the extra to a title string and a page id. getCMSAPITask then
 * fetches that page in the current language and loads its description as HTML after styling by
 * Utils.getStyledFont. pageId is kept so the snackbar retry can repeat the same request, and the
 * settings shortcut returns through onActivityResult with request code 123.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.CMSRequest;
import com.app.chiry.Response.CMSResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;

public class TermsPrivacyComplainActivity extends AppCompatActivity implements SnackRetryInterface {

    /**
     * Intent extra key that callers use to pick the page; the expected values are matched below,
     * ignoring case.
     */
    public static String ACTIVITY = "Activity";
    Activity activity;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    String activityName = "";
    @BindView(R.id.webView)
    WebView webView;

    Api api;
    String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_privacy_complain);
        activity = this;
        ButterKnife.bind(this);
        Utils.setRetryClickListener(this);

        activityName = getIntent().getStringExtra(ACTIVITY);
        api = RetrofitClient.getInstance().getApi();
        // Extra to page id: appeula gives appeula, Terms gives termscondition, and Privacy and
        // cancelationpolicy both give privacypolicy, each with its own title. Any other value
        // leaves pageId null and the title unset.
        if (activityName.equalsIgnoreCase("appeula")) {
            txtTitle.setText(getResources().getString(R.string.app_agreement));
            pageId = "appeula";
        } else if (activityName.equalsIgnoreCase("Terms")) {
            txtTitle.setText(getResources().getString(R.string.terms_conditions));
            pageId = "termscondition";
        } else if (activityName.equalsIgnoreCase("Privacy")) {
            txtTitle.setText(getResources().getString(R.string.privacy_policy));
            pageId = "privacypolicy";
        } else if (activityName.equalsIgnoreCase("cancelationpolicy")) {
            txtTitle.setText(getResources().getString(R.string.cancelation_policy));
            pageId = "privacypolicy";
        }
        getCMSAPITask(pageId);
    }

    @OnClick({R.id.cardArrowBack})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    //get CMS api

    void getCMSAPITask(String pageId) {
        try {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                CMSRequest.Data data = new CMSRequest.Data(Const.langType, pageId);
                CMSRequest request = new CMSRequest(data);
                api.getCMS(request).enqueue(new Callback<Response<CMSResponse>>() {
                    @Override
                    public void onResponse(Call<Response<CMSResponse>> call, retrofit2.Response<Response<CMSResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // status "0" shows the server message, "1" renders the page, and "2"
                            // or "5" end the session through Utils.logOut; other values change
                            // nothing.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);

                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                CMSResponse cmsResponse = response.body().getData();
                                // Content is loaded as an HTML string with no base URL, so
                                // relative links or images in it have nothing to resolve against;
                                // utf-8 keeps non-ASCII text intact.
                                webView.loadDataWithBaseURL(null, Utils.getStyledFont(cmsResponse.getDescription()), "text/html", "utf-8", null);

                            } else if (response.body().getStatus().equalsIgnoreCase("2")
                                    || response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<CMSResponse>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Without a network no request is made. The retry action on this snackbar calls
                // onReTryClick, which repeats getCMSAPITask with the saved pageId.
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            // Exceptions while building or queuing the request are printed, and the WebView stays
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
        } else if (requestCode == 123) {
            // The connected snackbar is shown on every return from settings under code 123; the
            // network is not checked here.
            Utils.showSnackBar(rootView, TermsPrivacyComplainActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // The settings label opens the system settings under request code 123. Any other label is
        // taken as a retry and reloads the same page.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            final Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        } else {
            getCMSAPITask(pageId);
        }
    }
}
