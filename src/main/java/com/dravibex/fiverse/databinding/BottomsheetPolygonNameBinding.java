/*
 * Wraps the bottomsheet_polygon_name layout: a LinearLayout root with a name TextInputEditText, a
 * CircularProgressIndicator and a submit MaterialButton. The inflate methods produce the views and
 * pass them to bind. That method resolves the three children in field order and throws
 * NullPointerException for the first one missing. The private constructor is reachable only
 * through bind.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomsheetPolygonNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Stores all four views as passed. bind calls this only after every lookup has returned a view.
   */
  private BottomsheetPolygonNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText nameInput,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.progressIndicator = progressIndicator;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPolygonNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPolygonNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView call below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_polygon_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPolygonNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child breaks out with id set to its resource. For example, if nameInput is found
    // but progressIndicator is not, id is R.id.progressIndicator and submitButton is never looked
    // up.
    missingId: {
      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast after all three lookups. A root of another type throws ClassCastException
      // here.
      return new BottomsheetPolygonNameBinding((LinearLayout) rootView, nameInput, progressIndicator, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
