/*
 * ButterKnife view binding for EmailActivity. It finds the submit text, the email field and the
 * root layout, and writes them into the activity's fields. Both the submit text and the back card
 * send clicks to the same onClick, which tells them apart by view id. unbind clears the fields and
 * both listeners, and it can succeed only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class EmailActivity_ViewBinding implements Unbinder {
    private EmailActivity target;

    private View txtSubmitView;
    private View cardArrowBackView;

    public EmailActivity_ViewBinding(EmailActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        this.target = target;

        View view;
        // The submit view is both a bound field and a click target, so it is looked up once and
        // then cast. The quoted text names both uses in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onClick'");
        target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
        txtSubmitView = view;
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending
        // two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        // The back card is only a click target. It is kept here so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'onClick'");
        cardArrowBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmailActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSubmit = null;
        target.etEmail = null;
        target.relative = null;

        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
        cardArrowBackView.setOnClickListener(null);
        cardArrowBackView = null;
    }
}
