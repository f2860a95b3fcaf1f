/*
 * Binds TermsPrivacyComplainActivity's title, root layout and WebView fields from the layout by
 * id, and routes back-card taps to its OnClick. unbind clears those fields and the listener, and
 * throws IllegalStateException if called again.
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

public class TermsPrivacyComplainActivity_ViewBinding implements Unbinder {
  private TermsPrivacyComplainActivity target;

  private View cardArrowBackView;

  public TermsPrivacyComplainActivity_ViewBinding(TermsPrivacyComplainActivity target) {
    // Uses the decor view as the search root, so the three ids and the back card must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TermsPrivacyComplainActivity_ViewBinding(final TermsPrivacyComplainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is missing or the view has another
    // type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // DebouncingOnClickListener ignores a repeat tap that comes right after the first, so
    // onBackPressed runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TermsPrivacyComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rootView = null;
    target.webView = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
