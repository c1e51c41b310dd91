/*
 * Binds one order status item: a ConstraintLayout root holding two nested detail sections, two
 * ImageViews and three TextViews. bind finds each nested section's root view and wraps it with
 * OrderStatusDetailsLayoutBinding.bind. The finished nested bindings are stored, not their views.
 * The two sections are resolved first, then the icons, then the texts, and the first missing view
 * ends the process with an exception naming its id. The class does not implement ViewBinding, and
 * its constructor is public, so it can also be built without any lookups.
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

public final class OrderStatusItemDesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderStatusDetailsLayoutBinding firstDetails;

  @NonNull
  public final OrderStatusDetailsLayoutBinding secondDetails;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final TextView approvalView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView actionDateView;

  /**
   * Public, so callers can assemble an instance without bind's checks. The caller is then
   * responsible for passing non-null arguments.
   */
  public OrderStatusItemDesBinding(@NonNull ConstraintLayout rootView, @NonNull OrderStatusDetailsLayoutBinding firstDetails, @NonNull OrderStatusDetailsLayoutBinding secondDetails, @NonNull ImageView statusIconView, @NonNull ImageView dropDownView, @NonNull TextView approvalView, @NonNull TextView actionView, @NonNull TextView actionDateView) {
    this.rootView = rootView;
    this.firstDetails = firstDetails;
    this.secondDetails = secondDetails;
    this.statusIconView = statusIconView;
    this.dropDownView = dropDownView;
    this.approvalView = approvalView;
    this.actionView = actionView;
    this.actionDateView = actionDateView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusItemDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusItemDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The view is attached in the conditional step below.
    View root = inflater.inflate(R.layout.order_status_item_des, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusItemDesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstDetails;
      // The nested section is first looked up as a plain View, because its binding class, not this
      // lookup, decides its inner structure.
      View firstDetails = ViewBindings.findChildViewById(rootView, id);
      if (firstDetails == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later id is checked. Any exception it throws
      // propagates out of this method before those ids are checked.
      OrderStatusDetailsLayoutBinding binding_firstDetails = OrderStatusDetailsLayoutBinding.bind(firstDetails);

      id = R.id.secondDetails;
      View secondDetails = ViewBindings.findChildViewById(rootView, id);
      if (secondDetails == null) {
        break missingId;
      }
      // Same two-step handling for the second section. It runs only after the first section was
      // found and bound.
      OrderStatusDetailsLayoutBinding binding_secondDetails = OrderStatusDetailsLayoutBinding.bind(secondDetails);

      // From here the lookups are direct children again, cast to their declared types at
      // assignment.
      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.approvalView;
      TextView approvalView = ViewBindings.findChildViewById(rootView, id);
      if (approvalView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Last lookup. If both actionView and actionDateView are missing, the message names
      // actionView, because it is checked first.
      id = R.id.actionDateView;
      TextView actionDateView = ViewBindings.findChildViewById(rootView, id);
      if (actionDateView == null) {
        break missingId;
      }

      // The constructor receives the nested bindings. Callers reach the inner views through
      // firstDetails and secondDetails.
      return new OrderStatusItemDesBinding((ConstraintLayout) rootView, binding_firstDetails, binding_secondDetails, statusIconView, dropDownView, approvalView, actionView, actionDateView);
    }
    // id holds the last id assigned before the break, so the message always names the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
