/*
 * Connects BlogDetailsActivity's annotated fields to the views in its layout and routes taps on
 * the bookmark checkbox, the back card and the share image to its OnClick method. The constructor
 * looks up every view at once and fails if a required id is missing. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind also nulls the activity's fields, and it
 * may be called only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class BlogDetailsActivity_ViewBinding implements Unbinder {
  private BlogDetailsActivity target;

  private View checkboxBookmarkView;
  private View cardArrowBackView;
  private View shareImgView;

  public BlogDetailsActivity_ViewBinding(BlogDetailsActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDetailsActivity_ViewBinding(final BlogDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.blogImg = Utils.findRequiredViewAsType(source, R.id.blogImg, "field 'blogImg'", ImageView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtBlogTitle = Utils.findRequiredViewAsType(source, R.id.txtBlogTitle, "field 'txtBlogTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The checkbox is both a bound field and a click source, so it is found once, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.checkboxBookmark, "field 'checkboxBookmark' and method 'OnClick'");
    target.checkboxBookmark = Utils.castView(view, R.id.checkboxBookmark, "field 'checkboxBookmark'", AppCompatCheckBox.class);
    checkboxBookmarkView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable runnable has run on the
    // main thread, so rapid double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "method 'OnClick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BlogDetailsActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogImg = null;
    target.txtCategory = null;
    target.txtDate = null;
    target.txtBlogTitle = null;
    target.webView = null;
    target.txtTitle = null;
    target.relative = null;
    target.checkboxBookmark = null;

    // Detaching the listeners stops these views from keeping references to the activity after
    // unbinding.
    checkboxBookmarkView.setOnClickListener(null);
    checkboxBookmarkView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
