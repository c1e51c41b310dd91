/*
 * Wraps the bottomsheet_edit_road layout: a LinearLayout root with five MaterialButtons. The bind
 * method resolves them in field order and stops at the first one missing, throwing
 * NullPointerException with its resource name. The private constructor means instances come only
 * from bind, either directly or via inflate.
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

public final class BottomsheetEditRoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnableEditing;

  @NonNull
  public final MaterialButton btnDeleteCoordinate;

  @NonNull
  public final MaterialButton btnRoadEditingSession;

  @NonNull
  public final MaterialButton addAheadBtn;

  @NonNull
  public final MaterialButton addAfterBtn;

  private BottomsheetEditRoadBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEnableEditing, @NonNull MaterialButton btnDeleteCoordinate, @NonNull MaterialButton btnRoadEditingSession, @NonNull MaterialButton addAheadBtn, @NonNull MaterialButton addAfterBtn) {
    this.rootView = rootView;
    this.btnEnableEditing = btnEnableEditing;
    this.btnDeleteCoordinate = btnDeleteCoordinate;
    this.btnRoadEditingSession = btnRoadEditingSession;
    this.addAheadBtn = addAheadBtn;
    this.addAfterBtn = addAfterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The addView call below attaches the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_edit_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditRoadBinding bind(@NonNull View rootView) {
    // The variable id tracks the current lookup. For example, if the first three buttons exist and
    // addAheadBtn does not, id is R.id.addAheadBtn, addAfterBtn is never looked up, and the
    // message names addAheadBtn's resource.
    int id;
    missingId: {
      id = R.id.btnEnableEditing;
      MaterialButton btnEnableEditing = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableEditing == null) {
        break missingId;
      }

      id = R.id.btnDeleteCoordinate;
      MaterialButton btnDeleteCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCoordinate == null) {
        break missingId;
      }

      id = R.id.btnRoadEditingSession;
      MaterialButton btnRoadEditingSession = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadEditingSession == null) {
        break missingId;
      }

      id = R.id.addAheadBtn;
      MaterialButton addAheadBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAheadBtn == null) {
        break missingId;
      }

      id = R.id.addAfterBtn;
      MaterialButton addAfterBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAfterBtn == null) {
        break missingId;
      }

      // The root is cast after all five buttons are found. A root of another type fails here with
      // ClassCastException.
      return new BottomsheetEditRoadBinding((LinearLayout) rootView, btnEnableEditing, btnDeleteCoordinate, btnRoadEditingSession, addAheadBtn, addAfterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
