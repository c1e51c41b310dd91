/*
 * Holds the one required navigation argument of the order details screen, an OrderResponse stored
 * under the key "orderDetails". fromBundle copies it from the incoming Bundle into the arguments
 * map. getOrderDetails, equals, hashCode and toString all read it back from that map.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments;

    private OrderDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static OrderDetailsFragmentArgs fromBundle(Bundle bundle) {
        OrderDetailsFragmentArgs orderDetailsFragmentArgs = new OrderDetailsFragmentArgs();
        // The class loader is set before any read so that the bundle can unmarshal the
        // OrderResponse object.
        bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderDetails")) {
            // Checks that OrderResponse can travel in a Bundle; if it implements neither
            // interface, reading fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OrderResponse.class) || Serializable.class.isAssignableFrom(OrderResponse.class)) {
                orderDetailsFragmentArgs.arguments.put("orderDetails", (OrderResponse) bundle.get("orderDetails"));
                return orderDetailsFragmentArgs;
            }
            throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A missing key fails fast, but a key that is present with a null value is accepted, and
        // getOrderDetails then returns null.
        throw new IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue");
    }

    public final OrderResponse getOrderDetails() {
        return (OrderResponse) this.arguments.get("orderDetails");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
        // Key presence is compared before the values, so an instance without the key differs from
        // one that holds null.
        if (this.arguments.containsKey("orderDetails") != that.arguments.containsKey("orderDetails")) {
            return false;
        }
        return getOrderDetails() != null ? getOrderDetails().equals(that.getOrderDetails()) : that.getOrderDetails() == null;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: with a null OrderResponse the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getOrderDetails() != null ? getOrderDetails().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderDetailsFragmentArgs{orderDetails=" + getOrderDetails() + "}";
    }
}
