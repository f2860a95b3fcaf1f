/*
 * Connects a FileOpenActivity to its layout. It stores the web view, the title label and the
 * progress bar in the activity's fields and routes back-card clicks through a debounced listener
 * to onClick. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FileOpenActivity_ViewBinding implements Unbinder {
  private FileOpenActivity target;

  private View cardArrowBackView;

  public FileOpenActivity_ViewBinding(FileOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileOpenActivity_ViewBinding(final FileOpenActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The layout id txtTitle fills the field named lblTitle.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'lblTitle'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'onClick'");
    // Kept so that unbind can remove the listener.
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FileOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.webView = null;
    target.lblTitle = null;
    target.progressbar = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
