/*
 * Connects a FaqDetailsActivity to its layout. The constructor finds the title text, the root
 * layout and the web view by id, stores them in the activity's fields, and gives the back card a
 * debounced click listener that calls the activity's onClick. unbind undoes all of this, and a
 * second call throws because the target is already cleared.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FaqDetailsActivity_ViewBinding implements Unbinder {
  private FaqDetailsActivity target;

  private View cardArrowBackView;

  public FaqDetailsActivity_ViewBinding(FaqDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public FaqDetailsActivity_ViewBinding(final FaqDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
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
    FaqDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rootView = null;
    target.webView = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
