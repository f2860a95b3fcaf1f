/*
 * Screen for submitting a support ticket: the user enters a title and a description, and tapping
 * create checks both fields, then posts them with the language type and saved token through the
 * Retrofit API. The status string in the reply decides the outcome: "0" shows the server message
 * in a snackbar, "1" shows it as a toast and closes the screen, and "2" or "5" logs the user out.
 * A text watcher keeps a character counter under the description in step with its length. When no
 * network is available a snackbar is shown instead. A tap on a snackbar whose text matches the
 * settings string opens system settings with request code 123, and returning from there reports
 * the connection if one is now present.
 */
package com.app.chiry.Ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.SetTickeRequest;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;

import static com.app.chiry.Utils.Const.alert;
import static com.app.chiry.Utils.Const.langType;
import static com.app.chiry.Utils.Const.noInternet;
import static com.app.chiry.Utils.Const.success;
import static com.app.chiry.Utils.Const.successDuration;
import static com.app.chiry.Utils.Const.token;
import static com.app.chiry.Utils.Pref.getStringValue;
import static com.app.chiry.Utils.Utils.customToast;
import static com.app.chiry.Utils.Utils.dismissProgress;
import static com.app.chiry.Utils.Utils.hideKeyBoardFromView;
import static com.app.chiry.Utils.Utils.isNetworkAvailable;
import static com.app.chiry.Utils.Utils.logOut;
import static com.app.chiry.Utils.Utils.setRetryClickListener;
import static com.app.chiry.Utils.Utils.showProgress;
import static com.app.chiry.Utils.Utils.showSnackBar;
import static com.app.chiry.Utils.Utils.showToast;

public class NewTicketActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Holds this activity so the anonymous callbacks below can pass it to the toast, snackbar and
     * logout helpers.
     */
    Activity activity;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Root layout used as the anchor for every snackbar on this screen.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.etTicket)
    EditText etTicket;
    @BindView(R.id.etDesc)
    EditText etDesc;
    /**
     * Counter label that the description watcher rewrites on each change.
     */
    @BindView(R.id.txtChar)
    TextView txtChar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ticket);
        activity = this;
        // Must follow setContentView so the bound fields resolve against the inflated layout; the
        // title text and watcher set below use those fields.
        ButterKnife.bind(this);
        txtTitle.setText(getResources().getString(R.string.createTicket));

        etDesc.addTextChangedListener(mTextEditorWatcher1);
        // Passes this activity, which implements onReTryClick, to the shared snackbar retry
        // helper.
        setRetryClickListener(this);
    }

    @OnClick({R.id.cardArrowBack, R.id.txtCreate})
    protected void OnClick(View view){
        switch (view.getId()){
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtCreate:
                // The request is sent only when both fields pass isValid; otherwise isValid has
                // already shown the reason.
                if(isValid())
                setTicketApiTask();
                break;
        }
    }

    /**
     * Builds the request from the field text at the moment of the tap. Any exception thrown while
     * building or enqueuing is printed and swallowed, leaving the screen open.
     */
    private void setTicketApiTask() {
        try {
            if (isNetworkAvailable(this)) {
                showProgress(this);
                // Arguments in order: language type, stored token (empty string when none is
                // saved), ticket title and description, both sent untrimmed.
                SetTickeRequest.Data data = new SetTickeRequest.Data(langType,
                        getStringValue(this, token, ""),
                        etTicket.getText().toString(),
                        etDesc.getText().toString());
                SetTickeRequest setTickeRequest = new SetTickeRequest(data);

                RetrofitClient.getInstance().getApi()
                        .setTicket(setTickeRequest)
                        .enqueue(new Callback<Response<JsonElement>>() {
                            @Override
                            public void onResponse(@Nullable Call<Response<JsonElement>> call, @Nullable retrofit2.Response<Response<JsonElement>> response) {
                                // Dismissed first so the progress dialog closes on every branch
                                // below.
                                dismissProgress();
                                if (response == null) {
                                    showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                                } else if (response.isSuccessful()) {
                                    // Status is a string code in the body; a code other than 0, 1,
                                    // 2 or 5 matches no branch and shows nothing.
                                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                                        showSnackBar(relative,activity, response.body().getMessage() + "", alert,-1);
                                    } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                        customToast(activity,response.body().getMessage());
                                       // Closes the screen after a successful create, returning to
                                       // the previous one.
                                       finish();
                                    } else if (response.body().getStatus().equalsIgnoreCase("2") || response.body().getStatus().equalsIgnoreCase("5")) {
                                        logOut(activity, response.body().getMessage());
                                    }
                                } else {
                                    // Non-2xx HTTP responses end here without the error body being
                                    // read.
                                    showToast(activity, getString(R.string.invalid_data_response));
                                }

                            }

                            @Override
                            public void onFailure(@Nullable Call<Response<JsonElement>> call, @NonNull Throwable t) {
                                dismissProgress();
                                // Connection errors and response conversion errors both end here.
                                showToast(activity, getString(R.string.serverNotResponding));
                            }
                        });

            } else {
                // No request is sent and no progress dialog is shown on this path.
                showSnackBar(relative, this, getString(R.string.noInternet), noInternet,-2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the title before the description, so only the first empty field is reported and
     * focused; whitespace-only text counts as empty. For example a title of two spaces with an
     * empty description yields the enter-title message, focuses etTicket and returns false. On
     * failure the keyboard is hidden before the snackbar appears.
     */
    private boolean isValid() {
        String strIsValid="";
        if (etTicket.getText().toString().trim().equalsIgnoreCase("")) {
            strIsValid = getResources().getString(R.string.enter_ticket_title);
            etTicket.requestFocus();
        }else if (etDesc.getText().toString().trim().equalsIgnoreCase("")) {
            strIsValid = getResources().getString(R.string.enter_desc);
            etDesc.requestFocus();
        }
        // An empty message means both checks passed.
        if (!strIsValid.trim().isEmpty()) {
            hideKeyBoardFromView(activity);
            showSnackBar(relative, this, strIsValid, alert, successDuration);
        }
        return strIsValid.trim().isEmpty();
    }
    /**
     * Watcher attached to etDesc in onCreate; only onTextChanged does any work.
     */
    private final TextWatcher mTextEditorWatcher1 = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("StringFormatInvalid")
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Shows the current length against 200, so 37 characters gives "(37/200characters)";
            // the label keeps its layout text until the first change.
            txtChar.setText("("+(0+s.length())+"/200characters)");

        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Request code 123 is the settings screen opened by onReTryClick; on return the connected
     * snackbar appears only if the network is now available. Code 0 matches but does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            case 123:
                if (isNetworkAvailable(this)) {
                    showSnackBar(relative, this, getString(R.string.connected), success, successDuration);
                }
                break;
        }
    }

    @Override
    public void onReTryClick(View Btn, TextView snackText) {
        // Only a snackbar whose text equals the settings string opens system settings; other retry
        // taps are ignored.
        if (snackText.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
