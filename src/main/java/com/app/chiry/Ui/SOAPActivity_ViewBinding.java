/*
 * Connects a SOAPActivity to its layout. The constructor looks up each view by id, assigns the
 * activity's TextView and RelativeLayout fields, and attaches click listeners to four views that
 * forward to target.OnClick. unbind reverses this by clearing those fields, removing the listeners
 * and dropping its own references. A lookup fails if the view is not yet in the tree, so
 * construction must follow setContentView; unbind may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SOAPActivity_ViewBinding implements Unbinder {
  private SOAPActivity target;

  private View cardArrowBackView;

  private View linearSubjectiveView;

  private View linearObjectiveView;

  private View linearAssessmentView;

  /**
   * Uses the window's decor view as root, so the lookups search the whole content set by
   * setContentView.
   */
  public SOAPActivity_ViewBinding(SOAPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOAPActivity_ViewBinding(final SOAPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.txtSubjective = Utils.findRequiredViewAsType(source, R.id.txtSubjective, "field 'txtSubjective'", TextView.class);
    target.lineSubjective = Utils.findRequiredViewAsType(source, R.id.lineSubjective, "field 'lineSubjective'", TextView.class);
    target.txtObjective = Utils.findRequiredViewAsType(source, R.id.txtObjective, "field 'txtObjective'", TextView.class);
    target.lineObjective = Utils.findRequiredViewAsType(source, R.id.lineObjective, "field 'lineObjective'", TextView.class);
    target.txtAssessment = Utils.findRequiredViewAsType(source, R.id.txtAssessment, "field 'txtAssessment'", TextView.class);
    target.lineAssessment = Utils.findRequiredViewAsType(source, R.id.lineAssessment, "field 'lineAssessment'", TextView.class);
    target.relativeFragment = Utils.findRequiredViewAsType(source, R.id.relativeFragment, "field 'relativeFragment'", RelativeLayout.class);
    // Each clickable view is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSubjective, "method 'OnClick'");
    linearSubjectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearObjective, "method 'OnClick'");
    linearObjectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAssessment, "method 'OnClick'");
    linearAssessmentView = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    target.txtSubjective = null;
    target.lineSubjective = null;
    target.txtObjective = null;
    target.lineObjective = null;
    target.txtAssessment = null;
    target.lineAssessment = null;
    target.relativeFragment = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearSubjectiveView.setOnClickListener(null);
    linearSubjectiveView = null;
    linearObjectiveView.setOnClickListener(null);
    linearObjectiveView = null;
    linearAssessmentView.setOnClickListener(null);
    linearAssessmentView = null;
  }
}
