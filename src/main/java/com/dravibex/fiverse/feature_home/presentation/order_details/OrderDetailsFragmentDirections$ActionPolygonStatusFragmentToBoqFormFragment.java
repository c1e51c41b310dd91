/*
 * Packs the arguments for a single navigation action: an order id, an int history id, a model
 * value that the constructor leaves null, and an optional edit flag. setIsEditable can be chained
 * after the constructor. getArguments turns the map into a Bundle, and both it and isEditable()
 * fall back to true when the flag was never set, so the Bundle and the getter agree. equals and
 * hashCode compare the map's contents.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.domain.model.BoqNewFieldModel;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment implements NavDirections {
  /**
   * Name-to-value map holding all arguments. The Bundle keys come from these names, including the
   * snake_case "new_boq_field".
   */
  public final HashMap arguments = new HashMap();

  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment(
      String orderId, int orderHistoryId) {
    // Only the constructor fills this key, and always with null. The key's presence still makes
    // getArguments write a null Parcelable entry.
    this.arguments.put("new_boq_field", null);
    this.arguments.put("orderId", orderId);
    // Autoboxed to Integer; getOrderHistoryId and getArguments unbox it.
    this.arguments.put("orderHistoryId", orderHistoryId);
  }

  /**
   * Stores the flag and returns this, so it can be chained, for example new …(id,
   * 5).setIsEditable(false). A second call overwrites the first.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment setIsEditable(boolean isEditable) {
    this.arguments.put("isEditable", isEditable);
    return this;
  }

  /**
   * Writes only present keys, except isEditable, which always ends up in the Bundle.
   */
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("new_boq_field")) {
      BoqNewFieldModel newBoqField = (BoqNewFieldModel) arguments.get("new_boq_field");
      // A null model takes the putParcelable branch whatever its class, so the exception below is
      // reached only for a non-null value of a class that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(BoqNewFieldModel.class) || newBoqField == null) {
        __result.putParcelable("new_boq_field", Parcelable.class.cast(newBoqField));
      } else if (Serializable.class.isAssignableFrom(BoqNewFieldModel.class)) {
        __result.putSerializable("new_boq_field", Serializable.class.cast(newBoqField));
      } else {
        throw new UnsupportedOperationException(BoqNewFieldModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("orderHistoryId")) {
      int orderHistoryId = (int) arguments.get("orderHistoryId");
      __result.putInt("orderHistoryId", orderHistoryId);
    }
    // The constructor never puts isEditable, so the Bundle gets the default true unless
    // setIsEditable was called.
    if (arguments.containsKey("isEditable")) {
      boolean isEditable = (boolean) arguments.get("isEditable");
      __result.putBoolean("isEditable", isEditable);
    } else {
      __result.putBoolean("isEditable", true);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_polygonStatusFragment_to_boqFormFragment;
  }

  public final BoqNewFieldModel getNewBoqField() {
    return (BoqNewFieldModel) arguments.get("new_boq_field");
  }

  public final String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public final int getOrderHistoryId() {
    return (int) arguments.get("orderHistoryId");
  }

  /**
   * The short-circuit returns true for a missing key before any unboxing, so an unset flag never
   * causes a null cast. Set to false, it returns false.
   */
  public final boolean isEditable() {
    return !arguments.containsKey("isEditable") || (boolean) arguments.get("isEditable");
  }

  /**
   * Key presence is compared as well as value. A direction given setIsEditable(true) is therefore
   * not equal to one left at the default, even though both report isEditable() true and produce
   * the same Bundle.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment that = (OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToBoqFormFragment) object;
    if (arguments.containsKey("new_boq_field") != that.arguments.containsKey("new_boq_field")) {
      return false;
    }
    if (getNewBoqField() != null ? !getNewBoqField().equals(that.getNewBoqField()) : that.getNewBoqField() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("orderHistoryId") != that.arguments.containsKey("orderHistoryId")) {
      return false;
    }
    if (getOrderHistoryId() != that.getOrderHistoryId()) {
      return false;
    }
    if (arguments.containsKey("isEditable") != that.arguments.containsKey("isEditable")) {
      return false;
    }
    if (isEditable() != that.isEditable()) {
      return false;
    }
    return true;
  }

  /**
   * orderHistoryId is added as its raw int, and the flag adds 1 or 0.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getNewBoqField() != null ? getNewBoqField().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + getOrderHistoryId();
    result = 31 * result + (isEditable() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionPolygonStatusFragmentToBoqFormFragment(actionId=" + getActionId() + "){"
        + "newBoqField=" + getNewBoqField()
        + ", orderId=" + getOrderId()
        + ", orderHistoryId=" + getOrderHistoryId()
        + ", isEditable=" + isEditable()
        + "}";
  }
}
