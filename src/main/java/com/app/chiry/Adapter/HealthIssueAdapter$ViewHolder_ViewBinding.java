/*
 * Wires a HealthIssueAdapter row holder to its views. The constructor finds the title label and
 * the second text label by id in the row, and unbind nulls both fields and the holder reference.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class HealthIssueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthIssueAdapter.ViewHolder target;

  public HealthIssueAdapter$ViewHolder_ViewBinding(HealthIssueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthIssueAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txt1 = null;
  }
}
