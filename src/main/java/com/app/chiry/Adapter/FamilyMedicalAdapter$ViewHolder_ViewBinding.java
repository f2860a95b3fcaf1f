/*
 * Connects a FamilyMedicalAdapter.ViewHolder to its two TextViews, found by id when the holder
 * calls ButterKnife.bind; unbind sets both fields to null and refuses to run twice.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FamilyMedicalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyMedicalAdapter.ViewHolder target;

  @UiThread
  public FamilyMedicalAdapter$ViewHolder_ViewBinding(FamilyMedicalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, raises an error naming the quoted field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMedicalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind fail at the check.
    this.target = null;

    target.txtTitle = null;
    target.txt1 = null;
  }
}
