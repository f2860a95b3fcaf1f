/*
 * Shows one yes/no question chosen by the type extra, highlights the current answer from the value
 * extra, and returns the edited answer to the caller. The answer is held in value as "1" for yes
 * and "2" for no. Tapping Yes or No swaps the black and gray text colours and updates value. Save
 * puts type and value into a result Intent with result code 1234 and finishes, while Back leaves
 * without setting that result.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;
import com.app.chiry.Utils.Utils;

public class SocialYesNoActivity extends AppCompatActivity {
    @BindView(R.id.txtNo)
    TextView txtNo;
    @BindView(R.id.txtYes)
    TextView txtYes;
    @BindView(R.id.txtQue)
    TextView txtQue;
    Activity activity=this;
    String type,value;
    /**
     * The same keys are read from the launching Intent in onCreate and written to the result
     * Intent in OnClick, so callers must use these names.
     */
    public static String TYPE="type";
    public static String VALUE="value";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_yes_no);
        ButterKnife.bind(this);

        Utils.statusBarColor(activity, getResources().getColor(R.color.txtBlue));

        type=getIntent().getStringExtra(TYPE);
        value=getIntent().getStringExtra(VALUE);

        // Any type other than the three below leaves txtQue with its layout text.
        if(type.equalsIgnoreCase("tobacco"))
        {
            txtQue.setText("Do you smoke or use tobacco?");
        }
        else if(type.equalsIgnoreCase("drugs"))
        {
            txtQue.setText("Do you use recreational drugs?");
        }
        else if(type.equalsIgnoreCase("chemical"))
        {
            txtQue.setText("Do you work around hazardous or toxic chemicals?");
        }

        // Any value other than "1", such as "2" or "0", is shown as no. value itself keeps what
        // was passed until a button is tapped.
        if(value.equalsIgnoreCase("1"))
        {
            txtYes.setTextColor(getResources().getColor(R.color.txtBlack));
            txtNo.setTextColor(getResources().getColor(R.color.txtGray));
        }
        else
        {
            txtNo.setTextColor(getResources().getColor(R.color.txtBlack));
            txtYes.setTextColor(getResources().getColor(R.color.txtGray));
        }
    }

    @OnClick({R.id.cardArrowBack, R.id.txtSave, R.id.txtNo, R.id.txtYes})
    protected void OnClick(View id) {
        switch (id.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtNo:
                txtNo.setTextColor(getResources().getColor(R.color.txtBlack));
                txtYes.setTextColor(getResources().getColor(R.color.txtGray));
                // Only the Yes and No taps change value. With no tap, Save sends the incoming
                // value back unchanged.
                value="2";
                break;
            case R.id.txtYes:
                txtYes.setTextColor(getResources().getColor(R.color.txtBlack));
                txtNo.setTextColor(getResources().getColor(R.color.txtGray));
                value="1";
                break;
            case R.id.txtSave:
                Intent returnIntent = new Intent();
                returnIntent.putExtra(TYPE,type);
                returnIntent.putExtra(VALUE,value);
                // The caller must check for result code 1234, not RESULT_OK.
                setResult(1234, returnIntent);
                finish();
                break;
        }
    }
}
