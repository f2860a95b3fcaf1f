/*
 * Populates ProfileActivity's view fields from the layout and installs a forwarding listener on
 * each of its click targets, every listener calling the same OnClick with the tapped view. userImg
 * is the only view that is both a field and a click target; the other eight targets are reached
 * only through the views kept here. unbind, allowed once, first clears the activity's fields and
 * then removes all nine listeners.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the 16 fields of ProfileActivity and routes its nine click targets (back, the four tabs,
 * logout, camera, picture, My Plan) to its single OnClick, which switches on the view id.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View cardArrowBackView;

  private View linearPersonalView;

  private View linearContactInfoView;

  private View linearSecurityView;

  private View linearIntegrationView;

  private View txtLogoutView;

  private View cameraImgView;

  private View userImgView;

  private View linearMyPlanView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The lookup starts from the window's decor view, so setContentView must already have run in
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another class throws here, with the quoted field name in the
    // message, before the activity can use a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.relativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'relativeHeader'", RelativeLayout.class);
    // userImg is found once and used twice: cast to ImageView for the field, and kept as a plain
    // View for the listener.
    view = Utils.findRequiredView(source, R.id.userImg, "field 'userImg' and method 'OnClick'");
    target.userImg = Utils.castView(view, R.id.userImg, "field 'userImg'", ImageView.class);
    userImgView = view;
    // The listener closes over the constructor's final target, not this.target, which is why
    // unbind has to remove it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPersonalInfo = Utils.findRequiredViewAsType(source, R.id.txtPersonalInfo, "field 'txtPersonalInfo'", TextView.class);
    target.txtContactInfo = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtContactInfo'", TextView.class);
    target.txtSecurity = Utils.findRequiredViewAsType(source, R.id.txtSecurity, "field 'txtSecurity'", TextView.class);
    target.txtIntegration = Utils.findRequiredViewAsType(source, R.id.txtIntegration, "field 'txtIntegration'", TextView.class);
    // The four underline views are TextViews, one for each of the four tab labels above.
    target.linePersonal = Utils.findRequiredViewAsType(source, R.id.linePersonal, "field 'linePersonal'", TextView.class);
    target.lineContactInfo = Utils.findRequiredViewAsType(source, R.id.lineContactInfo, "field 'lineContactInfo'", TextView.class);
    target.lineSecurity = Utils.findRequiredViewAsType(source, R.id.lineSecurity, "field 'lineSecurity'", TextView.class);
    target.lineIntegration = Utils.findRequiredViewAsType(source, R.id.lineIntegration, "field 'lineIntegration'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.relativeFragment = Utils.findRequiredViewAsType(source, R.id.relativeFragment, "field 'relativeFragment'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontalScroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    // Back has no activity field; this stored view is its only handle.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tab rows take the clicks, while the labels and underlines inside them are fields only;
    // OnClick tells the tabs apart by the row's id.
    view = Utils.findRequiredView(source, R.id.linearPersonal, "method 'OnClick'");
    linearPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearContactInfo, "method 'OnClick'");
    linearContactInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSecurity, "method 'OnClick'");
    linearSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearIntegration, "method 'OnClick'");
    linearIntegrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // txtLogout, cameraImg and linearMyPlan have no field in the activity either; these stored
    // views are their only handles.
    view = Utils.findRequiredView(source, R.id.txtLogout, "method 'OnClick'");
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraImg, "method 'OnClick'");
    cameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMyPlan, "method 'OnClick'");
    linearMyPlanView = view;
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
    ProfileActivity target = this.target;
    // Guards a second call, which would otherwise reach setOnClickListener on views already nulled
    // and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; from here on the activity must not read any of
    // them.
    target.rootView = null;
    target.relativeHeader = null;
    target.userImg = null;
    target.txtTitle = null;
    target.txtPersonalInfo = null;
    target.txtContactInfo = null;
    target.txtSecurity = null;
    target.txtIntegration = null;
    target.linePersonal = null;
    target.lineContactInfo = null;
    target.lineSecurity = null;
    target.lineIntegration = null;
    target.nestedScroll = null;
    target.relativeFragment = null;
    target.viewPager = null;
    target.horizontalScroll = null;

    // Each click view kept in the constructor is released here; a new click target needs both a
    // kept field and a line here, or its listener keeps forwarding clicks after unbind.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearPersonalView.setOnClickListener(null);
    linearPersonalView = null;
    linearContactInfoView.setOnClickListener(null);
    linearContactInfoView = null;
    linearSecurityView.setOnClickListener(null);
    linearSecurityView = null;
    linearIntegrationView.setOnClickListener(null);
    linearIntegrationView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    linearMyPlanView.setOnClickListener(null);
    linearMyPlanView = null;
  }
}
