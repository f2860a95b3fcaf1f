/*
 * Finds the title TextView and the close ImageView in a row view, stores them in an
 * AddedMedicationAdapter.ViewHolder, and clears both fields again on unbind.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AddedMedicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddedMedicationAdapter.ViewHolder target;

  public AddedMedicationAdapter$ViewHolder_ViewBinding(AddedMedicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row layout or the view
    // has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddedMedicationAdapter.ViewHolder target = this.target;
    // Unbind works only once, because target is nulled first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.closeImg = null;
  }
}
