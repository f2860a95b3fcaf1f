/*
 * Binds SupportActivity's views into its fields and attaches debouncing click listeners. Taps on
 * linearActiveTicket, cardArrowBack and txtChatWithUs are sent to the activity's OnClick. The
 * three clickable views are kept in this object's own fields so that unbind can detach their
 * listeners. unbind nulls every bound field of the activity and then clears those listeners. It
 * can run only once per binding.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View linearActiveTicketView;

  private View cardArrowBackView;

  private View txtChatWithUsView;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Looks up from the window's decor view, which holds the views only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.recyclerFaqs = Utils.findRequiredViewAsType(source, R.id.recyclerFaqs, "field 'recyclerFaqs'", RecyclerView.class);
    // linearActiveTicket is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.linearActiveTicket, "field 'linearActiveTicket' and method 'OnClick'");
    target.linearActiveTicket = Utils.castView(view, R.id.linearActiveTicket, "field 'linearActiveTicket'", LinearLayout.class);
    linearActiveTicketView = view;
    // The debouncing wrapper ignores a rapid second tap, so a double tap cannot open the ticket
    // list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.txtActiveTicket = Utils.findRequiredViewAsType(source, R.id.txtActiveTicket, "field 'txtActiveTicket'", TextView.class);
    target.redDotImg = Utils.findRequiredViewAsType(source, R.id.redDotImg, "field 'redDotImg'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // cardArrowBack has no matching field; it is looked up only to receive its click listener.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // txtChatWithUs is likewise bound only for its click and leads to the same OnClick branch as
    // the ticket banner.
    view = Utils.findRequiredView(source, R.id.txtChatWithUs, "method 'OnClick'");
    txtChatWithUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rootView = null;
    target.nestedScroll = null;
    target.lblDataNotFound = null;
    target.recyclerFaqs = null;
    target.linearActiveTicket = null;
    target.txtActiveTicket = null;
    target.redDotImg = null;
    target.etSearch = null;

    // Removing each listener breaks the view's reference to the activity through the anonymous
    // listener.
    linearActiveTicketView.setOnClickListener(null);
    linearActiveTicketView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtChatWithUsView.setOnClickListener(null);
    txtChatWithUsView = null;
  }
}
