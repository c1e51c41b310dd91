package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import support.MapHandle;

public final class OrderStatusItemBinding {
  public final LinearLayout rootView;

  public final TextView firstTextView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public OrderStatusItemBinding(LinearLayout rootView,
      TextView firstTextView, ImageView imageView,
      RecyclerView recyclerView, TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  /**
   * Requires six child views under a LinearLayout root; the first one absent stops the search and
   * throws with its resource name.
   */
  public static OrderStatusItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362025;
      TextView firstTextView = (TextView) MapHandle.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a missing first text view is reported before a
      // wrong root type raises ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362430;
      ImageView imageView = (ImageView) MapHandle.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This view is checked for presence only and not kept in the binding, but its absence still
      // fails the bind.
      id = 2131362515;
      ConstraintLayout secondItem = (ConstraintLayout) MapHandle.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = 2131362761;
      RecyclerView recyclerView = (RecyclerView) MapHandle.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363087;
      TextView secondTextView = (TextView) MapHandle.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363145;
      TextView thirdTextView = (TextView) MapHandle.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new OrderStatusItemBinding(rootLayout, firstTextView, imageView,
          recyclerView, secondTextView, thirdTextView);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
