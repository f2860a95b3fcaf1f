package com.app.chiry.Ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;

/**
 * Base of the plan screens (PlanActivity, PlanDetailActivity). It answers the no-internet
 * snackbar's action for them: the "setting" action opens the device settings (request 123), as
 * every other screen does.
 */
public abstract class BaseActivity extends AppCompatActivity implements SnackRetryInterface {

    @Override
    public void onReTryClick(View view, TextView textView) {
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
