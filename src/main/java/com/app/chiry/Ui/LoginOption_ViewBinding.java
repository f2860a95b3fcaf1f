/*
 * Wires LoginOption's views at bind time: the constructor finds each required view in the given
 * root, stores the relative layout in the activity and attaches click listeners to the three
 * sign-in cards, keeping those cards here so unbind can detach them. The constructor must run
 * before the activity touches relative. unbind may run only once, and it clears both the
 * activity's field and every listener.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the root layout of LoginOption and routes the email, Facebook and Google sign-in cards to
 * its OnClick.
 */
public class LoginOption_ViewBinding implements Unbinder {
  private LoginOption target;

  private View cardLoginEmailView;

  private View cardFacebookView;

  private View cardGoogleView;

  @UiThread
  public LoginOption_ViewBinding(LoginOption target) {
    // The one-argument form searches the whole window, so setContentView must already have run;
    // findRequiredView throws if any of these ids is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOption_ViewBinding(final LoginOption target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardLoginEmail, "method 'OnClick'");
    cardLoginEmailView = view;
    // The listener captures the constructor's final target, not this.target, so only removing it
    // in unbind stops clicks reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFacebook, "method 'OnClick'");
    cardFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardGoogle, "method 'OnClick'");
    cardGoogleView = view;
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
    LoginOption target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;

    cardLoginEmailView.setOnClickListener(null);
    cardLoginEmailView = null;
    cardFacebookView.setOnClickListener(null);
    cardFacebookView = null;
    cardGoogleView.setOnClickListener(null);
    cardGoogleView = null;
  }
}
