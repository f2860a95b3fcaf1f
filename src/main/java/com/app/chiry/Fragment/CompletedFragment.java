/*
 * Shows a paged list of booked appointments fetched with the fixed status argument "2". Page 1 is
 * loaded on resume and on each search, and a further page is loaded whenever the last loaded item
 * scrolls into view. onCreateView sets up the views and adapter and registers the fragment with
 * AppointmentsFragment. getAppointment sends the request, and its callback clears or extends
 * appointmentDataList according to isClearList. The static paging fields are shared across
 * instances, and a failed append moves pageNum back so the page is retried.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.AppointmentAdapter;
import com.app.chiry.Interface.AppointmentSearch;
import com.app.chiry.R;
import com.app.chiry.Request.GetBookedAppointmentRequest;
import com.app.chiry.Response.AppointmentData;
import com.app.chiry.Response.GetBookedAppointmentResponse;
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

/**
 * Receives searchAppointment calls from AppointmentsFragment after onCreateView registers this
 * instance.
 */
public class CompletedFragment extends Fragment implements AppointmentSearch {
    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;

    public static String appointmentStatus = "";
    /**
     * Held as the string from the response and parsed by the scroll listener each time it is
     * compared with pageNum.
     */
    public static String totalPage = "1";
    public static int pageNum = 1;
    /**
     * True means the next successful load replaces the list, and false means it appends; failed
     * requests roll pageNum back only when it is false.
     */
    public static boolean isClearList = true;
    public static String search = "";
    Activity activity;
    AppointmentAdapter appointmentAdapter;
    /**
     * Holds every page loaded so far, and the same list object is passed to the adapter on each
     * load.
     */
    List<AppointmentData> appointmentDataList = new ArrayList<>();
    /**
     * Guards the scroll listener against requesting another page while a request is still in
     * flight.
     */
    private boolean isLoading = false;

    public CompletedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointments_all, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        setAdapter();

        AppointmentsFragment.setAppointmentSearchComplete(this);
        // The cast relies on setAdapter having just installed a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerAppointment.getLayoutManager();
        recyclerAppointment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // True when the last visible row index equals the last item index; for example,
                // row 4 of a five-item list.
                if (linearLayoutManager.findLastVisibleItemPosition() == appointmentDataList.size() - 1) {
                    //bottom of list!
                    if (!isLoading && pageNum != Integer.parseInt(totalPage)) {
                        // For example, with totalPage "2", pageNum goes from 1 to 2 on the first
                        // scroll to the bottom, and after that no further page is requested.
                        pageNum = pageNum + 1;
                        isClearList = false;
                        // Uses AppointmentsFragment's shared query so that appended pages match
                        // the current search.
                        getAppointment(AppointmentsFragment.search);
                    }
                }
            }
        });
        return view;
    }

    private void setAdapter() {
        appointmentAdapter = new AppointmentAdapter(activity);
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAppointment.setNestedScrollingEnabled(false);
        recyclerAppointment.setAdapter(appointmentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 in replace mode rather than appending again.
        pageNum = 1;
        isClearList = true;
        getAppointment(AppointmentsFragment.search);
    }

    @OnClick({R.id.cardBookNow})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardBookNow:
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
        }
    }

    /**
     * Sends the language, the stored token (empty if missing), the search text, the fixed "2", the
     * page number and an empty last argument. The call is enqueued, so the list changes only when
     * the callback runs.
     */
    private void getAppointment(String s) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                GetBookedAppointmentRequest.Data data = new GetBookedAppointmentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""), s, "2", pageNum, "");

                GetBookedAppointmentRequest getBookedAppointmentRequest = new GetBookedAppointmentRequest(data);

                // Set just before enqueueing; if building the request throws, the catch block
                // resets it.
                isLoading = true;
                RetrofitClient.getInstance().getApi().getUserBookedAppointment(getBookedAppointmentRequest).enqueue(new Callback<GetBookedAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<GetBookedAppointmentResponse> call, Response<GetBookedAppointmentResponse> response) {
                        Utils.dismissProgress();
                        isLoading = false;
                        // A null response only shows a toast and leaves the list alone.
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));

                        } else if (response.isSuccessful()) {
                            GetBookedAppointmentResponse getBookedAppointmentResponse = response.body();
                            // Status "0" shows the server message as a snackbar; statuses that
                            // none of these branches match change nothing.
                            if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getBookedAppointmentResponse.getMessage(), Const.alert, Const.successDuration);

                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("1")) {
                                linearNoData.setVisibility(View.GONE);
                                recyclerAppointment.setVisibility(View.VISIBLE);
                                // Page 1 clears the old rows before adding, and later pages append
                                // to them.
                                if (isClearList)
                                    appointmentDataList.clear();
                                // Updated on every successful page so the scroll check uses the
                                // newest count.
                                totalPage = getBookedAppointmentResponse.getTotalPages();

                                appointmentDataList.addAll(getBookedAppointmentResponse.getData());
                                // Hands over the full accumulated list and redraws all rows.
                                appointmentAdapter.setAdapter(appointmentDataList);
                                appointmentAdapter.notifyDataSetChanged();
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("2") ||
                                    getBookedAppointmentResponse.getStatus().equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" sign the user out with the server's
                                // message.
                                Utils.logOut(activity, response.body().getMessage());

                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6" shows the no-data panel with the server message and
                                // hides the list, but it does not empty appointmentDataList.
                                Utils.dismissProgress();
                                linearNoData.setVisibility(View.VISIBLE);
                                recyclerAppointment.setVisibility(View.GONE);
                                txtDataNotFound.setText((getBookedAppointmentResponse.getMessage()));
                            }
                        } else {
                            // Moves the page back so that the next scroll to the bottom asks for
                            // the same page again.
                            if (!isClearList) pageNum--;
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));

                        }

                    }

                    @Override
                    public void onFailure(Call<GetBookedAppointmentResponse> call, Throwable t) {
                        Utils.dismissProgress();
                        isLoading = false;
                        // On a transport failure the page is rolled back as it is for an
                        // unsuccessful HTTP response.
                        if (!isClearList) pageNum--;
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // Without a network no request is made; the page rollback and the snackbar are the
                // only effects.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }

        } catch (Exception e) {
            // Keeps a setup exception from leaving isLoading stuck at true.
            isLoading = false;
            e.printStackTrace();
        }
    }

    @Override
    public void searchAppointment(String search) {
        // Each search restarts at page 1 in replace mode, using the query passed in rather than
        // AppointmentsFragment.search.
        pageNum = 1;
        isClearList = true;
        getAppointment(search);
    }
}
