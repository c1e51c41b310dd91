/*
 * Navigation action from the home screen to the polygon-creation destination, carrying an optional
 * OrderResponse and five boolean flags. Values live in the public arguments map, keyed by argument
 * name, and each getter and getArguments fall back to a fixed default when a key is absent.
 * getArguments turns the map into a Bundle that Navigation hands to the destination. equals,
 * hashCode and toString read through the same getters, and equals also compares which keys are
 * present.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always stores an orderDetail key, even
     * as null, and the boolean keys are present only if a caller puts them.
     */
    public final HashMap arguments;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("orderDetail")) {
            OrderResponse orderResponse = (OrderResponse) this.arguments.get("orderDetail");
            // The type test is on the class, not the value, so the branch is fixed for
            // OrderResponse; a null order always takes the Parcelable branch and lands in the
            // Bundle as a null entry.
            if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
                bundle.putParcelable("orderDetail", (Parcelable) Parcelable.class.cast(orderResponse));
            } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
                bundle.putSerializable("orderDetail", (Serializable) Serializable.class.cast(orderResponse));
            } else {
                throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Every flag is written even when its key is absent, using the same default its getter
        // returns: isEditable and isOrderInProgress default to true, the other three to false.
        if (this.arguments.containsKey("isEditable")) {
            bundle.putBoolean("isEditable", ((Boolean) this.arguments.get("isEditable")).booleanValue());
        } else {
            bundle.putBoolean("isEditable", true);
        }
        if (this.arguments.containsKey("isOrderInProgress")) {
            bundle.putBoolean("isOrderInProgress", ((Boolean) this.arguments.get("isOrderInProgress")).booleanValue());
        } else {
            bundle.putBoolean("isOrderInProgress", true);
        }
        if (this.arguments.containsKey("isFromReSubmit")) {
            bundle.putBoolean("isFromReSubmit", ((Boolean) this.arguments.get("isFromReSubmit")).booleanValue());
        } else {
            bundle.putBoolean("isFromReSubmit", false);
        }
        if (this.arguments.containsKey("isComingFromOrderDetail")) {
            bundle.putBoolean("isComingFromOrderDetail", ((Boolean) this.arguments.get("isComingFromOrderDetail")).booleanValue());
        } else {
            bundle.putBoolean("isComingFromOrderDetail", false);
        }
        if (this.arguments.containsKey("isKMLUrlNotExist")) {
            bundle.putBoolean("isKMLUrlNotExist", ((Boolean) this.arguments.get("isKMLUrlNotExist")).booleanValue());
        } else {
            bundle.putBoolean("isKMLUrlNotExist", false);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_createPolygonFrag;
    }

    /**
     * Each boolean getter unboxes the stored Boolean when the key exists and otherwise returns the
     * default that getArguments also writes.
     */
    public final boolean getIsComingFromOrderDetail() {
        return this.arguments.containsKey("isComingFromOrderDetail") ? ((Boolean) this.arguments.get("isComingFromOrderDetail")).booleanValue() : false;
    }

    public final boolean getIsEditable() {
        return this.arguments.containsKey("isEditable") ? ((Boolean) this.arguments.get("isEditable")).booleanValue() : true;
    }

    public final boolean getIsFromReSubmit() {
        return this.arguments.containsKey("isFromReSubmit") ? ((Boolean) this.arguments.get("isFromReSubmit")).booleanValue() : false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag other = (HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag) obj;
        if (this.arguments.containsKey("orderDetail") != other.arguments.containsKey("orderDetail")) {
            return false;
        }
        if (getOrderDetail() != null) {
            if (!getOrderDetail().equals(other.getOrderDetail())) {
                return false;
            }
        } else if (other.getOrderDetail() != null) {
            return false;
        }
        // Presence counts as well as value: an action holding isEditable=true explicitly differs
        // from one without the key, although both report getIsEditable() as true.
        if (this.arguments.containsKey("isEditable") != other.arguments.containsKey("isEditable") || getIsEditable() != other.getIsEditable() || this.arguments.containsKey("isOrderInProgress") != other.arguments.containsKey("isOrderInProgress") || getIsOrderInProgress() != other.getIsOrderInProgress() || this.arguments.containsKey("isFromReSubmit") != other.arguments.containsKey("isFromReSubmit") || getIsFromReSubmit() != other.getIsFromReSubmit() || this.arguments.containsKey("isComingFromOrderDetail") != other.arguments.containsKey("isComingFromOrderDetail") || getIsComingFromOrderDetail() != other.getIsComingFromOrderDetail() || this.arguments.containsKey("isKMLUrlNotExist") != other.arguments.containsKey("isKMLUrlNotExist")) {
            return false;
        }
        return getIsKMLUrlNotExist() == other.getIsKMLUrlNotExist();
    }

    public final boolean getIsKMLUrlNotExist() {
        return this.arguments.containsKey("isKMLUrlNotExist") ? ((Boolean) this.arguments.get("isKMLUrlNotExist")).booleanValue() : false;
    }

    public final boolean getIsOrderInProgress() {
        return this.arguments.containsKey("isOrderInProgress") ? ((Boolean) this.arguments.get("isOrderInProgress")).booleanValue() : true;
    }

    public final OrderResponse getOrderDetail() {
        return (OrderResponse) this.arguments.get("orderDetail");
    }

    @Override
    public final int hashCode() {
        // Folds the six values into a hash with multiplier 31, then adds the action id. With no
        // order, isEditable and isOrderInProgress true and the rest false: (0+31)*31=961, +1=962,
        // *31=29822, +1=29823, *31=924513, and so on, with int arithmetic wrapping on overflow.
        // Key presence is not hashed, so two actions that equals tells apart can share a hash.
        return (((((((((((((getOrderDetail() != null ? getOrderDetail().hashCode() : 0) + 31) * 31) + (getIsEditable() ? 1 : 0)) * 31) + (getIsOrderInProgress() ? 1 : 0)) * 31) + (getIsFromReSubmit() ? 1 : 0)) * 31) + (getIsComingFromOrderDetail() ? 1 : 0)) * 31) + (getIsKMLUrlNotExist() ? 1 : 0)) * 31) + R.id.action_homeFragment_to_createPolygonFrag;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToCreatePolygonFrag(actionId=" + R.id.action_homeFragment_to_createPolygonFrag + "){orderDetail=" + getOrderDetail() + ", isEditable=" + getIsEditable() + ", isOrderInProgress=" + getIsOrderInProgress() + ", isFromReSubmit=" + getIsFromReSubmit() + ", isComingFromOrderDetail=" + getIsComingFromOrderDetail() + ", isKMLUrlNotExist=" + getIsKMLUrlNotExist() + "}";
    }

    /**
     * Starts with orderDetail mapped to null, so getOrderDetail returns null and getArguments
     * still writes that key.
     */
    public HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag() {
        this.arguments = new HashMap();
        this.arguments.put("orderDetail", null);
    }

}
