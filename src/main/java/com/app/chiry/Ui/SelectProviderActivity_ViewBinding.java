/*
 * Connects SelectProviderActivity to its layout. The constructor finds the provider list and the
 * root layout by id and writes them into the activity's fields. It also gives the back card and
 * the next text debounced listeners that pass each tap to the activity's OnClick. It keeps both
 * clickable views so that unbind can detach their listeners and clear the fields, and unbind may
 * run only once.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class SelectProviderActivity_ViewBinding implements Unbinder {
  private SelectProviderActivity target;

  private View cardArrowBackView;

  private View txtNextView;

  @UiThread
  public SelectProviderActivity_ViewBinding(SelectProviderActivity target) {
    // The window's decor view is used as the root, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProviderActivity_ViewBinding(final SelectProviderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.recyclerProvider = Utils.findRequiredViewAsType(source, R.id.recyclerProvider, "field 'recyclerProvider'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so
    // OnClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'OnClick'");
    txtNextView = view;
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
    SelectProviderActivity target = this.target;
    // The first call clears target, so a second call always reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProvider = null;
    target.relative = null;

    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
