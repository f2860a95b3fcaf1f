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
   * Each clicked view is kept so that unbind can detach its listener.
   */
  private View view7f090091;

  private View view7f0901d0;

  private View view7f090206;

  private View view7f0901de;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    // Binds against the window's decor view, so setContentView must run before ButterKnife.bind,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted field name appears in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerPlan = Utils.findRequiredViewAsType(source, R.id.recyclerPlan, "field 'recyclerPlan'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", TextView.class);
    target.lineRequest = Utils.findRequiredViewAsType(source, R.id.lineRequest, "field 'lineRequest'", TextView.class);
    target.lineComplete = Utils.findRequiredViewAsType(source, R.id.lineComplete, "field 'lineComplete'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f090091 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAll, "method 'OnClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearRequest, "method 'OnClick'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearComplete, "method 'OnClick'");
    view7f0901de = view;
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
    // unbind may run only once. A second call throws.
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

    // Listeners are cleared so that the views stop referring to the activity.
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
  }
}
