/*
 * Binds HeightWeightActivity to its views. It finds the three number pickers, the question text,
 * the height and weight containers and the root layout in a view tree, and assigns them to the
 * activity. It then sends taps on the back card and the save text to the activity's OnClick. The
 * two clicked views are kept so unbind can remove their listeners, and unbind nulls every assigned
 * field; it can run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;
import com.shawnlin.numberpicker.NumberPicker;

public class HeightWeightActivity_ViewBinding implements Unbinder {
  private HeightWeightActivity target;

  private View cardArrowBackView;

  private View txtSaveView;

  @UiThread
  public HeightWeightActivity_ViewBinding(HeightWeightActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightWeightActivity_ViewBinding(final HeightWeightActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing, or if a field's view is of another type, so the
    // activity's layout must supply all nine ids.
    target.numHeightFt = Utils.findRequiredViewAsType(source, R.id.numHeightFt, "field 'numHeightFt'", NumberPicker.class);
    target.numHeightIn = Utils.findRequiredViewAsType(source, R.id.numHeightIn, "field 'numHeightIn'", NumberPicker.class);
    target.txtQue = Utils.findRequiredViewAsType(source, R.id.txtQue, "field 'txtQue'", TextView.class);
    target.linearHeight = Utils.findRequiredViewAsType(source, R.id.linearHeight, "field 'linearHeight'", LinearLayout.class);
    target.linearWeight = Utils.findRequiredViewAsType(source, R.id.linearWeight, "field 'linearWeight'", LinearLayout.class);
    target.numWeight = Utils.findRequiredViewAsType(source, R.id.numWeight, "field 'numWeight'", NumberPicker.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'OnClick'");
    txtSaveView = view;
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
    HeightWeightActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numHeightFt = null;
    target.numHeightIn = null;
    target.txtQue = null;
    target.linearHeight = null;
    target.linearWeight = null;
    target.numWeight = null;
    target.relative = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
