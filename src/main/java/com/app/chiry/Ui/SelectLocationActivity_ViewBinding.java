/*
 * Wires a SelectLocationActivity to its layout. Three fields (user name, location input, root
 * layout) are looked up by id. The back card, current-location button and search card each get a
 * debouncing listener that hands the clicked view to the activity's OnClick, which switches on its
 * id. unbind clears the fields and detaches the three listeners, and it may run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View cardArrowBackView;

  private View currentLocView;

  private View cardSearchView;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as
    // SelectLocationActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", AutoCompleteTextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currentLoc, "method 'OnClick'");
    currentLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSearch, "method 'OnClick'");
    cardSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // target is nulled first, so a repeat call throws here instead of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
    target.etLocation = null;
    target.relative = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    currentLocView.setOnClickListener(null);
    currentLocView = null;
    cardSearchView.setOnClickListener(null);
    cardSearchView = null;
  }
}
