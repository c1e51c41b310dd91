/*
 * Static factories for the routes out of the order details screen. Each one builds a new action
 * object and passes its arguments straight to that action's constructor, so which values may be
 * null follows the annotations on each parameter.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

public class OrderDetailsFragmentDirections {
  private OrderDetailsFragmentDirections() {
  }

  /**
   * circleId, orderId and acceptCode are required, while the survey and role strings may be null.
   * isCRPL is a primitive boolean, so it always has a value.
   */
  @NonNull
  public static OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment actionPolygonStatusFragmentToAssignLeadFragment(
      @NonNull String circleId, @NonNull String orderId, @NonNull String acceptCode,
      @Nullable String surveyCheck, @Nullable String roleSelection, boolean isCRPL) {
    return new OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment(circleId, orderId, acceptCode, surveyCheck, roleSelection, isCRPL);
  }

  /**
   * orderId may be null here, but orderHistoryId is a primitive int and cannot be absent.
   */
  @NonNull
  public static OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment actionPolygonStatusFragmentToBoqFormFragment(
      @Nullable String orderId, int orderHistoryId) {
    return new OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment(orderId, orderHistoryId);
  }

  /**
   * The home screen's route to the same CreatePolygonFrag takes no arguments; this one passes the
   * order, which may be null.
   */
  @NonNull
  public static OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag actionPolygonStatusFragmentToCreatePolygonFrag(
      @Nullable OrderResponse orderDetail) {
    return new OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag(orderDetail);
  }

  /**
   * Takes the same three required ids as the assign-lead route, plus team data that may be null.
   */
  @NonNull
  public static OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment actionPolygonStatusFragmentToRoleSelectionDialogFragment(
      @NonNull String circleId, @NonNull String orderId, @NonNull String acceptCode,
      @Nullable RoleAndTeamData roleAndTeamData) {
    return new OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment(circleId, orderId, acceptCode, roleAndTeamData);
  }

  /**
   * The parameters are named orderID and circleID, and the order comes before the circle here,
   * unlike the other routes, which take circleId first.
   */
  @NonNull
  public static OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment actionPolygonStatusFragmentToSurveyorFragment(
      @NonNull String orderID, @NonNull String circleID, @Nullable String statusCode,
      @Nullable String localityName) {
    return new OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment(orderID, circleID, statusCode, localityName);
  }
}
