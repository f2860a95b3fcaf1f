/*
 * Shows and changes whether calendar sync is on for the signed-in account, through one checkbox.
 * On creation the box mirrors gc_status from the static ProfileActivity.loginResponse. A tap reads
 * the box's new state and either asks the server for an authorization URL (checked) or asks it to
 * disconnect (unchecked). Opening the URL starts an activity with request code 2899. On return,
 * onActivityResult refetches the user so the server decides the final box state. Each call goes
 * through the shared Retrofit client with the language type and stored token, and shows progress
 * until its callback dismisses it.
 */
package com.app.chiry.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;
import com.app.chiry.Request.GoogleCalenderRequest;
import com.app.chiry.Request.LangTypeTokenRequest;
import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Response.GoogleCalenderResponse;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Ui.ProfileActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegrationFragment extends Fragment {


    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.calenderSync)
    CheckBox calenderSync;

    /**
     * Captured in onCreateView and used by every callback for strings, preferences, toasts and
     * logout.
     */
    Activity activity;
    /**
     * Set only from ProfileActivity.loginResponse in setUserData. The server replies below put
     * their user in a local variable of the same name and in preferences, never in this field.
     */
    LoginResponse loginResponse;


    public IntegrationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integration, container, false);
        // Binding must come before setUserData, which writes to calenderSync.
        ButterKnife.bind(this,view);
        activity = getActivity();
        setUserData();
        return view;
    }

    private void setUserData(){
        // When ProfileActivity has no cached user, the box keeps the checked state the layout
        // declares.
        if(ProfileActivity.loginResponse!=null){
            loginResponse = ProfileActivity.loginResponse;
            getUserData();
        }

    }
    void getUserData(){
        {

            // The box is checked only when gc_status equals "1", ignoring case; any other value
            // unchecks it.
            calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));


        }
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked below already holds
     * the state the user asked for.
     */
    @OnClick({ R.id.calenderSync})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.calenderSync:
                if (calenderSync.isChecked()){
                    syncGoogleCalender();
                } else {
                    disconnectCalender();
                }


                break;

        }
    }
    /**
     * Asks the server for an authorization URL and opens it. When no URL comes the box is
     * unchecked; otherwise it follows the server only after GetUserInfoAPITask runs.
     */
    private void syncGoogleCalender() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                // Both callbacks close this progress before they branch, so every outcome of the
                // call dismisses it.
                Utils.showProgress(activity);
                GoogleCalenderRequest.Data data = new GoogleCalenderRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""));

                GoogleCalenderRequest calenderRequest = new GoogleCalenderRequest(data);

                Call<GoogleCalenderResponse> calenderResponseCall = RetrofitClient.getInstance().getApi().getGoogleCalendarAuthUrl(calenderRequest);
                calenderResponseCall.enqueue(new Callback<GoogleCalenderResponse>() {
                    @Override
                    public void onResponse(Call<GoogleCalenderResponse> call, Response<GoogleCalenderResponse> response) {

                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));

                        } else {
                            if (response.isSuccessful()) {
                                String status = response.body().getStatus();
                                // Status "0" means no authorization started, so the tap is undone
                                // by unchecking the box and the server message is shown. Any
                                // status other than 1, 2 or 5 is handled the same way further
                                // down.
                                if (status.equalsIgnoreCase("0")) {

                                    calenderSync.setChecked(false);
                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);

                                } else if (status.equalsIgnoreCase("1")) {
                                    String url = response.body().getUrl();
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    // The request code must match the 2899 tested in
                                    // onActivityResult, or the refetch that settles the box never
                                    // runs. Until then the box stays checked.
                                    startActivityForResult(i, 2899);
                                }
                                else if (status.equalsIgnoreCase("2")||status.equalsIgnoreCase("5")) {

                                    // Statuses "2" and "5" pass the server message to Utils.logOut
                                    // and leave the box alone.
                                    Utils.logOut(activity, response.body().getMessage());

                                }
                                else {

                                    calenderSync.setChecked(false);
                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                }


                            } else {

                                // A non-2xx reply, a transport failure in onFailure and having no
                                // network all undo the tap by unchecking the box.
                                calenderSync.setChecked(false);
                                Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GoogleCalenderResponse> call, Throwable t) {
                        Utils.dismissProgress();

                        calenderSync.setChecked(false);
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                calenderSync.setChecked(false);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);

            }
        } catch (Exception e) {
            // Catches only what is thrown while the call is built and enqueued. The callbacks run
            // later and are outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Turns sync off and reverses syncGoogleCalender's error handling. A non-2xx reply, onFailure,
     * no network or status "0" re-check the box, restoring its state before the tap. Status "1"
     * saves the returned user and sets the box from its gc_status. Statuses "2" and "5" log out.
     * Any other status changes nothing, so the box stays unchecked.
     */
    private void disconnectCalender() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LangTypeTokenRequest.Data data = new LangTypeTokenRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""));

                LangTypeTokenRequest calenderRequest = new LangTypeTokenRequest(data);

                Call<com.app.chiry.apiCalling.Response<LoginResponse>> calenderResponseCall = RetrofitClient.getInstance().getApi().getGoogleCalendarDisconnect(calenderRequest);
                calenderResponseCall.enqueue(new Callback<com.app.chiry.apiCalling.Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Response<com.app.chiry.apiCalling.Response<LoginResponse>> response) {

                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));

                        } else {
                            if (response.isSuccessful()) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("0")) {

                                    calenderSync.setChecked(true);
                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);

                                } else if (status.equalsIgnoreCase("1")) {

                                    LoginResponse loginResponse = response.body().getData();
                                    // The user is stored as Gson JSON under Const.userData, so
                                    // later reads of that preference see the new gc_status. The
                                    // field loginResponse and ProfileActivity.loginResponse are
                                    // not updated here.
                                    Pref.setStringValue(activity,Const.userData,new Gson().toJson(loginResponse));
                                    calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));
                                }
                                else if (status.equalsIgnoreCase("2")||status.equalsIgnoreCase("5")) {

                                    Utils.logOut(activity, response.body().getMessage());

                                }


                            } else {

                                calenderSync.setChecked(true);
                                Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Throwable t) {
                        Utils.dismissProgress();

                        calenderSync.setChecked(true);
                        Utils.showToast(activity, activity.getString(R.string.serverNotResponding));
                    }
                });
            } else {
                calenderSync.setChecked(true);
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are never read. For 2899 the refetch runs however the opened
        // activity ended, so the server reply alone decides the box.
        if (requestCode == 0) {
            return;
        }
      else if(requestCode == 2899){

            GetUserInfoAPITask();
        }
    }
    /**
     * Refetches the current user with the stored token. On status "1" it saves the user and sets
     * the box from gc_status. No path in this method changes the box otherwise. For example, if
     * the refetch fails after an authorization attempt, the box keeps the checked state left by
     * the tap.
     */
    public void GetUserInfoAPITask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                LogoutRequest.Data data = new LogoutRequest.Data(
                        Const.langType,
                        Pref.getStringValue(activity, Const.token, ""));
                LogoutRequest request = new LogoutRequest(data);
                Call<com.app.chiry.apiCalling.Response<LoginResponse>> loginCall = RetrofitClient.getInstance().getApi().getUserInfo(request);
                loginCall.enqueue(new Callback<com.app.chiry.apiCalling.Response<LoginResponse>>() {
                    @Override
                    public void onResponse(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Response<com.app.chiry.apiCalling.Response<LoginResponse>> response) {
                        Utils.dismissProgress();

                        if (response == null) {
                            Utils.showToast(activity, activity.getString(R.string.error_while_fetching_data_from_server));

                        } else {
                            if (response.isSuccessful()) {
                                String status = response.body().getStatus();
                                if (status.equalsIgnoreCase("0")) {

                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);

                                } else if (status.equalsIgnoreCase("1")) {

                                    LoginResponse loginResponse = response.body().getData();
                                    Pref.setStringValue(activity,Const.userData,new Gson().toJson(loginResponse));
                                    calenderSync.setChecked(loginResponse.getGc_status().equalsIgnoreCase("1"));
                                }
                                else if (status.equalsIgnoreCase("2")||status.equalsIgnoreCase("5")) {

                                    Utils.logOut(activity, response.body().getMessage());

                                }

                                else {

                                    // Status "0" and any status other than 1, 2 or 5 only show the
                                    // server message.
                                    Utils.showSnackBar(relative, activity, response.body().getMessage(), Const.alert, Const.successDuration);
                                }


                            } else {

                                Utils.showToast(activity, activity.getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.app.chiry.apiCalling.Response<LoginResponse>> call, Throwable t) {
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

}
