/*
 * Holds direct references to the views of the fragment_forgot_password layout. Callers get an
 * instance either from an inflate overload, which builds the layout and then calls bind, or by
 * passing an existing root to bind. bind looks up each required child by id and throws before any
 * object exists if one is missing. Every field is final and set once, so a built instance never
 * changes which views it points to.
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
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputLayout mobileNoInputLayout;

  @NonNull
  public final TextInputEditText mobileNoEditText;

  @NonNull
  public final MaterialButton sendOtpButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Private, so instances come only from bind, which has already found every view it passes in.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextInputLayout mobileNoInputLayout,
      @NonNull TextInputEditText mobileNoEditText,
      @NonNull MaterialButton sendOtpButton,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mobileNoInputLayout = mobileNoInputLayout;
    this.mobileNoEditText = mobileNoEditText;
    this.sendOtpButton = sendOtpButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it for the root.
    // Attaching, if asked for, is done separately on the next lines, and bind then runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mobileNoInputLayout;
      TextInputLayout mobileNoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileNoEditText;
      TextInputEditText mobileNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoEditText == null) {
        break missingId;
      }

      id = R.id.sendOtpButton;
      MaterialButton sendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, backButton, mobileNoInputLayout, mobileNoEditText, sendOtpButton, progressIndicator);
    }
    // For example, if only mobileNoEditText were absent, id would hold R.id.mobileNoEditText and
    // the message would end with a name of the form package:id/mobileNoEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
