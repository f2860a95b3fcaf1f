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
  private ChattingActivity target;

  private View view7f090091;

  private View view7f090469;

  private View view7f090467;

  private View view7f090466;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recyclerMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerMessageList, "field 'recyclerMessageList'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.emojiIconImage, "field 'emojiIconImage' and method 'OnClick'");
    target.emojiIconImage = Utils.castView(view, R.id.emojiIconImage, "field 'emojiIconImage'", ImageView.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'OnClick'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'OnClick'");
    view7f090467 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative = null;
    target.recyclerMessageList = null;
    target.etMsg = null;
    target.emojiIconImage = null;
    target.txtTitle = null;
    target.swipeRefreshLayout = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
  }
}
