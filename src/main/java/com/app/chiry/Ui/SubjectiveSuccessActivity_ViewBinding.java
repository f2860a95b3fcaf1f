/*
 * Binds SubjectiveSuccessActivity's title and container views into its fields and routes taps on
 * txtViewSubjective to the activity's OnClick; unbind reverses all of it.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SubjectiveSuccessActivity_ViewBinding implements Unbinder {
  private SubjectiveSuccessActivity target;

  private View txtViewSubjectiveView;

  public SubjectiveSuccessActivity_ViewBinding(SubjectiveSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectiveSuccessActivity_ViewBinding(final SubjectiveSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtViewSubjective, "method 'OnClick'");
    txtViewSubjectiveView = view;
    // The debouncing listener drops a rapid repeat tap, so OnClick cannot start the dashboard
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectiveSuccessActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.relative = null;

    // Detaching the listener drops the click view's reference to the activity.
    txtViewSubjectiveView.setOnClickListener(null);
    txtViewSubjectiveView = null;
  }
}
