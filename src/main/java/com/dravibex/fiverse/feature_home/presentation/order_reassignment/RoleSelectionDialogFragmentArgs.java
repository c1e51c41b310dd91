/*
 * Unpacks the seven required arguments of the role selection dialog from a Bundle into the
 * arguments map and exposes them through typed getters. fromBundle checks the keys in a fixed
 * order: circleId, orderId, isCRPL, acceptCode, surveyCheck, roleSelection, roleAndTeamData. It
 * throws IllegalArgumentException at the first key that is missing. circleId and acceptCode must
 * also be non-null, while orderId, surveyCheck and roleAndTeamData may hold null. equals, hashCode
 * and toString are all built on the same getters.
 */
package com.dravibex.fiverse.feature_home.presentation.order_reassignment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravibex.fiverse.feature_home.data.remote.response.RoleAndTeamData;

import java.io.Serializable;
import java.util.HashMap;

public class RoleSelectionDialogFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; once fromBundle succeeds all seven keys are present, which the
     * boolean getters rely on when they unbox.
     */
    public final HashMap arguments;

    private RoleSelectionDialogFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static RoleSelectionDialogFragmentArgs fromBundle(Bundle bundle) {
        RoleSelectionDialogFragmentArgs roleSelectionDialogFragmentArgs = new RoleSelectionDialogFragmentArgs();
        // Set before any read so that the bundle can unmarshal RoleAndTeamData using this app's
        // classes.
        bundle.setClassLoader(RoleSelectionDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("circleId")) {
            // Bundle.getString returns null both for a stored null and for a value of another
            // type, and both cases are rejected below.
            String string = bundle.getString("circleId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"circleId\" is marked as non-null but was passed a null value.");
            }
            roleSelectionDialogFragmentArgs.arguments.put("circleId", string);
            if (bundle.containsKey("orderId")) {
                // There is no null check here, so a null orderId is stored and later returned as
                // is.
                roleSelectionDialogFragmentArgs.arguments.put("orderId", bundle.getString("orderId"));
                if (bundle.containsKey("isCRPL")) {
                    // Bundle.getBoolean falls back to false when the stored value is not a
                    // boolean, so the presence of the key alone decides whether this step passes.
                    roleSelectionDialogFragmentArgs.arguments.put("isCRPL", Boolean.valueOf(bundle.getBoolean("isCRPL")));
                    if (bundle.containsKey("acceptCode")) {
                        String string2 = bundle.getString("acceptCode");
                        if (string2 == null) {
                            throw new IllegalArgumentException("Argument \"acceptCode\" is marked as non-null but was passed a null value.");
                        }
                        roleSelectionDialogFragmentArgs.arguments.put("acceptCode", string2);
                        if (bundle.containsKey("surveyCheck")) {
                            // Like orderId, surveyCheck may be stored as null.
                            roleSelectionDialogFragmentArgs.arguments.put("surveyCheck", bundle.getString("surveyCheck"));
                            if (bundle.containsKey("roleSelection")) {
                                roleSelectionDialogFragmentArgs.arguments.put("roleSelection", Boolean.valueOf(bundle.getBoolean("roleSelection")));
                                if (bundle.containsKey("roleAndTeamData")) {
                                    // Checks that RoleAndTeamData can travel in a Bundle; the cast
                                    // after it throws ClassCastException if the stored object has
                                    // another type.
                                    if (Parcelable.class.isAssignableFrom(RoleAndTeamData.class) || Serializable.class.isAssignableFrom(RoleAndTeamData.class)) {
                                        roleSelectionDialogFragmentArgs.arguments.put("roleAndTeamData", (RoleAndTeamData) bundle.get("roleAndTeamData"));
                                        // Only this innermost branch returns, so any instance
                                        // returned by fromBundle holds every one of the seven
                                        // keys.
                                        return roleSelectionDialogFragmentArgs;
                                    }
                                    throw new UnsupportedOperationException(RoleAndTeamData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                }
                                throw new IllegalArgumentException("Required argument \"roleAndTeamData\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"roleSelection\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"surveyCheck\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"acceptCode\" is missing and does not have an android:defaultValue");
                }
                // Reached when circleId and orderId are present but isCRPL is missing, for example
                // in a bundle that holds only those two keys; the later keys are never checked.
                throw new IllegalArgumentException("Required argument \"isCRPL\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue");
    }

    public final String getAcceptCode() {
        // The getters cast without checking; after fromBundle each key holds exactly the type that
        // was read for it.
        return (String) this.arguments.get("acceptCode");
    }

    public final String getCircleId() {
        return (String) this.arguments.get("circleId");
    }

    public final String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public final boolean getRoleSelection() {
        // Unboxing would throw NullPointerException if the key were absent, which a successful
        // fromBundle rules out.
        return ((Boolean) this.arguments.get("roleSelection")).booleanValue();
    }

    public final String getSurveyCheck() {
        return (String) this.arguments.get("surveyCheck");
    }

    public final boolean getIsCRPL() {
        return ((Boolean) this.arguments.get("isCRPL")).booleanValue();
    }

    public final RoleAndTeamData getRoleAndTeamData() {
        return (RoleAndTeamData) this.arguments.get("roleAndTeamData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoleSelectionDialogFragmentArgs that = (RoleSelectionDialogFragmentArgs) object;
        // Each argument is compared in two steps, key presence then value, in the same order
        // fromBundle reads them, and the first difference returns false.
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
        // The booleans are compared by value because the getters unbox them.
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
        if (getRoleSelection() != that.getRoleSelection()) {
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
        // Uses a multiplier of 31, with null references counting 0 and booleans counting 1 or 0.
        // Example: with every string and roleAndTeamData null and both booleans false, the result
        // is 31^7 = 27512614111, which wraps in int arithmetic to 1742810335.
        result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getIsCRPL() ? 1 : 0);
        result = 31 * result + (getAcceptCode() != null ? getAcceptCode().hashCode() : 0);
        result = 31 * result + (getSurveyCheck() != null ? getSurveyCheck().hashCode() : 0);
        result = 31 * result + (getRoleSelection() ? 1 : 0);
        result = 31 * result + (getRoleAndTeamData() != null ? getRoleAndTeamData().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every argument through its getter, so null values appear as the text null.
        return "RoleSelectionDialogFragmentArgs{circleId=" + getCircleId() + ", orderId=" + getOrderId() + ", isCRPL=" + getIsCRPL() + ", acceptCode=" + getAcceptCode() + ", surveyCheck=" + getSurveyCheck() + ", roleSelection=" + getRoleSelection() + ", roleAndTeamData=" + getRoleAndTeamData() + "}";
    }
}
