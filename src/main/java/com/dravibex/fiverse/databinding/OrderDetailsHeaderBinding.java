/*
 * Binds the order details header: a ConstraintLayout root with three TextViews, for the order id,
 * area and order date. It does not implement ViewBinding, and getRoot is an ordinary method.
 * inflate builds the tree and passes it to bind. bind resolves the three TextViews in order and
 * throws for the first one that is missing.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class OrderDetailsHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvOrderDate;

  /**
   * Only bind creates instances, once all three lookups have succeeded.
   */
  private OrderDetailsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderId, @NonNull TextView tvArea, @NonNull TextView tvOrderDate) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvArea = tvArea;
    this.tvOrderDate = tvOrderDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent just for layout params. The conditional addView
    // below attaches the view.
    View root = inflater.inflate(R.layout.order_details_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order, tvOrderId then tvArea then tvOrderDate, decides which id is reported
      // when more than one is missing.
      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // For example, if only tvOrderDate is absent, id equals R.id.tvOrderDate at the break. The
      // message then ends with "id/tvOrderDate".
      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OrderDetailsHeaderBinding((ConstraintLayout) rootView, tvOrderId, tvArea, tvOrderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
