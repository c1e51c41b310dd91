/*
 * Reads the create-polygon screen's arguments out of a Bundle into one HashMap, filling every
 * optional key with its default so the typed getters can unbox without a null check. fromBundle is
 * the only way to build an instance, since the constructor is private. It requires orderDetail and
 * throws if that key is absent. The getters, equals, hashCode and toString all read back from the
 * same map, so each of them sees exactly the values fromBundle put there.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CreatePolygonFragmentArgs implements NavArgs {
  /**
   * Holds one entry per argument name, keyed by the same strings the Bundle uses. Boolean entries
   * are stored boxed and the getters cast them back to primitives, so removing a key from this
   * public map would make its getter throw a NullPointerException on unboxing.
   */
  public final HashMap arguments = new HashMap();

  private CreatePolygonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CreatePolygonFragmentArgs fromBundle(Bundle bundle) {
    CreatePolygonFragmentArgs __result = new CreatePolygonFragmentArgs();
    // Sets this class's loader on the bundle before any read, so a Parcelable OrderResponse stored
    // in it can be rebuilt with the app's own classes.
    bundle.setClassLoader(CreatePolygonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderDetail")) {
      // The check looks at the OrderResponse type, not at the value, so it gives the same answer
      // on every call. A null stored under orderDetail passes the cast and is kept as null.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || Serializable.class.isAssignableFrom(OrderResponse.class)) {
        OrderResponse orderDetail = (OrderResponse) bundle.get("orderDetail");
        __result.arguments.put("orderDetail", orderDetail);
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // orderDetail is the only argument without a default; every other key below falls back to a
      // fixed value when it is absent.
      throw new IllegalArgumentException("Required argument \"orderDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isEditable")) {
      boolean isEditable = bundle.getBoolean("isEditable");
      __result.arguments.put("isEditable", isEditable);
    } else {
      // isEditable, like isOrderInProgress below, defaults to true, while the other flags default
      // to false. A bundle holding only orderDetail thus yields editable, in-progress args with
      // every other flag false and continueLayerId null.
      __result.arguments.put("isEditable", true);
    }
    if (bundle.containsKey("isOrderInProgress")) {
      boolean isOrderInProgress = bundle.getBoolean("isOrderInProgress");
      __result.arguments.put("isOrderInProgress", isOrderInProgress);
    } else {
      __result.arguments.put("isOrderInProgress", true);
    }
    if (bundle.containsKey("isFromReSubmit")) {
      boolean isFromReSubmit = bundle.getBoolean("isFromReSubmit");
      __result.arguments.put("isFromReSubmit", isFromReSubmit);
    } else {
      __result.arguments.put("isFromReSubmit", false);
    }
    if (bundle.containsKey("isComingFromOrderDetail")) {
      boolean isComingFromOrderDetail = bundle.getBoolean("isComingFromOrderDetail");
      __result.arguments.put("isComingFromOrderDetail", isComingFromOrderDetail);
    } else {
      __result.arguments.put("isComingFromOrderDetail", false);
    }
    if (bundle.containsKey("isKMLUrlNotExist")) {
      boolean isKMLUrlNotExist = bundle.getBoolean("isKMLUrlNotExist");
      __result.arguments.put("isKMLUrlNotExist", isKMLUrlNotExist);
    } else {
      __result.arguments.put("isKMLUrlNotExist", false);
    }
    if (bundle.containsKey("continueLayerId")) {
      // getString returns whatever String was stored, which may be null. An absent key also ends
      // up as null, so getContinueLayerId cannot tell the two cases apart.
      String continueLayerId = bundle.getString("continueLayerId");
      __result.arguments.put("continueLayerId", continueLayerId);
    } else {
      __result.arguments.put("continueLayerId", null);
    }
    if (bundle.containsKey("hasPolygonId")) {
      boolean hasPolygonId = bundle.getBoolean("hasPolygonId");
      __result.arguments.put("hasPolygonId", hasPolygonId);
    } else {
      __result.arguments.put("hasPolygonId", false);
    }
    if (bundle.containsKey("hasDraftId")) {
      boolean hasDraftId = bundle.getBoolean("hasDraftId");
      __result.arguments.put("hasDraftId", hasDraftId);
    } else {
      __result.arguments.put("hasDraftId", false);
    }
    return __result;
  }

  /**
   * Each getter casts its map entry back to its type. After fromBundle every key is present, so
   * the boolean getters return either the stored value or its default.
   */
  public final boolean getIsComingFromOrderDetail() {
    return (boolean) arguments.get("isComingFromOrderDetail");
  }

  public final boolean getIsEditable() {
    return (boolean) arguments.get("isEditable");
  }

  public final boolean getIsFromReSubmit() {
    return (boolean) arguments.get("isFromReSubmit");
  }

  public final boolean getIsKMLUrlNotExist() {
    return (boolean) arguments.get("isKMLUrlNotExist");
  }

  public final boolean getIsOrderInProgress() {
    return (boolean) arguments.get("isOrderInProgress");
  }

  public final String getContinueLayerId() {
    return (String) arguments.get("continueLayerId");
  }

  public final boolean getHasPolygonId() {
    return (boolean) arguments.get("hasPolygonId");
  }

  public final boolean getHasDraftId() {
    return (boolean) arguments.get("hasDraftId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    // Compares each of the nine arguments in turn: first whether both maps hold the key, then the
    // value itself. Object values use a null-safe equals and booleans use ==.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreatePolygonFragmentArgs that = (CreatePolygonFragmentArgs) object;
    if (arguments.containsKey("orderDetail") != that.arguments.containsKey("orderDetail")) {
      return false;
    }
    if (getOrderDetail() != null ? !getOrderDetail().equals(that.getOrderDetail()) : that.getOrderDetail() != null) {
      return false;
    }
    if (arguments.containsKey("isEditable") != that.arguments.containsKey("isEditable")) {
      return false;
    }
    if (getIsEditable() != that.getIsEditable()) {
      return false;
    }
    if (arguments.containsKey("isOrderInProgress") != that.arguments.containsKey("isOrderInProgress")) {
      return false;
    }
    if (getIsOrderInProgress() != that.getIsOrderInProgress()) {
      return false;
    }
    if (arguments.containsKey("isFromReSubmit") != that.arguments.containsKey("isFromReSubmit")) {
      return false;
    }
    if (getIsFromReSubmit() != that.getIsFromReSubmit()) {
      return false;
    }
    if (arguments.containsKey("isComingFromOrderDetail") != that.arguments.containsKey("isComingFromOrderDetail")) {
      return false;
    }
    if (getIsComingFromOrderDetail() != that.getIsComingFromOrderDetail()) {
      return false;
    }
    if (arguments.containsKey("isKMLUrlNotExist") != that.arguments.containsKey("isKMLUrlNotExist")) {
      return false;
    }
    if (getIsKMLUrlNotExist() != that.getIsKMLUrlNotExist()) {
      return false;
    }
    if (arguments.containsKey("continueLayerId") != that.arguments.containsKey("continueLayerId")) {
      return false;
    }
    if (getContinueLayerId() != null ? !getContinueLayerId().equals(that.getContinueLayerId()) : that.getContinueLayerId() != null) {
      return false;
    }
    if (arguments.containsKey("hasPolygonId") != that.arguments.containsKey("hasPolygonId")) {
      return false;
    }
    if (getHasPolygonId() != that.getHasPolygonId()) {
      return false;
    }
    if (arguments.containsKey("hasDraftId") != that.arguments.containsKey("hasDraftId")) {
      return false;
    }
    if (getHasDraftId() != that.getHasDraftId()) {
      return false;
    }
    return true;
  }

  public final OrderResponse getOrderDetail() {
    return (OrderResponse) arguments.get("orderDetail");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int hashCode() {
    // The hash uses six of the values that equals compares, so equal args hash alike. With a null
    // orderDetail and all flags false, the result is 31^6 = 887503681.
    int __result = 1;
    __result = 31 * __result + (getOrderDetail() != null ? getOrderDetail().hashCode() : 0);
    __result = 31 * __result + (getIsEditable() ? 1 : 0);
    __result = 31 * __result + (getIsOrderInProgress() ? 1 : 0);
    __result = 31 * __result + (getIsFromReSubmit() ? 1 : 0);
    __result = 31 * __result + (getIsComingFromOrderDetail() ? 1 : 0);
    __result = 31 * __result + (getIsKMLUrlNotExist() ? 1 : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final String toString() {
    // Prints orderDetail and the five flags from isEditable to isKMLUrlNotExist. continueLayerId,
    // hasPolygonId and hasDraftId are not in the text, so two args that differ only in those print
    // the same.
    return "CreatePolygonFragmentArgs{"
        + "orderDetail=" + getOrderDetail()
        + ", isEditable=" + getIsEditable()
        + ", isOrderInProgress=" + getIsOrderInProgress()
        + ", isFromReSubmit=" + getIsFromReSubmit()
        + ", isComingFromOrderDetail=" + getIsComingFromOrderDetail()
        + ", isKMLUrlNotExist=" + getIsKMLUrlNotExist()
        + "}";
  }
}
