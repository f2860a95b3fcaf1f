/*
 * Binds SubjectiveActivity to its layout for ButterKnife: it looks up each annotated view in the
 * given root and assigns it to the activity's fields. Clicks on the back arrow and on Next are
 * routed to SubjectiveActivity.OnClick, and unbind clears the fields and listeners again.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SubjectiveActivity_ViewBinding implements Unbinder {
    private SubjectiveActivity target;

    private View cardArrowBackView;
    private View txtNextView;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public SubjectiveActivity_ViewBinding(SubjectiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectiveActivity_ViewBinding(final SubjectiveActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.etGoal = Utils.findRequiredViewAsType(source, R.id.etGoal, "field 'etGoal'", EditText.class);
        target.painScale = Utils.findRequiredViewAsType(source, R.id.painScale, "field 'painScale'", SeekBar.class);
        target.spinnerComplain = Utils.findRequiredViewAsType(source, R.id.spinnerComplain, "field 'spinnerComplain'", Spinner.class);
        target.functionScale = Utils.findRequiredViewAsType(source, R.id.functionScale, "field 'functionScale'", SeekBar.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables after
        // the first, which keeps a fast double tap from calling OnClick twice.
        view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
        cardArrowBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtNext, "method 'OnClick'");
        txtNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubjectiveActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.etGoal = null;
        target.painScale = null;
        target.spinnerComplain = null;
        target.functionScale = null;
        target.relative = null;

        // The listeners are removed so the views no longer reach the activity through them.
        cardArrowBackView.setOnClickListener(null);
        cardArrowBackView = null;
        txtNextView.setOnClickListener(null);
        txtNextView = null;
    }
}
