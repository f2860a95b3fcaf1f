/*
 * Binds SubjectiveFragment's five view fields to views found by id in source. The binding fails at
 * once if a view is missing or has the wrong type. The front and back text views also get
 * debounced click listeners, and both lead to the fragment's single OnClick, which tells them
 * apart by id. References to those two views are kept here so unbind can detach the listeners
 * after it nulls the fragment's fields.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SubjectiveFragment_ViewBinding implements Unbinder {
  private SubjectiveFragment target;

  private View  txtFrontView;

  private View  txtBackView;

  public SubjectiveFragment_ViewBinding(final SubjectiveFragment target, View source)
      {
    this.target = target;

    target.bodyImg = Utils.findRequiredViewAsType(source,
        R.id.bodyImg, "field 'bodyImg'", ImageView.class);
    View view;
    // txtFront is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source,
        R.id.txtFront, "field 'txtFront' and method 'OnClick'");
    target.txtFront = Utils.castView(view,
        R.id.txtFront, "field 'txtFront'", TextView.class);
    txtFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // The same pattern is repeated for txtBack. Reusing the local variable is harmless, because
    // each listener is attached before the next lookup.
    view = Utils.findRequiredView(source,
        R.id.txtBack, "field 'txtBack' and method 'OnClick'");
    target.txtBack = Utils.castView(view,
        R.id.txtBack, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.txtDataNotFound = Utils.findRequiredViewAsType(source,
        R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.relativeBody = Utils.findRequiredViewAsType(source,
        R.id.relativeBody, "field 'relativeBody'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectiveFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyImg = null;
    target.txtFront = null;
    target.txtBack = null;
    target.txtDataNotFound = null;
    target.relativeBody = null;

    // The listeners are removed through the views kept in this class, because the fragment's own
    // references were just cleared.
    txtFrontView.setOnClickListener(null);
    txtFrontView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
