/*
 * A ButterKnife binder for AddCardActivity. Its constructor finds each required view by id under
 * the source view (the window's decor view by default) and writes it into the activity's fields.
 * It also routes clicks on the add button and the back arrow to the activity's OnClick through
 * debouncing listeners. unbind() reverses all of this, and it may run once per binder.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View txtAddCardView;

  private View cardArrowBackView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Binding against the decor view means the activity's content must already be set; the
    // activity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCVV = Utils.findRequiredViewAsType(source, R.id.etCVV, "field 'etCVV'", EditText.class);
    target.etExDate = Utils.findRequiredViewAsType(source, R.id.etExDate, "field 'etExDate'", EditText.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ImageView.class);
    target.checkboxDefault = Utils.findRequiredViewAsType(source, R.id.checkboxDefault, "field 'checkboxDefault'", AppCompatCheckBox.class);
    // txtAddCard is both a field and a click target, so it is fetched as a plain View, kept for
    // unbind, and then cast into the field.
    view = Utils.findRequiredView(source, R.id.txtAddCard, "field 'txtAddCard' and method 'OnClick'");
    target.txtAddCard = Utils.castView(view, R.id.txtAddCard, "field 'txtAddCard'", TextView.class);
    txtAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back arrow has no field; only its listener is bound, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etCardNumber = null;
    target.etName = null;
    target.etCVV = null;
    target.etExDate = null;
    target.relative = null;
    target.card = null;
    target.checkboxDefault = null;
    target.txtAddCard = null;

    // Listeners are removed as well as fields, so later taps on these views no longer reach the
    // activity.
    txtAddCardView.setOnClickListener(null);
    txtAddCardView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}
