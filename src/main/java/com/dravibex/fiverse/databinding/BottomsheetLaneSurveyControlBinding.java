/*
 * Binds the bottomsheet_lane_survey_control layout: an entity ID text and four MaterialButtons for
 * starting a lane survey, showing actions, deleting a missing road and cancelling. The class
 * implements ViewBinding. Either inflate overload inflates the layout and calls bind, which checks
 * the five IDs in order. bind builds the object only if all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class BottomsheetLaneSurveyControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvEntityId is a plain TextView, so whatever entity ID it shows is text that the caller sets on
   * it.
   */
  @NonNull
  public final TextView tvEntityId;

  @NonNull
  public final MaterialButton btnStartLaneSurvey;

  @NonNull
  public final MaterialButton btnShowActions;

  @NonNull
  public final MaterialButton btnDeleteMissingRoad;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * The constructor is private and the parameters follow the lookup order in bind. The four
   * buttons share a type, so swapping two of them would compile but would store the wrong views.
   */
  private BottomsheetLaneSurveyControlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEntityId, @NonNull MaterialButton btnStartLaneSurvey, @NonNull MaterialButton btnShowActions, @NonNull MaterialButton btnDeleteMissingRoad, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.tvEntityId = tvEntityId;
    this.btnStartLaneSurvey = btnStartLaneSurvey;
    this.btnShowActions = btnShowActions;
    this.btnDeleteMissingRoad = btnDeleteMissingRoad;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLaneSurveyControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLaneSurveyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The manual addView keeps root as the inflated
    // view that bind receives.
    View root = inflater.inflate(R.layout.bottomsheet_lane_survey_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLaneSurveyControlBinding bind(@NonNull View rootView) {
    // id names the lookup in progress. If btnDeleteMissingRoad is missing, the first three lookups
    // have passed and the message names R.id.btnDeleteMissingRoad.
    int id;
    missingId: {
      id = R.id.tvEntityId;
      TextView tvEntityId = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityId == null) {
        break missingId;
      }

      id = R.id.btnStartLaneSurvey;
      MaterialButton btnStartLaneSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLaneSurvey == null) {
        break missingId;
      }

      id = R.id.btnShowActions;
      MaterialButton btnShowActions = ViewBindings.findChildViewById(rootView, id);
      if (btnShowActions == null) {
        break missingId;
      }

      id = R.id.btnDeleteMissingRoad;
      MaterialButton btnDeleteMissingRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMissingRoad == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new BottomsheetLaneSurveyControlBinding((LinearLayout) rootView, tvEntityId, btnStartLaneSurvey, btnShowActions, btnDeleteMissingRoad, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
