/*
 * Binds the password validation layout: a LinearLayout root holding five nested validation rows,
 * each wrapped in a SingleValidationFieldBinding. The rows cover a digit, an uppercase letter, a
 * lowercase letter, a special character and a length limit. inflate builds the tree and delegates
 * to bind. bind finds each row's root by id and immediately binds it with
 * SingleValidationFieldBinding.bind. A missing row stops the process with an exception naming its
 * id. Each row's inner views are reached through its own binding, not through fields here.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

/**
 * Five fields share the same nested binding type. They differ only in which row of the layout each
 * one wraps.
 */
public final class PasswordValidationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleValidationFieldBinding oneNoValidationField;

  @NonNull
  public final SingleValidationFieldBinding oneUppercaseValidationField;

  @NonNull
  public final SingleValidationFieldBinding oneLowercaseLetterValidationField;

  @NonNull
  public final SingleValidationFieldBinding oneSpecialCharValidationField;

  @NonNull
  public final SingleValidationFieldBinding passLimitValidationField;

  /**
   * Private; only bind, after all five rows were found and bound, creates an instance.
   */
  private PasswordValidationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SingleValidationFieldBinding oneNoValidationField,
      @NonNull SingleValidationFieldBinding oneUppercaseValidationField,
      @NonNull SingleValidationFieldBinding oneLowercaseLetterValidationField,
      @NonNull SingleValidationFieldBinding oneSpecialCharValidationField,
      @NonNull SingleValidationFieldBinding passLimitValidationField) {
    this.rootView = rootView;
    this.oneNoValidationField = oneNoValidationField;
    this.oneUppercaseValidationField = oneUppercaseValidationField;
    this.oneLowercaseLetterValidationField = oneLowercaseLetterValidationField;
    this.oneSpecialCharValidationField = oneSpecialCharValidationField;
    this.passLimitValidationField = passLimitValidationField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordValidationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params. Attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.password_validation_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordValidationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Rows are resolved in layout order. For each one, the id is recorded, the row is looked up,
      // and the row is bound before the next id is tried.
      id = R.id.oneNoValidationField;
      View oneNoValidationField = ViewBindings.findChildViewById(rootView, id);
      if (oneNoValidationField == null) {
        break missingId;
      }
      // This nested bind runs before the next row is looked up. Any exception it raises propagates
      // out of bind before later rows are examined.
      SingleValidationFieldBinding binding_oneNoValidationField = SingleValidationFieldBinding.bind(oneNoValidationField);

      id = R.id.oneUppercaseValidationField;
      View oneUppercaseValidationField = ViewBindings.findChildViewById(rootView, id);
      if (oneUppercaseValidationField == null) {
        break missingId;
      }
      SingleValidationFieldBinding binding_oneUppercaseValidationField = SingleValidationFieldBinding.bind(oneUppercaseValidationField);

      // Reached only when the first two rows resolved. If this row and passLimitValidationField
      // are both missing, only this row's id is reported.
      id = R.id.oneLowercaseLetterValidationField;
      View oneLowercaseLetterValidationField = ViewBindings.findChildViewById(rootView, id);
      if (oneLowercaseLetterValidationField == null) {
        break missingId;
      }
      SingleValidationFieldBinding binding_oneLowercaseLetterValidationField = SingleValidationFieldBinding.bind(oneLowercaseLetterValidationField);

      id = R.id.oneSpecialCharValidationField;
      View oneSpecialCharValidationField = ViewBindings.findChildViewById(rootView, id);
      if (oneSpecialCharValidationField == null) {
        break missingId;
      }
      SingleValidationFieldBinding binding_oneSpecialCharValidationField = SingleValidationFieldBinding.bind(oneSpecialCharValidationField);

      // Final row. Its absence is reported only when the four rows before it were all found.
      id = R.id.passLimitValidationField;
      View passLimitValidationField = ViewBindings.findChildViewById(rootView, id);
      if (passLimitValidationField == null) {
        break missingId;
      }
      SingleValidationFieldBinding binding_passLimitValidationField = SingleValidationFieldBinding.bind(passLimitValidationField);

      // Throws ClassCastException if the root is not a LinearLayout, even though every row lookup
      // succeeded.
      return new PasswordValidationLayoutBinding((LinearLayout) rootView, binding_oneNoValidationField, binding_oneUppercaseValidationField, binding_oneLowercaseLetterValidationField, binding_oneSpecialCharValidationField, binding_passLimitValidationField);
    }
    // The id recorded before the failing lookup is turned into a package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
