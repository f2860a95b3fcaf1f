/*
 * Connects an OngoingMedicationAdapter.ViewHolder to its row: the constructor finds the title and
 * detail text views by id in the source view and stores them in the holder. unbind clears both
 * fields and throws if it was already called.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class OngoingMedicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OngoingMedicationAdapter.ViewHolder target;

  @UiThread
  public OngoingMedicationAdapter$ViewHolder_ViewBinding(OngoingMedicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout, or the lookup throws.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OngoingMedicationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txt1 = null;
  }
}
