/*
 * Connects HomeFragment's fields to views in an inflated layout, and sends taps on seven of those
 * views to the fragment's single OnClick method. unbind undoes all of this. The constructor looks
 * up each view by id in source. It assigns thirteen views that are fields only, plus linearBlog,
 * which is both a field and a click target. The seven clickable views are also kept in this
 * class's own fields, so unbind can detach their listeners. unbind nulls target, so calling it a
 * second time fails.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that carry listeners are kept here and not read back from target. Some of them, such as
   * txtSearch, have no field in HomeFragment, and unbind must still reach every one of them.
   */
  private View linearBlogView;

  private View txtSearchView;

  private View relativeQuickAppointmentView;

  private View txtViewAllBlogView;

  private View viewAllUpcomingView;

  private View cardQuickAppointmentView;

  private View relativeRegisterView;

  /**
   * source must be the inflated root that contains every id below. The required lookups throw
   * IllegalStateException, quoting the given description, when an id is missing or its view has
   * the wrong type. A layout change therefore fails at bind time.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerAppointment = Utils.findRequiredViewAsType(source, R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
    target.recyclerAppointmentHistory = Utils.findRequiredViewAsType(source, R.id.recyclerAppointmentHistory, "field 'recyclerAppointmentHistory'", RecyclerView.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", RecyclerView.class);
    target.recyclerBlogCategory = Utils.findRequiredViewAsType(source, R.id.recyclerBlogCategory, "field 'recyclerBlogCategory'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtBlogTitle = Utils.findRequiredViewAsType(source, R.id.txtBlogTitle, "field 'txtBlogTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.blogImg = Utils.findRequiredViewAsType(source, R.id.blogImg, "field 'blogImg'", ImageView.class);
    target.relativeUpcoming = Utils.findRequiredViewAsType(source, R.id.relativeUpcoming, "field 'relativeUpcoming'", RelativeLayout.class);
    target.linearUpcoming = Utils.findRequiredViewAsType(source, R.id.linearUpcoming, "field 'linearUpcoming'", LinearLayout.class);
    target.relativeBlogTitle = Utils.findRequiredViewAsType(source, R.id.relativeBlogTitle, "field 'relativeBlogTitle'", RelativeLayout.class);
    // linearBlog is fetched once as a plain View. It is then cast for the field and kept for its
    // listener, so both uses share one instance.
    view = Utils.findRequiredView(source, R.id.linearBlog, "field 'linearBlog' and method 'OnClick'");
    target.linearBlog = Utils.castView(view, R.id.linearBlog, "field 'linearBlog'", LinearLayout.class);
    linearBlogView = view;
    // Each listener passes the tapped view to target.OnClick, which must tell the seven sources
    // apart by id. The debouncing base class ignores a click that arrives before its pending reset
    // runs, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // txtSearch is looked up only for its click; no field of HomeFragment receives it.
    view = Utils.findRequiredView(source, R.id.txtSearch, "method 'OnClick'");
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeQuickAppointment, "method 'OnClick'");
    relativeQuickAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewAllBlog, "method 'OnClick'");
    txtViewAllBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAllUpcoming, "method 'OnClick'");
    viewAllUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardQuickAppointment, "method 'OnClick'");
    cardQuickAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeRegister, "method 'OnClick'");
    relativeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag. Once it is null, a repeat unbind throws here instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views from a destroyed hierarchy.
    target.recyclerAppointment = null;
    target.recyclerAppointmentHistory = null;
    target.recyclerCategory = null;
    target.recyclerBlogCategory = null;
    target.relative = null;
    target.webView = null;
    target.txtBlogTitle = null;
    target.txtDesc = null;
    target.txtCategory = null;
    target.blogImg = null;
    target.relativeUpcoming = null;
    target.linearUpcoming = null;
    target.relativeBlogTitle = null;
    target.linearBlog = null;

    // Each anonymous listener captures target. Removing the listeners stops any view that outlives
    // the binding from keeping the fragment reachable or calling OnClick after unbind.
    linearBlogView.setOnClickListener(null);
    linearBlogView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    relativeQuickAppointmentView.setOnClickListener(null);
    relativeQuickAppointmentView = null;
    txtViewAllBlogView.setOnClickListener(null);
    txtViewAllBlogView = null;
    viewAllUpcomingView.setOnClickListener(null);
    viewAllUpcomingView = null;
    cardQuickAppointmentView.setOnClickListener(null);
    cardQuickAppointmentView = null;
    relativeRegisterView.setOnClickListener(null);
    relativeRegisterView = null;
  }
}
