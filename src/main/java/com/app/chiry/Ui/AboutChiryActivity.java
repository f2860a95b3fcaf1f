/*
 * Shows an about screen whose body is HTML fetched from the server and rendered in a WebView, with
 * taps leading to outside sites, mail, store rating and in-app feedback and legal screens.
 * onCreate binds views, builds the API client, registers this activity for snackbar retry taps and
 * starts the fetch. getCMSAPITask checks connectivity, shows progress, enqueues the request and
 * acts on the reply's status code. When offline, a snackbar offers retry or settings; returning
 * from settings under request code 123 runs the fetch again.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.google.android.material.snackbar.BaseTransientBottomBar;

import retrofit2.Call;
import retrofit2.Callback;

public class AboutChiryActivity extends AppCompatActivity implements SnackRetryInterface {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.webView)
    WebView webView;

    Api api;
    /**
     * Kept so the anonymous Retrofit callback can reach this activity, where this would mean the
     * callback.
     */
    Activity activity = AboutChiryActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_chiry);
        // Must follow setContentView; the bound fields such as txtTitle are null until this runs.
        ButterKnife.bind(this);

        txtTitle.setText(getResources().getString(R.string.about_chiry));

        api = RetrofitClient.getInstance().getApi();
        // Registers this activity with Utils as the receiver of snackbar retry taps, which arrive
        // in onReTryClick.
        Utils.setRetryClickListener(this);

        getCMSAPITask();
    }

    @OnClick({R.id.cardArrowBack, R.id.txtFeedBack, R.id.txtRateOnPlay, R.id.txtComplains,
            R.id.txtTermsCondition, R.id.txtPrivacyPolicy, R.id.webImg, R.id.mailImg, R.id.facebookImg,
            R.id.instaImg, R.id.twitterImg, R.id.youtubeImg})
    protected void OnClick(View view) {

        switch (view.getId()) {
            case R.id.webImg:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.mailImg:
                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; the
                    // recipient goes in EXTRA_EMAIL as a one-element array.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.facebookImg:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp/")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.instaImg:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp/?hl=en")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.twitterImg:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp?lang=en")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.youtubeImg:
                try {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setPackage pins the intent to one app package; if that app is absent,
                    // startActivity throws and the catch only logs, so nothing opens.
                    mIntent.setPackage("com.google.android.youtube");
                    startActivity(mIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtRateOnPlay:
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.txtFeedBack:
                startActivity(new Intent(activity, FeedBackActivity.class));
                break;
            case R.id.txtPrivacyPolicy:
                // The three legal entries open the same screen and differ only in the ACTIVITY
                // extra passed.
                startActivity(new Intent(activity, TermsPrivacyComplainActivity.class)
                        .putExtra(TermsPrivacyComplainActivity.ACTIVITY, "Privacy"));
                break;
            case R.id.txtTermsCondition:
                startActivity(new Intent(activity, TermsPrivacyComplainActivity.class)
                        .putExtra(TermsPrivacyComplainActivity.ACTIVITY, "Terms"));
                break;
            case R.id.txtComplains:
                startActivity(new Intent(activity, TermsPrivacyComplainActivity.class)
                        .putExtra(TermsPrivacyComplainActivity.ACTIVITY, "appeula"));
                break;
        }
    }

    /**
     * Fetches the about-us text for the language in Const.langType. Offline, it shows a
     * no-internet snackbar instead of calling; any exception while building or enqueuing is caught
     * and printed.
     */
    private void getCMSAPITask() {

        try {

            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(AboutChiryActivity.this);
                CMSRequest.Data mData = new CMSRequest.Data(Const.langType, "aboutus");
                CMSRequest mRequest = new CMSRequest(mData);
                api.getCMS(mRequest).enqueue(new Callback<Response<CMSResponse>>() {
                    @Override
                    public void onResponse(Call<Response<CMSResponse>> call, retrofit2.Response<Response<CMSResponse>> response) {
                        // Progress is dismissed first on every reply and on failure, so the
                        // indicator never stays up whatever branch follows.
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // status is matched as text: "0" shows the server message as an alert,
                            // "1" renders the content, "2" or "5" log the user out with the
                            // message, and any other value does nothing.
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(rootView, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                CMSResponse mData = response.body().getData();
                                String mimeType = "text/html";
                                String encoding = "utf-8";
                                webView.loadDataWithBaseURL(null, Utils.getStyledFont(mData.getDescription()), mimeType, encoding, null);
                            } else if (response.body().getStatus().equalsIgnoreCase("2") ||
                                    response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            }
                        } else {
                            // HTTP codes outside 200–299 fail isSuccessful and show a generic
                            // invalid-response toast.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<CMSResponse>> call, Throwable t) {
                        // Network errors or a body that cannot be parsed end here; the user gets a
                        // toast, and no retry is offered.
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or acted on, so
                // its retry or settings action stays reachable.
                Utils.showSnackBar(rootView, this, getString(R.string.noInternet), Const.noInternet, BaseTransientBottomBar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(rootView, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
            getCMSAPITask();
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtView) {

        if (txtView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        } else {
            getCMSAPITask();
        }
    }
}
