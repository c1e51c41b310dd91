/*
 * Wraps the legend hint layout, a FrameLayout root holding a LinearLayout named hintContainer.
 * inflate builds the tree and delegates to bind, which resolves hintContainer by id. bind fails
 * with a NullPointerException naming the id if the child is absent, so callers never receive a
 * binding with a null field.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class LayoutLegendHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hintContainer;

  /**
   * Reachable only from bind, which has already checked that hintContainer exists.
   */
  private LayoutLegendHintBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hintContainer) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegendHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegendHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.layout_legend_hint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegendHintBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, break leaves the block and control falls through to the throw below.
    missingId: {
      id = R.id.hintContainer;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      return new LayoutLegendHintBinding((FrameLayout) rootView, hintContainer);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
