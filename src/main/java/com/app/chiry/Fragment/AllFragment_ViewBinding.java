/*
 * Finds the fragment's views by id, stores them in its fields and routes clicks on cardBookNow to
 * OnClick through a debouncing listener; unbind clears all of this again.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AllFragment_ViewBinding implements Unbinder {
    private AllFragment target;

    private View cardBookNowView;

    public AllFragment_ViewBinding(AllFragment target, View source) {
        this.target = target;

        target.recyclerAppointment = Utils.findRequiredViewAsType(source, R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
        target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
        View view;
        // The card view is kept in a field only so unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.cardBookNow, "method 'OnClick'");
        cardBookNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AllFragment target = this.target;
        // The target is set to null on the first call, so any second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAppointment = null;
        target.linearNoData = null;
        target.relative = null;
        target.txtDataNotFound = null;

        cardBookNowView.setOnClickListener(null);
        cardBookNowView = null;
    }
}
