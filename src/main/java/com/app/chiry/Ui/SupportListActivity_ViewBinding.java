/*
 * Connects SupportListActivity to its layout. It looks up the title, empty-state label, ticket
 * list and root layout by id, stores them in the activity's fields, and routes taps on the back
 * card and the add-ticket row to the activity's OnClick. unbind reverses this, nulling those
 * fields and removing both click listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SupportListActivity_ViewBinding implements Unbinder {
  private SupportListActivity target;

  private View cardArrowBackView;

  private View linearAddNewTicketView;

  public SupportListActivity_ViewBinding(SupportListActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SupportListActivity_ViewBinding(final SupportListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so layout changes must keep these ids and types.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerTicketList = Utils.findRequiredViewAsType(source, R.id.recyclerTicketList, "field 'recyclerTicketList'", RecyclerView.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so a double
    // tap does not go back twice or open NewTicketActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAddNewTicket, "method 'OnClick'");
    linearAddNewTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerTicketList = null;
    target.lblDataNotFound = null;
    target.relative = null;

    // The click views are kept in fields only so their listeners can be removed here.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearAddNewTicketView.setOnClickListener(null);
    linearAddNewTicketView = null;
  }
}
