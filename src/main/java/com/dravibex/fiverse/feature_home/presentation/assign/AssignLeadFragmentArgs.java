/*
 * Reads the eight navigation arguments for the lead-assignment screen out of a Bundle and keeps
 * them in one shared map that every getter, equals, hashCode and toString reads from. fromBundle
 * is the only way to build an instance, because the constructor is private, so every instance it
 * returns holds all eight keys. A missing key throws IllegalArgumentException. Null values are
 * rejected only for circleId and acceptCode; orderId, surveyCheck, roleSelection and the two
 * response objects may be stored as null.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class AssignLeadFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; values are String, Boolean or the two response objects. The map
     * is public and mutable, so any put or remove from outside changes what the getters, equals
     * and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    private AssignLeadFragmentArgs() {
    }

    public static AssignLeadFragmentArgs fromBundle(Bundle bundle) {
        AssignLeadFragmentArgs __result = new AssignLeadFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel the ReassignRoleList
        // and RoleAndTeamData values; custom classes cannot be unmarshalled without a suitable
        // loader.
        bundle.setClassLoader(AssignLeadFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("circleId")) {
            String circleId;
            circleId = bundle.getString("circleId");
            // A circleId key that is present but holds null throws here rather than storing null.
            if (circleId == null) {
                throw new IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("circleId", circleId);
        } else {
            throw new IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            // Unlike circleId, a null orderId is accepted and stored, so getOrderId may return
            // null; surveyCheck and roleSelection below follow the same rule.
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isCRPL")) {
            boolean isCRPL;
            // getBoolean returns false when the stored value is not a boolean; the result is
            // autoboxed into the map as a Boolean.
            isCRPL = bundle.getBoolean("isCRPL");
            __result.arguments.put("isCRPL", isCRPL);
        } else {
            throw new IllegalArgumentException("Required argument \"isCRPL\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("acceptCode")) {
            String acceptCode;
            acceptCode = bundle.getString("acceptCode");
            if (acceptCode == null) {
                throw new IllegalArgumentException("Argument \"acceptCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("acceptCode", acceptCode);
        } else {
            throw new IllegalArgumentException("Required argument \"acceptCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("surveyCheck")) {
            String surveyCheck;
            surveyCheck = bundle.getString("surveyCheck");
            __result.arguments.put("surveyCheck", surveyCheck);
        } else {
            throw new IllegalArgumentException("Required argument \"surveyCheck\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("roleSelection")) {
            String roleSelection;
            roleSelection = bundle.getString("roleSelection");
            __result.arguments.put("roleSelection", roleSelection);
        } else {
            throw new IllegalArgumentException("Required argument \"roleSelection\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("reassignRole")) {
            ReassignRoleList reassignRole;
            // The check looks at the class, not the value, so it gives the same answer every time;
            // a null stored value passes and is cast to null.
            if (Parcelable.class.isAssignableFrom(ReassignRoleList.class) || Serializable.class.isAssignableFrom(ReassignRoleList.class)) {
                // A value of some other type under this key makes the cast throw
                // ClassCastException.
                reassignRole = (ReassignRoleList) bundle.get("reassignRole");
            } else {
                throw new UnsupportedOperationException(ReassignRoleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("reassignRole", reassignRole);
        } else {
            throw new IllegalArgumentException("Required argument \"reassignRole\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("roleAndTeamData")) {
            RoleAndTeamData roleAndTeamData;
            if (Parcelable.class.isAssignableFrom(RoleAndTeamData.class) || Serializable.class.isAssignableFrom(RoleAndTeamData.class)) {
                roleAndTeamData = (RoleAndTeamData) bundle.get("roleAndTeamData");
            } else {
                throw new UnsupportedOperationException(RoleAndTeamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("roleAndTeamData", roleAndTeamData);
        } else {
            throw new IllegalArgumentException("Required argument \"roleAndTeamData\" is missing and does not have an android:defaultValue");
        }
        // All eight keys are in the map at this point, which the getters and equals rely on.
        return __result;
    }

    public final String getCircleId() {
        return (String) arguments.get("circleId");
    }

    public final String getOrderId() {
        return (String) arguments.get("orderId");
    }

    public final boolean getIsCRPL() {
        // Unboxes the stored Boolean; if the key were removed from the public map, this would
        // throw NullPointerException.
        return (Boolean) arguments.get("isCRPL");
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

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AssignLeadFragmentArgs that = (AssignLeadFragmentArgs) object;
        // Each argument is compared first by key presence and then by value, in the same order
        // fromBundle reads them; two nulls count as equal.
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
        // isCRPL is compared as a primitive, so there is no null case.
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
        // Uses a base-31 polynomial over the same eight fields, in equals order; null adds 0 and
        // isCRPL adds 1 or 0. For example, with circleId and orderId both null, the result after
        // two steps is 31*(31*1+0)+0 = 961; later steps may overflow int and wrap around.
        int result = 1;
        result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getIsCRPL() ? 1 : 0);
        result = 31 * result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
        result = 31 * result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
        result = 31 * result + (getRoleSelection() != null ? getRoleSelection().hashCode() : 0);
        result = 31 * result + (getReassignRole() != null ? getReassignRole().hashCode() : 0);
        result = 31 * result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null arguments print as "null"; the two response objects print through their own
        // toString.
        return "AssignLeadFragmentArgs{"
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
