package com.app.chiry.Ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the title, the three tabs with their underlines and txtNext of MedicalHistoryActivity;
 * back, the tabs and txtNext go to its OnClick.
 */
public class MedicalHistoryActivity_ViewBinding implements Unbinder {
  private MedicalHistoryActivity target;

  private View view7f090091;

  private View view7f0904dd;

  private View view7f0904df;

  private View view7f0904e1;

  private View view7f090470;

  @UiThread
  public MedicalHistoryActivity_ViewBinding(MedicalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalHistoryActivity_ViewBinding(final MedicalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtPersonal, "field 'txtPersonal' and method 'OnClick'");
    target.txtPersonal = Utils.castView(view, R.id.txtPersonal, "field 'txtPersonal'", TextView.class);
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSocial, "field 'txtSocial' and method 'OnClick'");
    target.txtSocial = Utils.castView(view, R.id.txtSocial, "field 'txtSocial'", TextView.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFamily, "field 'txtFamily' and method 'OnClick'");
    target.txtFamily = Utils.castView(view, R.id.txtFamily, "field 'txtFamily'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linePersonal = Utils.findRequiredViewAsType(source, R.id.linePersonal, "field 'linePersonal'", TextView.class);
    target.lineSocial = Utils.findRequiredViewAsType(source, R.id.lineSocial, "field 'lineSocial'", TextView.class);
    target.lineFamily = Utils.findRequiredViewAsType(source, R.id.lineFamily, "field 'lineFamily'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtNext, "field 'txtNext' and method 'OnClick'");
    target.txtNext = Utils.castView(view, R.id.txtNext, "field 'txtNext'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f090091 = view;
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
    MedicalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPersonal = null;
    target.txtSocial = null;
    target.txtFamily = null;
    target.linePersonal = null;
    target.lineSocial = null;
    target.lineFamily = null;
    target.txtNext = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
