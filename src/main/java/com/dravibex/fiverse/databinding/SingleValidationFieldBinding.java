/*
 * Binds a ConstraintLayout that contains an ImageView and a TextView, with no inflate method, so
 * the view is inflated elsewhere. bind requires both children by numeric id and exits its labeled
 * block on the first null lookup. That exit leads to a NullPointerException carrying the child's
 * resource name. Otherwise the root is cast and the three views are passed to the public
 * constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleValidationFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public SingleValidationFieldBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ImageView is checked first, then the TextView; if both are missing, only the ImageView's
   * id is reported.
   */
  public static SingleValidationFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362438;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363130;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      return new SingleValidationFieldBinding(parentConstraintLayout, imageView, textView);
    }
    // Reached only through break; getResourceName maps the failing id to a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
