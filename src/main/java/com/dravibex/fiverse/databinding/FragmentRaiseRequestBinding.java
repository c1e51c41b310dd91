/*
 * Gives typed access to the button, two progress bars and text view of the fragment_raise_request
 * layout, rooted at a ConstraintLayout. Both inflate overloads end in bind, which looks the four
 * children up in order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the first one absent.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentRaiseRequestBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar submitButtonProgress;

  /**
   * Public, so code can construct a binding directly and bypass the checks in bind.
   */
  public FragmentRaiseRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull ProgressBar submitButtonProgress) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
    this.submitButtonProgress = submitButtonProgress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaiseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaiseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_raise_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaiseRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the view just sought; a
    // missing submitButtonProgress, after the other three are found, leaves id at
    // R.id.submitButtonProgress. A found view of another class fails the assignment with
    // ClassCastException instead.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.submitButtonProgress;
      ProgressBar submitButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonProgress == null) {
        break missingId;
      }

      return new FragmentRaiseRequestBinding((ConstraintLayout) rootView, button, progressBar, textView, submitButtonProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
