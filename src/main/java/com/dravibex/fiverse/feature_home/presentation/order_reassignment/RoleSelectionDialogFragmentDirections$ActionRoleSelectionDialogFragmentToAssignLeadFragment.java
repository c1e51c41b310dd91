/*
 * Describes the navigation action from the role selection dialog to the assign lead screen,
 * together with its arguments. The constructor requires non-null circleId and acceptCode, stores
 * the caller's values in the arguments map, and adds fixed values for isCRPL, surveyCheck and
 * roleSelection. getArguments turns the map into a Bundle for the navigation library, and
 * getActionId supplies the constant id of the action. equals and hashCode cover all eight
 * arguments, and the action id is also mixed into hashCode and shown by toString.
 */
package com.dravibex.fiverse.feature_home.presentation.order_reassignment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.feature_home.data.remote.response.ReassignRoleList;
import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment implements NavDirections {
    /**
     * Holds eight keys after construction; getArguments writes only the keys that are present
     * here.
     */
    public final HashMap arguments;

    public RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment(String circleId, String orderId, String acceptCode, ReassignRoleList reassignRole, RoleAndTeamData roleAndTeamData) {
        this.arguments = new HashMap();
        // circleId is checked before acceptCode, so when both are null the exception message names
        // circleId.
        if (circleId != null) {
            this.arguments.put("circleId", circleId);
            this.arguments.put("orderId", orderId);
            // isCRPL is always false for this action, and the caller has no way to set it.
            this.arguments.put("isCRPL", Boolean.FALSE);
            if (acceptCode != null) {
                this.arguments.put("acceptCode", acceptCode);
                // surveyCheck is stored as an explicit null, so the key is present and
                // getArguments writes a null string under it.
                this.arguments.put("surveyCheck", null);
                // roleSelection is fixed to the string "reassign" whatever the caller passes.
                this.arguments.put("roleSelection", "reassign");
                // reassignRole and roleAndTeamData are stored as given, null included, and orderId
                // above is stored the same way.
                this.arguments.put("reassignRole", reassignRole);
                this.arguments.put("roleAndTeamData", roleAndTeamData);
                return;
            }
            throw new IllegalArgumentException("Argument \"acceptCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        // Each key is copied only when it is present in the map, using the put method whose type
        // matches that key's getter.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("circleId")) {
            __result.putString("circleId", (String) this.arguments.get("circleId"));
        }
        if (this.arguments.containsKey("orderId")) {
            __result.putString("orderId", (String) this.arguments.get("orderId"));
        }
        if (this.arguments.containsKey("isCRPL")) {
            __result.putBoolean("isCRPL", ((Boolean) this.arguments.get("isCRPL")).booleanValue());
        }
        if (this.arguments.containsKey("acceptCode")) {
            __result.putString("acceptCode", (String) this.arguments.get("acceptCode"));
        }
        if (this.arguments.containsKey("surveyCheck")) {
            __result.putString("surveyCheck", (String) this.arguments.get("surveyCheck"));
        }
        if (this.arguments.containsKey("roleSelection")) {
            __result.putString("roleSelection", (String) this.arguments.get("roleSelection"));
        }
        if (this.arguments.containsKey("reassignRole")) {
            ReassignRoleList reassignRole = (ReassignRoleList) this.arguments.get("reassignRole");
            // A null value takes the Parcelable branch because casting null always succeeds, which
            // stores an explicit null entry. A non-null value is written as Parcelable if
            // ReassignRoleList implements it, otherwise as Serializable, and otherwise the call
            // throws.
            if (Parcelable.class.isAssignableFrom(ReassignRoleList.class) || reassignRole == null) {
                __result.putParcelable("reassignRole", (Parcelable) Parcelable.class.cast(reassignRole));
            } else if (Serializable.class.isAssignableFrom(ReassignRoleList.class)) {
                __result.putSerializable("reassignRole", (Serializable) Serializable.class.cast(reassignRole));
            } else {
                throw new UnsupportedOperationException(ReassignRoleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("roleAndTeamData")) {
            RoleAndTeamData roleAndTeamData = (RoleAndTeamData) this.arguments.get("roleAndTeamData");
            // The same choice as for reassignRole, applied to RoleAndTeamData.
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
        // Constant action id handed to the navigation library; every instance returns the same
        // value, which is why equals does not compare it.
        return 2131361882;
    }

    public final String getAcceptCode() {
        // The getters read the map without checks and return exactly the values the constructor
        // stored.
        return (String) this.arguments.get("acceptCode");
    }

    public final String getCircleId() {
        return (String) this.arguments.get("circleId");
    }

    public final boolean getIsCRPL() {
        // The constructor always stores Boolean.FALSE, so this always returns false.
        return ((Boolean) this.arguments.get("isCRPL")).booleanValue();
    }

    public final String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public final ReassignRoleList getReassignRole() {
        // This may return null, since the constructor accepts a null reassignRole.
        return (ReassignRoleList) this.arguments.get("reassignRole");
    }

    public final RoleAndTeamData getRoleAndTeamData() {
        return (RoleAndTeamData) this.arguments.get("roleAndTeamData");
    }

    public final String getRoleSelection() {
        return (String) this.arguments.get("roleSelection");
    }

    public final String getSurveyCheck() {
        return (String) this.arguments.get("surveyCheck");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // The same presence-then-value comparison is applied to each of the eight keys in turn,
        // and the first difference returns false.
        RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment that = (RoleSelectionDialogFragmentDirections$ActionRoleSelectionDialogFragmentToAssignLeadFragment) object;
        if (this.arguments.containsKey("circleId") != that.arguments.containsKey("circleId")) {
            return false;
        }
        if (getCircleId() != null ? !getCircleId().equals(that.getCircleId()) : that.getCircleId() != null) {
            return false;
        }
        if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("isCRPL") != that.arguments.containsKey("isCRPL")) {
            return false;
        }
        // isCRPL is compared as an unboxed boolean, and for this action both sides are always
        // false.
        if (getIsCRPL() != that.getIsCRPL()) {
            return false;
        }
        if (this.arguments.containsKey("acceptCode") != that.arguments.containsKey("acceptCode")) {
            return false;
        }
        if (getAcceptCode() != null ? !getAcceptCode().equals(that.getAcceptCode()) : that.getAcceptCode() != null) {
            return false;
        }
        if (this.arguments.containsKey("surveyCheck") != that.arguments.containsKey("surveyCheck")) {
            return false;
        }
        if (getSurveyCheck() != null ? !getSurveyCheck().equals(that.getSurveyCheck()) : that.getSurveyCheck() != null) {
            return false;
        }
        if (this.arguments.containsKey("roleSelection") != that.arguments.containsKey("roleSelection")) {
            return false;
        }
        if (getRoleSelection() != null ? !getRoleSelection().equals(that.getRoleSelection()) : that.getRoleSelection() != null) {
            return false;
        }
        if (this.arguments.containsKey("reassignRole") != that.arguments.containsKey("reassignRole")) {
            return false;
        }
        if (getReassignRole() != null ? !getReassignRole().equals(that.getReassignRole()) : that.getReassignRole() != null) {
            return false;
        }
        if (this.arguments.containsKey("roleAndTeamData") != that.arguments.containsKey("roleAndTeamData")) {
            return false;
        }
        return getRoleAndTeamData() != null ? getRoleAndTeamData().equals(that.getRoleAndTeamData()) : that.getRoleAndTeamData() == null;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the eight arguments with a multiplier of 31. isCRPL is always false, so its term
        // adds 0 and only shifts the earlier terms.
        result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getIsCRPL() ? 1 : 0);
        result = 31 * result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
        result = 31 * result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
        result = 31 * result + (getRoleSelection() != null ? getRoleSelection().hashCode() : 0);
        result = 31 * result + (getReassignRole() != null ? getReassignRole().hashCode() : 0);
        result = 31 * result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
        // Mixes the action id in once more at the end: if the fold gives r, the hash is 31 * r +
        // getActionId(), wrapping on int overflow.
        return (31 * result) + getActionId();
    }

    @Override
    public final String toString() {
        // The action id is printed ahead of the argument list, followed by all eight arguments
        // taken through their getters.
        return "ActionRoleSelectionDialogFragmentToAssignLeadFragment(actionId=" + getActionId() + "){circleId=" + getCircleId() + ", orderId=" + getOrderId() + ", isCRPL=" + getIsCRPL() + ", acceptCode=" + getAcceptCode() + ", surveyCheck=" + getSurveyCheck() + ", roleSelection=" + getRoleSelection() + ", reassignRole=" + getReassignRole() + ", roleAndTeamData=" + getRoleAndTeamData() + "}";
    }
}
