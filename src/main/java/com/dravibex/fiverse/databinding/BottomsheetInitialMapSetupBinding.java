/*
 * Binds the bottomsheet_initial_map_setup layout: an action button plus two included step views,
 * firstLoading and secondLoading. bind finds the button and then each included view by ID,
 * wrapping each included view in its own LayoutMapSetupStepBinding, so callers reach a step's
 * children through the nested object. If an ID is missing, bind throws a NullPointerException
 * naming it. The class implements ViewBinding.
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

public final class BottomsheetInitialMapSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * firstLoading and secondLoading have the same binding type, so the two steps are told apart
   * only by which field is used.
   */
  @NonNull
  public final LayoutMapSetupStepBinding firstLoading;

  @NonNull
  public final LayoutMapSetupStepBinding secondLoading;

  private BottomsheetInitialMapSetupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull LayoutMapSetupStepBinding firstLoading,
      @NonNull LayoutMapSetupStepBinding secondLoading) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstLoading = firstLoading;
    this.secondLoading = secondLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInitialMapSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetInitialMapSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself for bind. A null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.bottomsheet_initial_map_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInitialMapSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, including the two included views. If secondLoading is
    // absent, the message names R.id.secondLoading.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstLoading;
      // Only the included view's own ID is checked here. Its children are resolved by
      // LayoutMapSetupStepBinding.bind on the next line, and anything that call throws surfaces
      // before secondLoading is looked up.
      View firstLoadingRaw = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingRaw == null) {
        break missingId;
      }
      LayoutMapSetupStepBinding firstLoading = LayoutMapSetupStepBinding.bind(firstLoadingRaw);

      id = R.id.secondLoading;
      View secondLoadingRaw = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingRaw == null) {
        break missingId;
      }
      LayoutMapSetupStepBinding secondLoading = LayoutMapSetupStepBinding.bind(secondLoadingRaw);

      // This line is reached only after the button and both nested bindings exist. The cast
      // requires a LinearLayout root.
      return new BottomsheetInitialMapSetupBinding((LinearLayout) rootView, actionButton, firstLoading, secondLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
