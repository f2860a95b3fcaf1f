/*
 * ButterKnife view binding for DocumentReportsActivity. It looks up the title, list, empty-state
 * text and root layout from the source view, writes them into the activity's fields, and connects
 * the back card to the activity's OnClick through a debouncing listener. unbind clears the fields
 * and the listener, and it can succeed only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class DocumentReportsActivity_ViewBinding implements Unbinder {
    private DocumentReportsActivity target;

    private View cardArrowBackView;

    public DocumentReportsActivity_ViewBinding(DocumentReportsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run. That is why the activity binds after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    public DocumentReportsActivity_ViewBinding(final DocumentReportsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerDocument = Utils.findRequiredViewAsType(source, R.id.recyclerDocument, "field 'recyclerDocument'", RecyclerView.class);
        target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        // The back card has no field in the activity. It is kept here only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
        cardArrowBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
        // OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DocumentReportsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.recyclerDocument = null;
        target.txtDataNotFound = null;
        target.relative = null;

        cardArrowBackView.setOnClickListener(null);
        cardArrowBackView = null;
    }
}
