/*
 * Connects MedicalHistoryActivity to its layout: each required view is found in the source root
 * and stored in an activity field, given a click listener, or both, as the three tab labels and
 * txtNext are. Views that take clicks are also kept in this object's own fields, so unbind can
 * still remove their listeners after the activity's fields are cleared. The constructor has to run
 * before the activity uses any field, and unbind may run only once.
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

/**
 * Binds the title, the three tabs with their underlines and txtNext of MedicalHistoryActivity;
 * back, the tabs and txtNext go to its OnClick.
 */
public class MedicalHistoryActivity_ViewBinding implements Unbinder {
  private MedicalHistoryActivity target;

  private View cardArrowBackView;

  private View txtPersonalView;

  private View txtSocialView;

  private View txtFamilyView;

  private View txtNextView;

  @UiThread
  public MedicalHistoryActivity_ViewBinding(MedicalHistoryActivity target) {
    // Searching from the decor view needs the content view set first; a missing id throws with the
    // quoted description naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalHistoryActivity_ViewBinding(final MedicalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view really
    // is a TextView and throws if not.
    view = Utils.findRequiredView(source, R.id.txtPersonal, "field 'txtPersonal' and method 'OnClick'");
    target.txtPersonal = Utils.castView(view, R.id.txtPersonal, "field 'txtPersonal'", TextView.class);
    txtPersonalView = view;
    // Each listener forwards the tapped view itself, so OnClick can switch on its id; the
    // debouncing base class lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSocial, "field 'txtSocial' and method 'OnClick'");
    target.txtSocial = Utils.castView(view, R.id.txtSocial, "field 'txtSocial'", TextView.class);
    txtSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFamily, "field 'txtFamily' and method 'OnClick'");
    target.txtFamily = Utils.castView(view, R.id.txtFamily, "field 'txtFamily'", TextView.class);
    txtFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The underlines are fields only; clicks on the tabs go through the labels above.
    target.linePersonal = Utils.findRequiredViewAsType(source, R.id.linePersonal, "field 'linePersonal'", TextView.class);
    target.lineSocial = Utils.findRequiredViewAsType(source, R.id.lineSocial, "field 'lineSocial'", TextView.class);
    target.lineFamily = Utils.findRequiredViewAsType(source, R.id.lineFamily, "field 'lineFamily'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtNext, "field 'txtNext' and method 'OnClick'");
    target.txtNext = Utils.castView(view, R.id.txtNext, "field 'txtNext'", TextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // cardArrowBack has no field in the activity; it is reachable only through the view kept here.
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
    MedicalHistoryActivity target = this.target;
    // A second call throws here rather than failing later on views that are already null.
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

    // The listeners hold the activity through the constructor's final parameter, so removing them
    // here is what stops clicks reaching it after unbind.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtPersonalView.setOnClickListener(null);
    txtPersonalView = null;
    txtSocialView.setOnClickListener(null);
    txtSocialView = null;
    txtFamilyView.setOnClickListener(null);
    txtFamilyView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
