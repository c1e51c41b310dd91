/*
 * Inflates or binds the sync_surveyor_dialog layout, a CardView containing an ImageView and a
 * RecyclerView. inflate always goes through bind, and bind builds the binding only when both
 * children are present. A missing child makes bind throw a NullPointerException carrying its
 * resource name. The constructor is private, so instances come only from inflate or bind. The root
 * is reachable through getRoot and also through the public rootView field.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class SyncSurveyorDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private SyncSurveyorDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncSurveyorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncSurveyorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches with addView only if attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_surveyor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncSurveyorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was not found.
    missingId: {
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

      // The root must be a CardView; another root type throws ClassCastException at this cast.
      return new SyncSurveyorDialogBinding((CardView) rootView, imageView, recyclerView);
    }
    // getResourceName converts the failing numeric id into the resource name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
