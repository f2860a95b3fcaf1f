/*
 * Wires SignUpActivity to its layout. The constructor looks up each required view in the source
 * tree and stores typed references in the activity's fields. Clicks on six views go to the
 * activity's OnClick method through debouncing listeners. The clickable views are also kept here
 * so that unbind can detach their listeners later. unbind clears the activity's fields, removes
 * each listener and drops the stored views, and a second call throws IllegalStateException.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private SignUpActivity target;

  /**
   * This and the other stored Views are kept only so unbind can remove the listener from the same
   * view it was set on.
   */
  private View txtApplyView;

  private View cardArrowBackView;

  private View linearRegisterView;

  private View txtCreateAccountView;

  private View txtPrivacyPolicyView;

  private View txtTermsConditionView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The search root is the window's decor view, so every id may sit anywhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, findRequiredViewAsType throws an
    // exception naming the field. A layout change therefore fails at bind time rather than leaving
    // a null for later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.etReferralCode, "field 'etReferralCode'", EditText.class);
    // txtApply is both a field and a click target. It is looked up once as a plain View, cast for
    // the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.txtApply, "field 'txtApply' and method 'OnClick'");
    target.txtApply = Utils.castView(view, R.id.txtApply, "field 'txtApply'", TextView.class);
    txtApplyView = view;
    // Each click reaches doClick. Every listener here forwards to the same OnClick, which tells
    // the views apart by the id of the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtApplyMessage = Utils.findRequiredViewAsType(source, R.id.txtApplyMessage, "field 'txtApplyMessage'", TextView.class);
    // This view and the four after it are bound only for clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearRegister, "method 'OnClick'");
    linearRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreateAccount, "method 'OnClick'");
    txtCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "method 'OnClick'");
    txtPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTermsCondition, "method 'OnClick'");
    txtTermsConditionView = view;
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
    SignUpActivity target = this.target;
    // target is nulled just below, so any repeated call to unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etReferralCode = null;
    target.txtApply = null;
    target.txtApplyMessage = null;

    // The anonymous listeners reference the activity, so each one is removed before its view
    // reference is dropped.
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearRegisterView.setOnClickListener(null);
    linearRegisterView = null;
    txtCreateAccountView.setOnClickListener(null);
    txtCreateAccountView = null;
    txtPrivacyPolicyView.setOnClickListener(null);
    txtPrivacyPolicyView = null;
    txtTermsConditionView.setOnClickListener(null);
    txtTermsConditionView = null;
  }
}
