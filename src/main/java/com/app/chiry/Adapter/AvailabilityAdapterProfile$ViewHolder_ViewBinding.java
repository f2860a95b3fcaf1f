/*
 * Wires an AvailabilityAdapterProfile row holder's time label: the constructor finds the required
 * view in the row and stores it on the holder, and unbind clears it.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AvailabilityAdapterProfile$ViewHolder_ViewBinding implements Unbinder {
  private AvailabilityAdapterProfile.ViewHolder target;

  @UiThread
  public AvailabilityAdapterProfile$ViewHolder_ViewBinding(
      AvailabilityAdapterProfile.ViewHolder target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityAdapterProfile.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind throws rather than clearing twice.
    this.target = null;

    target.txtTime = null;
  }
}
