/*
 * Binds the four children of the bottomsheet_complete_polygon_status layout to fields: two
 * MaterialButtons, a CircularProgressIndicator and a TextView. The class implements ViewBinding.
 * Both inflate overloads pass the root to bind, which checks the four IDs in order and either
 * returns the object or throws a NullPointerException naming the first missing ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BottomsheetCompletePolygonStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds each field by the R.id constant of the same name: b by R.id.b, c by R.id.c, d by
   * R.id.d and e by R.id.e.
   */
  @NonNull
  public final MaterialButton b;

  @NonNull
  public final CircularProgressIndicator c;

  @NonNull
  public final MaterialButton d;

  @NonNull
  public final TextView e;

  private BottomsheetCompletePolygonStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton b,
      @NonNull CircularProgressIndicator c,
      @NonNull MaterialButton d,
      @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCompletePolygonStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCompletePolygonStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that root stays the inflated layout; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_complete_polygon_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCompletePolygonStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing ID. If R.id.c is absent, b
    // has already been found and the message names c.
    missingId: {
      id = R.id.b;
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      CircularProgressIndicator c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new BottomsheetCompletePolygonStatusBinding((LinearLayout) rootView, b, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
