/*
 * Shows the signed-in user's family illness history in a list and hands a copy of it to the
 * add/edit screen. onCreateView binds the views, registers this fragment for snackbar retry clicks
 * and attaches an adapter over medicalHistoryList. Each onResume posts a Retrofit request with the
 * stored token and language, and the callback refills that same list in place before notifying the
 * adapter. Tapping the add row copies each entry's relation and illness name into
 * Const.familyMedicalHistory, then opens AddedMedicationActivity. The txtDataNotFound label reads
 * "Update" or "Add Illness" depending on whether entries came back.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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

import com.app.chiry.Adapter.FamilyMedicalAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.GetFamilyMedicalHistoryResponse;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Ui.AddedMedicationActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalFamilyFragment extends Fragment implements  SnackRetryInterface {

    /**
     * ButterKnife fills these view fields in onCreateView, and the generated binding sets them
     * back to null on unbind.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtDataNotFound)
    TextView txtDataNotFound;
    @BindView(R.id.recyclerMedicalHistory)
    RecyclerView recyclerMedicalHistory;
    @BindView(R.id.linearAdd)
    LinearLayout linearAdd;
    FamilyMedicalAdapter familyMedicalAdapter;
    Activity activity;
    GetFamilyMedicalHistoryResponse getFamilyMedicalHistoryResponse;
    /**
     * Handed to the adapter in setAdapter and afterwards only changed in place with clear and
     * addAll, never reassigned.
     */
    List<GetFamilyMedicalHistoryResponse.Data> medicalHistoryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_family, container, false);
        ButterKnife.bind(this, view);
        // Makes onReTryClick the handler for retry buttons on snackbars shown through Utils.
        Utils.setRetryClickListener(this);
        // Cached before setAdapter, because the adapter and layout manager are both built with it.
        activity = getActivity();
        setAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from AddedMedicationActivity, so the list is
        // refetched each time.
        getFamilyHistoryApi();
    }

    @OnClick({R.id.linearAdd})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linearAdd:
                // Cleared first so the shared collection holds only what is shown now: with three
                // entries listed, it ends with exactly three new Data objects.
                Const.familyMedicalHistory.clear();
                for (int i = 0; i < medicalHistoryList.size(); i++) {
                    // Each copy keeps only relation and illness name, and the list's own objects
                    // are not handed over.
                    GetFamilyMedicalHistoryResponse.Data data = new GetFamilyMedicalHistoryResponse.Data(medicalHistoryList.get(i).getRelation(), medicalHistoryList.get(i).getIllnessName());
                    Const.familyMedicalHistory.add(data);
                }
                startActivity(new Intent(activity, AddedMedicationActivity.class)
                        .putExtra(AddedMedicationActivity.TYPE, "family"));
                break;
        }
    }

    private void setAdapter() {
        familyMedicalAdapter = new FamilyMedicalAdapter(activity, medicalHistoryList);
        recyclerMedicalHistory.setLayoutManager(new LinearLayoutManager(activity));
        recyclerMedicalHistory.setNestedScrollingEnabled(false);
        recyclerMedicalHistory.setAdapter(familyMedicalAdapter);
    }

    private void getFamilyHistoryApi() {
        try {
            // When offline, no request is sent and the noInternet snackbar is shown. Progress
            // appears only when a request goes out, and both callbacks dismiss it.
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                // The body reuses the LogoutRequest shape with language and stored token; the
                // token is "" if none was saved.
                LogoutRequest.Data data = new LogoutRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request = new LogoutRequest(data);
                RetrofitClient.getInstance().getApi().getMedicalHistoryFamilyIllness(request).enqueue(new Callback<GetFamilyMedicalHistoryResponse>() {
                    @Override
                    public void onResponse(Call<GetFamilyMedicalHistoryResponse> call, Response<GetFamilyMedicalHistoryResponse> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));
                        } else if (response.isSuccessful()) {
                            // The response body is turned into JSON and parsed back into a new
                            // GetFamilyMedicalHistoryResponse, which is kept in the field.
                            String json = new Gson().toJson(response.body());
                            getFamilyMedicalHistoryResponse = new Gson().fromJson(json, GetFamilyMedicalHistoryResponse.class);
                            // Status strings are compared case-insensitively; "0" and any status
                            // not listed below both show the server message in an alert snackbar.
                            if (getFamilyMedicalHistoryResponse.getStatus().equalsIgnoreCase("0")) {
                                Utils.showSnackBar(relative, activity, getFamilyMedicalHistoryResponse.getMessage(), Const.alert, Const.successDuration);
                            } else if (getFamilyMedicalHistoryResponse.getStatus().equalsIgnoreCase("1")) {
                                // The list is cleared, refilled from data and the adapter
                                // notified. An empty data array leaves the list visible but empty,
                                // with the label set to "Add Illness".
                                medicalHistoryList.clear();
                                recyclerMedicalHistory.setVisibility(View.VISIBLE);
                                medicalHistoryList.addAll(getFamilyMedicalHistoryResponse.getData());
                                familyMedicalAdapter.notifyDataSetChanged();
                                if (medicalHistoryList.size() > 0) {
                                    txtDataNotFound.setText("Update");
                                } else {
                                    txtDataNotFound.setText("Add Illness");
                                }
                            } else if (getFamilyMedicalHistoryResponse.getStatus().equalsIgnoreCase("6")) {
                                // Status "6" empties the list and hides the RecyclerView rather
                                // than leaving an empty list visible.
                                medicalHistoryList.clear();
                                familyMedicalAdapter.notifyDataSetChanged();
                                recyclerMedicalHistory.setVisibility(View.GONE);
                                txtDataNotFound.setText("Add Illness");
                            } else if (getFamilyMedicalHistoryResponse.getStatus().equalsIgnoreCase("2") || getFamilyMedicalHistoryResponse.getStatus().equalsIgnoreCase("5")) {
                                // Status "2" or "5" hands the server message to Utils.logOut.
                                Utils.logOut(activity, getFamilyMedicalHistoryResponse.getMessage());
                            } else {
                                Utils.showSnackBar(relative, activity, getFamilyMedicalHistoryResponse.getMessage(), Const.alert, Const.successDuration);
                            }
                        } else {
                            // Reached when the HTTP response is not in the successful range.
                            Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetFamilyMedicalHistoryResponse> call, Throwable t) {
                        // Reached when the call itself fails, such as a network error, so only a
                        // toast is shown.
                        Utils.dismissProgress();
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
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
    public void onReTryClick(View snackView, TextView btnOkay) {
        // Acts only when the button label, trimmed and compared case-insensitively, matches
        // R.string.setting; it then opens system settings. Other labels are ignored.
        if (btnOkay.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
