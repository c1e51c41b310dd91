/*
 * Turns the image_component layout, a FrameLayout root, into typed references to a controller row,
 * an inner image frame and four image views. inflate leaves the tree detached unless asked to
 * attach and always finishes in bind, which finds each of the six children by id in field order
 * and throws on the first one absent. Fields are final and set only by the private constructor, so
 * every instance reflects one successful bind.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class ImageComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutController;

  /**
   * A separate FrameLayout found below the root, not the root itself, though both share the
   * FrameLayout type.
   */
  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final ImageView ivFrameRate;

  @NonNull
  public final ImageView btnDelete;

  private ImageComponentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutController,
      @NonNull FrameLayout layoutImage,
      @NonNull ImageView imgPreview,
      @NonNull ImageView ivMyImage,
      @NonNull ImageView ivFrameRate,
      @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.layoutController = layoutController;
    this.layoutImage = layoutImage;
    this.imgPreview = imgPreview;
    this.ivMyImage = ivMyImage;
    this.ivFrameRate = ivFrameRate;
    this.btnDelete = btnDelete;
  }

  /**
   * Returns the FrameLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView step below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if layoutImage
    // and btnDelete were both absent, layoutImage would be reported.
    missingId: {
      id = R.id.layoutController;
      // The lookup result is cast to the declared type at assignment, so an id that names a view
      // of another type throws ClassCastException rather than breaking to the missing-view error.
      LinearLayout layoutController = ViewBindings.findChildViewById(rootView, id);
      if (layoutController == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.ivMyImage;
      ImageView ivMyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyImage == null) {
        break missingId;
      }

      id = R.id.ivFrameRate;
      ImageView ivFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameRate == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all six children are found.
      return new ImageComponentBinding((FrameLayout) rootView, layoutController, layoutImage, imgPreview, ivMyImage, ivFrameRate, btnDelete);
    }
    // The resource name of the missing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
