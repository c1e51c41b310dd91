package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import support.MapHandle;

public final class SingleValidationFieldBinding {
  /**
   * Stores no root view; callers keep their own reference to it.
   */
  public final ImageView imageView;

  public final TextView textView;

  public SingleValidationFieldBinding(ImageView imageView, TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Needs an image view and a text view under rootView; a missing one throws with its resource
   * name.
   */
  public static SingleValidationFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362438;
      ImageView imageView = (ImageView) MapHandle.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363130;
      TextView textView = (TextView) MapHandle.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      return new SingleValidationFieldBinding(imageView, textView);
    }
    // Reached only via a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
