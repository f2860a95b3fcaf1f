package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;

/**
 * Shown once ContactInfoActivity has saved the completed profile; leads on to the dashboard.
 */
public class ProfileSuccessActivity extends AppCompatActivity {

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_success);
        activity = this;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txtContinue})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtContinue:
                openDashboard();
                break;
        }
    }

    /**
     * The profile forms under this screen are finished with, so back leads on as well.
     */
    @Override
    public void onBackPressed() {
        openDashboard();
    }

    void openDashboard() {
        // The dashboard becomes the root: the sign-up and profile screens are left behind.
        startActivity(new Intent(activity, DashboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
