/*
 * Connects a PastMedicationAdapter.ViewHolder to its row by finding the title and detail text
 * views by id in the source view and storing them in the holder. unbind sets both back to null and
 * throws on a second call.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class PastMedicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastMedicationAdapter.ViewHolder target;

  @UiThread
  public PastMedicationAdapter$ViewHolder_ViewBinding(PastMedicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastMedicationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail the check above.
    this.target = null;

    target.txtTitle = null;
    target.txt1 = null;
  }
}
