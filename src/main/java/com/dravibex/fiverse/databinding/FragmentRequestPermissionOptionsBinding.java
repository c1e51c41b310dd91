/*
 * Binds the fragment_request_permission_options layout by inflating it, optionally attaching it to
 * a parent, and then checking by id that its button and recycler children exist. bind builds the
 * binding only when both are found and otherwise throws a NullPointerException naming the missing
 * one.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the button and the RecyclerView of the permission options layout.
 */
public final class FragmentRequestPermissionOptionsBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public, so a binding can also be made from views the caller already holds, without bind's
     * checks.
     */
    public FragmentRequestPermissionOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPermissionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_permission_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPermissionOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order; if the button is missing, the recycler is never searched and
    // the message names R.id.button.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRequestPermissionOptionsBinding((ConstraintLayout) rootView, button, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
