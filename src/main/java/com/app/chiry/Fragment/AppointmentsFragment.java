/*
 * Runs a four-tab appointments screen: a ViewPager of child pages, a row of tab headers whose
 * underline views mark the current tab, and a search box. Tab clicks and page swipes both go
 * through setSelectedTab, which moves the pager. Page selection stores the tab in the static
 * appointmentStatus code ("" for index 0, then "1", "2", "3") and empties the search box. A search
 * is sent to the static AppointmentSearch callback that matches appointmentStatus, so that
 * callback must be registered through its static setter first; an unset callback makes the search
 * do nothing. getAppointment fills a local list from paged server results, driven by pageNum,
 * totalPage and isClearList.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AppointmentAdapter;
import com.app.chiry.Adapter.AppointmentPagerAdapter;
import com.app.chiry.Interface.AppointmentSearch;
import com.app.chiry.R;
import com.app.chiry.Request.GetBookedAppointmentRequest;
import com.app.chiry.Response.AppointmentData;
import com.app.chiry.Response.GetBookedAppointmentResponse;
import com.app.chiry.Ui.DashboardActivity;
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

public class AppointmentsFragment extends Fragment {
    @BindView(R.id.lineAll)
    TextView lineAll;
    @BindView(R.id.lineUpcoming)
    TextView lineUpcoming;
    @BindView(R.id.lineComplete)
    TextView lineComplete;
    @BindView(R.id.linearAll)
    LinearLayout linearAll;
    @BindView(R.id.linearUpcoming)
    LinearLayout linearUpcoming;
    @BindView(R.id.linearComplete)
    LinearLayout linearComplete;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lineCancel)
    TextView lineCancel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.horizontalScroll)
    HorizontalScrollView horizontalScroll;
    Activity activity;
    /**
     * These callbacks are static, so they are shared by every instance of this fragment and stay
     * set until a setter replaces them.
     */
    public static AppointmentSearch appointmentSearchAll;
    public static AppointmentSearch appointmentSearchUpcoming;
    public static AppointmentSearch appointmentSearchComplete;
    public static AppointmentSearch appointmentSearchCanceled;
    AppointmentPagerAdapter appointmentPagerAdapter;
    List<AppointmentData> appointmentDataList = new ArrayList<>();
    AppointmentAdapter appointmentAdapter;
    /**
     * Status code of the current tab, sent with the request and used to pick a search callback:
     * pager index 0 maps to "", and indexes 1, 2 and 3 map to "1", "2" and "3".
     */
    public static String appointmentStatus = "";
    /**
     * Last search text sent to a callback; it is reset to "" whenever a page is selected or the
     * box is emptied.
     */
    public static String search = "";
    /**
     * True makes the next successful response replace appointmentDataList; false makes it append,
     * which is what reaching the last row sets.
     */
    private boolean isClearList = true;
    int pageNum = 1;
    /**
     * Kept as a string from the response and parsed in the scroll listener, so a non-numeric value
     * there throws NumberFormatException.
     */
    String totalPage = "1";

    /**
     * Each search dispatch below checks its callback for null, so passing null here turns off
     * searching on that tab.
     */
    public static void setAppointmentSearchAll(AppointmentSearch appointmentSearch) {
        AppointmentsFragment.appointmentSearchAll = appointmentSearch;
    }

    public static void setAppointmentSearchUpcoming(AppointmentSearch appointmentSearchUpcoming) {
        AppointmentsFragment.appointmentSearchUpcoming = appointmentSearchUpcoming;
    }

    public static void setAppointmentSearchComplete(AppointmentSearch appointmentSearchComplete) {
        AppointmentsFragment.appointmentSearchComplete = appointmentSearchComplete;
    }

    public static void setAppointmentSearchCanceled(AppointmentSearch appointmentSearchCanceled) {
        AppointmentsFragment.appointmentSearchCanceled = appointmentSearchCanceled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this, view);
        activity = getActivity();
        // The child fragment manager nests the pager's pages in this fragment's lifecycle.
        appointmentPagerAdapter = new AppointmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(appointmentPagerAdapter);
        // The page-change listener is attached only further down, so these selections do not run
        // onPageSelected, and appointmentStatus has to be set by hand here.
        setSelectedTab(lineAll, lineUpcoming, lineComplete, lineCancel, 0);
        appointmentStatus = "";
        // When the flag is set, the upcoming tab (index 1) overrides the default selection of
        // index 0 made just above.
        if (DashboardActivity.fromUpcoming) {
            setSelectedTab(lineUpcoming, lineAll, lineComplete, lineCancel, 1);
            appointmentStatus = "1";
            pageNum = 1;
            isClearList = true;
        }
        // Every page selection empties the search box. setText runs before appointmentStatus
        // changes, so the empty search it triggers through afterTextChanged goes to the callback
        // of the tab being left. For example, a swipe from 0 to 1 sends "" to
        // appointmentSearchAll, and only then is the status set to "1".
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    search = "";
                    etSearch.setText(search);
                    // The first tab scrolls the header strip to its left edge and the last tab
                    // scrolls it to its right edge, so the selected header stays on screen.
                    horizontalScroll.fullScroll(View.FOCUS_LEFT);
                    appointmentStatus = "";
                    setSelectedTab(lineAll, lineUpcoming, lineComplete, lineCancel, 0);
                } else if (position == 1) {
                    search = "";
                    etSearch.setText(search);
                    appointmentStatus = "1";
                    setSelectedTab(lineUpcoming, lineAll, lineComplete, lineCancel, 1);
                } else if (position == 2) {
                    search = "";
                    etSearch.setText(search);
                    appointmentStatus = "2";
                    setSelectedTab(lineComplete, lineUpcoming, lineAll, lineCancel, 2);
                } else {
                    search = "";
                    etSearch.setText(search);
                    horizontalScroll.fullScroll(View.FOCUS_RIGHT);
                    appointmentStatus = "3";
                    setSelectedTab(lineCancel, lineUpcoming, lineAll, lineComplete, 3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box acts here; whitespace-only text counts as empty after trim.
                // Typing other text sends nothing until the search key or the search icon is used.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    appointmentDataList.clear();
                    search = "";
                    if (appointmentStatus.equalsIgnoreCase("")) {
                        if (appointmentSearchAll != null) {
                            // The pager adapter is notified before the callback runs, and only
                            // when a callback for the current tab is registered.
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchAll.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("1")) {
                        if (appointmentSearchUpcoming != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchUpcoming.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("2")) {
                        if (appointmentSearchComplete != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchComplete.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("3")) {
                        if (appointmentSearchCanceled != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchCanceled.searchAppointment(search);
                        }
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    appointmentDataList.clear();
                    // Trimmed text can be empty, in which case "" is sent just as when the box is
                    // cleared.
                    search = etSearch.getText().toString().trim();
                    if (appointmentStatus.equalsIgnoreCase("")) {
                        if (appointmentSearchAll != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchAll.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("1")) {
                        if (appointmentSearchUpcoming != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchUpcoming.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("2")) {
                        if (appointmentSearchComplete != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchComplete.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("3")) {
                        if (appointmentSearchCanceled != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchCanceled.searchAppointment(search);
                        }
                    }
                    Utils.hideKeyBoardFromView(activity);
                    return true;
                }
                return false;
            }
        });

        // The cast needs the RecyclerView's current layout manager to be a LinearLayoutManager;
        // the listener below keeps using this instance.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerAppointment.getLayoutManager();
        recyclerAppointment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Advance to the next page once the last item is visible
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 rows, pageNum 1 and totalPage "3", showing row 9 moves pageNum to 2 and
                // sets appending for the next response. Once pageNum reaches 3 it stops advancing.
                if (lastItem == appointmentDataList.size() - 1) {
                    if (pageNum != Integer.parseInt(totalPage)) {
                        pageNum++;
                        isClearList = false;
                    }
                }
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        isClearList = true;
    }

    private void setAdapter() {
        // A new adapter and a new LinearLayoutManager are installed here, which replaces the
        // layout manager set before.
        appointmentAdapter = new AppointmentAdapter(activity);
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAppointment.setNestedScrollingEnabled(false);
        recyclerAppointment.setAdapter(appointmentAdapter);
    }

    /**
     * Tab clicks reset paging but leave the search text alone. setSelectedTab moves the pager, and
     * because the listener is attached by then, onPageSelected also runs and empties the box.
     */
    @OnClick({R.id.linearAll, R.id.linearUpcoming, R.id.linearComplete, R.id.linearCancel, R.id.cardBookNow,R.id.searchImg})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linearAll:
                setSelectedTab(lineAll, lineUpcoming, lineComplete, lineCancel, 0);
                appointmentStatus = "";
                pageNum = 1;
                isClearList = true;
                break;
            case R.id.linearUpcoming:
                setSelectedTab(lineUpcoming, lineAll, lineComplete, lineCancel,1);
                appointmentStatus = "1";
                pageNum = 1;
                isClearList = true;
                break;
            case R.id.linearComplete:
                setSelectedTab(lineComplete, lineUpcoming, lineAll, lineCancel,2);
                appointmentStatus = "2";
                pageNum = 1;
                isClearList = true;
                break;
            case R.id.linearCancel:
                setSelectedTab(lineCancel, lineUpcoming, lineAll, lineComplete,3);
                appointmentStatus = "3";
                pageNum = 1;
                isClearList = true;
                break;
            case R.id.cardBookNow:
                // Book-now opens FindHealthProfessionActivity and leaves the tab state unchanged.
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
            case R.id.searchImg:
                // The empty check runs on untrimmed text, so "  " passes it and then sends ""
                // after trim.
                if (!etSearch.getText().toString().equalsIgnoreCase("")) {
                    appointmentDataList.clear();
                    search = etSearch.getText().toString().trim();
                    if (appointmentStatus.equalsIgnoreCase("")) {
                        if (appointmentSearchAll != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchAll.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("1")) {
                        if (appointmentSearchUpcoming != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchUpcoming.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("2")) {
                        if (appointmentSearchComplete != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchComplete.searchAppointment(search);
                        }
                    } else if (appointmentStatus.equalsIgnoreCase("3")) {
                        if (appointmentSearchCanceled != null) {
                            appointmentPagerAdapter.notifyDataSetChanged();
                            appointmentSearchCanceled.searchAppointment(search);
                        }
                    }
                    Utils.hideKeyBoardFromView(activity);
                }
                break;
        }
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * The first argument becomes the visible underline and the other three go INVISIBLE, which
     * keeps their layout space. index moves the pager.
     */
    private void setSelectedTab(TextView lineSelect, TextView line1, TextView line2, TextView line3, int index) {
        lineSelect.setVisibility(View.VISIBLE);
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        setCurrentItem(index);
        appointmentPagerAdapter.getItem(index);
    }

    /**
     * Builds a request from the language constant, the saved token (empty if none is stored), the
     * search text, appointmentStatus and pageNum. The progress indicator is shown only when a
     * network is available; otherwise a snackbar is shown and no call is made.
     */
    private void getAppointment(String search) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GetBookedAppointmentRequest.Data data = new GetBookedAppointmentRequest.Data(Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        search,
                        appointmentStatus,
                        pageNum,
                        "");
                GetBookedAppointmentRequest getBookedAppointmentRequest = new GetBookedAppointmentRequest(data);
                RetrofitClient.getInstance().getApi().getUserBookedAppointment(getBookedAppointmentRequest).enqueue(new Callback<GetBookedAppointmentResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetBookedAppointmentResponse> call, @NonNull Response<GetBookedAppointmentResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                            return;
                        }
                        if (response.isSuccessful()) {
                            GetBookedAppointmentResponse getBookedAppointmentResponse = response.body();
                            // Each status code leads to one branch. "0" shows the server message,
                            // "1" loads data, "2" or "5" logs out, and "6" shows the empty state.
                            // Any other code does nothing after the progress indicator is
                            // dismissed.
                            if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getBookedAppointmentResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("1")) {
                                // When isClearList is true, page 1 results replace the list; when
                                // it is false, the next page's rows are added after the existing
                                // ones.
                                if (isClearList) {
                                    appointmentDataList.clear();
                                }
                                // totalPage is refreshed from every data response, so the scroll
                                // listener's limit follows the latest server count.
                                totalPage = getBookedAppointmentResponse.getTotalPages();
                                appointmentDataList.addAll(getBookedAppointmentResponse.getData());
                                appointmentAdapter.setAdapter(appointmentDataList);
                                appointmentAdapter.notifyDataSetChanged();
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("2") || getBookedAppointmentResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("6")) {
                                // The list data itself is kept; only the list view is hidden and
                                // the no-data layout shows the server message.
                                Utils.dismissProgress();
                                linearNoData.setVisibility(View.VISIBLE);
                                recyclerAppointment.setVisibility(View.GONE);
                                txtDataNotFound.setText(getBookedAppointmentResponse.getMessage());
                            }
                        } else {
                            // This branch covers HTTP responses that are not successful.
                            Utils.showToast(activity, getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetBookedAppointmentResponse> call, @NonNull Throwable t) {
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
}
