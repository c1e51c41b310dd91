/*
 * Ties the reset-password screen layout to typed references for its back button, its two password
 * fields, an included validation section, the update button and a progress indicator. Callers
 * start at inflate, which builds the view tree and hands its root to bind. bind looks up each
 * required child by ID and wraps the included section in its own binding. Only then does it call
 * the private constructor, so every public field is set once and is not null. A missing view stops
 * binding with an exception that names the first absent ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final PasswordValidationLayoutBinding passwordValidation;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextInputEditText etNewPassword,
      @NonNull PasswordValidationLayoutBinding passwordValidation,
      @NonNull TextInputEditText confirmPassword,
      @NonNull MaterialButton updateButton,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etNewPassword = etNewPassword;
    this.passwordValidation = passwordValidation;
    this.confirmPassword = confirmPassword;
    this.updateButton = updateButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ size attributes do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below only when asked.
    // Passing parent still lets it build matching layout parameters for the root. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id holds the
    // ID of the first missing view. For example, with etNewPassword absent, id is
    // R.id.etNewPassword and the later lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.passwordValidation;
      View passwordValidation = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidation == null) {
        break missingId;
      }
      // The included layout is bound here, before confirmPassword is looked up, so a failure
      // inside it surfaces before the remaining checks.
      PasswordValidationLayoutBinding binding_passwordValidation = PasswordValidationLayoutBinding.bind(passwordValidation);

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((LinearLayout) rootView, backButton, etNewPassword, binding_passwordValidation, confirmPassword, updateButton, progressIndicator);
    }
    // getResourceName returns the full name, of the form package:id/etNewPassword, so the message
    // points at the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
