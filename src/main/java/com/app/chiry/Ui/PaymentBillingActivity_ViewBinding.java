/*
 * Connects PaymentBillingActivity's annotated view fields and its OnClick handler to the views of
 * its layout, and undoes that connection on unbind. The constructor finds each required view by
 * id, checks it against the field's type, and attaches debouncing click listeners to three
 * clickable views, each forwarding to the activity's OnClick. Those three views are kept in fields
 * so unbind can detach their listeners. unbind works only once, because it clears the target
 * reference it checks.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;
import com.viewpagerindicator.PageIndicator;

public class PaymentBillingActivity_ViewBinding implements Unbinder {
  private PaymentBillingActivity target;

  private View cardArrowBackView;

  private View linearAddCardView;

  private View cardAddNewCardView;

  public PaymentBillingActivity_ViewBinding(PaymentBillingActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentBillingActivity_ViewBinding(final PaymentBillingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'cardViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    target.recyclerTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerTransaction, "field 'recyclerTransaction'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.txtTransactionNotFound = Utils.findRequiredViewAsType(source, R.id.txtTransactionNotFound, "field 'txtTransactionNotFound'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.linearTransaction = Utils.findRequiredViewAsType(source, R.id.linearTransaction, "field 'linearTransaction'", LinearLayout.class);
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linearCard, "field 'linearCard'", LinearLayout.class);
    target.txtNoCard = Utils.findRequiredViewAsType(source, R.id.txtNoCard, "field 'txtNoCard'", TextView.class);
    // The view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open AddCardActivity twice, for example.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAddCard, "method 'OnClick'");
    linearAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAddNewCard, "method 'OnClick'");
    cardAddNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentBillingActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the views.
    target.txtTitle = null;
    target.cardViewPager = null;
    target.indicator = null;
    target.recyclerTransaction = null;
    target.relative = null;
    target.txtDataNotFound = null;
    target.txtTransactionNotFound = null;
    target.nestedScroll = null;
    target.linearNoData = null;
    target.linearTransaction = null;
    target.linearCard = null;
    target.txtNoCard = null;

    // Listeners are removed before the views are released so they can no longer call into the
    // activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    linearAddCardView.setOnClickListener(null);
    linearAddCardView = null;
    cardAddNewCardView.setOnClickListener(null);
    cardAddNewCardView = null;
  }
}
