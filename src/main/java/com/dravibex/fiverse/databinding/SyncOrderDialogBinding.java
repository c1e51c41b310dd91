/*
 * Inflates or binds the sync_order_dialog layout, a CardView root holding an ImageView and a
 * RecyclerView. Both inflate overloads call bind after inflating, and attach to the parent only
 * when asked. bind requires the ImageView and then the RecyclerView, and throws a
 * NullPointerException naming the first one not found. When both exist, it casts the root to
 * CardView and uses the public constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SyncOrderDialogBinding {
  public final CardView rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public SyncOrderDialogBinding(CardView rootView, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sync_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncOrderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked before the RecyclerView, so with both absent the message names
      // imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SyncOrderDialogBinding((CardView) rootView, imageView, recyclerView);
    }
    // Reached only after a break; id then identifies the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
