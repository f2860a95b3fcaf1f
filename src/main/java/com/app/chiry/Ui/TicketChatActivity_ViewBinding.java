/*
 * Connects TicketChatActivity to its layout using ButterKnife helpers. The constructor looks up
 * each required view by id and stores it in the activity's matching field. It also gives the back,
 * add-image and send views click listeners that forward to the activity's OnClick. unbind reverses
 * all of this, clearing the fields and listeners so the views stop referring to the activity.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class TicketChatActivity_ViewBinding implements Unbinder {
  private TicketChatActivity target;

  private View cardArrowBackView;

  private View addImgView;

  private View imgSendView;

  @UiThread
  public TicketChatActivity_ViewBinding(TicketChatActivity target) {
    // This form searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketChatActivity_ViewBinding(final TicketChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerChatting = Utils.findRequiredViewAsType(source, R.id.recyclerChatting, "field 'recyclerChatting'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtTicketTitle = Utils.findRequiredViewAsType(source, R.id.txtTicketTitle, "field 'txtTicketTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // The debouncing listener lets one click through and ignores further clicks until its reset
    // runs on the main thread, so a quick double tap on send is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImg, "method 'OnClick'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'OnClick'");
    imgSendView = view;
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
    TicketChatActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerChatting = null;
    target.relative = null;
    target.etMsg = null;
    target.txtDesc = null;
    target.txtTicketTitle = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
