/*
 * Shows the doctors of one profession, passed in by intent extras, as a two-column grid that a
 * server call fills page by page, with a search box that restarts from page one. Every load goes
 * through getDoctorListApi, which reads the shared pageNum, isClearList, isFromSearch and
 * searchText, so callers set those fields just before the call. onResume triggers the first load
 * and each reload on return, and the scroll listener appends further pages while isLoadingPage
 * blocks overlapping requests. Failed page requests step pageNum back so the same page can be
 * tried again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.DoctorAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.DoctorListRequest;
import com.app.chiry.Response.DoctorList;
import com.app.chiry.Response.DoctorListResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SnackRetryInterface so that the retry action on snackbars shown through Utils comes
 * back to onReTryClick.
 */
public class DoctorListActivity extends AppCompatActivity implements SnackRetryInterface {
    Activity activity = DoctorListActivity.this;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Last page requested, counted from 1. It moves forward only in the scroll listener and moves
     * back on a failed append.
     */
    int pageNum = 1;
    @BindView(R.id.recyclerDoctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Page count from the last status-1 response, kept as the server's string and parsed in the
     * scroll listener. It is set before the list can hold any item, and the scroll check tests for
     * a non-empty list first.
     */
    private String totalPage;
    /**
     * True replaces the list with the next response's data; false appends to it. Only the scroll
     * listener sets it to false, and only onResume sets it back to true.
     */
    private boolean isClearList = true;
    /**
     * Set while a request is in flight; the scroll listener checks it so that fast scrolling does
     * not request the same next page twice.
     */
    private boolean isLoadingPage = false;
    /**
     * Search text of the current results, reused for every later page and on retry; empty means no
     * filter.
     */
    private String searchText = "";

    /**
     * Intent extra keys that callers must use to pass the profession id and the title shown at the
     * top.
     */
    public static String PROFESSIONID = "professionId";
    public static String PROFESSION_NAME = "professionName";
    DoctorAdapter doctorAdapter;
    List<DoctorList> doctorLists = new ArrayList<>();
    String professionId, professionName = "";
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cardSearch)
    CardView cardSearch;
    /**
     * True while results come from a search; it hides the line carrying the server's
     * getNoNearMessageDisplay text.
     */
    boolean isFromSearch = false;
    @BindView(R.id.txtVirtualNotFound)
    TextView txtVirtualNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);

        ButterKnife.bind(this);
        // Registers this activity to receive snackbar retry taps in onReTryClick.
        Utils.setRetryClickListener(this);

        professionId = getIntent().getStringExtra(PROFESSIONID);
        professionName = getIntent().getStringExtra(PROFESSION_NAME);
        txtTitle.setText(professionName);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only once the box is empty or holds only whitespace, and then reloads the
                // full unfiltered list. Typing text starts nothing until a search is submitted.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    doctorLists.clear();
                    pageNum = 1;
                    isFromSearch = false;
                    searchText = "";
                    getDoctorListApi(searchText);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key. Returning true consumes the action even when the box
                // is empty, in which case no load starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etSearch.getText().toString().equalsIgnoreCase("")) {
                        doctorLists.clear();
                        pageNum = 1;
                        searchText = etSearch.getText().toString().trim();
                        isFromSearch = true;
                        getDoctorListApi(searchText);
                        Utils.hideKeyBoardFromView(activity);
                    }

                    return true;
                }
                return false;
            }
        });


        setAdapter();

        recyclerDoctor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last loaded item is visible in any span
                int lastVisible = -1;
                // With two spans the manager reports one last-visible position per column, for
                // example [18, 19]; the highest, 19, is the last item on screen.
                for (int position : ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null)) {
                    lastVisible = Math.max(lastVisible, position);
                }
                // Example: after page 1 of 20 doctors with totalPage "3", showing position 19
                // requests page 2; once pageNum reaches 3, no further page is requested. The
                // empty-list test also keeps parseInt from running before totalPage is set.
                if (!isLoadingPage && !doctorLists.isEmpty() && (lastVisible == doctorLists.size() - 1) && (pageNum != Integer.parseInt(totalPage))) {
                    pageNum = pageNum + 1;
                    isClearList = false;
                    // Later pages keep the search filter and search mode of the results they
                    // extend.
                    isFromSearch = searchText.length() > 0;
                    getDoctorListApi(searchText);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one after onCreate, so the
        // screen shows fresh data while keeping the last search text.
        pageNum = 1;
        isClearList = true;
        // A fresh adapter is set before the call, so the grid stays empty until the response fills
        // it.
        setAdapter();
        isFromSearch = false;
        getDoctorListApi(searchText);

    }

    private void setAdapter() {
        doctorAdapter = new DoctorAdapter(activity);
        // Two columns in a vertical staggered grid. The scroll listener casts to this manager
        // type, so changing the manager here means changing that cast too.
        recyclerDoctor.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerDoctor.setItemAnimator(new DefaultItemAnimator());
        recyclerDoctor.setAdapter(doctorAdapter);
    }

    /**
     * The search icon repeats the keyboard search action, and the ticket card opens the support
     * list.
     */
    @OnClick({R.id.cardOpenTicket, R.id.cardArrowBack, R.id.imgSearch})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.imgSearch:
                if (!etSearch.getText().toString().equalsIgnoreCase("")) {
                    doctorLists.clear();
                    pageNum = 1;
                    searchText = etSearch.getText().toString().trim();
                    isFromSearch = true;
                    getDoctorListApi(searchText);
                    Utils.hideKeyBoardFromView(activity);
                }

                break;
            case R.id.cardOpenTicket:
                startActivity(new Intent(activity, SupportListActivity.class));
                break;
        }
    }


    private void getDoctorListApi(String searchText) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                isLoadingPage = true;
                // Asks for 20 doctors per page. pageNum is sent as text, and the token comes from
                // preferences, with "" when none is saved.
                DoctorListRequest.Data data = new DoctorListRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""), pageNum + "", "20", searchText,
                        professionId, "1", Const.appointmentLat, Const.appointmentLong);
                DoctorListRequest doctorListRequest = new DoctorListRequest(data);
                // Captures the page this call asks for. A response for a page that pageNum has
                // since moved away from is ignored, so a late reply cannot overwrite newer
                // results.
                final int requestedPage = pageNum;
                RetrofitClient.getInstance().getApi().getDoctors(doctorListRequest).enqueue(new Callback<DoctorListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                        Utils.dismissProgress();
                        // A dropped reply leaves isLoadingPage unchanged, because the request for
                        // the current page is still due to reset it.
                        if (requestedPage != pageNum) return;
                        isLoadingPage = false;
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                DoctorListResponse doctorListResponse = response.body();
                                // Status 0 shows the server message, 1 carries data, 2 and 5 log
                                // the user out, and 6 means no doctors and is shown in the empty
                                // view. Any other value changes nothing on screen.
                                if (doctorListResponse.getStatus().equalsIgnoreCase("0")) {
                                    Utils.showSnackBar(relative, activity, doctorListResponse.getMessage(), Const.alert, Const.successDuration);
                                } else if (doctorListResponse.getStatus().equalsIgnoreCase("1")) {
                                    totalPage = doctorListResponse.getTotalPages();
                                    txtDataNotFound.setVisibility(View.GONE);
                                    linearNoData.setVisibility(View.GONE);
                                    recyclerDoctor.setVisibility(View.VISIBLE);
                                    // Page 1 loads replace the list and later pages append to it,
                                    // so page 2 after 20 doctors gives positions 0 to 39.
                                    if (isClearList) {
                                        doctorLists.clear();
                                    }
                                    doctorLists.addAll(doctorListResponse.getData());
                                    doctorAdapter.setAdapter(doctorLists);
                                    doctorAdapter.notifyDataSetChanged();
                                    if (isFromSearch) {
                                        txtVirtualNotFound.setVisibility(View.GONE);
                                    } else {
                                        // Outside search mode, the server's
                                        // getNoNearMessageDisplay text is shown when it is not
                                        // empty, and an empty text hides the line.
                                        if (!doctorListResponse.getNoNearMessageDisplay().equalsIgnoreCase("")) {
                                            txtVirtualNotFound.setVisibility(View.VISIBLE);
                                            txtVirtualNotFound.setText(doctorListResponse.getNoNearMessageDisplay());
                                        } else {
                                            txtVirtualNotFound.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (doctorListResponse.getStatus().equalsIgnoreCase("2") || doctorListResponse.getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else if (doctorListResponse.getStatus().equalsIgnoreCase("6")) {
                                    Utils.dismissProgress();
                                    txtDataNotFound.setVisibility(View.VISIBLE);
                                    linearNoData.setVisibility(View.VISIBLE);
                                    recyclerDoctor.setVisibility(View.GONE);
                                    txtDataNotFound.setText(doctorListResponse.getMessage());
                                }
                            } else {
                                // An HTTP error on an appended page steps pageNum back, so the
                                // next scroll asks for the same page again. For example, a failed
                                // page 3 returns pageNum to 2.
                                if (!isClearList) pageNum--;
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorListResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        // Only a failure for the current page resets the flags; a failure of a
                        // superseded request leaves the newer request in charge.
                        if (requestedPage == pageNum) {
                            isLoadingPage = false;
                            if (!isClearList) pageNum--;
                        }
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // Offline, no request is made, so an append rolls its page back; the snackbar's
                // action reaches onReTryClick.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            // Clears the loading flag so that one thrown exception does not block all later scroll
            // loads.
            isLoadingPage = false;
            e.printStackTrace();
        }
    }


    /**
     * 123 is the request code onReTryClick uses for system settings. The connected snackbar
     * appears on return when the network is back, whatever resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            case 123:
                if (Utils.isNetworkAvailable(activity)) {
                    Utils.showSnackBar(relative, activity, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtActionReTry) {
        // The action label decides the outcome. The settings label opens system settings with
        // request code 123, and any other label repeats the load with the current page and search
        // text.
        if (txtActionReTry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        } else {
            getDoctorListApi(searchText);
        }
    }
}
