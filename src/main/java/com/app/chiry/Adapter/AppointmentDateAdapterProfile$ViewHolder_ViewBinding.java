/*
 * Looks up the three views of an AppointmentDateAdapterProfile row by id and stores them in the
 * holder, failing at once if any of them is missing or of the wrong type. unbind clears the stored
 * holder reference and then nulls the three fields, so a second call throws IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AppointmentDateAdapterProfile$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDateAdapterProfile.ViewHolder target;

  public AppointmentDateAdapterProfile$ViewHolder_ViewBinding(
      AppointmentDateAdapterProfile.ViewHolder target, View source) {
    this.target = target;

    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtAvailableSlot = Utils.findRequiredViewAsType(source, R.id.txtAvailableSlot, "field 'txtAvailableSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentDateAdapterProfile.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.txtDate = null;
    target.txtAvailableSlot = null;
  }
}
