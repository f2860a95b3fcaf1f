/*
 * Binds the speciality text view of a row to its holder when constructed and clears it on unbind.
 * A further unbind throws IllegalStateException because the target reference is already null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SpecialitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialitiesAdapter.ViewHolder target;

  @UiThread
  public SpecialitiesAdapter$ViewHolder_ViewBinding(SpecialitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row view must contain a TextView with id txtSpeciality, or construction fails.
    target.txtSpeciality = Utils.findRequiredViewAsType(source, R.id.txtSpeciality, "field 'txtSpeciality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSpeciality = null;
  }
}
