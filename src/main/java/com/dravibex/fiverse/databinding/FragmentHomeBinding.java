/*
 * Holds direct references to the views of the fragment_home layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass the root to bind. bind finds
 * nine plain views by id, then finds four more views and wraps each one in its own
 * OrderStatusItemBinding. When any lookup fails, bind throws and names the id. The resulting
 * object stores all thirteen references in final fields and exposes the root through getRoot.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvOfflineMessage;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivUnSyncOrders;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnLaunchChucker;

  /**
   * Holds a nested binding built from the view with id orderLayout1 rather than the view itself;
   * the same holds for orderLayout2 to orderLayout4.
   */
  @NonNull
  public final OrderStatusItemBinding orderLayout1;

  @NonNull
  public final OrderStatusItemBinding orderLayout2;

  @NonNull
  public final OrderStatusItemBinding orderLayout3;

  @NonNull
  public final OrderStatusItemBinding orderLayout4;

  /**
   * Private, so the four nested bindings and nine views it receives have always been found by bind
   * first.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvShortName, @NonNull TextView tvUserName, @NonNull TextView tvOfflineMessage, @NonNull ImageView ivSync, @NonNull ImageView ivUnSyncOrders, @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView ivRetry, @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnLaunchChucker, @NonNull OrderStatusItemBinding orderLayout1, @NonNull OrderStatusItemBinding orderLayout2, @NonNull OrderStatusItemBinding orderLayout3, @NonNull OrderStatusItemBinding orderLayout4) {
    this.rootView = rootView;
    this.tvShortName = tvShortName;
    this.tvUserName = tvUserName;
    this.tvOfflineMessage = tvOfflineMessage;
    this.ivSync = ivSync;
    this.ivUnSyncOrders = ivUnSyncOrders;
    this.progressIndicator = progressIndicator;
    this.ivRetry = ivRetry;
    this.btnRetry = btnRetry;
    this.btnLaunchChucker = btnLaunchChucker;
    this.orderLayout1 = orderLayout1;
    this.orderLayout2 = orderLayout2;
    this.orderLayout3 = orderLayout3;
    this.orderLayout4 = orderLayout4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater build layout params for the root; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id in this order.
    missingId: {
      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvOfflineMessage;
      TextView tvOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMessage == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.ivUnSyncOrders;
      ImageView ivUnSyncOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSyncOrders == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnLaunchChucker;
      MaterialButton btnLaunchChucker = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchChucker == null) {
        break missingId;
      }

      // From here on, each found view is passed to OrderStatusItemBinding.bind, so the field type
      // differs from the type found.
      id = R.id.orderLayout1;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View orderLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout1 == null) {
        break missingId;
      }
      // Runs only after the null check, so OrderStatusItemBinding.bind never receives a null view
      // from here.
      OrderStatusItemBinding binding_orderLayout1 = OrderStatusItemBinding.bind(orderLayout1);

      id = R.id.orderLayout2;
      View orderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout2 == null) {
        break missingId;
      }
      // Built before orderLayout3 is looked up; the nested bindings are created one by one in this
      // order.
      OrderStatusItemBinding binding_orderLayout2 = OrderStatusItemBinding.bind(orderLayout2);

      id = R.id.orderLayout3;
      View orderLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout3 == null) {
        break missingId;
      }
      OrderStatusItemBinding binding_orderLayout3 = OrderStatusItemBinding.bind(orderLayout3);

      id = R.id.orderLayout4;
      View orderLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout4 == null) {
        break missingId;
      }
      OrderStatusItemBinding binding_orderLayout4 = OrderStatusItemBinding.bind(orderLayout4);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, tvShortName, tvUserName, tvOfflineMessage, ivSync, ivUnSyncOrders, progressIndicator, ivRetry, btnRetry, btnLaunchChucker, binding_orderLayout1, binding_orderLayout2, binding_orderLayout3, binding_orderLayout4);
    }
    // For example, a missing orderLayout3 leaves id as R.id.orderLayout3, and the message ends
    // with a name of the form package:id/orderLayout3; orderLayout4 is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
