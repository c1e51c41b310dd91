/*
 * Builds the arguments for one navigation action. The caller supplies four of the seven values;
 * the constructor fixes the other three: isCRPL and roleSelection to true, surveyCheck to null.
 * getArguments copies the map into a Bundle, writing roleAndTeamData as Parcelable or Serializable
 * depending on its declared class. The getters, equals and hashCode all read the same map, so two
 * directions with the same supplied values are equal.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment implements NavDirections {
  /**
   * Name-to-value map shared by every method here. It is public and so can be changed from
   * outside.
   */
  public final HashMap arguments = new HashMap();

  /**
   * circleId, orderId and roleAndTeamData are stored without a null check. acceptCode is rejected
   * when null.
   */
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment(
      String circleId, String orderId, String acceptCode, RoleAndTeamData roleAndTeamData) {
    this.arguments.put("circleId", circleId);
    this.arguments.put("orderId", orderId);
    // Fixed to true; the caller has no way to choose this flag through the constructor.
    this.arguments.put("isCRPL", true);
    // The throw prevents an instance from being returned, so the three earlier puts are never
    // seen.
    if (acceptCode == null) {
      throw new IllegalArgumentException("Argument \"acceptCode\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("acceptCode", acceptCode);
    this.arguments.put("surveyCheck", null);
    // Stored as a Boolean here. getArguments writes it with putBoolean, and isRoleSelection
    // unboxes it.
    this.arguments.put("roleSelection", true);
    this.arguments.put("roleAndTeamData", roleAndTeamData);
  }

  /**
   * Writes each present key. Through the constructor all seven keys are present, so all seven
   * reach the Bundle, surveyCheck as a null string.
   */
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("circleId")) {
      String circleId = (String) arguments.get("circleId");
      __result.putString("circleId", circleId);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("isCRPL")) {
      boolean isCRPL = (boolean) arguments.get("isCRPL");
      __result.putBoolean("isCRPL", isCRPL);
    }
    if (arguments.containsKey("acceptCode")) {
      String acceptCode = (String) arguments.get("acceptCode");
      __result.putString("acceptCode", acceptCode);
    }
    if (arguments.containsKey("surveyCheck")) {
      String surveyCheck = (String) arguments.get("surveyCheck");
      __result.putString("surveyCheck", surveyCheck);
    }
    if (arguments.containsKey("roleSelection")) {
      // Unboxes the stored Boolean; a null put under this key through the public map would throw
      // NullPointerException.
      boolean roleSelection = (boolean) arguments.get("roleSelection");
      __result.putBoolean("roleSelection", roleSelection);
    }
    if (arguments.containsKey("roleAndTeamData")) {
      RoleAndTeamData roleAndTeamData = (RoleAndTeamData) arguments.get("roleAndTeamData");
      // A null roleAndTeamData always takes the putParcelable branch. Only a non-null value of a
      // class that is neither Parcelable nor Serializable reaches the exception.
      if (Parcelable.class.isAssignableFrom(RoleAndTeamData.class) || roleAndTeamData == null) {
        __result.putParcelable("roleAndTeamData", Parcelable.class.cast(roleAndTeamData));
      } else if (Serializable.class.isAssignableFrom(RoleAndTeamData.class)) {
        __result.putSerializable("roleAndTeamData", Serializable.class.cast(roleAndTeamData));
      } else {
        throw new UnsupportedOperationException(RoleAndTeamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_polygonStatusFragment_to_roleSelectionDialogFragment;
  }

  public final String getCircleId() {
    return (String) arguments.get("circleId");
  }

  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public final boolean isCRPL() {
    return (boolean) arguments.get("isCRPL");
  }

  public final String getAcceptCode() {
    return (String) arguments.get("acceptCode");
  }

  public final String getSurveyCheck() {
    return (String) arguments.get("surveyCheck");
  }

  /**
   * Returns the constant true set by the constructor, unless the public map was changed.
   */
  public final boolean isRoleSelection() {
    return (boolean) arguments.get("roleSelection");
  }

  public final RoleAndTeamData getRoleAndTeamData() {
    return (RoleAndTeamData) arguments.get("roleAndTeamData");
  }

  /**
   * Checks key presence before each value, because a getter returns null for both a missing key
   * and a stored null. Seven such pairs must all match.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment that = (OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToRoleSelectionDialogFragment) object;
    if (arguments.containsKey("circleId") != that.arguments.containsKey("circleId")) {
      return false;
    }
    if (getCircleId() != null ? !getCircleId().equals(that.getCircleId()) : that.getCircleId() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("isCRPL") != that.arguments.containsKey("isCRPL")) {
      return false;
    }
    if (isCRPL() != that.isCRPL()) {
      return false;
    }
    if (arguments.containsKey("acceptCode") != that.arguments.containsKey("acceptCode")) {
      return false;
    }
    if (getAcceptCode() != null ? !getAcceptCode().equals(that.getAcceptCode()) : that.getAcceptCode() != null) {
      return false;
    }
    if (arguments.containsKey("surveyCheck") != that.arguments.containsKey("surveyCheck")) {
      return false;
    }
    if (getSurveyCheck() != null ? !getSurveyCheck().equals(that.getSurveyCheck()) : that.getSurveyCheck() != null) {
      return false;
    }
    if (arguments.containsKey("roleSelection") != that.arguments.containsKey("roleSelection")) {
      return false;
    }
    if (isRoleSelection() != that.isRoleSelection()) {
      return false;
    }
    if (arguments.containsKey("roleAndTeamData") != that.arguments.containsKey("roleAndTeamData")) {
      return false;
    }
    if (getRoleAndTeamData() != null ? !getRoleAndTeamData().equals(that.getRoleAndTeamData()) : that.getRoleAndTeamData() != null) {
      return false;
    }
    return true;
  }

  /**
   * The two fixed flags add 1 each for a constructor-built instance, so only the four supplied
   * values and the action id make hashes differ.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (isCRPL() ? 1 : 0);
    result = 31 * result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
    result = 31 * result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
    result = 31 * result + (isRoleSelection() ? 1 : 0);
    result = 31 * result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  /**
   * Prints every argument through its getter, including the fixed ones.
   */
  @Override
  public final String toString() {
    return "ActionPolygonStatusFragmentToRoleSelectionDialogFragment(actionId=" + getActionId() + "){"
        + "circleId=" + getCircleId()
        + ", orderId=" + getOrderId()
        + ", isCRPL=" + isCRPL()
        + ", acceptCode=" + getAcceptCode()
        + ", surveyCheck=" + getSurveyCheck()
        + ", roleSelection=" + isRoleSelection()
        + ", roleAndTeamData=" + getRoleAndTeamData()
        + "}";
  }
}
