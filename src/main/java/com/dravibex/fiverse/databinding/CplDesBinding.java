/*
 * Binds the cpl_des layout: a radio button and five text views under a ConstraintLayout root.
 * Callers either inflate through inflate, which then calls bind, or call bind on an existing root.
 * bind finds each view by id in declaration order. It stops at the first missing one with a
 * NullPointerException that carries that id's resource name, so every field of a returned binding
 * refers to a view in the same tree.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class CplDesBinding {
  /**
   * Kept private and exposed only through getRoot, which is what a caller attaches to a parent or
   * list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAction;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView olmId;

  @NonNull
  public final TextView tvAssignedOrders;

  @NonNull
  public final TextView tvPendingOrders;

  /**
   * Private, so bind is the only way to create an instance and the null checks there cannot be
   * skipped.
   */
  private CplDesBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbAction, @NonNull TextView tvUsername, @NonNull TextView tvRole, @NonNull TextView olmId, @NonNull TextView tvAssignedOrders, @NonNull TextView tvPendingOrders) {
    this.rootView = rootView;
    this.rbAction = rbAction;
    this.tvUsername = tvUsername;
    this.tvRole = tvRole;
    this.olmId = olmId;
    this.tvAssignedOrders = tvAssignedOrders;
    this.tvPendingOrders = tvPendingOrders;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. Passing true would make inflate return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.cpl_des, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplDesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are missing. If both
    // rbAction and tvRole are absent, only rbAction is named.
    missingId: {
      id = R.id.rbAction;
      RadioButton rbAction = ViewBindings.findChildViewById(rootView, id);
      if (rbAction == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.olmId;
      TextView olmId = ViewBindings.findChildViewById(rootView, id);
      if (olmId == null) {
        break missingId;
      }

      id = R.id.tvAssignedOrders;
      TextView tvAssignedOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedOrders == null) {
        break missingId;
      }

      id = R.id.tvPendingOrders;
      TextView tvPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrders == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets past every lookup and only fails at this cast.
      return new CplDesBinding((ConstraintLayout) rootView, rbAction, tvUsername, tvRole, olmId, tvAssignedOrders, tvPendingOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
