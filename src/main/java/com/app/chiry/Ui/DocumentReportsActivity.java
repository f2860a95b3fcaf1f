/*
 * Shows the signed-in user's documents as a list that loads one server page at a time. onResume
 * asks for page 1 and replaces the list. A scroll listener asks for the next page and appends it
 * once the last row is visible. getUserDocumentApi sends the request and its callback fills the
 * shared list that the adapter shows. The fields pageNum, totalPage, isClearList and isLoading are
 * shared between the listener and the callback, and they decide which page is fetched and whether
 * it replaces or extends the list. The snackbar's settings action opens system settings with
 * request code 123, and onActivityResult checks for that code.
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

import com.app.chiry.Adapter.DocumentAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.UserDocumentRequest;
import com.app.chiry.Response.UserDocumentListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DocumentReportsActivity extends AppCompatActivity implements SnackRetryInterface {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerDocument)
    RecyclerView recyclerDocument;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.relative)
    RelativeLayout relative;

    Activity activity;
    /**
     * Page number (counted from 1) of the last page asked for. The scroll listener raises it, and
     * it is lowered again when an appended page fails, so the next scroll asks for the same page.
     */
    int pageNum = 1;
    /**
     * Page count as the server sends it, kept as a string and parsed in the scroll listener. It
     * starts at "1", so no next page is asked for until a response has set the real count.
     */
    String totalPage = "1";
    /**
     * True when the next successful response should replace the list (the reload from onResume),
     * and false when it should be appended (a scroll page).
     */
    private boolean isClearList = true;
    /**
     * Stops the scroll listener from starting a second request while one is running. It is set
     * just before enqueue and cleared in the callback only for the page that is still current.
     */
    private boolean isLoading = false;
    DocumentAdapter documentAdapter;
    /**
     * Every page loaded so far, in order. The same list is handed to the adapter after each
     * successful page.
     */
    List<UserDocumentListResponse.Data> userDocumentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_reports);
        activity = this;
        ButterKnife.bind(this);
        // Registers this activity so that the snackbar's retry button calls onReTryClick.
        Utils.setRetryClickListener(this);
        txtTitle.setText(getResources().getString(R.string.documents_amp_reports));
        // Must run before the next line: setAdapter installs the LinearLayoutManager that is read
        // back and cast there.
        setAdapter();

        // Pagination
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerDocument.getLayoutManager();
        recyclerDocument.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 10 rows loaded, pageNum 1, totalPage "3". When row 9 becomes visible,
                // pageNum goes to 2 and that page is appended. The same happens for page 3, and
                // after that pageNum equals the page count so no more requests are made.
                if (!isLoading && linearLayoutManager.findLastVisibleItemPosition() == userDocumentList.size() - 1 &&
                        pageNum != Integer.parseInt(totalPage)) {
                    pageNum++;
                    isClearList = false;
                    getUserDocumentApi();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first display and on every return to this screen, so each return
        // reloads page 1 and replaces the list.
        pageNum = 1;
        isClearList = true;
        getUserDocumentApi();
    }

    private void setAdapter() {
        documentAdapter = new DocumentAdapter(activity);
        recyclerDocument.setLayoutManager(new LinearLayoutManager(activity));
        recyclerDocument.setNestedScrollingEnabled(false);
        recyclerDocument.setAdapter(documentAdapter);
    }

    @OnClick(R.id.cardArrowBack)
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends the list request for the current pageNum. The callback replaces or appends rows
     * according to isClearList, updates totalPage, or rolls pageNum back on failure.
     */
    private void getUserDocumentApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The request carries the language, the stored session token, the page number as a
                // string, and an empty final field.
                UserDocumentRequest.Data data = new UserDocumentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), "" + pageNum, "");
                UserDocumentRequest request = new UserDocumentRequest(data);
                // The page is captured here so the callback can tell whether pageNum changed while
                // the call was running.
                final int requestedPage = pageNum;
                Call<UserDocumentListResponse> call = RetrofitClient.getInstance().getApi().getUserDocumentList(request);
                isLoading = true;
                call.enqueue(new Callback<UserDocumentListResponse>() {
                    @Override
                    public void onResponse(Call<UserDocumentListResponse> call, retrofit2.Response<UserDocumentListResponse> response) {
                        Utils.dismissProgress();
                        // A response for a page that is no longer current returns here, before any
                        // list or flag is touched.
                        if (requestedPage != pageNum) return;
                        isLoading = false;
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            UserDocumentListResponse slotList = response.body();
                            // Status "0" shows the server message, "1" carries rows, "2" or "5"
                            // logs out, and "6" shows the empty-state text. Any other status
                            // changes nothing on screen.
                            if (slotList.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, slotList.getMessage(), Const.alert, Const.successDuration);
                            } else if (slotList.getStatus().equalsIgnoreCase("1")) {
                                txtDataNotFound.setVisibility(View.GONE);
                                recyclerDocument.setVisibility(View.VISIBLE);
                                // A reload drops the old rows and a scroll page keeps them.
                                // Example: 10 rows plus a 10-row page 2 gives 20 rows.
                                if (isClearList) userDocumentList.clear();
                                // The page count is refreshed from every successful page, so the
                                // scroll listener's stop condition follows the server.
                                totalPage = slotList.getTotalPages();
                                userDocumentList.addAll(slotList.getData());
                                documentAdapter.setAdapter(userDocumentList);
                                documentAdapter.notifyDataSetChanged();
                            } else if (slotList.getStatus().equalsIgnoreCase("2") || slotList.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (slotList.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                txtDataNotFound.setVisibility(View.VISIBLE);
                                recyclerDocument.setVisibility(View.GONE);
                                txtDataNotFound.setText(slotList.getMessage());
                            }
                        } else {
                            // An HTTP error on an appended page lowers pageNum, so the next scroll
                            // to the bottom asks for the same page again.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    public void onFailure(Call<UserDocumentListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        // Only the request for the current page resets the loading flag and rolls
                        // back the page.
                        if (requestedPage == pageNum) {
                            isLoading = false;
                            if (!isClearList) pageNum--;
                        }
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // No request is sent when offline, so an appended page is rolled back and
                // isLoading stays as it was.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the one used when opening system settings from the retry action. The
        // snackbar shows when the network is back, whatever resultCode comes back.
        if (requestCode == 0)
            return;
        switch (requestCode) {
            case 123:
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onReTryClick(View snackView, TextView txtRetry) {
        // Only a retry button whose label matches the settings text does anything here. It opens
        // system settings with code 123, which onActivityResult looks for.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
