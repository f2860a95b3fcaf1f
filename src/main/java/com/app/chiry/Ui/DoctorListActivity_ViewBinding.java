/*
 * Connects DoctorListActivity to its layout with ButterKnife: the constructor looks up eight views
 * by id, stores them in the activity's fields, and hooks three more views to the activity's single
 * OnClick method. unbind reverses this by nulling the fields and removing the listeners, and it
 * may run only once per binding. Every lookup is required, so construction fails as soon as an id
 * is absent from the layout.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * These three views have no field in the activity; they are held here only so unbind can remove
   * their listeners.
   */
  private View cardArrowBackView;

  private View imgSearchView;

  private View cardOpenTicketView;

  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.recyclerDoctor, "field 'recyclerDoctor'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    target.txtVirtualNotFound = Utils.findRequiredViewAsType(source, R.id.txtVirtualNotFound, "field 'txtVirtualNotFound'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // The debouncing listener drops further taps until the current one has been handled on the
    // main thread, so one tap on back, search or ticket reaches OnClick once; OnClick must switch
    // on the view id to tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'OnClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardOpenTicket, "method 'OnClick'");
    cardOpenTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.recyclerDoctor = null;
    target.etSearch = null;
    target.txtDataNotFound = null;
    target.txtTitle = null;
    target.cardSearch = null;
    target.txtVirtualNotFound = null;
    target.linearNoData = null;

    // Removing the listeners lets the views drop the anonymous classes, which capture target, so
    // the view tree stops holding the activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    cardOpenTicketView.setOnClickListener(null);
    cardOpenTicketView = null;
  }
}
