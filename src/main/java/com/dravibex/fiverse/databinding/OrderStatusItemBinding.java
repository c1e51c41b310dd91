/*
 * Binds a LinearLayout row that holds two TextViews, a title TextView, an ImageView and a
 * RecyclerView, checking that each exists before building the binding. bind tries each required id
 * in order and exits the labeled block on the first null result. That exit leads to a
 * NullPointerException carrying the resource name of the missing child. Only after all lookups
 * succeed is the public constructor called with the root cast to LinearLayout.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class OrderStatusItemBinding {
  public final LinearLayout rootView;

  public final TextView firstTextView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView secondTextView;

  public final TextView tvTitle;

  public OrderStatusItemBinding(LinearLayout rootView,
      TextView firstTextView, ImageView imageView,
      RecyclerView recyclerView, TextView secondTextView,
      TextView tvTitle) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderStatusItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362025;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The root is cast here, between the first and second lookups, so a root that is not a
      // LinearLayout throws ClassCastException before the missing-view check for the later
      // children is reached.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131362430;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362515;
      // This ConstraintLayout is required, and bind fails if it is absent, but it is not passed to
      // the constructor, so the binding exposes no field for it.
      ConstraintLayout secondItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = 2131362761;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363087;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363145;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderStatusItemBinding(rootLayout, firstTextView, imageView,
          recyclerView, secondTextView, tvTitle);
    }
    // Only reached by a break; id then holds the first child id whose lookup returned null, and
    // the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
