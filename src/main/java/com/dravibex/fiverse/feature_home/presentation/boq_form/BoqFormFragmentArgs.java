/*
 * Reads the navigation arguments for the BOQ form screen out of a Bundle into a map and exposes
 * them through typed getters. The constructor is private, so fromBundle is how an instance is
 * built. It requires new_boq_field, orderId and orderHistoryId, throwing IllegalArgumentException
 * if any key is absent, and defaults isEditable to true. The getters cast or unbox straight from
 * argumentValues, and equals, hashCode and toString all read through those getters.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravibex.fiverse.feature_home.domain.model.BoqNewFieldModel;

import java.io.Serializable;
import java.util.HashMap;

public class BoqFormFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle key names. The map is raw, so each getter casts. fromBundle stores all
     * four keys, so getIsEditable and getOrderHistoryId never unbox a missing entry.
     */
    public final HashMap argumentValues = new HashMap();

    private BoqFormFragmentArgs() {
    }

    public static BoqFormFragmentArgs fromBundle(Bundle bundle) {
        BoqFormFragmentArgs boqFormFragmentArgs = new BoqFormFragmentArgs();
        // Set before any value is read, so the Parcelable or Serializable BoqNewFieldModel is
        // rebuilt with this app's class loader rather than one that may not find the class.
        bundle.setClassLoader(BoqFormFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("new_boq_field")) {
            throw new IllegalArgumentException("Required argument \"new_boq_field\" is missing and does not have an android:defaultValue");
        }
        // Backs the cast on the next read: the model must be Parcelable or Serializable to live in
        // a Bundle. Both tests are on class literals, so the outcome is fixed for a given build.
        if (!Parcelable.class.isAssignableFrom(BoqNewFieldModel.class) && !Serializable.class.isAssignableFrom(BoqNewFieldModel.class)) {
            throw new UnsupportedOperationException(BoqNewFieldModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Only the key's presence is checked. A present key mapped to null stores null, and
        // getNewBoqField then returns null.
        boqFormFragmentArgs.argumentValues.put("new_boq_field", (BoqNewFieldModel) bundle.get("new_boq_field"));
        if (!bundle.containsKey("orderId")) {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        // getString returns null when the key holds a non-String value, so orderId can be null
        // even though the key is required.
        boqFormFragmentArgs.argumentValues.put("orderId", bundle.getString("orderId"));
        if (!bundle.containsKey("orderHistoryId")) {
            throw new IllegalArgumentException("Required argument \"orderHistoryId\" is missing and does not have an android:defaultValue");
        }
        // getInt yields 0 if the stored value is not an int; the result is boxed to Integer in the
        // map.
        boqFormFragmentArgs.argumentValues.put("orderHistoryId", bundle.getInt("orderHistoryId"));
        // Optional argument: if it is absent the form is treated as editable.
        if (bundle.containsKey("isEditable")) {
            boqFormFragmentArgs.argumentValues.put("isEditable", bundle.getBoolean("isEditable"));
        } else {
            boqFormFragmentArgs.argumentValues.put("isEditable", Boolean.TRUE);
        }
        return boqFormFragmentArgs;
    }

    public final boolean getIsEditable() {
        // Never unboxes null, because fromBundle stores isEditable on both branches.
        return ((Boolean) this.argumentValues.get("isEditable")).booleanValue();
    }

    public final BoqNewFieldModel getNewBoqField() {
        return (BoqNewFieldModel) this.argumentValues.get("new_boq_field");
    }

    public final int getOrderHistoryId() {
        // fromBundle always stores a boxed int under this key, so the unboxing cannot meet null.
        return ((Integer) this.argumentValues.get("orderHistoryId")).intValue();
    }

    public final String getOrderId() {
        return (String) this.argumentValues.get("orderId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the four arguments in turn, first by key presence and then by value. For the
        // two reference arguments, null equals only null.
        if (obj != null && getClass() == obj.getClass()) {
            BoqFormFragmentArgs boqFormFragmentArgs = (BoqFormFragmentArgs) obj;
            if (this.argumentValues.containsKey("new_boq_field") != boqFormFragmentArgs.argumentValues.containsKey("new_boq_field")) {
                return false;
            }
            if (getNewBoqField() != null ? !getNewBoqField().equals(boqFormFragmentArgs.getNewBoqField()) : boqFormFragmentArgs.getNewBoqField() != null) {
                return false;
            }
            if (this.argumentValues.containsKey("orderId") != boqFormFragmentArgs.argumentValues.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(boqFormFragmentArgs.getOrderId()) : boqFormFragmentArgs.getOrderId() != null) {
                return false;
            }
            if (this.argumentValues.containsKey("orderHistoryId") != boqFormFragmentArgs.argumentValues.containsKey("orderHistoryId")) {
                return false;
            }
            if (getOrderHistoryId() != boqFormFragmentArgs.getOrderHistoryId()) {
                return false;
            }
            if (this.argumentValues.containsKey("isEditable") != boqFormFragmentArgs.argumentValues.containsKey("isEditable")) {
                return false;
            }
            return getIsEditable() == boqFormFragmentArgs.getIsEditable();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the arguments with multiplier 31, starting from 31 added to the first term; int
        // overflow simply wraps. Example: a null field, a null orderId, orderHistoryId 5 and
        // isEditable true give ((31*31+0)*31+5)*31+1 = 923677.
        return (((((((getNewBoqField() != null ? getNewBoqField().hashCode() : 0) + 31) * 31) + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31) + getOrderHistoryId()) * 31) + (getIsEditable() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BoqFormFragmentArgs{newBoqField=" + getNewBoqField() + ", orderId=" + getOrderId() + ", orderHistoryId=" + getOrderHistoryId() + ", isEditable=" + getIsEditable() + "}";
    }
}
