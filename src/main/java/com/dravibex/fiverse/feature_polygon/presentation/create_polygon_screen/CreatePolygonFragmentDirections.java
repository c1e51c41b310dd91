/*
 * Builds the navigation action from the create-polygon screen to the assign-lead screen; the
 * private constructor leaves only the static factory.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreatePolygonFragmentDirections {
  private CreatePolygonFragmentDirections() {
  }

  /**
   * Every argument may be null and is passed, in the same order, to the action's constructor.
   */
  @NonNull
  public static CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment actionCreatePolygonFragmentToAssignLeadFragment(
      @Nullable String circleId, @Nullable String orderId, @Nullable String acceptCode,
      @Nullable String surveyCheck) {
    return new CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment(circleId, orderId, acceptCode, surveyCheck);
  }
}
