/*
 * Binds one in-progress order item: a CardView root holding a thumbnail ImageView and six
 * TextViews, for district, order id, circle name, last update, status and an unsynced tag. The
 * class does not implement ViewBinding. inflate builds the tree and passes it to bind. bind
 * resolves the seven children in a fixed order, and the first one it cannot find ends the process
 * with an exception naming that id. Only a complete set reaches the private constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class ProgressOrderItemDesBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView circleName;

  @NonNull
  public final TextView lastUpdatedAt;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView unSyncOrderTag;

  /**
   * All seven child references are final and non-null once bind has built the object.
   */
  private ProgressOrderItemDesBinding(@NonNull CardView rootView, @NonNull ImageView thumbnail, @NonNull TextView districtName, @NonNull TextView orderId, @NonNull TextView circleName, @NonNull TextView lastUpdatedAt, @NonNull TextView orderStatus, @NonNull TextView unSyncOrderTag) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.districtName = districtName;
    this.orderId = orderId;
    this.circleName = circleName;
    this.lastUpdatedAt = lastUpdatedAt;
    this.orderStatus = orderStatus;
    this.unSyncOrderTag = unSyncOrderTag;
  }

  /**
   * An ordinary accessor, not an override, because the class does not implement ViewBinding.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOrderItemDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressOrderItemDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated card. The view is attached in the
    // conditional step below.
    View root = inflater.inflate(R.layout.progress_order_item_des, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOrderItemDesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run thumbnail, districtName, orderId, circleName, lastUpdatedAt, orderStatus, then
      // unSyncOrderTag. Only the earliest missing one is reported.
      id = R.id.thumbnail;
      // The result is cast to ImageView at this assignment. A view with this id of another type
      // throws ClassCastException instead.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.districtName;
      TextView districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.circleName;
      TextView circleName = ViewBindings.findChildViewById(rootView, id);
      if (circleName == null) {
        break missingId;
      }

      // Checked only after the four earlier views were found. A missing lastUpdatedAt therefore
      // hides any later missing views from the message.
      id = R.id.lastUpdatedAt;
      TextView lastUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedAt == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // Last check. For example, if only unSyncOrderTag is absent, six lookups succeed and then id
      // equals R.id.unSyncOrderTag when the block exits.
      id = R.id.unSyncOrderTag;
      TextView unSyncOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (unSyncOrderTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ProgressOrderItemDesBinding((CardView) rootView, thumbnail, districtName, orderId, circleName, lastUpdatedAt, orderStatus, unSyncOrderTag);
    }
    // Resolves the id left from the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
