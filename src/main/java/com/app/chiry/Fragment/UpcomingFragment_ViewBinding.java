/*
 * Assigns UpcomingFragment's four view fields from source by id, failing at bind time if any view
 * is missing or has the wrong type. Debounced clicks on the book-now card go to the fragment's
 * OnClick. The card is referenced only here, not on the fragment, so unbind detaches its listener
 * through this class after clearing the fragment's fields.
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

public class UpcomingFragment_ViewBinding implements Unbinder {
  private UpcomingFragment target;

  private View  cardBookNowView;

  public UpcomingFragment_ViewBinding(final UpcomingFragment target, View source)
      {
    this.target = target;

    target.recyclerAppointment = Utils.findRequiredViewAsType(source,
        R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source,
        R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source,
        R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source,
        R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    // The card needs only a listener, not a field, so it is found as a plain View with no cast.
    View view;
    view = Utils.findRequiredView(source,
        R.id.cardBookNow, "method 'OnClick'");
    cardBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    UpcomingFragment target = this.target;
    // After the first unbind target is null, so calling unbind again throws instead of silently
    // doing nothing.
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
