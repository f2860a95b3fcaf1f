/*
 * Looks up the four views a PlanServiceAdapter card needs and clears them on unbind;
 * ButterKnife.bind in the holder's constructor runs it.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Fills the holder's bound fields from the item view and clears them again in unbind.
 */
public class PlanServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanServiceAdapter.ViewHolder target;

  public PlanServiceAdapter$ViewHolder_ViewBinding(PlanServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a card layout
    // lacking any of these four fails when the holder is built.
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtServiceName, "field 'txtServiceName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    // Must be a RecyclerView, because PlanServiceAdapter gives it a layout manager and a
    // DateTimeAdapter.
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.recyclerData, "field 'recyclerData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws rather than clearing again.
    this.target = null;

    target.txtServiceName = null;
    target.txtLocation = null;
    target.remove = null;
    target.recyclerData = null;
  }
}
