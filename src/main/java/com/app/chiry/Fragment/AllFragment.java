/*
 * Shows the user's booked appointments in a paged list fetched from the server through Retrofit.
 * Loading starts in three ways: on resume, on a search passed in through AppointmentSearch, or
 * when scrolling reaches the last row while more pages remain. Each path sets pageNum and
 * isClearList before calling getAppointment, which posts the request and, on status "1", either
 * replaces or extends appointmentDataList. The paging fields are static, so every instance of this
 * class shares them, while isLoading blocks a second scroll-triggered request while one is in
 * flight.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AllFragment extends Fragment implements AppointmentSearch {
    /**
     * Page number sent with the next request; it starts at 1 and is reset to 1 by onResume and
     * searchAppointment.
     */
    public static int pageNum = 1;
    /**
     * Kept as the text returned by getTotalPages and parsed with Integer.parseInt in onScrolled,
     * so it has to hold a decimal integer.
     */
    public static String totalPage = "1";
    /**
     * True makes the next successful response replace the list, while false appends to it and
     * makes any failure step pageNum back.
     */
    public static boolean isClearList = true;
    public static String appointmentStatus = "";
    public static String search = "";

    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.relative)
    RelativeLayout relative;

    AppointmentAdapter appointmentAdapter;
    Activity activity;
    List<AppointmentData> appointmentDataList = new ArrayList<>();
    /**
     * Set just before a request is enqueued and cleared in both callbacks, so scrolling cannot
     * fire a duplicate page request meanwhile.
     */
    private boolean isLoading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_appointments_all, container, false);
        ButterKnife.bind(this, rootView);
        activity = getActivity();

        setAdapter();
        AppointmentsFragment.setAppointmentSearchAll(this);

        // This cast depends on setAdapter having installed a LinearLayoutManager first; swapping
        // these steps would leave getLayoutManager returning null.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerAppointment.getLayoutManager();
        recyclerAppointment.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows loaded, pageNum 1 and totalPage "3", showing row index 9
                // asks for page 2; once pageNum reaches 3, 3 < 3 fails and no further request is
                // made.
                if (!isLoading && linearLayoutManager.findLastVisibleItemPosition() == appointmentDataList.size() - 1 && pageNum < Integer.parseInt(totalPage)) {
                    //bottom of list!
                    pageNum++;
                    isClearList = false;
                    getAppointment(AppointmentsFragment.search);
                }
            }
        });

        return rootView;
    }

    private void setAdapter() {
        appointmentAdapter = new AppointmentAdapter(activity);
        recyclerAppointment.setLayoutManager(new LinearLayoutManager(activity));
        // Turns off nested scrolling on the list.
        recyclerAppointment.setNestedScrollingEnabled(false);
        recyclerAppointment.setAdapter(appointmentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page and replaces whatever was listed
        // before.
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

    private void getAppointment(String searchText) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The token comes from preferences and falls back to an empty string; the search
                // text and page number travel with it.
                GetBookedAppointmentRequest.Data data = new GetBookedAppointmentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, "")
                        , searchText, "", pageNum, "");

                GetBookedAppointmentRequest getBookedAppointmentRequest = new GetBookedAppointmentRequest(data);
                isLoading = true;
                RetrofitClient.getInstance().getApi().getUserBookedAppointment(getBookedAppointmentRequest)
                        .enqueue(new Callback<GetBookedAppointmentResponse>() {
                            @Override
                            public void onResponse(Call<GetBookedAppointmentResponse> call, Response<GetBookedAppointmentResponse> response) {
                                isLoading = false;
                                Utils.dismissProgress();
                                if (response == null) {
                                    Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    GetBookedAppointmentResponse bookedAppointmentResponse = response.body();
                                    // Status "0" only shows the server message; the list and
                                    // empty-state views are left untouched.
                                    if (bookedAppointmentResponse.getStatus().equalsIgnoreCase("0")) {
                                        Utils.showSnackBar(relative, activity, bookedAppointmentResponse.getMessage(), Const.alert, Const.successDuration);
                                    } else if (bookedAppointmentResponse.getStatus().equalsIgnoreCase("1")) {
                                        linearNoData.setVisibility(View.GONE);
                                        recyclerAppointment.setVisibility(View.VISIBLE);

                                        // Appending without clearing relies on pages arriving in
                                        // order, which the isLoading guard provides for scroll
                                        // requests.
                                        if (isClearList) {
                                            appointmentDataList.clear();
                                        }
                                        // Each response refreshes the page count, so the scroll
                                        // check always uses the latest total.
                                        totalPage = bookedAppointmentResponse.getTotalPages();
                                        appointmentDataList.addAll(bookedAppointmentResponse.getData());
                                        appointmentAdapter.setAdapter(appointmentDataList);
                                        appointmentAdapter.notifyDataSetChanged();
                                    } else if (bookedAppointmentResponse.getStatus().equalsIgnoreCase("2") || bookedAppointmentResponse.getStatus().equalsIgnoreCase("5")) {
                                        // Statuses "2" and "5" both hand the server message to
                                        // Utils.logOut.
                                        Utils.logOut(activity, response.body().getMessage());
                                    } else if (bookedAppointmentResponse.getStatus().equalsIgnoreCase("6")) {
                                        Utils.dismissProgress();
                                        // Status "6" swaps the list for the no-data panel and
                                        // shows the server's message there.
                                        linearNoData.setVisibility(View.VISIBLE);
                                        recyclerAppointment.setVisibility(View.GONE);
                                        txtDataNotFound.setText(bookedAppointmentResponse.getMessage());
                                    }

                                } else {
                                    // Example: a failed request for page 3 sets pageNum back to 2,
                                    // so the next scroll to the bottom asks for page 3 again.
                                    if (!isClearList) pageNum--;
                                    Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                                }
                            }

                            @Override
                            public void onFailure(Call<GetBookedAppointmentResponse> call, Throwable t) {
                                isLoading = false;
                                Utils.dismissProgress();
                                if (!isClearList) pageNum--;
                                Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                            }
                        });

            } else {
                // No request is sent here and isLoading stays false, so the rolled-back page can
                // be retried on the next scroll.
                if (!isClearList) pageNum--;
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchAppointment(String text) {
        // Unlike onResume and the scroll path, this uses the text passed in rather than
        // AppointmentsFragment.search.
        pageNum = 1;
        isClearList = true;
        getAppointment(text);
    }

}
