/*
 * Gives typed access to the custom_dialog_view layout: two images, a title, a subtitle and two
 * buttons under a LinearLayout root. As a ViewBinding it can be passed to code that only needs
 * getRoot. inflate optionally adds the root to a parent and then delegates to bind. bind resolves
 * the six views in a fixed order and throws on the first absent id, so a binding it returns has no
 * null field.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class CustomDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private CustomDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon,
      @NonNull ImageView iconImage,
      @NonNull TextView title,
      @NonNull TextView subTitle,
      @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.title = title;
    this.subTitle = subTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout type, so callers holding this
   * class need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, so the inflated root is
    // always what reaches bind.
    View root = inflater.inflate(R.layout.custom_dialog_view, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks on null. The code after the block therefore knows
    // exactly which view was absent without tracking any other state.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This is checked only after all six children have been
      // found.
      return new CustomDialogViewBinding((LinearLayout) rootView, closeIcon, iconImage, title, subTitle, negativeButton, positiveButton);
    }
    // The message uses the full name, such as com.dravibex.fiverse:id/closeIcon, not the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
