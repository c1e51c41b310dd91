/*
 * Carries the arguments for the navigation action from the create-polygon screen to the
 * assign-lead screen, and turns them into a Bundle when the navigation library asks for one. The
 * constructor takes four strings and fills the other four keys with fixed values: isCRPL false and
 * three null role entries. getArguments copies each map entry into the Bundle under the same name,
 * choosing putParcelable or putSerializable for the two object types. getActionId names the action
 * to follow, and equals, hashCode and toString compare and print the same map.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment implements NavDirections {
  /**
   * Keyed by argument name. The constructor puts all eight keys, so every getter finds an entry
   * and getIsCRPL unboxes the stored false without a NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  public CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment(
      String circleId, String orderId, String acceptCode,
      String surveyCheck) {
    this.arguments.put("circleId", circleId);
    this.arguments.put("orderId", orderId);
    // isCRPL, roleSelection, reassignRole and roleAndTeamData are not constructor parameters, so
    // through this constructor they are always false or null.
    this.arguments.put("isCRPL", false);
    this.arguments.put("acceptCode", acceptCode);
    this.arguments.put("surveyCheck", surveyCheck);
    this.arguments.put("roleSelection", null);
    this.arguments.put("reassignRole", null);
    this.arguments.put("roleAndTeamData", null);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if the map holds it, so a key removed from the public map is left
    // out of the Bundle rather than written as null or false.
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
      String roleSelection = (String) arguments.get("roleSelection");
      __result.putString("roleSelection", roleSelection);
    }
    if (arguments.containsKey("reassignRole")) {
      ReassignRoleList reassignRole = (ReassignRoleList) arguments.get("reassignRole");
      // Chooses the Bundle method from the declared type, not the value. A null value takes the
      // Parcelable branch whatever the type, because Class.cast returns null for null without
      // throwing, and putParcelable then stores the null under the key.
      if (Parcelable.class.isAssignableFrom(ReassignRoleList.class) || reassignRole == null) {
        __result.putParcelable("reassignRole", (Parcelable) Parcelable.class.cast(reassignRole));
      } else if (Serializable.class.isAssignableFrom(ReassignRoleList.class)) {
        __result.putSerializable("reassignRole", (Serializable) Serializable.class.cast(reassignRole));
      } else {
        throw new UnsupportedOperationException(ReassignRoleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("roleAndTeamData")) {
      RoleAndTeamData roleAndTeamData = (RoleAndTeamData) arguments.get("roleAndTeamData");
      // Same choice as for reassignRole: Parcelable or null uses putParcelable, Serializable uses
      // putSerializable, and any other non-null type throws.
      if (Parcelable.class.isAssignableFrom(RoleAndTeamData.class) || roleAndTeamData == null) {
        __result.putParcelable("roleAndTeamData", (Parcelable) Parcelable.class.cast(roleAndTeamData));
      } else if (Serializable.class.isAssignableFrom(RoleAndTeamData.class)) {
        __result.putSerializable("roleAndTeamData", (Serializable) Serializable.class.cast(roleAndTeamData));
      } else {
        throw new UnsupportedOperationException(RoleAndTeamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    // The navigation library looks this resource id up in the navigation graph to find the
    // destination. It is a constant, so every instance names the same action.
    return R.id.action_createPolygonFragment_to_assignLeadFragment;
  }

  public final String getCircleId() {
    return (String) arguments.get("circleId");
  }

  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public final boolean getIsCRPL() {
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

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    // Compares the eight arguments pairwise, first key presence and then value, using a null-safe
    // equals for the strings and role objects and == for isCRPL. The action id needs no
    // comparison, since the class check already means both sides return the same constant.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment that = (CreatePolygonFragmentDirections$ActionCreatePolygonFragmentToAssignLeadFragment) object;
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
    if (getIsCRPL() != that.getIsCRPL()) {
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

  @Override
  public final int hashCode() {
    // Folds the eight values and then the action id into the hash, multiplying the running value
    // by 31 at each step, with int overflow wrapping. isCRPL has six terms after it, so flipping
    // it from false to true adds 31^6 = 887503681 to the result, modulo 2^32.
    int __result = 1;
    __result = 31 * __result + (getCircleId() != null ? getCircleId().hashCode() : 0);
    __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    __result = 31 * __result + (getIsCRPL() ? 1 : 0);
    __result = 31 * __result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
    __result = 31 * __result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
    __result = 31 * __result + (getRoleSelection() != null ? getRoleSelection().hashCode() : 0);
    __result = 31 * __result + (getReassignRole() != null ? getReassignRole().hashCode() : 0);
    __result = 31 * __result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public final String toString() {
    // Includes the action id and all eight argument values, in the order the constructor puts
    // them.
    return "ActionCreatePolygonFragmentToAssignLeadFragment(actionId=" + getActionId() + "){"
        + "circleId=" + getCircleId()
        + ", orderId=" + getOrderId()
        + ", isCRPL=" + getIsCRPL()
        + ", acceptCode=" + getAcceptCode()
        + ", surveyCheck=" + getSurveyCheck()
        + ", roleSelection=" + getRoleSelection()
        + ", reassignRole=" + getReassignRole()
        + ", roleAndTeamData=" + getRoleAndTeamData()
        + "}";
  }
}
