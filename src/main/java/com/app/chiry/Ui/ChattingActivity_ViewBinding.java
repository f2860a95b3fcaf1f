/*
 * Connects ChattingActivity's six view fields and its single click handler to views in the layout
 * at bind time, and clears them again in unbind. Each required lookup throws IllegalStateException
 * naming the field or method when its id is missing, so a layout change that drops one of these
 * ids fails at bind. All four click targets call the same OnClick, which tells them apart by view
 * id. The view of each click target is kept in a field of its own so that unbind can detach
 * exactly those listeners.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the six fields of ChattingActivity and routes back, send, attach and the emoji key to its
 * OnClick.
 */
public class ChattingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; any later unbind call throws.
   */
  private ChattingActivity target;

  private View cardArrowBackView;

  private View imgSendView;

  private View imgAddView;

  private View emojiIconImageView;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // Looks up from the window's root view, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recyclerMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerMessageList, "field 'recyclerMessageList'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    // emojiIconImage is both a field and a click target, so it is found once, cast to ImageView,
    // and given its listener on that same view.
    view = Utils.findRequiredView(source, R.id.emojiIconImage, "field 'emojiIconImage' and method 'OnClick'");
    target.emojiIconImage = Utils.castView(view, R.id.emojiIconImage, "field 'emojiIconImage'", ImageView.class);
    emojiIconImageView = view;
    // Debounced: after one click, further clicks on debounced views are ignored until the main
    // thread has run again, so a double tap on send or emoji fires OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Back, send and attach have no field in the activity; only their views are kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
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
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'OnClick'");
    imgAddView = view;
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
    ChattingActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the click views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbind; listeners are detached next
    // so the views no longer point back at the activity.
    target.relative = null;
    target.recyclerMessageList = null;
    target.etMsg = null;
    target.emojiIconImage = null;
    target.txtTitle = null;
    target.swipeRefreshLayout = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    emojiIconImageView.setOnClickListener(null);
    emojiIconImageView = null;
  }
}
