/*
 * Shows a two-column grid of providers filled by SelectProviderAdapter, with a back card that
 * leaves the screen. onCreate binds the layout, registers the activity as the snackbar retry
 * listener, colours the status bar and then builds the list. When a retry label reads as the
 * settings text, onReTryClick opens system settings under request code 123, and onActivityResult
 * uses that code to confirm a restored connection.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Adapter.SelectProviderAdapter;
import com.app.chiry.Interface.SnackRetryInterface;
import com.app.chiry.R;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Utils;

public class SelectProviderActivity extends AppCompatActivity implements SnackRetryInterface {

    @BindView(R.id.recyclerProvider)
    RecyclerView recyclerProvider;
    @BindView(R.id.relative)
    RelativeLayout relative;
    Activity activity;
    SelectProviderAdapter selectProviderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_provider);
        // Binding must follow setContentView so the ids exist, and must come before setAdapter,
        // which uses the bound recyclerProvider.
        ButterKnife.bind(this);
        activity = this;
        // Makes this activity the target of snackbar retry taps; they arrive in onReTryClick.
        Utils.setRetryClickListener(this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.txtBlue));
        setAdapter();
    }

    private void setAdapter() {
        selectProviderAdapter = new SelectProviderAdapter(activity);
        // A span count of 2 puts two items on each row; for example, five providers fill three
        // rows, and the last row holds one cell.
        recyclerProvider.setLayoutManager(new GridLayoutManager(activity, 2));
        // Turns off nested scrolling, so the list does not join nested scrolling with a scrolling
        // parent.
        recyclerProvider.setNestedScrollingEnabled(false);
        recyclerProvider.setAdapter(selectProviderAdapter);
    }

    @OnClick({R.id.cardArrowBack, R.id.txtNext})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is ignored. Code 123 is the one onReTryClick uses for the settings
        // screen, so returning from settings shows "connected" when the network is back.
        if (requestCode == 0) {
            return;
        } else if (requestCode == 123) {
            if (Utils.isNetworkAvailable(this)) {
                Utils.showSnackBar(relative, this, getString(R.string.connected), Const.success, Const.successDuration);
            }
        }
    }

    @Override
    public void onReTryClick(View view, TextView txtRetry) {
        // Acts only when the retry label, trimmed and compared without regard to case, equals the
        // settings string; any other label is ignored.
        if (txtRetry.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.setting))) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 123);
        }
    }
}
