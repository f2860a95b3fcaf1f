/*
 * Binds PaymentActivity's views for ButterKnife. The constructor looks up each required view by id
 * and assigns it into the activity's fields. It also attaches debouncing click listeners on edit,
 * back, add card, view breakup, view coupons and apply, and each listener forwards the clicked
 * view to the activity's single OnClick, which tells them apart by id. The clickable views are
 * kept here so unbind can later remove their listeners and null every assigned activity field.
 * Calling unbind twice throws instead of repeating the cleanup.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.ebanx.swipebtn.SwipeButton;
import com.viewpagerindicator.PageIndicator;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards signals that the binding has
   * already been released.
   */
  private PaymentActivity target;

  /**
   * The six View fields exist only so unbind can detach each listener; the activity receives
   * clicks through OnClick, not through these.
   */
  private View txtEditView;

  private View cardArrowBackView;

  private View txtAddCardView;

  private View txtViewBreakupView;

  private View txtViewCouponsView;

  private View txtApplyView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so PaymentActivity must have set its layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view is not the named type;
    // the quoted string names the field in that failure.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTypeOfAppointment = Utils.findRequiredViewAsType(source, R.id.txtTypeOfAppointment, "field 'txtTypeOfAppointment'", TextView.class);
    target.txtDateAndTime = Utils.findRequiredViewAsType(source, R.id.txtDateAndTime, "field 'txtDateAndTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The pager, indicator and swipe button are third-party or library widgets, bound by id just
    // like the plain text views.
    target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'cardViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    target.swipeButton = Utils.findRequiredViewAsType(source, R.id.swipeButton, "field 'swipeButton'", SwipeButton.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linearCard, "field 'linearCard'", LinearLayout.class);
    target.linearMap = Utils.findRequiredViewAsType(source, R.id.linearMap, "field 'linearMap'", LinearLayout.class);
    target.relativeCouponCode = Utils.findRequiredViewAsType(source, R.id.relativeCouponCode, "field 'relativeCouponCode'", RelativeLayout.class);
    // etCouponCode is bound as a TextView, so the activity sees only TextView methods on it
    // through this field.
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", TextView.class);
    target.txtCouponStatus = Utils.findRequiredViewAsType(source, R.id.txtCouponStatus, "field 'txtCouponStatus'", TextView.class);
    target.relativeDiscount = Utils.findRequiredViewAsType(source, R.id.relativeDiscount, "field 'relativeDiscount'", RelativeLayout.class);
    target.txtPricePayble = Utils.findRequiredViewAsType(source, R.id.txtPricePayble, "field 'txtPricePayble'", TextView.class);
    target.txtDiscountAmount = Utils.findRequiredViewAsType(source, R.id.txtDiscountAmount, "field 'txtDiscountAmount'", TextView.class);
    target.txtTotalPricePayable = Utils.findRequiredViewAsType(source, R.id.txtTotalPricePayable, "field 'txtTotalPricePayable'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    // txtEdit is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.txtEdit, "field 'txtEdit' and method 'OnClick'");
    // castView checks the type of the view already found, instead of searching the layout a second
    // time.
    target.txtEdit = Utils.castView(view, R.id.txtEdit, "field 'txtEdit'", TextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtProfessionName = Utils.findRequiredViewAsType(source, R.id.txtProfessionName, "field 'txtProfessionName'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.linearProvider = Utils.findRequiredViewAsType(source, R.id.linearProvider, "field 'linearProvider'", LinearLayout.class);
    // From here on the clickable views are not stored in activity fields; each is used only for
    // its listener.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // DebouncingOnClickListener passes the click to doClick, which forwards the same view to
    // OnClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAddCard, "method 'OnClick'");
    txtAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewBreakup, "method 'OnClick'");
    txtViewBreakupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewCoupons, "method 'OnClick'");
    txtViewCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The apply button is the last view bound. After this point every activity field and listener
    // that unbind clears has been set.
    view = Utils.findRequiredView(source, R.id.txtApply, "method 'OnClick'");
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Prevents a second unbind, which would otherwise call setOnClickListener on view references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its views after unbinding; any later access to
    // them in the activity sees null.
    target.txtTitle = null;
    target.txtTypeOfAppointment = null;
    target.txtDateAndTime = null;
    target.txtPrice = null;
    target.cardViewPager = null;
    target.indicator = null;
    target.swipeButton = null;
    target.relative = null;
    target.txtDataNotFound = null;
    target.linearCard = null;
    target.linearMap = null;
    target.relativeCouponCode = null;
    target.etCouponCode = null;
    target.txtCouponStatus = null;
    target.relativeDiscount = null;
    target.txtPricePayble = null;
    target.txtDiscountAmount = null;
    target.txtTotalPricePayable = null;
    target.txtAddress = null;
    target.txtEdit = null;
    target.txtProfessionName = null;
    target.txtDoctorName = null;
    target.userImg = null;
    target.ratingBar = null;
    target.linearProvider = null;

    // Removing the listeners drops the references back to the activity that the views held through
    // the anonymous classes.
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtAddCardView.setOnClickListener(null);
    txtAddCardView = null;
    txtViewBreakupView.setOnClickListener(null);
    txtViewBreakupView = null;
    txtViewCouponsView.setOnClickListener(null);
    txtViewCouponsView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
