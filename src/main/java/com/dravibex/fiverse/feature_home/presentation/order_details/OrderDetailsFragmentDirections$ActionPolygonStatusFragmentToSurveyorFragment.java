/*
 * Carries four string arguments for one navigation action, under keys spelled with "ID" capitals.
 * getArguments copies each present key straight into a Bundle as a string, and the getters, equals
 * and hashCode read the same map.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;

import java.util.HashMap;

public class OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment implements NavDirections {
  /**
   * Map from argument name to string value, shared by every method here.
   */
  public final HashMap arguments = new HashMap();

  /**
   * All four values are stored as given, and any of them may be null. The keys "orderID" and
   * "circleID" differ in case from "orderId" and "circleId" used elsewhere, so the destination
   * must read these exact spellings.
   */
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment(String orderID,
      String circleID, String statusCode, String localityName) {
    this.arguments.put("orderID", orderID);
    this.arguments.put("circleID", circleID);
    this.arguments.put("statusCode", statusCode);
    this.arguments.put("localityName", localityName);
  }

  /**
   * Since every value is a string, a null value is simply written as a null string entry.
   */
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderID")) {
      String orderID = (String) arguments.get("orderID");
      __result.putString("orderID", orderID);
    }
    if (arguments.containsKey("circleID")) {
      String circleID = (String) arguments.get("circleID");
      __result.putString("circleID", circleID);
    }
    if (arguments.containsKey("statusCode")) {
      String statusCode = (String) arguments.get("statusCode");
      __result.putString("statusCode", statusCode);
    }
    if (arguments.containsKey("localityName")) {
      String localityName = (String) arguments.get("localityName");
      __result.putString("localityName", localityName);
    }
    return __result;
  }

  /**
   * Identifies the action in the navigation graph; hashCode also uses it.
   */
  @Override
  public final int getActionId() {
    return R.id.action_polygonStatusFragment_to_surveyorFragment;
  }

  public final String getOrderID() {
    return (String) arguments.get("orderID");
  }

  public final String getCircleID() {
    return (String) arguments.get("circleID");
  }

  public final String getStatusCode() {
    return (String) arguments.get("statusCode");
  }

  public final String getLocalityName() {
    return (String) arguments.get("localityName");
  }

  /**
   * Compares presence, then value, for each of the four keys. All four must match for the objects
   * to be equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment that = (OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToSurveyorFragment) object;
    if (arguments.containsKey("orderID") != that.arguments.containsKey("orderID")) {
      return false;
    }
    if (getOrderID() != null ? !getOrderID().equals(that.getOrderID()) : that.getOrderID() != null) {
      return false;
    }
    if (arguments.containsKey("circleID") != that.arguments.containsKey("circleID")) {
      return false;
    }
    if (getCircleID() != null ? !getCircleID().equals(that.getCircleID()) : that.getCircleID() != null) {
      return false;
    }
    if (arguments.containsKey("statusCode") != that.arguments.containsKey("statusCode")) {
      return false;
    }
    if (getStatusCode() != null ? !getStatusCode().equals(that.getStatusCode()) : that.getStatusCode() != null) {
      return false;
    }
    if (arguments.containsKey("localityName") != that.arguments.containsKey("localityName")) {
      return false;
    }
    if (getLocalityName() != null ? !getLocalityName().equals(that.getLocalityName()) : that.getLocalityName() != null) {
      return false;
    }
    return true;
  }

  /**
   * With all four values null, the steps give 1, 31, 961, 29791 and 923521, so the result is
   * 28629151 plus the action id. Larger values wrap on overflow.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
    result = 31 * result + (getCircleID() != null ? getCircleID().hashCode() : 0);
    result = 31 * result + (getStatusCode() != null ? getStatusCode().hashCode() : 0);
    result = 31 * result + (getLocalityName() != null ? getLocalityName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  /**
   * Reads through the getters, so a missing key and a null value both print as null.
   */
  @Override
  public final String toString() {
    return "ActionPolygonStatusFragmentToSurveyorFragment(actionId=" + getActionId() + "){"
        + "orderID=" + getOrderID()
        + ", circleID=" + getCircleID()
        + ", statusCode=" + getStatusCode()
        + ", localityName=" + getLocalityName()
        + "}";
  }
}
