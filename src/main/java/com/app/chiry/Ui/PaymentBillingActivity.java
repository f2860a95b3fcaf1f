/*
 * Shows the user's saved payment cards in a swipeable pager and their transaction history in a
 * list below it, loading more transactions a page at a time as the outer scroll view reaches its
 * bottom. Each resume resets paging, rebuilds both adapters and requests the card list; a card
 * response with status "1" or "6" then starts the first transaction request. Deleting a card and
 * choosing a default card reach this activity through listener callbacks, and each posts its own
 * request; a successful default change reloads the card list. The fields pageNum, isClearList and
 * isLoading are shared by the scroll listener and the transaction request to decide which page to
 * fetch and whether results replace or extend the list.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.CardViewPagerAdapter;
import com.app.chiry.Adapter.TransactionAdapter;
import com.app.chiry.Interface.CardDeleteListner;
import com.app.chiry.Interface.SetDefaultClickListner;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.DeleteCardRequest;
import com.app.chiry.Request.LangTypeTokenRequest;
import com.app.chiry.Request.SetDefaultCardRequest;
import com.app.chiry.Request.TransactionRequest;
import com.app.chiry.Response.GetUserCardResponse;
import com.app.chiry.Response.TransactionResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentBillingActivity extends AppCompatActivity implements CardDeleteListner, SnackRetryInterface, SetDefaultClickListner {
    /**
     * Held so the anonymous callbacks can pass this activity as a Context without writing
     * PaymentBillingActivity.this.
     */
    Activity activity = PaymentBillingActivity.this;

    CardViewPagerAdapter cardViewPagerAdapter;
    /**
     * Last parsed card response, reassigned on every successful card request.
     */
    GetUserCardResponse getUserCardResponse;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cardViewPager)
    ViewPager cardViewPager;
    @BindView(R.id.indicator)
    PageIndicator indicator;
    @BindView(R.id.recyclerTransaction)
    RecyclerView recyclerTransaction;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.txtTransactionNotFound)
    TextView txtTransactionNotFound;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.linearTransaction)
    LinearLayout linearTransaction;
    @BindView(R.id.linearCard)
    LinearLayout linearCard;

    /**
     * One-based page of transactions last requested; the scroll listener advances it, and a failed
     * appended page steps it back.
     */
    int pageNum = 1;
    /**
     * Page count as text from the last successful transaction response; it stays null until then,
     * which blocks scroll pagination.
     */
    private String totalPage;
    /**
     * True when the next transaction result replaces the list and false when it is appended; it
     * also decides whether a failed request rolls pageNum back.
     */
    private boolean isClearList = true;
    /**
     * Raised while a transaction request is in flight so the scroll listener does not start a
     * second one.
     */
    private boolean isLoading = false;

    TransactionAdapter transactionAdapter;
    @BindView(R.id.txtNoCard)
    TextView txtNoCard;


    /**
     * Passed to the card pager adapter in setAdapter and then changed in place: it is cleared and
     * refilled on load and shortened by index on delete.
     */
    List<GetUserCardResponse.Data> cardList = new ArrayList<>();
    /**
     * Accumulates transaction pages and is handed to the transaction adapter after each successful
     * page.
     */
    List<TransactionResponse.Data> transactionList = new ArrayList<>();

    public static String APPOINTMENTID = "appointmentId";
    /**
     * getStringExtra returns null when the launching intent carries no such extra, which replaces
     * this empty default.
     */
    String appointmentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_billing);
        // Binding must follow setContentView because it looks the views up in the layout just set;
        // every @BindView field is null until this call.
        ButterKnife.bind(activity);

        txtTitle.setText(getResources().getString(R.string.payments_amp_billing));

        appointmentId = getIntent().getStringExtra(APPOINTMENTID);

        // The recycler has nested scrolling turned off, so the outer NestedScrollView scrolls the
        // whole page and its position decides when the end is reached.
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child is the scroll content, and diff is the number of pixels of it
                // still below the visible area; for example, bottom 2400, height 1800 and scrollY
                // 600 give 0, so the end is showing.
                View view = nestedScroll.getChildAt(nestedScroll.getChildCount() - 1);
                int diff = (view.getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()));
                if (diff == 0) {
                    // your pagination code
                    if (!isLoading && totalPage != null && pageNum != Integer.parseInt(totalPage)) {
                        pageNum++;
                        // Append mode, so the new page extends the list instead of replacing it.
                        isClearList = false;
                        transactionListApi();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example from AddCardActivity, restarts at page 1 in replace
        // mode so the list shows current data.
        pageNum = 1;
        isClearList = true;
        // Adapters are rebuilt on every resume before loading starts; the pager only gets its
        // adapter once the card request succeeds.
        setAdapter();
        getUserCardApiTask();
    }

    private void setAdapter() {
        cardViewPagerAdapter = new CardViewPagerAdapter(activity, cardList, PaymentBillingActivity.this, "");
        cardViewPagerAdapter.OnDefaultCardClick(PaymentBillingActivity.this);

        transactionAdapter = new TransactionAdapter(activity);
        recyclerTransaction.setLayoutManager(new LinearLayoutManager(activity));
        // Lets the outer NestedScrollView scroll the whole page, which the scroll listener in
        // onCreate depends on.
        recyclerTransaction.setNestedScrollingEnabled(false);
        recyclerTransaction.setAdapter(transactionAdapter);
    }

    @OnClick({R.id.cardArrowBack, R.id.linearAddCard, R.id.cardAddNewCard})
    protected void OnClick(View view) {
        // Both add-card views open the same screen; the card list is refreshed by onResume when
        // the user comes back.
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearAddCard:
            case R.id.cardAddNewCard:
                startActivity(new Intent(activity, AddCardActivity.class));
                break;
        }
    }

    /* get user card list api calling */
    private void getUserCardApiTask() {
        // Posts the language and stored token, keeps a progress dialog up until a callback
        // arrives, and fills the pager on status "1"; other outcomes produce a toast or snackbar,
        // and an exception while building the call is only printed.
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The token falls back to an empty string when none is stored.
                LangTypeTokenRequest.Data data = new LangTypeTokenRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LangTypeTokenRequest request = new LangTypeTokenRequest(data);

                RetrofitClient.getInstance().getApi().getUserCardList(request).enqueue(new Callback<GetUserCardResponse>() {
                    @Override
                    public void onResponse(Call<GetUserCardResponse> call, Response<GetUserCardResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // Serialising the body to JSON and parsing it back yields a new
                            // GetUserCardResponse object rather than the body instance itself.
                            String myJson = new Gson().toJson(response.body());
                            getUserCardResponse = new Gson().fromJson(myJson, GetUserCardResponse.class);

                            // Status "0" shows the server message as an alert snackbar and loads
                            // nothing further.
                            if (getUserCardResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, "" + getUserCardResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getUserCardResponse.getStatus().equalsIgnoreCase("1")) {
                                // The transaction request starts before cardList is refilled, but
                                // its callback cannot run until this main-thread callback returns,
                                // so the card count it checks is already updated.
                                transactionListApi();
                                linearNoData.setVisibility(View.GONE);
                                cardViewPager.setVisibility(View.VISIBLE);

                                // The list is cleared and refilled in place, then the adapter is
                                // reattached so the pager and indicator rebuild their pages.
                                cardList.clear();
                                cardList.addAll(getUserCardResponse.getData());
                                cardViewPager.setAdapter(cardViewPagerAdapter);
                                indicator.setViewPager(cardViewPager);

                            } else if (getUserCardResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6" leaves the pager as it is, puts the server message in
                                // txtNoCard and still loads transactions.
                                txtNoCard.setText(getUserCardResponse.getMessage());
                                transactionListApi();
                            } else if (!getUserCardResponse.getStatus().equalsIgnoreCase("4") && !getUserCardResponse.getStatus().equalsIgnoreCase("3")) {
                                if (getUserCardResponse.getStatus().equalsIgnoreCase("2") || getUserCardResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                }
                            }
                        } else {
                            // Responses with HTTP error codes arrive here rather than in
                            // onFailure.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserCardResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        // onFailure covers network errors and responses that could not be
                        // converted.
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // Shown without a timeout, unlike the other no-internet snackbars here, which use
                // Const.noInternetDuration.
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Snackbar.LENGTH_INDEFINITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* delete user card api calling */
    private void deleteCardApiTask(String cardId, int pos) {
        // pos is the card's index in cardList, and the card is removed only after the server
        // confirms with status "1".
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                DeleteCardRequest.Data data = new DeleteCardRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), cardId);
                DeleteCardRequest request = new DeleteCardRequest(data);

                RetrofitClient.getInstance().getApi().removeUserCard(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                Utils.customToast(activity, response.body().getMessage());

                                // pos must still point at the same card in cardList; re-adapting
                                // the pager then makes the pages and indicator drop it.
                                cardList.remove(pos);
                                cardViewPager.setAdapter(cardViewPagerAdapter);
                                indicator.setViewPager(cardViewPager);

                            } else if (!response.body().getStatus().equalsIgnoreCase("2") && !response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else {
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
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void transactionListApi() {
        // Fetches page pageNum and either replaces or appends to transactionList depending on
        // isClearList; isLoading is raised just before the call and lowered in both callbacks.
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The page number is sent as text, so page 2 becomes "2".
                TransactionRequest.Data data = new TransactionRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), pageNum + "", "");
                TransactionRequest request = new TransactionRequest(data);

                // Set only after the network check, so an offline attempt never leaves it stuck at
                // true.
                isLoading = true;
                RetrofitClient.getInstance().getApi().getUserTransaction(request).enqueue(new Callback<TransactionResponse>() {
                    @Override
                    public void onResponse(Call<TransactionResponse> call, retrofit2.Response<TransactionResponse> response) {
                        Utils.dismissProgress();
                        isLoading = false;
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            TransactionResponse transactionResponse = response.body();
                            if (transactionResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, transactionResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (transactionResponse.getStatus().equalsIgnoreCase("1")) {

                                // Stored for the scroll listener's last-page test.
                                totalPage = transactionResponse.getTotalPages();

                                txtTransactionNotFound.setVisibility(View.GONE);
                                recyclerTransaction.setVisibility(View.VISIBLE);
                                // The first page, whether from resume or retry, replaces the list;
                                // pages triggered by scrolling are appended.
                                if (isClearList)
                                    transactionList.clear();
                                transactionList.addAll(transactionResponse.getData());
                                transactionAdapter.setAdapter(transactionList);
                                transactionAdapter.notifyDataSetChanged();

                                // When there are transactions but no cards, the no-card message
                                // area is shown as well.
                                if (cardList.size() <= 0) {
                                    txtNoCard.setVisibility(View.VISIBLE);
                                    linearCard.setVisibility(View.VISIBLE);
                                }

                            } else if (transactionResponse.getStatus().equalsIgnoreCase("2") || transactionResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (transactionResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                if (cardList.size() <= 0) {
                                    linearNoData.setVisibility(View.VISIBLE);
                                    linearTransaction.setVisibility(View.GONE);
                                    txtNoCard.setVisibility(View.GONE);
                                    linearCard.setVisibility(View.GONE);
                                } else {
                                    txtTransactionNotFound.setVisibility(View.VISIBLE);
                                    // The text comes from this response.
                                    txtTransactionNotFound.setText(transactionResponse.getMessage());
                                    linearTransaction.setVisibility(View.VISIBLE);
                                    recyclerTransaction.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A failed appended page rolls pageNum back so the next scroll to the
                            // bottom asks for the same page; for example, if page 3 fails, pageNum
                            // returns to 2 and the next attempt requests 3 again.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        isLoading = false;
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // The same rollback happens when offline; isLoading was never raised on this path.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* set default card api calling */
    private void setDefaultApi(String cardId) {
        // On status "1" the whole card list is reloaded so the pager reflects the new default, and
        // that reload requests transactions again.
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                SetDefaultCardRequest.Data data = new SetDefaultCardRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), cardId);
                SetDefaultCardRequest request = new SetDefaultCardRequest(data);

                RetrofitClient.getInstance().getApi().setCardDefault(request).enqueue(new Callback<com.app.chiry.apiCalling.Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<JsonElement>> call, retrofit2.Response<com.app.chiry.apiCalling.Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("0")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                getUserCardApiTask();
                            } else if (!response.body().getStatus().equalsIgnoreCase("2") && !response.body().getStatus().equalsIgnoreCase("5")) {
                                Utils.showToast(activity, response.body().getMessage());
                            } else {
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
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void OnCardDeleteClick(String cardId, int pos) {
        deleteCardApiTask(cardId, pos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns at once.
        if (requestCode == 0) {
            return;
        }
        // 123 is the code used when onReTryClick opens system settings; coming back from there
        // only shows a connected snackbar and reloads nothing.
        if (requestCode == 123) {
            Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
        }
    }

    @Override
    public void onReTryClick(View ReTry, TextView txtSettings) {
        if (txtSettings.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        } else {
            pageNum = 1;
            isClearList = true;
            transactionListApi();
            getUserCardApiTask();
        }
    }

    @Override
    public void OnDefaultClickClick(String cardId) {
        setDefaultApi(cardId);
    }
}
