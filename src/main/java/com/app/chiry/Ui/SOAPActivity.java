/*
 * Shows one of three fragments (subjective, objective, assessment) in a single container and swaps
 * among them as the tab rows are tapped. onCreate reads three string extras into public static
 * fields, so any code can read them as class-level state, and then shows the subjective fragment.
 * Each tab click restyles the underline and label views through selectedTab, then puts a fresh
 * fragment instance in the container through replaceFragment. The static fields hold the values
 * from the most recent onCreate and are shared by every instance.
 */
package com.app.chiry.Ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.CustomView.SharedFragTransition;
import com.app.chiry.Fragment.AssessmentFragment;
import com.app.chiry.Fragment.ObjectiveFragment;
import com.app.chiry.Fragment.SubjectiveFragment;
import com.app.chiry.R;
import com.app.chiry.Utils.Utils;

public class SOAPActivity extends AppCompatActivity {

    /**
     * Captured at construction and refers to this same instance; it is passed to
     * Utils.statusBarColor, which takes an Activity.
     */
    Activity activity = SOAPActivity.this;

    @BindView(R.id.txtSubjective)
    TextView txtSubjective;
    @BindView(R.id.lineSubjective)
    TextView lineSubjective;
    @BindView(R.id.txtObjective)
    TextView txtObjective;
    @BindView(R.id.lineObjective)
    TextView lineObjective;
    @BindView(R.id.txtAssessment)
    TextView txtAssessment;
    @BindView(R.id.lineAssessment)
    TextView lineAssessment;
    @BindView(R.id.relativeFragment)
    RelativeLayout relativeFragment;

    /**
     * Empty until the first onCreate, then overwritten each time; getStringExtra yields null when
     * the intent lacks that extra, so these can become null.
     */
    public static String frontBody = "";
    public static String backBody = "";
    public static String appointmentId = "";
    /**
     * Extra keys that callers must use when putting values on the intent that starts this
     * activity.
     */
    public static String FRONT_BODY = "frontBody";
    public static String BACK_BODY = "backBody";
    public static String APPOINTMENT_ID = "appointmentId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soapactivity);
        // Must follow setContentView so the bound ids exist in the view tree; until it runs, the
        // @BindView fields are null.
        ButterKnife.bind(this);
        Utils.statusBarColor(activity, getResources().getColor(R.color.white));

        frontBody = getIntent().getStringExtra(FRONT_BODY);
        backBody = getIntent().getStringExtra(BACK_BODY);
        appointmentId = getIntent().getStringExtra(APPOINTMENT_ID);

        // selectedTab is not called here, so the starting tab look comes from the layout and
        // should match the subjective tab.
        replaceFragment(new SubjectiveFragment());
    }

    /**
     * The back card goes back; each tab case passes its own line and label first, then the other
     * two.
     */
    @OnClick({R.id.cardArrowBack, R.id.linearSubjective, R.id.linearObjective, R.id.linearAssessment})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
            case R.id.linearSubjective:
                selectedTab(lineSubjective, lineObjective, lineAssessment, txtSubjective, txtObjective, txtAssessment);
                replaceFragment(new SubjectiveFragment());
                break;
            case R.id.linearObjective:
                selectedTab(lineObjective, lineSubjective, lineAssessment, txtObjective, txtSubjective, txtAssessment);
                replaceFragment(new ObjectiveFragment());
                break;
            case R.id.linearAssessment:
                selectedTab(lineAssessment, lineSubjective, lineObjective, txtAssessment, txtSubjective, txtObjective);
                replaceFragment(new AssessmentFragment());
                break;
        }

    }

    /**
     * The first line and first label are styled as selected. For example, tapping Objective passes
     * lineObjective and txtObjective first, so they become visible and blue while the subjective
     * and assessment pair become hidden and hint-coloured.
     */
    private void selectedTab(TextView selectedLine, TextView unSelectedLine, TextView unSelectedLine2,
                             TextView selectedTxt, TextView unSelectedTxt, TextView unSelectedTxt2) {
        selectedLine.setVisibility(View.VISIBLE);
        // INVISIBLE keeps each underline's space so the tab row does not shift, unlike GONE.
        unSelectedLine.setVisibility(View.INVISIBLE);
        unSelectedLine2.setVisibility(View.INVISIBLE);
        selectedTxt.setTextColor(getResources().getColor(R.color.txtBlue));
        unSelectedTxt.setTextColor(getResources().getColor(R.color.txtHint));
        unSelectedTxt2.setTextColor(getResources().getColor(R.color.txtHint));
    }

    /**
     * A new fragment instance is passed on every tab tap, so a fragment's state is not kept
     * between visits.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The transition setters and Fade exist from Lollipop, so older versions get no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(new SharedFragTransition());
            fragment.setEnterTransition(new Fade());
            fragment.setExitTransition(new Fade());
            fragment.setSharedElementReturnTransition(new SharedFragTransition());
        }
        transaction.add(R.id.relativeFragment, fragment);
        transaction.replace(R.id.relativeFragment, fragment);
        // No back stack entry is added, so back leaves the activity instead of returning to the
        // previous tab.
        transaction.commit();
    }
}
