/*
 * Shows a confirmation screen whose single button closes it and opens DashboardActivity with the
 * boolean extra "appointmentSuccess" set to true. The activity also registers itself with Utils as
 * the retry handler. When a snackbar action labelled with the settings string is tapped, it opens
 * system settings under request code 123. On return from settings it shows a "connected" snackbar
 * if the network is available again.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;

public class SubjectiveSuccessActivity extends AppCompatActivity implements SnackRetryInterface {
    /**
     * Holds the activity itself, so ButterKnife.bind receives this same instance.
     */
    Activity activity = this;

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjective_success);
        // Must follow setContentView, because binding looks the ids up in the layout that was just
        // inflated.
        ButterKnife.bind(activity);
        // Passes this activity to Utils so that snackbar retry taps are delivered to onReTryClick
        // below.
        Utils.setRetryClickListener(this);
    }

    @OnClick({R.id.txtViewSubjective})
    protected void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.txtViewSubjective:
                // Finishing before starting the dashboard takes this screen off the back stack, so
                // Back from the dashboard does not return here.
                finish();
                startActivity(new Intent(SubjectiveSuccessActivity.this, DashboardActivity.class)
                .putExtra("appointmentSuccess",true));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results under request code 0 are accepted and ignored.
            case 0:
                break;

            case  123: {
                // Shown on a return from the settings screen opened in onReTryClick when the
                // network is back.
                if (Utils.isNetworkAvailable(SubjectiveSuccessActivity.this)) {
                    Utils.showSnackBar(relative, SubjectiveSuccessActivity.this, getString(R.string.connected), Const.success, Const.successDuration);
                }
                break;
            }

        }
    }

    @Override
    public void onReTryClick(View view, TextView textView) {
        // Acts only when the tapped label, trimmed and compared without case, equals the settings
        // string; any other label does nothing here.
        if (textView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
