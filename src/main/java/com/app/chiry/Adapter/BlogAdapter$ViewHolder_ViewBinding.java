/*
 * Wires the six views of a BlogAdapter row holder by finding each required view in the row and
 * storing it on the holder. These are the category, title, date and description labels, the web
 * view and the image. unbind clears them all.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class BlogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogAdapter.ViewHolder target;

  @UiThread
  public BlogAdapter$ViewHolder_ViewBinding(BlogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row, so the row layout must contain all six
    // views with the expected types.
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtBlogTitle = Utils.findRequiredViewAsType(source, R.id.txtBlogTitle, "field 'txtBlogTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.blogImg = Utils.findRequiredViewAsType(source, R.id.blogImg, "field 'blogImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.txtBlogTitle = null;
    target.webView = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.blogImg = null;
  }
}
