/*
 * Connects the activity's layout views to its fields, routes taps on five views to its OnClick
 * method, and undoes both in unbind. The constructor looks up each view by id in source and stores
 * it in the target field. For each clickable view it also keeps the view in a private field, so
 * unbind can remove that view's listener. unbind clears the target, the fields and the listeners,
 * and a second call throws.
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
import com.ebanx.swipebtn.SwipeButton;

public class QuickAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private QuickAppointmentActivity target;

  private View txtGymOfficeView;

  private View txtVirtualView;

  private View txtMyPlaceView;

  private View cardArrowBackView;

  private View txtNextView;

  public QuickAppointmentActivity_ViewBinding(QuickAppointmentActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public QuickAppointmentActivity_ViewBinding(final QuickAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with the quoted description when the layout has no view with
    // that id or of that type.
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtMyPlace, "field 'txtMyPlace' and method 'OnClick'");
    target.txtMyPlace = Utils.castView(view, R.id.txtMyPlace, "field 'txtMyPlace'", TextView.class);
    txtMyPlaceView = view;
    // The debouncing listener drops further taps until the main thread re-enables it after the
    // current tap, then passes the view to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVirtual, "field 'txtVirtual' and method 'OnClick'");
    target.txtVirtual = Utils.castView(view, R.id.txtVirtual, "field 'txtVirtual'", TextView.class);
    txtVirtualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGymOffice, "field 'txtGymOffice' and method 'OnClick'");
    target.txtGymOffice = Utils.castView(view, R.id.txtGymOffice, "field 'txtGymOffice'", TextView.class);
    txtGymOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.swipeButton = Utils.findRequiredViewAsType(source, R.id.swipeButton, "field 'swipeButton'", SwipeButton.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // cardArrowBack and txtNext get no activity field; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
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
  public void unbind() {
    QuickAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCategory = null;
    target.txtMyPlace = null;
    target.txtVirtual = null;
    target.txtGymOffice = null;
    target.txtDataNotFound = null;
    target.swipeButton = null;
    target.relative = null;

    // Removing each listener stops later taps from calling into the released activity.
    txtMyPlaceView.setOnClickListener(null);
    txtMyPlaceView = null;
    txtVirtualView.setOnClickListener(null);
    txtVirtualView = null;
    txtGymOfficeView.setOnClickListener(null);
    txtGymOfficeView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
  }
}
