/*
 * Connects a CanceledFragment to its inflated layout. The constructor copies four views into the
 * fragment's fields and sends clicks on the book-now card to its OnClick, and unbind reverses both
 * steps.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class CanceledFragment_ViewBinding implements Unbinder {
  private CanceledFragment target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View cardBookNowView;

  @UiThread
  public CanceledFragment_ViewBinding(final CanceledFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when no view has that id or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerAppointment = Utils.findRequiredViewAsType(source, R.id.recyclerAppointment, "field 'recyclerAppointment'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardBookNow, "method 'OnClick'");
    cardBookNowView = view;
    // The debouncing listener drops a click that comes too soon after another and forwards the
    // rest to the fragment's OnClick.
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
    CanceledFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAppointment = null;
    target.linearNoData = null;
    target.relative = null;
    target.txtDataNotFound = null;

    // Removing the listener releases the fragment, which the anonymous listener holds through
    // target.
    cardBookNowView.setOnClickListener(null);
    cardBookNowView = null;
  }
}
