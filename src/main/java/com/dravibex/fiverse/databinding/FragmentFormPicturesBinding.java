/*
 * Wraps the fragment_form_pictures layout: a ConstraintLayout root with a title TextView, an
 * empty-state TextView and a RecyclerView of pictures. The inflate methods create the views and
 * pass the root to bind. That method finds the children in that order and throws
 * NullPointerException naming the first one missing. Only bind calls the private constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class FragmentFormPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyImagesText;

  @NonNull
  public final RecyclerView picturesList;

  /**
   * Stores the views without checks. bind calls this only once all three children are found.
   */
  private FragmentFormPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView emptyImagesText,
      @NonNull RecyclerView picturesList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.emptyImagesText = emptyImagesText;
    this.picturesList = picturesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The addView call below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_form_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormPicturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if titleText is found but emptyImagesText is missing, id is
    // R.id.emptyImagesText, picturesList is never looked up, and the message names
    // emptyImagesText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyImagesText;
      TextView emptyImagesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyImagesText == null) {
        break missingId;
      }

      id = R.id.picturesList;
      RecyclerView picturesList = ViewBindings.findChildViewById(rootView, id);
      if (picturesList == null) {
        break missingId;
      }

      // The root is cast only after all three lookups. A root of another type throws
      // ClassCastException here.
      return new FragmentFormPicturesBinding((ConstraintLayout) rootView, titleText, emptyImagesText, picturesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
