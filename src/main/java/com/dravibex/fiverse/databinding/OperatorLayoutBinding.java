/*
 * Inflates an operator card layout from a literal layout id, verifies that four children exist (an
 * image view, a text input field, a spinner and a text input layout), and returns a binding that
 * keeps only the CardView root. The checks live in inflate itself; there is no bind method, so a
 * root inflated elsewhere cannot be wrapped.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OperatorLayoutBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView operatorCardView;

  /**
   * rootView and operatorCardView are the same CardView object; the constructor stores its one
   * argument in both fields.
   */
  public OperatorLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
    this.operatorCardView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; addView runs before the checks, so with
    // attachToParent true a view that then fails a check is already attached to parent.
    View rootView = inflater.inflate(2131558618, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id = 2131361991;
    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131361991) != null) {
      id = 2131362271;
      if ((TextInputEditText) ViewBindings.findChildViewById(rootView, 2131362271) != null) {
        // The cast happens before the spinner check, so a non-CardView root throws
        // ClassCastException even if later children are missing.
        CardView cardView = (CardView) rootView;
        id = 2131362654;
        if ((AppCompatSpinner) ViewBindings.findChildViewById(rootView, 2131362654) != null) {
          id = 2131362998;
          if ((TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362998) != null) {
            return new OperatorLayoutBinding(cardView);
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
