/*
 * Connects AppointmentsFragment's view fields and its OnClick method to views in the inflated
 * layout, then detaches them in unbind. The constructor finds each id in source, and a missing
 * view or one of the wrong type fails with the quoted field or method description. Six clickable
 * views get a DebouncingOnClickListener that forwards to target.OnClick. unbind nulls the
 * fragment's fields, removes those listeners and can run only once per binding.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AppointmentsFragment_ViewBinding implements Unbinder {
  private AppointmentsFragment target;

  /**
   * Click views are kept so unbind can remove their listeners. linearCancel, cardBookNow and
   * searchImg have no field in the fragment, so these references are the only ones held.
   */
  private View linearAllView;
  private View linearUpcomingView;
  private View linearCompleteView;
  private View linearCancelView;
  private View cardBookNowView;
  private View searchImgView;

  public AppointmentsFragment_ViewBinding(final AppointmentsFragment target, View source) {
    this.target = target;

    View view;
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", TextView.class);
    target.lineUpcoming = Utils.findRequiredViewAsType(source, R.id.lineUpcoming, "field 'lineUpcoming'", TextView.class);
    target.lineComplete = Utils.findRequiredViewAsType(source, R.id.lineComplete, "field 'lineComplete'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linearAll, "field 'linearAll' and method 'OnClick'");
    target.linearAll = Utils.castView(view, R.id.linearAll, "field 'linearAll'", LinearLayout.class);
    linearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearUpcoming, "field 'linearUpcoming' and method 'OnClick'");
    target.linearUpcoming = Utils.castView(view, R.id.linearUpcoming, "field 'linearUpcoming'", LinearLayout.class);
    linearUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearComplete, "field 'linearComplete' and method 'OnClick'");
    target.linearComplete = Utils.castView(view, R.id.linearComplete, "field 'linearComplete'", LinearLayout.class);
    linearCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recyclerAppointment = Utils.findRequiredViewAsType(source, R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lineCancel = Utils.findRequiredViewAsType(source, R.id.lineCancel, "field 'lineCancel'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontalScroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    // linearCancel is bound only for clicks; the fragment reaches it only through its id in
    // OnClick.
    view = Utils.findRequiredView(source, R.id.linearCancel, "method 'OnClick'");
    linearCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBookNow, "method 'OnClick'");
    cardBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImg, "method 'OnClick'");
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentsFragment target = this.target;
    // target is set to null below, so a second call throws here instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from the layout after unbinding.
    target.lineAll = null;
    target.lineUpcoming = null;
    target.lineComplete = null;
    target.linearAll = null;
    target.linearUpcoming = null;
    target.linearComplete = null;
    target.linearNoData = null;
    target.relative = null;
    target.recyclerAppointment = null;
    target.txtDataNotFound = null;
    target.etSearch = null;
    target.lineCancel = null;
    target.viewPager = null;
    target.horizontalScroll = null;

    // Removing each listener stops these views from calling back into the fragment.
    linearAllView.setOnClickListener(null);
    linearAllView = null;
    linearUpcomingView.setOnClickListener(null);
    linearUpcomingView = null;
    linearCompleteView.setOnClickListener(null);
    linearCompleteView = null;
    linearCancelView.setOnClickListener(null);
    linearCancelView = null;
    cardBookNowView.setOnClickListener(null);
    cardBookNowView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
