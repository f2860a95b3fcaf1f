/*
 * Connects a CouponsAdapter.ViewHolder to its row's views: the constructor, reached from the
 * holder's ButterKnife.bind call, finds six TextViews by id and stores them in the holder's
 * package-private fields, and unbind later sets them back to null.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts the view found by id to TextView; the quoted field name labels the error
    // raised when that view is missing or of another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtValidUpto = Utils.findRequiredViewAsType(source, R.id.txtValidUpto, "field 'txtValidUpto'", TextView.class);
    target.txtViewDetail = Utils.findRequiredViewAsType(source, R.id.txtViewDetail, "field 'txtViewDetail'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txtApply, "field 'txtApply'", TextView.class);
    target.txtCouponsCode = Utils.findRequiredViewAsType(source, R.id.txtCouponsCode, "field 'txtCouponsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValidUpto = null;
    target.txtViewDetail = null;
    target.txtDesc = null;
    target.txtApply = null;
    target.txtCouponsCode = null;
  }
}
