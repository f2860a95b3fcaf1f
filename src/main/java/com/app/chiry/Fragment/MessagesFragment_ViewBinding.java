/*
 * Binds MessagesFragment's annotated views from the inflated layout into its fields and sends taps
 * on the search icon and the free-consultation card to the fragment's OnClick, which branches on
 * view id. unbind nulls the fields and removes both listeners. It may be called only once; a
 * second call throws because target is already null.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * The two clickable views have no fragment fields, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View imgSearchView;

  private View cardFreeConsultationView;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout throws IllegalStateException naming the field, so the layout
    // and the fragment's annotations must stay in step.
    target.recyclerChatList = Utils.findRequiredViewAsType(source, R.id.recyclerChatList, "field 'recyclerChatList'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'OnClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFreeConsultation, "method 'OnClick'");
    cardFreeConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChatList = null;
    target.relative = null;
    target.etSearch = null;
    target.txtDataNotFound = null;
    target.linearNoData = null;

    // Removing the listeners drops the reference to the fragment that each one captured, so the
    // views can no longer call OnClick.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    cardFreeConsultationView.setOnClickListener(null);
    cardFreeConsultationView = null;
  }
}
