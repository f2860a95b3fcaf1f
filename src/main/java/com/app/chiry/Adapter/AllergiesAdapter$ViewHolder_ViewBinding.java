/*
 * Finds the title TextView and the txt1 TextView in a row view, stores them in an
 * AllergiesAdapter.ViewHolder, and clears them when unbind is called.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AllergiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllergiesAdapter.ViewHolder target;

  public AllergiesAdapter$ViewHolder_ViewBinding(AllergiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if either id is missing or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    AllergiesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txt1 = null;
  }
}
