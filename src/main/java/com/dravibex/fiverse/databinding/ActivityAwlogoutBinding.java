/*
 * Holds typed references to the TextView and MaterialButton of the activity_awlogout layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and pass it to bind. The
 * bind method finds each child by id and throws NullPointerException naming the first id it cannot
 * find.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAwlogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final MaterialButton button;

  public ActivityAwlogoutBinding(ConstraintLayout rootView, TextView textView,
      MaterialButton button) {
    this.rootView = rootView;
    this.textView = textView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwlogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwlogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The addView below does the attaching, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_awlogout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwlogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of the labeled block with id still holding the failed lookup.
    // For example, if textView is found but button is not, id is R.id.button and the message names
    // that resource.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException.
      return new ActivityAwlogoutBinding((ConstraintLayout) rootView, textView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
