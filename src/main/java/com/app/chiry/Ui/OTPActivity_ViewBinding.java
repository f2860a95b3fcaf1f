/*
 * Binds OTPActivity's views for ButterKnife. The constructor assigns rootView and
 * view_verification into the activity's fields. It also attaches debouncing click listeners on
 * back, submit and resend, and each listener forwards to the activity's OnClick. It keeps those
 * three views so unbind can detach their listeners and null the activity fields. A second unbind
 * throws instead of repeating the cleanup.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.VerificationCodeView;
import com.app.chiry.R;

public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private OTPActivity target;

  private View cardArrowBackView;

  private View lblResendView;

  private View txtSubmitView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the named type; the string is used in that
    // failure message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.view_verification = Utils.findRequiredViewAsType(source, R.id.view_verification, "field 'view_verification'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSubmit, "method 'OnClick'");
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblResend, "method 'OnClick'");
    lblResendView = view;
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
    OTPActivity target = this.target;
    // Guards against a second unbind, which would otherwise call listener methods on nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.view_verification = null;

    // Detaching the listeners drops their references to the activity held through the views.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    lblResendView.setOnClickListener(null);
    lblResendView = null;
  }
}
