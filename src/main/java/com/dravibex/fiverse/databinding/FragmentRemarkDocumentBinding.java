/*
 * Binds the fragment_remark_document layout, a ConstraintLayout root, to nine typed child
 * references: three LinearLayouts, two ImageViews, three TextViews and a LinearProgressIndicator.
 * inflate creates the tree and hands it to bind, which looks up each child by id in declaration
 * order. The private constructor runs only when every lookup has succeeded; otherwise bind throws
 * a NullPointerException naming the first missing id. The class does not implement ViewBinding, so
 * its getRoot is a plain method.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Because ViewBinding is not implemented, this type cannot be passed where a ViewBinding is
 * expected.
 */
public final class FragmentRemarkDocumentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * uploadDocumentView and uploadingDocumentView are two separate LinearLayouts. The binding does
   * nothing to show or hide either one; callers set their visibility.
   */
  @NonNull
  public final LinearLayout uploadDocumentView;

  @NonNull
  public final LinearLayout uploadingDocumentView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final LinearLayout layoutProgressBar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressText;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private FragmentRemarkDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout uploadDocumentView, @NonNull LinearLayout uploadingDocumentView, @NonNull ImageView ivPlaceholder, @NonNull TextView fileNameText, @NonNull TextView fileSizeText, @NonNull ImageView btnRemove, @NonNull LinearLayout layoutProgressBar, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.uploadDocumentView = uploadDocumentView;
    this.uploadingDocumentView = uploadingDocumentView;
    this.ivPlaceholder = ivPlaceholder;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.btnRemove = btnRemove;
    this.layoutProgressBar = layoutProgressBar;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemarkDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemarkDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the new root; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remark_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemarkDocumentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found and jumps to the throw; a complete set
    // returns from inside the block.
    missingId: {
      id = R.id.uploadDocumentView;
      LinearLayout uploadDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentView == null) {
        break missingId;
      }

      id = R.id.uploadingDocumentView;
      LinearLayout uploadingDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingDocumentView == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.fileSizeText;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      LinearLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      // This is the Material progress indicator, not a framework ProgressBar. A view with this id
      // of an unrelated type fails with ClassCastException at this assignment.
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class fails here even when
      // all nine children exist.
      return new FragmentRemarkDocumentBinding((ConstraintLayout) rootView, uploadDocumentView, uploadingDocumentView, ivPlaceholder, fileNameText, fileSizeText, btnRemove, layoutProgressBar, progressIndicator, progressText);
    }
    // Example: with only progressText absent, id equals R.id.progressText here, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
