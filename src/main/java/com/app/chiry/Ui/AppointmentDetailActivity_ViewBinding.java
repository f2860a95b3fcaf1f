/*
 * Wires AppointmentDetailActivity's view fields to its layout and sends every click target to one
 * OnClick method. The two-argument constructor follows a fixed pattern per view: look the id up
 * under the root, cast or type-check it, store it in the activity, and for clickable views also
 * keep the raw view here and attach a debouncing listener. A missing id or a view of another class
 * stops binding with an exception. unbind clears every activity field and listener once, after
 * which the activity must not touch these fields.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

/**
 * Binds the 35 fields of AppointmentDetailActivity and routes its seven click targets to its
 * OnClick, which switches on the view id.
 */
public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the sign that bindings are live.
   */
  private AppointmentDetailActivity target;

  /**
   * These private fields mirror the click targets so unbind can detach their listeners even after
   * the matching activity fields are nulled.
   */
  private View threeDotView;

  private View cardArrowBackView;

  private View linearMessageView;

  private View linearSOAPView;

  private View linearLocationView;

  private View linearRescheduleView;

  private View txtWriteReviewView;

  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    // Searches from the decor view, so call this only after setContentView; otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or the view is not a TextView.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtPainScale = Utils.findRequiredViewAsType(source, R.id.txtPainScale, "field 'txtPainScale'", TextView.class);
    target.txtFunctionScale = Utils.findRequiredViewAsType(source, R.id.txtFunctionScale, "field 'txtFunctionScale'", TextView.class);
    target.txtComplains = Utils.findRequiredViewAsType(source, R.id.txtComplains, "field 'txtComplains'", TextView.class);
    target.linearSubjective = Utils.findRequiredViewAsType(source, R.id.linearSubjective, "field 'linearSubjective'", LinearLayout.class);
    target.linearPlan = Utils.findRequiredViewAsType(source, R.id.linearPlan, "field 'linearPlan'", LinearLayout.class);
    // Looked up once as a plain View, then cast, so the same object serves as the field value and
    // as the click source; castView throws if the layout uses another class.
    view = Utils.findRequiredView(source, R.id.linearSOAP, "field 'linearSOAP' and method 'OnClick'");
    target.linearSOAP = Utils.castView(view, R.id.linearSOAP, "field 'linearSOAP'", LinearLayout.class);
    linearSOAPView = view;
    // Each anonymous listener captures target and forwards the clicked view unchanged, which is
    // why unbind must remove them to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLocation, "field 'linearLocation' and method 'OnClick'");
    target.linearLocation = Utils.castView(view, R.id.linearLocation, "field 'linearLocation'", LinearLayout.class);
    linearLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtGoal = Utils.findRequiredViewAsType(source, R.id.txtGoal, "field 'txtGoal'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linearMessage, "field 'linearMessage' and method 'OnClick'");
    target.linearMessage = Utils.castView(view, R.id.linearMessage, "field 'linearMessage'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtMainDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtMainDataNotFound, "field 'txtMainDataNotFound'", TextView.class);
    // userImg must be the app's CircleImageView; a plain ImageView in the layout fails the type
    // check.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // lineTotal is bound as a TextView, so the layout view with this id must be one.
    target.lineTotal = Utils.findRequiredViewAsType(source, R.id.lineTotal, "field 'lineTotal'", TextView.class);
    target.frontBodyImg = Utils.findRequiredViewAsType(source, R.id.frontBodyImg, "field 'frontBodyImg'", ImageView.class);
    target.backBodyImg = Utils.findRequiredViewAsType(source, R.id.backBodyImg, "field 'backBodyImg'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDiscountPrice = Utils.findRequiredViewAsType(source, R.id.txtDiscountPrice, "field 'txtDiscountPrice'", TextView.class);
    target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.txtCouponCode, "field 'txtCouponCode'", TextView.class);
    target.txtDateAndTime = Utils.findRequiredViewAsType(source, R.id.txtDateAndTime, "field 'txtDateAndTime'", TextView.class);
    target.linearBody = Utils.findRequiredViewAsType(source, R.id.linearBody, "field 'linearBody'", LinearLayout.class);
    // The layout's NestedScrollView is bound here; the type check fails if it is replaced by
    // another scroll container.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.relativeDiscount = Utils.findRequiredViewAsType(source, R.id.relativeDiscount, "field 'relativeDiscount'", RelativeLayout.class);
    target.relativeTotalPrice = Utils.findRequiredViewAsType(source, R.id.relativeTotalPrice, "field 'relativeTotalPrice'", RelativeLayout.class);
    // threeDot is cast to ImageView, unlike the LinearLayout click rows above.
    view = Utils.findRequiredView(source, R.id.threeDot, "field 'threeDot' and method 'OnClick'");
    target.threeDot = Utils.castView(view, R.id.threeDot, "field 'threeDot'", ImageView.class);
    threeDotView = view;
    // Debouncing drops further clicks on any bound view until the main thread runs the posted
    // re-enable task, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWriteReview, "field 'txtWriteReview' and method 'OnClick'");
    // txtWriteReview is both a TextView field and a click target.
    target.txtWriteReview = Utils.castView(view, R.id.txtWriteReview, "field 'txtWriteReview'", TextView.class);
    txtWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.relativeGoal = Utils.findRequiredViewAsType(source, R.id.relativeGoal, "field 'relativeGoal'", RelativeLayout.class);
    target.txtOTP = Utils.findRequiredViewAsType(source, R.id.txtOTP, "field 'txtOTP'", TextView.class);
    target.relativeAuthentication = Utils.findRequiredViewAsType(source, R.id.relativeAuthentication, "field 'relativeAuthentication'", RelativeLayout.class);
    // linearReschedule forwards to the same OnClick as the other rows; adding a new click target
    // means adding both a listener here and a cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.linearReschedule, "field 'linearReschedule' and method 'OnClick'");
    target.linearReschedule = Utils.castView(view, R.id.linearReschedule, "field 'linearReschedule'", LinearLayout.class);
    linearRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearMap = Utils.findRequiredViewAsType(source, R.id.linearMap, "field 'linearMap'", LinearLayout.class);
    // cardArrowBack has no activity field, so only the private reference keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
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
    // Reads the target into a local before nulling the member, so a second call is detected and
    // the fields below can still be cleared.
    AppointmentDetailActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later call sees the bindings as gone.
    this.target = null;

    // Clearing every bound field lets the views be collected while the activity object lives on;
    // code using them after unbind gets a NullPointerException.
    target.txtType = null;
    target.txtPainScale = null;
    target.txtFunctionScale = null;
    target.txtComplains = null;
    target.linearSubjective = null;
    target.linearPlan = null;
    target.linearSOAP = null;
    target.txtPrice = null;
    target.txtTotalPrice = null;
    target.linearLocation = null;
    target.txtGoal = null;
    target.relative = null;
    target.linearMessage = null;
    target.txtMainDataNotFound = null;
    target.userImg = null;
    target.txtDoctorName = null;
    target.txtTitle = null;
    target.lineTotal = null;
    target.frontBodyImg = null;
    target.backBodyImg = null;
    target.txtStatus = null;
    target.txtDiscountPrice = null;
    target.txtCouponCode = null;
    target.txtDateAndTime = null;
    target.linearBody = null;
    target.nestedScroll = null;
    target.relativeDiscount = null;
    target.relativeTotalPrice = null;
    target.threeDot = null;
    target.txtWriteReview = null;
    target.relativeGoal = null;
    target.txtOTP = null;
    target.relativeAuthentication = null;
    target.linearReschedule = null;
    target.linearMap = null;

    // Listeners are removed before the references are dropped, since each one holds the activity
    // through its captured target.
    threeDotView.setOnClickListener(null);
    threeDotView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    linearSOAPView.setOnClickListener(null);
    linearSOAPView = null;
    linearLocationView.setOnClickListener(null);
    linearLocationView = null;
    linearRescheduleView.setOnClickListener(null);
    linearRescheduleView = null;
    txtWriteReviewView.setOnClickListener(null);
    txtWriteReviewView = null;
  }
}
