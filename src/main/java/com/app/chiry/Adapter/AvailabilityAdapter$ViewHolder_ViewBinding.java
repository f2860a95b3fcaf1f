/*
 * Wires an AvailabilityAdapter row holder's time label: the constructor finds the required view in
 * the row and stores it on the holder, and unbind clears it.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AvailabilityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailabilityAdapter.ViewHolder target;

  @UiThread
  public AvailabilityAdapter$ViewHolder_ViewBinding(AvailabilityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
  }
}
