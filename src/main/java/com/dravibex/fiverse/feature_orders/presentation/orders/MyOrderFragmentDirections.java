/*
 * Holds the navigation action out of MyOrderFragment. The static method wraps the given order in a
 * new action object for the polygon status screen, and the private constructor blocks instances.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import androidx.annotation.NonNull;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

public class MyOrderFragmentDirections {
  private MyOrderFragmentDirections() {
  }

  @NonNull
  public static MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment actionMyOrderFragmentToPolygonStatusFragment(
      @NonNull OrderResponse orderDetails) {
    return new MyOrderFragmentDirections$ActionMyOrderFragmentToPolygonStatusFragment(orderDetails);
  }
}
