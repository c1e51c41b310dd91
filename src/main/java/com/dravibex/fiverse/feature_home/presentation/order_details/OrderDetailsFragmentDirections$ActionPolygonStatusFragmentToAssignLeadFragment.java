/*
 * Carries the arguments for one navigation action, identified by an R.id action constant. The
 * constructor stores eight named values in a shared map. A navigation controller reads getActionId
 * to find the action and getArguments to build the destination's Bundle. The typed getters,
 * equals, hashCode and toString all read that same map, so whatever is in it is exactly what gets
 * sent and compared.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment implements NavDirections {
  /**
   * Raw map from argument name to boxed value, shared by every method here. It is public, so
   * outside code can read or change it directly. Each key must match the name the destination
   * reads from its Bundle.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Stores every parameter as given, with no check on circleId, orderId, surveyCheck or
   * roleSelection, so any of them may be null. The primitive isCRPL is autoboxed to a Boolean.
   */
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment(String circleId,
      String orderId, String acceptCode, String surveyCheck, String roleSelection, boolean isCRPL) {
    this.arguments.put("circleId", circleId);
    this.arguments.put("orderId", orderId);
    this.arguments.put("isCRPL", isCRPL);
    // acceptCode is the only argument checked for null. The check runs after three puts, but the
    // throw means no instance is returned, so the partly filled map is never seen.
    if (acceptCode == null) {
      throw new IllegalArgumentException("Argument \"acceptCode\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("acceptCode", acceptCode);
    this.arguments.put("surveyCheck", surveyCheck);
    this.arguments.put("roleSelection", roleSelection);
        // No constructor parameter or setter here supplies these two values, so a direction built
        // through the constructor holds null for both. The keys are still put, which makes
        // getArguments write them and makes equals treat them as present.
        this.arguments.put("reassignRole", null);
        this.arguments.put("roleAndTeamData", null);
  }

  @Override
  public final Bundle getArguments() {
    // Builds a new Bundle on every call. A key is written only if it is present in the map, so a
    // key removed through the public map is left out of the Bundle rather than written as null.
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
      // Unboxing the stored Boolean; a null placed in the map under this key would throw
      // NullPointerException here.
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
      String roleSelection = (String) arguments.get("roleSelection");
      __result.putString("roleSelection", roleSelection);
    }
    if (arguments.containsKey("reassignRole")) {
      ReassignRoleList reassignRole = (ReassignRoleList) arguments.get("reassignRole");
      // The test uses the declared class, not the runtime object. A null value always takes the
      // putParcelable branch, because null casts to any type. With the constructor's null, the
      // Bundle therefore gets a null entry, and the exception below cannot be reached.
      if (Parcelable.class.isAssignableFrom(ReassignRoleList.class) || reassignRole == null) {
        __result.putParcelable("reassignRole", Parcelable.class.cast(reassignRole));
      } else if (Serializable.class.isAssignableFrom(ReassignRoleList.class)) {
        __result.putSerializable("reassignRole", Serializable.class.cast(reassignRole));
      } else {
        // Reached only for a non-null value whose class is neither Parcelable nor Serializable. It
        // is thrown when navigating, not at construction.
        throw new UnsupportedOperationException(ReassignRoleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("roleAndTeamData")) {
      RoleAndTeamData roleAndTeamData = (RoleAndTeamData) arguments.get("roleAndTeamData");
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

  /**
   * Identifies the navigation-graph action to run. It is also mixed into hashCode.
   */
  @Override
  public final int getActionId() {
    return R.id.action_polygonStatusFragment_to_assignLeadFragment;
  }

  public final String getCircleId() {
    return (String) arguments.get("circleId");
  }

  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  /**
   * Unboxes the stored Boolean, which the constructor always supplies from a primitive.
   */
  public final boolean isCRPL() {
    return (boolean) arguments.get("isCRPL");
  }

  public final String getAcceptCode() {
    return (String) arguments.get("acceptCode");
  }

  public final String getSurveyCheck() {
    return (String) arguments.get("surveyCheck");
  }

  public final String getRoleSelection() {
    return (String) arguments.get("roleSelection");
  }

  public final ReassignRoleList getReassignRole() {
    return (ReassignRoleList) arguments.get("reassignRole");
  }

  public final RoleAndTeamData getRoleAndTeamData() {
    return (RoleAndTeamData) arguments.get("roleAndTeamData");
  }

  /**
   * Compares each key in two steps: first whether it is present, then its value, using a null-safe
   * equals. Both steps are needed because a getter returns null both for a missing key and for a
   * key mapped to null. For example, a map with surveyCheck→null and one without surveyCheck give
   * equal getter results, but these objects are not equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment that = (OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToAssignLeadFragment) object;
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
    if (getRoleSelection() != null ? !getRoleSelection().equals(that.getRoleSelection()) : that.getRoleSelection() != null) {
      return false;
    }
    if (arguments.containsKey("reassignRole") != that.arguments.containsKey("reassignRole")) {
      return false;
    }
    if (getReassignRole() != null ? !getReassignRole().equals(that.getReassignRole()) : that.getReassignRole() != null) {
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
   * Standard 31-multiplier hash over the getter values and the action id; overflow wraps silently.
   * Key presence is left out, which is still consistent with equals, because equal objects have
   * equal values.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (isCRPL() ? 1 : 0);
    result = 31 * result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
    result = 31 * result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
    result = 31 * result + (getRoleSelection() != null ? getRoleSelection().hashCode() : 0);
    result = 31 * result + (getReassignRole() != null ? getReassignRole().hashCode() : 0);
    result = 31 * result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  /**
   * Reads through the getters, so nested objects print using their own toString, and a missing key
   * shows as null.
   */
  @Override
  public final String toString() {
    return "ActionPolygonStatusFragmentToAssignLeadFragment(actionId=" + getActionId() + "){"
        + "circleId=" + getCircleId()
        + ", orderId=" + getOrderId()
        + ", isCRPL=" + isCRPL()
        + ", acceptCode=" + getAcceptCode()
        + ", surveyCheck=" + getSurveyCheck()
        + ", roleSelection=" + getRoleSelection()
        + ", reassignRole=" + getReassignRole()
        + ", roleAndTeamData=" + getRoleAndTeamData()
        + "}";
  }
}
