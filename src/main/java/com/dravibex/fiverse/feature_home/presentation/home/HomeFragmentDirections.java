/*
 * Holds static factories for the navigation routes that leave the home screen. Each call returns a
 * new action object that carries that route's arguments.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import androidx.annotation.NonNull;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

public class HomeFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag actionHomeFragmentToCreatePolygonFrag() {
    return new HomeFragmentDirections$ActionHomeFragmentToCreatePolygonFrag();
  }

  @NonNull
  public static HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment actionHomeFragmentToMyOrderFragment(
      @NonNull String status) {
    return new HomeFragmentDirections$ActionHomeFragmentToMyOrderFragment(status);
  }

  /**
   * The status screen receives the whole order object rather than an id.
   */
  @NonNull
  public static HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment actionHomeFragmentToPolygonStatusFragment(
      @NonNull OrderResponse orderDetails) {
    return new HomeFragmentDirections$ActionHomeFragmentToPolygonStatusFragment(orderDetails);
  }
}
