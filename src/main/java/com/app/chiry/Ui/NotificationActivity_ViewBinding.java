/*
 * Connects NotificationActivity's annotated fields and its click handler to views in a view tree.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up the
 * no-data layout, recycler, title and root layout by id, failing if any is missing or of the wrong
 * type, and routes taps on the back card and the find-provider card to OnClick. unbind nulls those
 * fields, detaches both listeners and drops the target.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View cardArrowBackView;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View cardFindProviderView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Lookups run at once against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relativeNoData, "field 'relativeNoData'", RelativeLayout.class);
    target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recyclerNotification, "field 'recyclerNotification'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat tap before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFindProvider, "method 'OnClick'");
    cardFindProviderView = view;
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
    NotificationActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeNoData = null;
    target.recyclerNotification = null;
    target.txtTitle = null;
    target.relative = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    cardFindProviderView.setOnClickListener(null);
    cardFindProviderView = null;
  }
}
