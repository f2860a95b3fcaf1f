/*
 * Finds the time and type labels of a ProfileAppointmentAdapter row and nulls them on unbind.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Fills the holder's bound fields from the item view and clears them again in unbind.
 */
public class ProfileAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileAppointmentAdapter.ViewHolder target;

  public ProfileAppointmentAdapter$ViewHolder_ViewBinding(ProfileAppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: an absent id or a view of another type throws, naming the field.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of silently running
    // again.
    this.target = null;

    target.txtTime = null;
    target.txtType = null;
  }
}
