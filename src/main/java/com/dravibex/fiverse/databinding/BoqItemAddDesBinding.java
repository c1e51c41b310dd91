/*
 * Binds the boq_item_add_des layout's children to fields so a caller can read and fill them: three
 * TextInputLayout containers, four TextInputEditText inputs and two MaterialButtons. Either
 * inflate overload passes the inflated root to bind. bind finds each child by ID in order and
 * stops at the first missing one, throwing a NullPointerException with its resource name. The
 * class implements no interface, and getRoot returns the CardView root.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BoqItemAddDesBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind sets each field from these IDs: i from newFieldNameLayout, e from newFieldNameInput, j
   * from newFieldCountLayout, g from newFieldCountInput, h from newFieldCostLayout, d from
   * newFieldCostInput, f from newFieldTotalInput, c from newFieldCancelButton and b from
   * newFieldAddButton.
   */
  @NonNull
  public final TextInputLayout i;

  @NonNull
  public final TextInputEditText e;

  @NonNull
  public final TextInputLayout j;

  @NonNull
  public final TextInputEditText g;

  @NonNull
  public final TextInputLayout h;

  @NonNull
  public final TextInputEditText d;

  @NonNull
  public final TextInputEditText f;

  @NonNull
  public final MaterialButton c;

  @NonNull
  public final MaterialButton b;

  /**
   * The parameters follow the lookup order in bind and the call at its end. Several parameters
   * share a type, so swapping two of the same type would still compile but would store the wrong
   * views.
   */
  private BoqItemAddDesBinding(@NonNull CardView rootView, @NonNull TextInputLayout i, @NonNull TextInputEditText e, @NonNull TextInputLayout j, @NonNull TextInputEditText g, @NonNull TextInputLayout h, @NonNull TextInputEditText d, @NonNull TextInputEditText f, @NonNull MaterialButton c, @NonNull MaterialButton b) {
    this.rootView = rootView;
    this.i = i;
    this.e = e;
    this.j = j;
    this.g = g;
    this.h = h;
    this.d = d;
    this.f = f;
    this.c = c;
    this.b = b;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoqItemAddDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoqItemAddDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching afterwards keeps root as the
    // inflated view that bind needs.
    View root = inflater.inflate(R.layout.boq_item_add_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoqItemAddDesBinding bind(@NonNull View rootView) {
    // Suppose newFieldCostInput is missing. By then i, e, j, g and h have been found, id equals
    // R.id.newFieldCostInput, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.newFieldNameLayout;
      TextInputLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.newFieldNameInput;
      TextInputEditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.newFieldCountLayout;
      TextInputLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.newFieldCountInput;
      TextInputEditText g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.newFieldCostLayout;
      TextInputLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.newFieldCostInput;
      TextInputEditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.newFieldTotalInput;
      TextInputEditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.newFieldCancelButton;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.newFieldAddButton;
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView.
      return new BoqItemAddDesBinding((CardView) rootView, i, e, j, g, h, d, f, c, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
