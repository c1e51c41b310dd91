/*
 * Wraps the bottomsheet_edit_polygon layout: a LinearLayout root holding a close ImageButton and a
 * save AppCompatButton. The constructor is private, so instances come only from bind, either
 * directly or through inflate. The bind method finds closeButton and then saveButton, and throws
 * NullPointerException naming the first id that is missing.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class BottomsheetEditPolygonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton saveButton;

  private BottomsheetEditPolygonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView call below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_edit_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditPolygonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If closeButton is missing, the break leaves id at R.id.closeButton, so saveButton is never
      // looked up and the message names closeButton.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast after both lookups. A root that is not a LinearLayout gives
      // ClassCastException here, not the missing-view error.
      return new BottomsheetEditPolygonBinding((LinearLayout) rootView, closeButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
