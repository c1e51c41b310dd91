/*
 * Maps the item_search layout, a ConstraintLayout root, to typed references for a logo image and
 * three text views. inflate produces the tree, detached by default, and bind resolves the four
 * children by id, throwing NullPointerException for the first one missing. The constructor is
 * private and the class does not implement ViewBinding, so getRoot is a plain method.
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

public final class ItemSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTimeOrDistance;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo, @NonNull TextView txtTitle, @NonNull TextView txtSubTitle, @NonNull TextView txtTimeOrDistance) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtTitle = txtTitle;
    this.txtSubTitle = txtSubTitle;
    this.txtTimeOrDistance = txtTimeOrDistance;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attaching, so the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imgLogo, txtTitle, txtSubTitle, txtTimeOrDistance decides which id the
    // error names when several are missing; id holds that id across the break.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTimeOrDistance;
      TextView txtTimeOrDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeOrDistance == null) {
        break missingId;
      }

      // Casts the root only after all four children resolve.
      return new ItemSearchBinding((ConstraintLayout) rootView, imgLogo, txtTitle, txtSubTitle, txtTimeOrDistance);
    }
    // The error message carries the missing id's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
