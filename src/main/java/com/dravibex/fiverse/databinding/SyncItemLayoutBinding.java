/*
 * Inflates or binds the sync_item_layout layout, whose root is a NestedScrollView containing a
 * MaterialButton and two TextViews. The class does not implement ViewBinding, but it offers
 * getRoot and the same inflate and bind path as the other bindings. inflate delegates to bind,
 * which looks up the button and then each TextView. bind builds the binding only when all three
 * are found, and otherwise throws a NullPointerException naming the missing resource. The
 * constructor is public, so a binding can also be built directly from views the caller supplies.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class SyncItemLayoutBinding {
  public final NestedScrollView rootView;

  public final MaterialButton button;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public SyncItemLayoutBinding(NestedScrollView rootView,
      MaterialButton button, TextView firstTextView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens through addView when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.sync_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so its absence is reported even if the TextViews are also
      // missing.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new SyncItemLayoutBinding((NestedScrollView) rootView, button, firstTextView, secondTextView);
    }
    // id is the id of the first failing lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
