/*
 * Describes the navigation action from MyOrderFragment to the polygon status screen; it carries
 * one OrderResponse under the key orderDetails. getArguments turns the stored value into a Bundle,
 * and getActionId names the action in the navigation graph. equals compares the classes and the
 * stored details, while hashCode mixes the details with the action id.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment implements NavDirections {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment(OrderResponse orderDetails) {
    arguments.put("orderDetails", orderDetails);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores this key, so the Bundle holds orderDetails even when the value
    // is null.
    if (arguments.containsKey("orderDetails")) {
      OrderResponse orderDetails = (OrderResponse) arguments.get("orderDetails");
      // Parcelable is preferred, and a null value also takes this branch so it is stored as a null
      // parcelable. Otherwise Serializable is used, and a type that is neither fails only when the
      // arguments are requested.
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
    return R.id.action_myOrderFragment_to_polygonStatusFragment;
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
    MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment that = (MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment) object;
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
    // Null details contribute 0, so with no details the result is 31 * 31 + action id.
    result = 31 * result + (getOrderDetails() != null ? getOrderDetails().hashCode() : 0);
    // Folding in the action id makes directions with equal details but different actions hash
    // differently.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionMyOrderFragmentToPolygonStatusFragment(actionId=" + getActionId() + "){"
        + "orderDetails=" + getOrderDetails()
        + "}";
  }
}
