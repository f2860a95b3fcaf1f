/*
 * Reads the entry point and appointment id from the intent, shows txtNext only on the appointment
 * path, and opens on the personal tab. Each tab click builds a fresh fragment and swaps it into
 * relativeFragment, while setSelectedTab recolours the three tabs and moves the underline. A
 * static Handler lets another screen close this one by sending message 0. onDestroy clears that
 * static only if it still holds this instance's handler, so a newer MedicalHistoryActivity keeps
 * its own.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.Fragment.MedicalFamilyFragment;
import com.app.chiry.Fragment.MedicalPersonalFragment;
import com.app.chiry.Fragment.MedicalSocialFragment;
import com.app.chiry.R;

/**
 * The user's medical history in three tabs: personal, social and family. From the drawer it is
 * for viewing and editing only. After an appointment's subjective form (FROM "appointment",
 * BOOKAPOINTMENTID) txtNext leads on to UploadDocumentActivity for that appointment, which closes
 * this screen through finishActivity when the flow is done.
 */
public class MedicalHistoryActivity extends AppCompatActivity {

    /**
     * Intent extra keys; callers put the entry point and the appointment id under these.
     */
    public static String FROM = "from";
    public static String BOOKAPOINTMENTID = "bookAppointmentId";
    /**
     * Replaced in each onCreate by the newest instance's handler, and set back to null when that
     * instance is destroyed, so a sender must check it for null before sending what == 0.
     */
    public static Handler finishActivity;
    /**
     * Remembers the handler this instance created, so onDestroy can tell whether the static still
     * belongs to it.
     */
    private Handler ownFinishHandler;

    Activity activity;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtPersonal)
    TextView txtPersonal;
    @BindView(R.id.txtSocial)
    TextView txtSocial;
    @BindView(R.id.txtFamily)
    TextView txtFamily;
    @BindView(R.id.linePersonal)
    TextView linePersonal;
    @BindView(R.id.lineSocial)
    TextView lineSocial;
    @BindView(R.id.lineFamily)
    TextView lineFamily;
    @BindView(R.id.txtNext)
    TextView txtNext;

    /**
     * The empty default keeps the equalsIgnoreCase call below from failing when the FROM extra is
     * absent.
     */
    String from = "";
    String bookAppointmentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        activity = this;
        ButterKnife.bind(this);
        if (getIntent().getStringExtra(FROM) != null) {
            from = getIntent().getStringExtra(FROM);
        }
        // No default here: without the extra this stays null and is passed on to
        // UploadDocumentActivity as null.
        bookAppointmentId = getIntent().getStringExtra(BOOKAPOINTMENTID);
        txtTitle.setText(getString(R.string.medical_history));
        // Only "appointment", in any letter case, shows the way on to document upload; any other
        // entry point gets the tabs alone.
        txtNext.setVisibility(from.equalsIgnoreCase("appointment") ? View.VISIBLE : View.GONE);

        finishActivity = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Other message codes are ignored, so only what == 0 closes the screen.
                if (msg.what == 0) {
                    finish();
                }
            }
        };

        ownFinishHandler = finishActivity;

        setSelectedTab(txtPersonal, linePersonal, new MedicalPersonalFragment());
    }

    @Override
    protected void onDestroy() {
        if (ownFinishHandler != null) {
            // Drops any finish message still queued, so it cannot run against a destroyed
            // activity.
            ownFinishHandler.removeCallbacksAndMessages(null);
        }
        // The comparison must happen before ownFinishHandler is cleared below; otherwise it could
        // never match and the static would keep a stale handler.
        if (finishActivity == ownFinishHandler) {
            finishActivity = null;
        }
        ownFinishHandler = null;
        super.onDestroy();
    }

    @OnClick({R.id.cardArrowBack, R.id.txtPersonal, R.id.txtSocial, R.id.txtFamily, R.id.txtNext})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.txtPersonal:
                setSelectedTab(txtPersonal, linePersonal, new MedicalPersonalFragment());
                break;
            case R.id.txtSocial:
                setSelectedTab(txtSocial, lineSocial, new MedicalSocialFragment());
                break;
            case R.id.txtFamily:
                setSelectedTab(txtFamily, lineFamily, new MedicalFamilyFragment());
                break;
            case R.id.txtNext:
                // Passes the same entry point and appointment id on, so the upload screen is tied
                // to the same booking.
                startActivity(new Intent(activity, UploadDocumentActivity.class)
                        .putExtra(UploadDocumentActivity.FROM, from)
                        .putExtra(UploadDocumentActivity.BOOKAPOINTMENTID, bookAppointmentId));
                break;
        }
    }

    /**
     * Shows the tab's fragment; the selected tab gets its underline and the primary colour.
     */
    void setSelectedTab(TextView tab, TextView line, Fragment fragment) {
        TextView[] tabs = {txtPersonal, txtSocial, txtFamily};
        TextView[] lines = {linePersonal, lineSocial, lineFamily};
        for (int i = 0; i < tabs.length; i++) {
            // Identity comparison, so the tab passed in must be one of the three bound fields or
            // no tab turns selected.
            boolean selected = tabs[i] == tab;
            tabs[i].setTextColor(getResources().getColor(selected ? R.color.screens_tab_selected : R.color.screens_text_light));
            // INVISIBLE rather than GONE keeps the space of hidden underlines, so the tab row does
            // not shift when the selection changes.
            lines[i].setVisibility(lines[i] == line ? View.VISIBLE : View.INVISIBLE);
        }
        // replace removes the fragment shown before, so every switch, even back to the same tab,
        // starts from a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.relativeFragment, fragment).commit();
    }
}
