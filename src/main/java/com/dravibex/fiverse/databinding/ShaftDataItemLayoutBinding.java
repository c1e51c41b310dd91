/*
 * Maps the id'd children of the shaft_data_item_layout resource onto final fields: a shaft id
 * field, a delete icon, two count fields and a placement dropdown inside its input layout, all
 * under a LinearLayout root. The class implements ViewBinding, so it can be used wherever that
 * interface is expected. Both inflate methods end in bind, which finds the six children in a fixed
 * order and throws on the first absent one.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ShaftDataItemLayoutBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etShaftId;

  @NonNull
  public final ImageView btnDeleteShaft;

  @NonNull
  public final TextInputEditText etFatCount;

  @NonNull
  public final TextInputEditText etCustomerCount;

  @NonNull
  public final TextInputLayout layoutFatPlacement;

  @NonNull
  public final AutoCompleteTextView etFatPlacement;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null.
   */
  private ShaftDataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etShaftId,
      @NonNull ImageView btnDeleteShaft,
      @NonNull TextInputEditText etFatCount,
      @NonNull TextInputEditText etCustomerCount,
      @NonNull TextInputLayout layoutFatPlacement,
      @NonNull AutoCompleteTextView etFatPlacement) {
    this.rootView = rootView;
    this.etShaftId = etShaftId;
    this.btnDeleteShaft = btnDeleteShaft;
    this.etFatCount = etFatCount;
    this.etCustomerCount = etCustomerCount;
    this.layoutFatPlacement = layoutFatPlacement;
    this.etFatPlacement = etFatPlacement;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShaftDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShaftDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the parent only lends its layout
    // params to the root.
    View root = inflater.inflate(R.layout.shaft_data_item_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShaftDataItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id still naming that view, so the throw reports the
    // first absent child in declaration order, for example etFatCount before etFatPlacement.
    missingId: {
      id = R.id.etShaftId;
      TextInputEditText etShaftId = ViewBindings.findChildViewById(rootView, id);
      if (etShaftId == null) {
        break missingId;
      }

      id = R.id.btnDeleteShaft;
      ImageView btnDeleteShaft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteShaft == null) {
        break missingId;
      }

      id = R.id.etFatCount;
      TextInputEditText etFatCount = ViewBindings.findChildViewById(rootView, id);
      if (etFatCount == null) {
        break missingId;
      }

      id = R.id.etCustomerCount;
      TextInputEditText etCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCount == null) {
        break missingId;
      }

      id = R.id.layoutFatPlacement;
      TextInputLayout layoutFatPlacement = ViewBindings.findChildViewById(rootView, id);
      if (layoutFatPlacement == null) {
        break missingId;
      }

      id = R.id.etFatPlacement;
      AutoCompleteTextView etFatPlacement = ViewBindings.findChildViewById(rootView, id);
      if (etFatPlacement == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new ShaftDataItemLayoutBinding((LinearLayout) rootView, etShaftId, btnDeleteShaft, etFatCount, etCustomerCount, layoutFatPlacement, etFatPlacement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
