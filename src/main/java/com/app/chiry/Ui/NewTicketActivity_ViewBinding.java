/*
 * Connects NewTicketActivity's annotated fields and its click handler to views in a view tree. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * view by id, failing if a required view is missing or of the wrong type, and routes taps on the
 * back card and the create text to OnClick. unbind reverses this by nulling the fields, detaching
 * both listeners and dropping the target.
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

public class NewTicketActivity_ViewBinding implements Unbinder {
  private NewTicketActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View cardArrowBackView;

  private View txtCreateView;

  @UiThread
  public NewTicketActivity_ViewBinding(NewTicketActivity target) {
    // Lookups run at once against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTicketActivity_ViewBinding(final NewTicketActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.etTicket, "field 'etTicket'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat tap before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCreate, "method 'OnClick'");
    txtCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTicketActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.relative = null;
    target.etTicket = null;
    target.etDesc = null;
    target.txtChar = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtCreateView.setOnClickListener(null);
    txtCreateView = null;
  }
}
