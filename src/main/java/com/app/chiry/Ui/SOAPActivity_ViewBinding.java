package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Holds the activity's views and click targets until unbind() releases them.
 */
public class SOAPActivity_ViewBinding implements Unbinder {
  private SOAPActivity target;

  /**
   * The clicked views are kept so unbind() can detach their listeners.
   */
  private View view7f0a00ae;

  private View view7f0a0315;

  private View view7f0a030b;

  private View view7f0a0313;

  public SOAPActivity_ViewBinding(SOAPActivity target) {
    // Searches the window's decor view, so every bound id must be somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  public SOAPActivity_ViewBinding(final SOAPActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type. The quoted name identifies the field in
    // that error.
    target.txtSubjective = Utils.findRequiredViewAsType(source, R.id.txtSubjective, "field 'txtSubjective'", TextView.class);
    target.lineSubjective = Utils.findRequiredViewAsType(source, R.id.lineSubjective, "field 'lineSubjective'", TextView.class);
    target.txtObjective = Utils.findRequiredViewAsType(source, R.id.txtObjective, "field 'txtObjective'", TextView.class);
    target.lineObjective = Utils.findRequiredViewAsType(source, R.id.lineObjective, "field 'lineObjective'", TextView.class);
    target.txtAssessment = Utils.findRequiredViewAsType(source, R.id.txtAssessment, "field 'txtAssessment'", TextView.class);
    target.lineAssessment = Utils.findRequiredViewAsType(source, R.id.lineAssessment, "field 'lineAssessment'", TextView.class);
    target.relativeFragment = Utils.findRequiredViewAsType(source, R.id.relativeFragment, "field 'relativeFragment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f0a00ae = view;
    // The debouncing listener turns a burst of repeat taps into one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubjective, "method 'OnClick'");
    view7f0a0315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearObjective, "method 'OnClick'");
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAssessment, "method 'OnClick'");
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SOAPActivity target = this.target;
    // A second unbind() fails here because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubjective = null;
    target.lineSubjective = null;
    target.txtObjective = null;
    target.lineObjective = null;
    target.txtAssessment = null;
    target.lineAssessment = null;
    target.relativeFragment = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture.
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a0315.setOnClickListener(null);
    view7f0a0315 = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
  }
}
