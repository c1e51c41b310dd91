/*
 * Navigation action from the home screen to the polygon status destination, carrying one
 * OrderResponse under the orderDetails key. The constructor stores whatever it receives, null
 * included, so the key is present from the start. getArguments writes the order into the Bundle as
 * a Parcelable or a Serializable, depending on what OrderResponse implements. equals, hashCode and
 * toString compare and print that order.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment implements NavDirections {
    public final HashMap arguments;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("orderDetails")) {
            OrderResponse orderResponse = (OrderResponse) this.arguments.get("orderDetails");
            // The branch is picked from the declared type, not the instance, so it is the same on
            // every call, and a null order goes in through putParcelable as a null entry; if
            // OrderResponse implements neither interface, a non-null order reaches
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
                bundle.putParcelable("orderDetails", (Parcelable) Parcelable.class.cast(orderResponse));
            } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
                bundle.putSerializable("orderDetails", (Serializable) Serializable.class.cast(orderResponse));
            } else {
                throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_polygonStatusFragment;
    }

    public final OrderResponse getOrderDetails() {
        return (OrderResponse) this.arguments.get("orderDetails");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment other = (HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment) obj;
        // Instances made by the constructor all hold the key, so the result normally rests on the
        // null-safe order comparison below.
        if (this.arguments.containsKey("orderDetails") != other.arguments.containsKey("orderDetails")) {
            return false;
        }
        if (getOrderDetails() != null) {
            if (!getOrderDetails().equals(other.getOrderDetails())) {
                return false;
            }
        } else if (other.getOrderDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a null order: (0 + 31) * 31 = 961, plus the action id.
        return (((getOrderDetails() != null ? getOrderDetails().hashCode() : 0) + 31) * 31) + R.id.action_homeFragment_to_polygonStatusFragment;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToPolygonStatusFragment(actionId=" + R.id.action_homeFragment_to_polygonStatusFragment + "){orderDetails=" + getOrderDetails() + "}";
    }

    public HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment(OrderResponse orderResponse) {
        this.arguments = new HashMap();
        this.arguments.put("orderDetails", orderResponse);
    }

}
