/*
 * Lists the user's booked appointments in pages inside a RecyclerView. onResume and
 * searchAppointment reset to page 1 so the next reply replaces the list. searchAppointment is
 * reached through the AppointmentSearch callback that this fragment registers with
 * AppointmentsFragment. Scrolling to the last item asks for the next page, which is appended.
 * getAppointment sends pageNum with the request and handles the reply by its status code.
 * pendingCall tracks the most recent request, so replies to older calls are dropped and no second
 * page request starts while one is pending. The paging fields are static, so every instance shares
 * them.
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

public class UpcomingFragment extends Fragment implements AppointmentSearch {

    @BindView(R.id.recyclerAppointment)
    RecyclerView recyclerAppointment;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.relative)
    RelativeLayout relative;
    AppointmentAdapter appointmentAdapter;
    List<AppointmentData> appointmentDataList = new ArrayList<>();
    /**
     * When true, the next successful reply replaces the list; when false, it appends. It also
     * decides whether a failed request rolls pageNum back.
     */
    public static boolean isClearList = true;
    /**
     * The page sent with the next request. It is raised before a paging request and lowered again
     * if that request fails, so the same page is retried.
     */
    public static int pageNum = 1;
    /**
     * totalPage is the server's page count as text, parsed on each scroll. Its start value of "1"
     * blocks paging until a reply arrives.
     */
    public static String totalPage = "1", search = "", appointmentStatus = "";
    Activity activity;
    /**
     * The most recently enqueued call. Null means no request is in flight. Callbacks from any
     * other call return early.
     */
    private Call<GetBookedAppointmentResponse> pendingCall;

    public UpcomingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_appointments_all, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();

        setAdapter();

        // Registers this fragment with AppointmentsFragment so that search changes there reach
        // searchAppointment below.
        AppointmentsFragment.setAppointmentSearchUpcoming(this);

        // The cast holds because setAdapter just installed a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerAppointment.getLayoutManager();
        recyclerAppointment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 items loaded, pageNum 1 and totalPage "3", showing position 9
                // sets pageNum to 2 and appends that page. When pageNum reaches 3 it equals
                // totalPage and paging stops. Repeated scroll events are blocked by the
                // pendingCall check.
                if (linearLayoutManager.findLastVisibleItemPosition() == appointmentDataList.size() - 1) {
                    if (pendingCall == null && pageNum != Integer.parseInt(totalPage)) {
                        ++pageNum;
                        isClearList = false;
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
        // Every return to this fragment reloads from page 1 with AppointmentsFragment's current
        // search text and replaces the loaded list.
        pageNum = 1;
        isClearList = true;
        getAppointment(AppointmentsFragment.search);
    }

    @OnClick(R.id.cardBookNow)
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardBookNow:
                startActivity(new Intent(getActivity(), FindHealthProfessionActivity.class));
                break;
        }
    }

    //Appointment Api
    private void getAppointment(String search) {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // pageNum is read at call time, so a paging request sends the value already raised
                // by the scroll listener.
                final GetBookedAppointmentRequest.Data data = new GetBookedAppointmentRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""),
                        search,
                        "1", pageNum, "");
                final GetBookedAppointmentRequest request = new GetBookedAppointmentRequest(data);
                Call<GetBookedAppointmentResponse> call = RetrofitClient.getInstance().getApi()
                        .getUserBookedAppointment(request);
                // Replacing pendingCall makes any earlier in-flight call's callbacks return early,
                // so a fresh page-1 load supersedes a pending page request.
                pendingCall = call;
                call.enqueue(new Callback<GetBookedAppointmentResponse>() {
                    @Override
                    public void onResponse(Call<GetBookedAppointmentResponse> call, Response<GetBookedAppointmentResponse> response) {
                        // A stale reply is ignored, because its paging state no longer matches the
                        // current request.
                        if (call != pendingCall) {
                            return;
                        }
                        pendingCall = null;
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            GetBookedAppointmentResponse getBookedAppointmentResponse = response.body();
                            // Status "0" shows the server message, "1" carries data, "2" or "5"
                            // logs the user out, and "6" shows the empty state. Any other status
                            // leaves the views unchanged.
                            if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getBookedAppointmentResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("1")) {
                                linearNoData.setVisibility(View.GONE);
                                recyclerAppointment.setVisibility(View.VISIBLE);
                                // Page 1 replaces the old rows and later pages append. totalPage
                                // is refreshed on every successful data reply.
                                if (isClearList) {
                                    appointmentDataList.clear();
                                }
                                totalPage = getBookedAppointmentResponse.getTotalPages();
                                appointmentDataList.addAll(getBookedAppointmentResponse.getData());
                                // The adapter is given the whole accumulated list each time and
                                // then redrawn completely.
                                appointmentAdapter.setAdapter(appointmentDataList);
                                appointmentAdapter.notifyDataSetChanged();
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("2") || getBookedAppointmentResponse.getStatus().equalsIgnoreCase("5")) {
                                Utils.logOut(activity, response.body().getMessage());
                            } else if (getBookedAppointmentResponse.getStatus().equalsIgnoreCase("6")) {
                                Utils.dismissProgress();
                                linearNoData.setVisibility(View.VISIBLE);
                                recyclerAppointment.setVisibility(View.GONE);
                                txtDataNotFound.setText(getBookedAppointmentResponse.getMessage());
                            }
                        } else {
                            // An unsuccessful HTTP reply undoes the page advance. Example: a
                            // failed request for page 2 sets pageNum back to 1, so the next scroll
                            // to the bottom asks for page 2 again.
                            if (!isClearList) {
                                --pageNum;
                            }
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBookedAppointmentResponse> call, Throwable t) {
                        if (call != pendingCall) {
                            return;
                        }
                        pendingCall = null;
                        if (!isClearList) {
                            --pageNum;
                        }
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });

            } else {
                // With no network nothing is enqueued, so pendingCall stays unchanged. Only the
                // page advance is undone.
                if (!isClearList) {
                    --pageNum;
                }
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchAppointment(String search) {
        // A new search always starts over at page 1 and replaces the list rather than appending.
        pageNum = 1;
        isClearList = true;
        getAppointment(search);
    }
}
