/*
 * Fills the bookmark list screen's view fields from its layout and sends taps on the back card to
 * the activity's OnClick, then reverses both on unbind. The constructor looks up each view by id
 * under a root view and fails if any view is missing or has the wrong type. The target field
 * doubles as a flag, so unbind can run only once.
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

public class BookmarkListActivity_ViewBinding implements Unbinder {
  private BookmarkListActivity target;

  private View viewCardArrowBack;

  public BookmarkListActivity_ViewBinding(BookmarkListActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookmarkListActivity_ViewBinding(final BookmarkListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerBookMark = Utils.findRequiredViewAsType(source, R.id.recyclerBookMark, "field 'recyclerBookMark'", RecyclerView.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    viewCardArrowBack = view;
    // ButterKnife's debouncing listener drops a tap that arrives right after another, so a fast
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
  target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkListActivity target = this.target;
    // Because target is nulled just below, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBookMark = null;
    target.txtDataNotFound = null;
    target.relative = null;
    target.txtTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewCardArrowBack.setOnClickListener(null);
    viewCardArrowBack = null;
  }
}
