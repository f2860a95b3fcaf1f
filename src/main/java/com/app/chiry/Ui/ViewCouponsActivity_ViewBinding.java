/*
 * Finds the coupon screen's list, container, empty-state label, title, scroll view, referral
 * title, referral code and referral row under a root view, and assigns them to the activity's
 * fields. Taps on the back arrow and the Apply button are sent to the activity's OnClick, which
 * switches on the view id. The one-argument constructor binds against the window's decor view.
 * unbind clears the eight fields, then removes the two listeners, and throws on a second call.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class ViewCouponsActivity_ViewBinding implements Unbinder {
  private ViewCouponsActivity target;

  /**
   * The activity keeps no field for the back arrow or Apply; these references are the only way
   * unbind can detach their listeners.
   */
  private View cardArrowBackView;

  private View txtApplyView;

  @UiThread
  public ViewCouponsActivity_ViewBinding(ViewCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCouponsActivity_ViewBinding(final ViewCouponsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout missing any of these ids, or using a different view class
    // for one of them, fails during binding.
    target.recyclerCoupons = Utils.findRequiredViewAsType(source, R.id.recyclerCoupons, "field 'recyclerCoupons'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.txtCouponTitle = Utils.findRequiredViewAsType(source, R.id.txtCouponTitle, "field 'txtCouponTitle'", TextView.class);
    target.txtCouponsCode = Utils.findRequiredViewAsType(source, R.id.txtCouponsCode, "field 'txtCouponsCode'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // Both clickable views go to the same OnClick, which must handle cardArrowBack and txtApply by
    // id.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'OnClick'");
    txtApplyView = view;
    // DebouncingOnClickListener passes the tap through doClick, so OnClick receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCouponsActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here before it can touch the
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCoupons = null;
    target.relative = null;
    target.txtDataNotFound = null;
    target.txtTitle = null;
    target.nestedScroll = null;
    target.txtCouponTitle = null;
    target.txtCouponsCode = null;
    target.linear = null;

    // Listeners are removed after the activity fields are cleared, and each stored view reference
    // is then dropped.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
