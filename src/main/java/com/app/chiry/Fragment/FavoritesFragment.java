/*
 * Shows the user's favorite doctors as a paged, searchable two-column staggered grid. A search
 * commits through the keyboard search action, a tap on the search icon, or clearing the field.
 * Each of these resets paging and calls getDoctorListApi. Scrolling to the last loaded item
 * requests the next page instead. The text watcher, editor action, click handler, scroll listener,
 * onResume and the network callback all share the same fields: doctorLists, pageNum, isClearList,
 * isLoading, searchText and totalPage. The callback reads them to decide whether to replace or
 * append and which panel to show. onResume rebuilds the adapter and reloads page 1 with the last
 * committed search text.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.DoctorAdapter;
import com.app.chiry.R;
import com.app.chiry.Request.FavDoctorListRequest;
import com.app.chiry.Response.DoctorList;
import com.app.chiry.Response.DoctorListResponse;
import com.app.chiry.Ui.FindHealthProfessionActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesFragment extends Fragment  {

    /**
     * Captured in onCreateView and passed to the network, progress, toast and keyboard helpers and
     * to the adapter.
     */
    Activity activity;
    @BindView(R.id.recyclerFavorite)
    RecyclerView recyclerFavorite;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.cardSearch)
    CardView cardSearch;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;

    DoctorAdapter doctorAdapter;

    /**
     * Page number, starting at 1. It is sent as a string, reset in onResume and on a new search,
     * and incremented by the scroll listener.
     */
    int pageNum = 1;
    /**
     * The total page count from the latest status "1" response, kept as a string and parsed by the
     * scroll listener to compare with pageNum.
     */
    private String totalPage;
    /**
     * When true, the next status "1" response replaces the list. Scroll paging sets it to false so
     * pages are appended. onResume and a new search set it back to true.
     */
    private boolean isClearList = true;
    /**
     * True while a list request is in flight, so scroll paging does not fire again.
     */
    private boolean isLoading = false;
    /**
     * The last committed search term, where empty means no filter. Scroll paging and onResume
     * reuse it, so page 2 is fetched with the same filter as page 1.
     */
    private String searchText = "";
    /**
     * The accumulated rows handed to the adapter. Its size tells the scroll listener which
     * position is the last loaded item.
     */
    List<DoctorList> doctorLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // Fills the @BindView fields and wires the @OnClick handler, so it must run before any
        // view field is touched below.
        ButterKnife.bind(this, view);
        activity = getActivity();

        // Only an empty or all-spaces field triggers anything here. For example, deleting "ab"
        // down to "" reloads unfiltered page 1 at once, while typing text waits for the search
        // action or the icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    doctorLists.clear();
                    pageNum = 1;
                    isClearList = true;
                    searchText = "";
                    getDoctorListApi(searchText);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doctorLists.clear();
                    pageNum = 1;
                    isClearList = true;
                    // The term is trimmed before sending, so "  smith " is searched as "smith".
                    searchText = etSearch.getText().toString().trim();
                    getDoctorListApi(searchText);
                    Utils.hideKeyBoardFromView(activity);
                    return true;
                }
                return false;
            }
        });

        setAdapter();
        recyclerFavorite.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onResume installs a new layout manager, so the current one is asked each time.
                int[] lastPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null);
                // A two-span staggered grid reports one last-visible position per span, and the
                // largest is the last visible item overall. For example, [18, 19] gives 19.
                int lastVisible = 0;
                for (int position : lastPositions) {
                    lastVisible = Math.max(lastVisible, position);
                }
                // The index of the last loaded row. With 20 rows this is 19, so the next page is
                // requested once position 19 becomes visible.
                int itemCount = doctorLists.size() - 1;
                // Requests the next page in append mode while no request is in flight, but stops
                // once pageNum equals the reported total.
                if (!isLoading && lastVisible == itemCount && pageNum != Integer.parseInt(totalPage)) {
                    // With pageNum 1 and totalPage "3", reaching the end requests page 2, then
                    // page 3, then stops because pageNum equals 3.
                    pageNum++;
                    isClearList = false;
                    getDoctorListApi(searchText);
                }
            }
        });
        return view;
    }

    /**
     * Creates a fresh adapter and layout manager on every call. It runs from onCreateView and
     * again from each onResume, and the response later gives the adapter the doctorLists contents.
     */
    private void setAdapter() {
        doctorAdapter = new DoctorAdapter(activity);
        // The scroll listener casts the layout manager to StaggeredGridLayoutManager, so this must
        // stay a staggered grid.
        recyclerFavorite.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        recyclerFavorite.setItemAnimator(new DefaultItemAnimator());
        recyclerFavorite.setAdapter(doctorAdapter);
    }

    /**
     * The search icon repeats the keyboard search reset with the trimmed text. The provider card
     * opens FindHealthProfessionActivity instead.
     */
    @OnClick({R.id.searchImg, R.id.cardFindProvider})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.searchImg: {
                doctorLists.clear();
                pageNum = 1;
                isClearList = true;
                searchText = etSearch.getText().toString().trim();
                getDoctorListApi(searchText);
                Utils.hideKeyBoardFromView(activity);
                break;
            }
            case R.id.cardFindProvider:
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        isClearList = true;
        setAdapter();
        getDoctorListApi(searchText);
    }


    /**
     * Sends language, stored token, pageNum, page size "20" and the keyword as one request
     * asynchronously. The callback then updates the shared list and paging fields.
     */
    private void getDoctorListApi(String searchKeyword) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                // Every callback path dismisses this progress indicator.
                Utils.showProgress(activity);

                FavDoctorListRequest.Data data = new FavDoctorListRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        pageNum + "", "20", searchKeyword
                );

                FavDoctorListRequest request = new FavDoctorListRequest(data);

                Call<DoctorListResponse> call = RetrofitClient.getInstance().getApi().getFavoriteDoctors(request);
                // Set just before enqueueing and cleared first in both callbacks, so it covers
                // exactly the time the call is in flight.
                isLoading = true;
                call.enqueue(new Callback<DoctorListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorListResponse> call, Response<DoctorListResponse> response) {
                        isLoading = false;
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            DoctorListResponse doctorListResponse = response.body();

                            // Status "0" shows the server message as a snackbar, "1" loads data,
                            // "2" and "5" log the user out, and "6" shows the no-data panel with
                            // the server message. Any other status changes nothing.
                            if (doctorListResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, doctorListResponse.getMessage(), Const.alert, Const.successDuration);

                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("1")) {

                                totalPage = doctorListResponse.getTotalPages();
                                linearNoData.setVisibility(View.GONE);
                                recyclerFavorite.setVisibility(View.VISIBLE);
                                // In replace mode the old rows are dropped so a new search or
                                // resume does not stack on earlier results. In append mode the
                                // page is added after the existing rows.
                                if (isClearList) {
                                    doctorLists.clear();
                                }
                                doctorLists.addAll(doctorListResponse.getData());
                                // The adapter receives the same list instance on every page and is
                                // then told to redraw.
                                doctorAdapter.setAdapter(doctorLists);
                                doctorAdapter.notifyDataSetChanged();
                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("2") ||
                                    doctorListResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (doctorListResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                linearNoData.setVisibility(View.VISIBLE);
                                recyclerFavorite.setVisibility(View.GONE);
                                txtDataNotFound.setText(doctorListResponse.getMessage());
                            }
                        }
                        else {
                            // In append mode this undoes the scroll listener's increment so the
                            // same page is retried. For example, a failed page 3 puts pageNum back
                            // to 2, and the next scroll to the end asks for 3 again.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }
                    @Override
                    public void onFailure(Call<DoctorListResponse> call, Throwable t) {
                        isLoading = false;
                        Utils.dismissProgress();
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                // The same rollback applies when there is no network, and the user is shown the
                // no-internet snackbar.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed.
            e.printStackTrace();
        }
    }


}
