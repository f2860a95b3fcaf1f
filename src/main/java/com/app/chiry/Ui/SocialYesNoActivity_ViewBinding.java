/*
 * Binds SocialYesNoActivity's three TextView fields to their views in the given tree. Clicks on
 * txtNo, txtYes, txtSave and cardArrowBack go to the activity's OnClick through debouncing
 * listeners. Those four views are held here so unbind can remove their listeners. unbind then
 * nulls the activity's fields, and a second call throws IllegalStateException.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SocialYesNoActivity_ViewBinding implements Unbinder {
  private SocialYesNoActivity target;

  private View txtNoView;

  private View txtYesView;

  private View txtSaveView;

  private View cardArrowBackView;

  @UiThread
  public SocialYesNoActivity_ViewBinding(SocialYesNoActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialYesNoActivity_ViewBinding(final SocialYesNoActivity target, View source) {
    this.target = target;

    View view;
    // txtNo, and txtYes below it, are both fields and click targets. One lookup serves both uses,
    // and castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.txtNo, "field 'txtNo' and method 'OnClick'");
    target.txtNo = Utils.castView(view, R.id.txtNo, "field 'txtNo'", TextView.class);
    txtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtYes, "field 'txtYes' and method 'OnClick'");
    target.txtYes = Utils.castView(view, R.id.txtYes, "field 'txtYes'", TextView.class);
    txtYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // txtQue is only displayed, so it gets a field but no listener.
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'OnClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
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
    SocialYesNoActivity target = this.target;
    // target doubles as the bound flag. It is nulled next, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNo = null;
    target.txtYes = null;
    target.txtQue = null;

    // Removing each listener releases the anonymous class that holds the activity.
    txtNoView.setOnClickListener(null);
    txtNoView = null;
    txtYesView.setOnClickListener(null);
    txtYesView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
