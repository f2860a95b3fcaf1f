/*
 * Wires a GoalAdapter row holder to its views. The constructor looks up the clickable container
 * and the name label by id in the row, and unbind releases them.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class GoalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoalAdapter.MyViewHolder target;

  public GoalAdapter$MyViewHolder_ViewBinding(GoalAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing either id fails here instead of leaving a
    // null field.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvCountry = null;
  }
}
