/*
 * Shows the answer to one FAQ. The id comes from the FAQ_ID intent extra, the details are
 * requested with the stored session token, and the returned description is styled and drawn in a
 * WebView. The request runs once in onCreate. It runs again when a non-settings retry is tapped
 * and when the user comes back from system settings (code 123).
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
import com.app.chiry.Request.FAQDetailRequest;
import com.app.chiry.Response.FAQDetailResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;

public class FaqDetailsActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Intent extra key under which the caller passes the id of the FAQ to show.
     */
    public static final String FAQ_ID = "faq_id";
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.webView)
    WebView webView;

    Activity activity;
    Api api;
    String faqId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_details);
        ButterKnife.bind(this);
        activity = this;
        txtTitle.setText(getResources().getString(R.string.faqs));
        Utils.setRetryClickListener(this);
        // getStringExtra returns null when the extra is absent, and that value is sent to the
        // server as it is.
        faqId = getIntent().getStringExtra(FAQ_ID);
        // The API client is fetched once and reused by every reload of the details.
        api = RetrofitClient.getInstance().getApi();

        getFAQDetailAPITask();
    }


    @OnClick(R.id.cardArrowBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    void getFAQDetailAPITask() {
        try {

            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this);
                FAQDetailRequest.Data data = new FAQDetailRequest.Data(Const.langType, Pref.getStringValue(this, Const.token, ""),
                        faqId);
                FAQDetailRequest request = new FAQDetailRequest(data);
                api.faqDetails(request).enqueue(new Callback<Response<FAQDetailResponse>>() {
                    @Override
                    public void onResponse(Call<Response<FAQDetailResponse>> call, retrofit2.Response<Response<FAQDetailResponse>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Status "0" shows the server message, "1" renders the description,
                            // and "2" or "5" logs out. Other statuses leave the page empty.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                FAQDetailResponse faqDetailResponse = response.body().getData();
                                // The description is wrapped with the app's font styling before it
                                // is drawn.
                                String htmlData = Utils.getStyledFont(faqDetailResponse.getDescription());
                                // The HTML is loaded as UTF-8 with no base URL.
                                webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    public void onFailure(Call<Response<FAQDetailResponse>> call, Throwable t) {
                        Utils.dismissProgress();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0)
            return;
        switch (requestCode) {
            case 123:
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(rootView, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                // The details are reloaded after settings whether or not the network is back. If
                // it is still down, the request itself shows the no-internet snackbar again.
                getFAQDetailAPITask();
                break;

            default:
                break;
        }
    }

    @Override
    public void onReTryClick(View snackView, TextView txtRetry) {
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        } else {
            getFAQDetailAPITask();
        }
    }
}
