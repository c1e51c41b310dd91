/*
 * Describes the navigation action from OrderFragment to the polygon status screen and carries one
 * OrderResponse under the key orderDetails. getArguments packs that value into a Bundle, and
 * getActionId supplies the action in the navigation graph. equals matches on class and stored
 * details, and hashCode combines the details with the action id.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment implements NavDirections {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment(OrderResponse orderDetails) {
    arguments.put("orderDetails", orderDetails);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always sets this key, so the resulting Bundle contains orderDetails even
    // when its value is null.
    if (arguments.containsKey("orderDetails")) {
      OrderResponse orderDetails = (OrderResponse) arguments.get("orderDetails");
      // Parcelable wins when OrderResponse implements it, and a null value also goes here as a
      // null parcelable. Serializable is the fallback, and any other type throws when getArguments
      // is called.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderDetails == null) {
        __result.putParcelable("orderDetails", (Parcelable) Parcelable.class.cast(orderDetails));
      } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
        __result.putSerializable("orderDetails", (Serializable) Serializable.class.cast(orderDetails));
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must"
            + " be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_orderFragment_to_polygonStatusFragment;
  }

  @SuppressWarnings("unchecked")
  public final OrderResponse getOrderDetails() {
    return (OrderResponse) arguments.get("orderDetails");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment that = (OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment) object;
    if (arguments.containsKey("orderDetails") != that.arguments.containsKey("orderDetails")) {
      return false;
    }
    if (getOrderDetails() != null ? !getOrderDetails().equals(that.getOrderDetails()) : that.getOrderDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // A null value adds 0, so with no details the hash is 31 * 31 + action id.
    result = 31 * result + (getOrderDetails() != null ? getOrderDetails().hashCode() : 0);
    // Mixing in the action id keeps directions with the same details but a different action from
    // hashing alike.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionOrderFragmentToPolygonStatusFragment(actionId=" + getActionId() + "){"
        + "orderDetails=" + getOrderDetails()
        + "}";
  }
}
