/*
 * Binds and later releases the lblName label of a PrefLanguageAdapter row.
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
public class PrefLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrefLanguageAdapter.ViewHolder target;

  public PrefLanguageAdapter$ViewHolder_ViewBinding(PrefLanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming lblName if the row layout lacks this id or it is not a
    // TextView.
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefLanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds null and throws.
    this.target = null;

    target.lblName = null;
  }
}
