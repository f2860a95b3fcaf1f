/*
 * Connects BlogListActivity's annotated fields and click handler to its layout once
 * ButterKnife.bind is called. The constructor looks up each bound view in the given root, assigns
 * it to the activity's field, and attaches debouncing click listeners to the search, back and
 * bookmark views that forward to the activity's OnClick. unbind undoes both steps and may run only
 * once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class BlogListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private BlogListActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View imgSearchView;

  private View cardArrowBackView;

  private View bookmarkImgView;

  @UiThread
  public BlogListActivity_ViewBinding(BlogListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogListActivity_ViewBinding(final BlogListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has the wrong type.
    target.recyclerBlogs = Utils.findRequiredViewAsType(source, R.id.recyclerBlogs, "field 'recyclerBlogs'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // imgSearch is both a bound field and a click target, so it is looked up once, then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'OnClick'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recyclerType, "field 'recyclerType'", RecyclerView.class);
    // The back card and the bookmark icon have no field; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookmarkImg, "method 'OnClick'");
    bookmarkImgView = view;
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
    BlogListActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBlogs = null;
    target.relative = null;
    target.txtTitle = null;
    target.txtDataNotFound = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.recyclerType = null;

    // Removing the listeners drops the views' references back to the activity.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    bookmarkImgView.setOnClickListener(null);
    bookmarkImgView = null;
  }
}
