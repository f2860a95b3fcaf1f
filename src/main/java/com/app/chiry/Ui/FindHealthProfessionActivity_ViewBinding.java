/*
 * Links FindHealthProfessionActivity's twelve view fields to its layout and points back,
 * clear-history and search at its OnClick, then undoes both in unbind. The constructor does every
 * lookup at once, so any id missing from the layout makes bind throw IllegalStateException naming
 * the field or method. Click targets without a field keep their view here only so unbind can
 * remove the listener. Every click reaches one OnClick, which switches on the view id.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

/**
 * Binds the 12 fields of FindHealthProfessionActivity and routes back, clear-history and search
 * to its OnClick.
 */
public class FindHealthProfessionActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on that.
   */
  private FindHealthProfessionActivity target;

  private View cardArrowBackView;

  private View txtClearView;

  private View searchImgView;

  @UiThread
  public FindHealthProfessionActivity_ViewBinding(FindHealthProfessionActivity target) {
    // The window's decor view is the root searched, so setContentView must come before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHealthProfessionActivity_ViewBinding(final FindHealthProfessionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds the view and checks its type; a view of the wrong class also throws
    // here.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerSearchKeyword = Utils.findRequiredViewAsType(source, R.id.recyclerSearchKeyword, "field 'recyclerSearchKeyword'", RecyclerView.class);
    target.recyclerHealth = Utils.findRequiredViewAsType(source, R.id.recyclerHealth, "field 'recyclerHealth'", RecyclerView.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", RecyclerView.class);
    target.txtNearMe = Utils.findRequiredViewAsType(source, R.id.txtNearMe, "field 'txtNearMe'", TextView.class);
    target.txtNoDoctorFound = Utils.findRequiredViewAsType(source, R.id.txtNoDoctorFound, "field 'txtNoDoctorFound'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.linearNearMe = Utils.findRequiredViewAsType(source, R.id.linearNearMe, "field 'linearNearMe'", LinearLayout.class);
    target.linearRecentSearch = Utils.findRequiredViewAsType(source, R.id.linearRecentSearch, "field 'linearRecentSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    // Back, clear and search are only wired to OnClick; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    // Debounced: a second tap on any debounced view before the main thread runs again is dropped,
    // so a double tap on search or clear triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClear, "method 'OnClick'");
    txtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImg, "method 'OnClick'");
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws if called twice, since the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindHealthProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields go back to null, so code in the activity that touches them after unbind
    // would hit null.
    target.relative = null;
    target.txtTitle = null;
    target.recyclerSearchKeyword = null;
    target.recyclerHealth = null;
    target.recyclerCategory = null;
    target.txtNearMe = null;
    target.txtNoDoctorFound = null;
    target.nestedScroll = null;
    target.linearNearMe = null;
    target.linearRecentSearch = null;
    target.etSearch = null;
    target.txtDataNotFound = null;

    // Detaching the listeners breaks the views' references to the anonymous listeners and through
    // them to the activity.
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
    txtClearView.setOnClickListener(null);
    txtClearView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
