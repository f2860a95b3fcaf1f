/*
 * Collects a card holder name, card number, expiry and CVV, then either saves the card or pays for
 * an appointment. The payment path runs when the intent carries the fromNoti flag, and the
 * appointment id also arrives in the intent. Two watchers on the number field format the text and
 * drive brand detection. The brand comes back through cardType(), which swaps the card image and
 * sets the digit count that isValid() later demands. A third watcher shapes the expiry into MM/yy
 * while it is typed. The add button runs isValid() and then one of two Retrofit calls that share
 * the same status handling.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.CustomView.CardType;
import com.app.chiry.Interface.CardTypeDetect;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Request.SaveCardRequest;
import com.app.chiry.Request.SetAppointmentPaymentRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.CreditCardFormattingTextWatcher;
import com.app.chiry.Utils.Pref;
import com.app.chiry.Utils.Utils;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

public class AddCardActivity extends AppCompatActivity implements SnackRetryInterface, CardTypeDetect {
    /**
     * The same instance, used as the Context for ButterKnife, Utils and Pref.
     */
    Activity activity = AddCardActivity.this;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCVV)
    EditText etCVV;
    @BindView(R.id.etExDate)
    EditText etExDate;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.card)
    ImageView card;

    @BindView(R.id.checkboxDefault)
    AppCompatCheckBox checkboxDefault;

    ArrayList<String> listOfPattern = new ArrayList<>();
    @BindView(R.id.txtAddCard)
    TextView txtAddCard;
    /**
     * Digit count the stripped number must match. It is assigned only in cardType(), so it stays 0
     * until a brand is reported, and until then any non-empty number fails isValid().
     */
    int totalCardNumber;
    /**
     * The "" default is replaced in onCreate by the intent extra, which is null when the extra is
     * absent. Only the payment request sends it.
     */
    String appointmentId="";
    /**
     * The card number with every "-" removed, refreshed on each isValid() call.
     */
    String replaceCardNumber;
    /**
     * Holds the expiry text as left by the previous watcher pass. The branches below test
     * whether it ends in "/".
     */
    String mLastInput = "";
    /**
     * Filled from the expiry text just before each request is built.
     */
    String exMonth;
    String exYear;
    /**
     * Intent extra keys read in onCreate.
     */
    public static String APPOINTMENTID="appointmentId";
    public static String FROMNOTI="fromNoti";
    /**
     * True puts the screen into payment mode, both for the labels and for the request that the add
     * button sends.
     */
    boolean fromNoti=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Must run before any bound field below is touched, because the views are null until then.
        ButterKnife.bind(activity);
        txtTitle.setText(getResources().getString(R.string.add_card));
        Utils.setRetryClickListener(this);
        // The formatting watcher is added first, so it and the detection watcher below both see
        // every change to the number field.
        etCardNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(etCardNumber));
        appointmentId=getIntent().getStringExtra(APPOINTMENTID);
        fromNoti=getIntent().getBooleanExtra(FROMNOTI,false);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.GERMANY);

        Calendar myCal = Calendar.getInstance();
        try {
            myCal.setTime(dateFormat.parse( etExDate.getText().toString() ));
        } catch (ParseException e) {
        };

        // Payment mode relabels the button and title and hides the checkbox. The payment request
        // carries no default-card flag.
        if(fromNoti){
            txtAddCard.setText("Pay Now");
            txtTitle.setText("Make Payment");
            checkboxDefault.setVisibility(View.GONE);
        }

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("DEBUG","beforeTextChanged");
                // Passes the trimmed text to CardType, then registers this activity as its
                // CardTypeDetect receiver. An empty field puts the generic card image back.
                CardType.fromCardNumber(etCardNumber.getText().toString().trim());
                CardType.setCardTypeDetect(AddCardActivity.this);
                if(etCardNumber.getText().toString().trim().equalsIgnoreCase("")){
                    card.setImageResource(R.drawable.card);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) { }
        });


        etExDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredMonth = s.toString();
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.US);
                Calendar myCal = Calendar.getInstance();
                // A full month/year such as "05/27" parses and is left as typed; only text that
                // fails to parse is reshaped below.
                try {
                    myCal.setTime(dateFormat.parse(enteredMonth));
                } catch (ParseException e) {
                    // Auto-insert or remove the "/" separator while the month is typed
                    if (s.length() == 2 && !mLastInput.endsWith("/") && !enteredMonth.endsWith("/")) {
                        // Two digits with no slash now or in the last pass: "05" becomes "05/"
                        // with the cursor at the end. A number above 12, such as "13", is left as
                        // it is.
                        int month = Integer.parseInt(enteredMonth);
                        if (month <= 12) {
                            // setText re-enters this watcher. The nested pass sees "05/", which
                            // fails to parse at length 3, changes nothing and stores mLastInput
                            // before this pass does.
                            etExDate.setText(etExDate.getText().toString() + "/");
                            etExDate.setSelection(etExDate.getText().toString().length());
                        }
                    } else if (s.length() == 2 && (mLastInput.endsWith("/") || enteredMonth.endsWith("/"))) {
                        int month = Integer.parseInt(enteredMonth.replace("/", ""));
                        if (month <= 12) {
                            etExDate.setText(etExDate.getText().toString().substring(0, 1));
                            etExDate.setSelection(etExDate.getText().toString().length());
                        } else {
                            etExDate.setText("");
                            etExDate.setSelection(etExDate.getText().toString().length());
                            Toast.makeText(getApplicationContext(), "Enter a valid month", Toast.LENGTH_LONG).show();
                        }
                    } else if (s.length() == 1) {
                        int month = Integer.parseInt(enteredMonth);
                        if (month > 1) {
                            etExDate.setText("0" + etExDate.getText().toString() + "/");
                            etExDate.setSelection(etExDate.getText().toString().length());
                        }
                    }
                }
                // Read after any setText, so the next pass compares against the reshaped text
                // rather than the raw keystroke.
                mLastInput = etExDate.getText().toString();
            }
        });
    }

    /**
     * Worked case "18": from the right, 8 is kept and 1 is doubled to 2, total 10, so it is valid.
     * A doubled 8 gives 16, reduced to 6 + 1 = 7. An empty string sums to 0 and returns true. Any
     * non-digit character, such as "-", makes parseInt throw NumberFormatException.
     */
    public  boolean isValid(String s) {
        // Luhn check: every second digit from the right is doubled, the sum must be a multiple of 10.
        int total = 0;
        int length = s.length();

        boolean multiple = false;

        for (int i = length - 1; i >= 0; i--) {
            int digit = Integer.parseInt(s.substring(i, i + 1));

            if (multiple) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            multiple = !multiple;
            total += digit;
        }

        // If the total mod 10 equals 0, the number is valid
        return total % 10 == 0;
    }


    /**
     * Both ids reach this method through the generated binder's click listeners. The add button
     * validates first. Only when validation passes does it call the payment API (when fromNoti is
     * set) or the save-card API. A failed check leaves only its snack bar.
     */
    @OnClick({R.id.cardArrowBack, R.id.txtAddCard})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtAddCard:{
                if(isValid()){
                    if(fromNoti)
                        setAppointmentPaymentApi();
                    else
                        saveCardApiTask();
                }

            }
                break;
        }
    }


    /**
     * Sends the card with the session token read from Pref under Const.token (empty when none is
     * stored) and a default flag, "1" when the checkbox is ticked and "0" otherwise. Without a
     * network it shows the no-internet snack bar instead. The progress dialog shown here is
     * dismissed first in both callbacks.
     */
    private void saveCardApiTask() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);

                // isValid() has already required five characters including "/", so "05/27" splits
                // into month "05" and year "27".
                String[] split = etExDate.getText().toString().trim().split("/");
                exMonth=split[0];
                exYear=split[1];
                String isDefaultService="0";
                if(checkboxDefault.isChecked()){
                    isDefaultService="1";
                }


                SaveCardRequest.Data data = new SaveCardRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, "") , etName.getText().toString(),etCardNumber.getText().toString().trim(),exMonth,exYear,etCVV.getText().toString(),isDefaultService);
                SaveCardRequest saveCardRequest = new SaveCardRequest(data);
                RetrofitClient.getInstance().getApi().saveUserCard(saveCardRequest).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                // Status "0" and any unknown code show the server message. "1"
                                // shows a confirmation and closes the screen. "2" or "5" pass the
                                // message to Utils.logOut. A non-2xx reply shows the generic
                                // invalid-response text instead.
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showToast(activity, response.body().getMessage());
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    Utils.customToast(activity, response.body().getMessage());
                                    finish();
                                } else if (response.body().getStatus().equalsIgnoreCase("2")||response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else {
                                    Utils.showToast(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow and status handling as saveCardApiTask. It adds the appointmentId taken from the
     * intent and sends no default flag. Status "1" closes the screen once the payment is accepted.
     */
    private void setAppointmentPaymentApi() {
        try {
            if (Utils.isNetworkAvailable(activity)) {
                Utils.showProgress(activity);
                String[] split = etExDate.getText().toString().trim().split("/");
                exMonth=split[0];
                exYear=split[1];
                SetAppointmentPaymentRequest.Data data = new SetAppointmentPaymentRequest.Data(Const.langType, Pref.getStringValue(activity, Const.token, "") , appointmentId, etName.getText().toString(),etCardNumber.getText().toString().trim(),exMonth,exYear,etCVV.getText().toString());
                SetAppointmentPaymentRequest saveCardRequest = new SetAppointmentPaymentRequest(data);
                RetrofitClient.getInstance().getApi().setAppointmentPayment(saveCardRequest).enqueue(new Callback<Response<JsonElement>>() {
                    @Override
                    public void onResponse(Call<Response<JsonElement>> call, retrofit2.Response<Response<JsonElement>> response) {
                        Utils.dismissProgress();
                        if (response == null) {
                            Utils.showToast(activity, getString(R.string.error_while_fetching_data_from_server));
                        } else {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus().equalsIgnoreCase("0")) {
                                    Utils.showToast(activity, response.body().getMessage());
                                } else if (response.body().getStatus().equalsIgnoreCase("1")) {
                                    Utils.customToast(activity, response.body().getMessage());
                                    finish();
                                } else if (response.body().getStatus().equalsIgnoreCase("2")||response.body().getStatus().equalsIgnoreCase("5")) {
                                    Utils.logOut(activity, response.body().getMessage());
                                } else {
                                    Utils.showToast(activity, response.body().getMessage());
                                }
                            } else {
                                Utils.showToast(activity, getString(R.string.invalid_data_response));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<JsonElement>> call, Throwable t) {
                        Utils.dismissProgress();
                        Utils.showToast(activity, getString(R.string.serverNotResponding));
                    }
                });
            } else
                Utils.showSnackBar(relative, activity, getString(R.string.noInternet), Const.noInternet, Const.noInternetDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order: name, number present, number length equal to totalCardNumber,
     * expiry of exactly five characters with a "/", CVV present. Only the first failure is reported; its
     * field gets focus and a snack bar shows the message. Returns true only when no check failed.
     * For example, "4111-1111-1111-1111" becomes 16 digits and passes once VISA has been detected.
     */
    private boolean isValid() {
        String errorMessage = "";
        replaceCardNumber = etCardNumber.getText().toString().trim();
        // Removes the dashes so the length check below counts digits only.
        replaceCardNumber= replaceCardNumber.replace("-","");
        if (etName.getText().toString().trim().equalsIgnoreCase("")) {
            errorMessage = getResources().getString(R.string.enter_card_holder_name);
            etName.requestFocus();
        }else  if (TextUtils.isEmpty(replaceCardNumber) || etCardNumber.getText().toString().equalsIgnoreCase("")) {
            errorMessage = getResources().getString(R.string.enter_card_number);
            etCardNumber.requestFocus();
        } else if (TextUtils.isEmpty(replaceCardNumber) || replaceCardNumber.length() !=totalCardNumber) {
            errorMessage = getResources().getString(R.string.enter_card_valid_number);
            etCardNumber.requestFocus();
        } else if (etExDate.getText().toString().trim().equalsIgnoreCase("")|| etExDate.getText().toString().trim().length()!=5 || !etExDate.getText().toString().trim().contains("/")) {
            errorMessage = getResources().getString(R.string.enter_expiry);
            etExDate.requestFocus();
        } else if (etCVV.getText().toString().trim().equalsIgnoreCase("")) {
            errorMessage = getResources().getString(R.string.enter_cvv);
            etCVV.requestFocus();
        }

        if (!errorMessage.trim().isEmpty()) {
            Utils.hideKeyBoardFromView(this);
            Utils.showSnackBar(relative, this, errorMessage, Const.alert, -1);
        }
        return errorMessage.trim().isEmpty();
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 needs no handling.
        switch (requestCode) {
            case 0:
                break;
            // 123 is the request code used by onReTryClick for system settings. The "connected"
            // snack bar is shown when the network is back, regardless of resultCode.
            case 123:
                // The connected message appears only if the network is available on return. If it
                // is still down, nothing is shown.
                if (Utils.isNetworkAvailable(this)) {
                    Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;
        }
    }

    @Override
    public void onReTryClick(View view, TextView tv) {
        if (tv.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void cardType(String type) {
        if(type.equalsIgnoreCase("VISA")){
            card.setImageResource(R.drawable.visa);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("MASTERCARD")){
            card.setImageResource(R.drawable.master);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("JCB")){
            card.setImageResource(R.drawable.jcb);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("MAESTRO")){
            card.setImageResource(R.drawable.maestro);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("DISCOVER")){
            card.setImageResource(R.drawable.dicover);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("AMEX")){
            card.setImageResource(R.drawable.american_express);
            totalCardNumber=15;
        }else if(type.equalsIgnoreCase("DINERSCLUB")){
            card.setImageResource(R.drawable.diners);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("UNION")){
            card.setImageResource(R.drawable.union);
            totalCardNumber=16;
        }else if(type.equalsIgnoreCase("")){
            card.setImageResource(R.drawable.card);
        }
    }
}
