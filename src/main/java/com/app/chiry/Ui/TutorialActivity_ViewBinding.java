/*
 * Looks up the tutorial screen's pager, page indicator, skip label and container under a root
 * view, stores them in the activity's fields, and sends taps on the skip and next views to the
 * activity's OnClick. The one-argument constructor uses the window's decor view as that root.
 * unbind reverses the binding: it clears the activity fields, then detaches both listeners, and it
 * may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * The skip and next views are held here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View txtSkipView;

  private View txtNextView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    // Skip is both a stored field and a click target, so it is found once and then cast, and one
    // view serves both roles.
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'OnClick'");
    target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    txtSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // Next is only a click target: no activity field receives it, so this binder's own reference
    // is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'OnClick'");
    txtNextView = view;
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
    TutorialActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running into the
    // already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.txtSkip = null;
    target.relative = null;

    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
