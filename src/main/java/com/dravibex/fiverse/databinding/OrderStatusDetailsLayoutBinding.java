/*
 * Gives typed access to four TextViews inside a ConstraintLayout root, so callers can skip
 * repeated view lookups. bind searches the supplied root for each required child id in a fixed
 * order. The first lookup that comes back null leaves the labeled block, and a
 * NullPointerException names the missing resource. When every child is found, the root is cast and
 * handed to the public constructor with all four views. This class has no inflate method, so the
 * layout must already be inflated before bind is called.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class OrderStatusDetailsLayoutBinding {
  public final ConstraintLayout rootView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public OrderStatusDetailsLayoutBinding(ConstraintLayout rootView,
      TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each assignment to id comes before its lookup, so when a lookup fails, id still holds the id
   * of that child. If rootView is not a ConstraintLayout, the final cast throws ClassCastException
   * rather than the missing-view exception.
   */
  public static OrderStatusDetailsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363079;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363114;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363119;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131363138;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      return new OrderStatusDetailsLayoutBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView);
    }
    // This line runs only after a break, so id is the first child that was absent; getResourceName
    // turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
