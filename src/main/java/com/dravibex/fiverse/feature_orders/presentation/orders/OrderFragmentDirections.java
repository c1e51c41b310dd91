/*
 * Holds the navigation action out of OrderFragment. The static method wraps the given order in a
 * new action object for the polygon status screen, and the private constructor blocks instances.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import androidx.annotation.NonNull;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

public class OrderFragmentDirections {
  private OrderFragmentDirections() {
  }

  @NonNull
  public static OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment actionOrderFragmentToPolygonStatusFragment(
      @NonNull OrderResponse orderDetails) {
    return new OrderFragmentDirections$ActionOrderFragmentToPolygonStatusFragment(orderDetails);
  }
}
