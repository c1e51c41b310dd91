/*
 * Holds the arguments for one navigation action. The only constructor argument is an order
 * response object; five boolean flags are optional and are set through chainable setters.
 * getArguments always writes every flag, using a default for any flag not set: true for isEditable
 * and isOrderInProgress, false for the other three. The matching getters apply the same defaults,
 * so what a caller reads back matches what the destination receives. equals also compares which
 * flags were set explicitly.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag implements NavDirections {
  /**
   * Map from argument name to boxed value. An absent flag key means "use the default".
   */
  public final HashMap arguments = new HashMap();

  /**
   * orderDetail is stored even when null, so its key is always present.
   */
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag(
      OrderResponse orderDetail) {
    this.arguments.put("orderDetail", orderDetail);
  }

  /**
   * Each setter stores its flag and returns this, so the calls can be chained in any order. A
   * repeated call to the same setter keeps the last value.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag setIsEditable(boolean isEditable) {
    this.arguments.put("isEditable", isEditable);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag setIsOrderInProgress(boolean isOrderInProgress) {
    this.arguments.put("isOrderInProgress", isOrderInProgress);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag setIsFromReSubmit(boolean isFromReSubmit) {
    this.arguments.put("isFromReSubmit", isFromReSubmit);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag setIsComingFromOrderDetail(boolean isComingFromOrderDetail) {
    this.arguments.put("isComingFromOrderDetail", isComingFromOrderDetail);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag setIsKMLUrlNotExist(boolean isKMLUrlNotExist) {
    this.arguments.put("isKMLUrlNotExist", isKMLUrlNotExist);
    return this;
  }

  /**
   * orderDetail is written only if its key is present, but all five flags are always written. The
   * destination therefore always receives every boolean.
   */
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderDetail")) {
      OrderResponse orderDetail = (OrderResponse) arguments.get("orderDetail");
      // The choice depends on OrderResponse's declared type. A null orderDetail always goes to
      // putParcelable, so only a non-null value of an unsupported class throws, and only at
      // navigation time.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderDetail == null) {
        __result.putParcelable("orderDetail", Parcelable.class.cast(orderDetail));
      } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
        __result.putSerializable("orderDetail", Serializable.class.cast(orderDetail));
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isEditable")) {
      boolean isEditable = (boolean) arguments.get("isEditable");
      __result.putBoolean("isEditable", isEditable);
    } else {
      __result.putBoolean("isEditable", true);
    }
    // Falls back to true when the setter was never called, like isEditable above.
    if (arguments.containsKey("isOrderInProgress")) {
      boolean isOrderInProgress = (boolean) arguments.get("isOrderInProgress");
      __result.putBoolean("isOrderInProgress", isOrderInProgress);
    } else {
      __result.putBoolean("isOrderInProgress", true);
    }
    // This flag and the two after it fall back to false when unset.
    if (arguments.containsKey("isFromReSubmit")) {
      boolean isFromReSubmit = (boolean) arguments.get("isFromReSubmit");
      __result.putBoolean("isFromReSubmit", isFromReSubmit);
    } else {
      __result.putBoolean("isFromReSubmit", false);
    }
    if (arguments.containsKey("isComingFromOrderDetail")) {
      boolean isComingFromOrderDetail = (boolean) arguments.get("isComingFromOrderDetail");
      __result.putBoolean("isComingFromOrderDetail", isComingFromOrderDetail);
    } else {
      __result.putBoolean("isComingFromOrderDetail", false);
    }
    if (arguments.containsKey("isKMLUrlNotExist")) {
      boolean isKMLUrlNotExist = (boolean) arguments.get("isKMLUrlNotExist");
      __result.putBoolean("isKMLUrlNotExist", isKMLUrlNotExist);
    } else {
      __result.putBoolean("isKMLUrlNotExist", false);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_polygonStatusFragment_to_createPolygonFrag;
  }

  public final OrderResponse getOrderDetail() {
    return (OrderResponse) arguments.get("orderDetail");
  }

  /**
   * This default must stay in step with the one in getArguments. If they differ, the caller reads
   * one value while the destination receives another.
   */
  public final boolean isEditable() {
    return arguments.containsKey("isEditable") ? (boolean) arguments.get("isEditable") : true;
  }

  public final boolean isOrderInProgress() {
    return arguments.containsKey("isOrderInProgress") ? (boolean) arguments.get("isOrderInProgress") : true;
  }

  public final boolean isFromReSubmit() {
    return arguments.containsKey("isFromReSubmit") ? (boolean) arguments.get("isFromReSubmit") : false;
  }

  public final boolean isComingFromOrderDetail() {
    return arguments.containsKey("isComingFromOrderDetail") ? (boolean) arguments.get("isComingFromOrderDetail") : false;
  }

  public final boolean isKMLUrlNotExist() {
    return arguments.containsKey("isKMLUrlNotExist") ? (boolean) arguments.get("isKMLUrlNotExist") : false;
  }

  /**
   * For every flag, presence is compared before value. Setting a flag explicitly to its default,
   * for example setIsFromReSubmit(false), makes the object unequal to one where that flag was left
   * unset.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag that = (OrderDetailsFragmentDirections$ActionPolygonStatusFragmentToCreatePolygonFrag) object;
    if (arguments.containsKey("orderDetail") != that.arguments.containsKey("orderDetail")) {
      return false;
    }
    if (getOrderDetail() != null ? !getOrderDetail().equals(that.getOrderDetail()) : that.getOrderDetail() != null) {
      return false;
    }
    if (arguments.containsKey("isEditable") != that.arguments.containsKey("isEditable")) {
      return false;
    }
    if (isEditable() != that.isEditable()) {
      return false;
    }
    if (arguments.containsKey("isOrderInProgress") != that.arguments.containsKey("isOrderInProgress")) {
      return false;
    }
    if (isOrderInProgress() != that.isOrderInProgress()) {
      return false;
    }
    if (arguments.containsKey("isFromReSubmit") != that.arguments.containsKey("isFromReSubmit")) {
      return false;
    }
    if (isFromReSubmit() != that.isFromReSubmit()) {
      return false;
    }
    if (arguments.containsKey("isComingFromOrderDetail") != that.arguments.containsKey("isComingFromOrderDetail")) {
      return false;
    }
    if (isComingFromOrderDetail() != that.isComingFromOrderDetail()) {
      return false;
    }
    if (arguments.containsKey("isKMLUrlNotExist") != that.arguments.containsKey("isKMLUrlNotExist")) {
      return false;
    }
    if (isKMLUrlNotExist() != that.isKMLUrlNotExist()) {
      return false;
    }
    return true;
  }

  /**
   * Uses the getters, so unset flags contribute their default (1 for true, 0 for false). Objects
   * that differ only in whether a default was set explicitly share a hash, which equals allows.
   */
  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderDetail() != null ? getOrderDetail().hashCode() : 0);
    result = 31 * result + (isEditable() ? 1 : 0);
    result = 31 * result + (isOrderInProgress() ? 1 : 0);
    result = 31 * result + (isFromReSubmit() ? 1 : 0);
    result = 31 * result + (isComingFromOrderDetail() ? 1 : 0);
    result = 31 * result + (isKMLUrlNotExist() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  /**
   * Shows the resolved flag values, defaults included, so the output does not reveal whether a
   * flag was set explicitly.
   */
  @Override
  public final String toString() {
    return "ActionPolygonStatusFragmentToCreatePolygonFrag(actionId=" + getActionId() + "){"
        + "orderDetail=" + getOrderDetail()
        + ", isEditable=" + isEditable()
        + ", isOrderInProgress=" + isOrderInProgress()
        + ", isFromReSubmit=" + isFromReSubmit()
        + ", isComingFromOrderDetail=" + isComingFromOrderDetail()
        + ", isKMLUrlNotExist=" + isKMLUrlNotExist()
        + "}";
  }
}
