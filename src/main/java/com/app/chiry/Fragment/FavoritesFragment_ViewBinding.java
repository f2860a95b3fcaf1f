/*
 * Connects FavoritesFragment's fields and click handler to views found under a root view, and
 * undoes that on unbind. The constructor looks up each required view by id. It routes taps on the
 * search icon and the provider card to target.OnClick through debouncing listeners. unbind nulls
 * the fields, removes those listeners, and throws if called a second time.
 */
package com.app.chiry.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View searchImgView;

  private View cardFindProviderView;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with an error naming the field when the id is
    // absent or the view has another type.
    target.recyclerFavorite = Utils.findRequiredViewAsType(source, R.id.recyclerFavorite, "field 'recyclerFavorite'", RecyclerView.class);
    target.txtDataNotFound = Utils.findRequiredViewAsType(source, R.id.txtDataNotFound, "field 'txtDataNotFound'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchImg, "method 'OnClick'");
    searchImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps before forwarding to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFindProvider, "method 'OnClick'");
    cardFindProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFavorite = null;
    target.txtDataNotFound = null;
    target.relative = null;
    target.etSearch = null;
    target.cardSearch = null;
    target.linearNoData = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    cardFindProviderView.setOnClickListener(null);
    cardFindProviderView = null;
  }
}
