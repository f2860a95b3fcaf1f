/*
 * Connects PlanActivity's view fields and click handler to the views of its layout, and
 * disconnects them on unbind. The constructor looks up each required view by id, assigns it to the
 * activity's field, and attaches a listener to four clickable views that forwards each click to
 * PlanActivity.OnClick. unbind clears the fields and listeners, and may be called once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View cardArrowBackView;

  private View linearAllView;

  private View linearRequestView;

  private View linearCompleteView;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerPlan = Utils.findRequiredViewAsType(source, R.id.recyclerPlan, "field 'recyclerPlan'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", TextView.class);
    target.lineRequest = Utils.findRequiredViewAsType(source, R.id.lineRequest, "field 'lineRequest'", TextView.class);
    target.lineComplete = Utils.findRequiredViewAsType(source, R.id.lineComplete, "field 'lineComplete'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAll, "method 'OnClick'");
    linearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearRequest, "method 'OnClick'");
    linearRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearComplete, "method 'OnClick'");
    linearCompleteView = view;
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
    PlanActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerPlan = null;
    target.relative = null;
    target.lineAll = null;
    target.lineRequest = null;
    target.lineComplete = null;
    target.linearNoData = null;
    target.txtDataNotFound = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearAllView.setOnClickListener(null);
    linearAllView = null;
    linearRequestView.setOnClickListener(null);
    linearRequestView = null;
    linearCompleteView.setOnClickListener(null);
    linearCompleteView = null;
  }
}
