/*
 * Collects typed references to the fragment_view_child_orders layout under a ConstraintLayout
 * root: an order id text, a close image, a progress bar and the rvChildOrders list. inflate builds
 * the tree and hands it to bind, which resolves each child by id and throws on the first one
 * absent. The constructor is private, so instances come only from bind, and the class does not
 * implement ViewBinding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class FragmentViewChildOrdersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChildOrders;

  private FragmentViewChildOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderId, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChildOrders) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvChildOrders = rvChildOrders;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewChildOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewChildOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_child_orders, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewChildOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on a break the message names it; with tvOrderId
    // and ivClose both absent, tvOrderId is reported.
    missingId: {
      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChildOrders;
      RecyclerView rvChildOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvChildOrders == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new FragmentViewChildOrdersBinding((ConstraintLayout) rootView, tvOrderId, ivClose, progressBar, rvChildOrders);
    }
    // Converts the failing integer id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
