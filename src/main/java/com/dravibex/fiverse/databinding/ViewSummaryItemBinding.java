/*
 * Inflates or binds the view_summary_item layout, a LinearLayout holding two TextViews with an
 * ImageView looked up between them. The class does not implement ViewBinding, but it provides
 * getRoot along with the same inflate and bind flow. bind requires all three children and throws a
 * NullPointerException naming the first missing one. When all are present, bind builds the binding
 * through the public constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewSummaryItemBinding {
  public final LinearLayout rootView;

  public final TextView firstTextView;

  public final ImageView imageView;

  public final TextView secondTextView;

  public ViewSummaryItemBinding(LinearLayout rootView,
      TextView firstTextView, ImageView imageView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run first TextView, image, second TextView; the first null result decides which id
      // is reported.
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ViewSummaryItemBinding((LinearLayout) rootView, firstTextView, imageView, secondTextView);
    }
    // id holds the failed child's id whenever control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
