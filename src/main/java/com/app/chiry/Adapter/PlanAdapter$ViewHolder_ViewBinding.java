/*
 * Connects a PlanAdapter.ViewHolder to its row: the constructor finds seven views by id in the
 * source view, including a nested RecyclerView and a RatingBar, casts each to its field's type and
 * stores it in the holder. unbind nulls the same seven fields and throws IllegalStateException if
 * the bindings were already cleared.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class PlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.ViewHolder target;

  @UiThread
  public PlanAdapter$ViewHolder_ViewBinding(PlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes this constructor
    // throw.
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.recyclerData, "field 'recyclerData'", RecyclerView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.txtPlanName = Utils.findRequiredViewAsType(source, R.id.txtPlanName, "field 'txtPlanName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields means any later unbind call fails at the
    // check above.
    this.target = null;

    target.recyclerData = null;
    target.txtName = null;
    target.txtProfessionName = null;
    target.txtPlanName = null;
    target.txtStatus = null;
    target.userImg = null;
    target.ratingBar = null;
  }
}
