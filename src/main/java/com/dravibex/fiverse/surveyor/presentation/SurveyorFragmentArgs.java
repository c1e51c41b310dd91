package com.dravibex.fiverse.surveyor.presentation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for SurveyorFragment. All four keys are required and are stored by name in
 * a raw map.
 */
public class SurveyorFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private SurveyorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SurveyorFragmentArgs fromBundle(Bundle bundle) {
    SurveyorFragmentArgs __result = new SurveyorFragmentArgs();
    // The class loader is set before any read, so parcelled values resolve against this app's
    // classes.
    bundle.setClassLoader(SurveyorFragmentArgs.class.getClassLoader());
    // A present key with a null value is accepted for orderID, statusCode and localityName. Only
    // circleID rejects null.
    if (bundle.containsKey("orderID")) {
      String orderID;
      orderID = bundle.getString("orderID");
      __result.arguments.put("orderID", orderID);
    } else {
      // A missing key throws instead of falling back to a default.
      throw new IllegalArgumentException("Required argument \"orderID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("circleID")) {
      String circleID;
      circleID = bundle.getString("circleID");
      if (circleID == null) {
        throw new IllegalArgumentException("Argument \"circleID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("circleID", circleID);
    } else {
      throw new IllegalArgumentException("Required argument \"circleID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("statusCode")) {
      String statusCode;
      statusCode = bundle.getString("statusCode");
      __result.arguments.put("statusCode", statusCode);
    } else {
      throw new IllegalArgumentException("Required argument \"statusCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("localityName")) {
      String localityName;
      localityName = bundle.getString("localityName");
      __result.arguments.put("localityName", localityName);
    } else {
      throw new IllegalArgumentException("Required argument \"localityName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getOrderID() {
    return (String) arguments.get("orderID");
  }

  @SuppressWarnings("unchecked")
  public final String getCircleID() {
    return (String) arguments.get("circleID");
  }

  @SuppressWarnings("unchecked")
  public final String getStatusCode() {
    return (String) arguments.get("statusCode");
  }

  @SuppressWarnings("unchecked")
  public final String getLocalityName() {
    return (String) arguments.get("localityName");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SurveyorFragmentArgs that = (SurveyorFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a stored null are not equal.
    if (arguments.containsKey("orderID") != that.arguments.containsKey("orderID")) {
      return false;
    }
    if (getOrderID() != null ? !getOrderID().equals(that.getOrderID()) : that.getOrderID() != null) {
      return false;
    }
    if (arguments.containsKey("circleID") != that.arguments.containsKey("circleID")) {
      return false;
    }
    if (getCircleID() != null ? !getCircleID().equals(that.getCircleID()) : that.getCircleID() != null) {
      return false;
    }
    if (arguments.containsKey("statusCode") != that.arguments.containsKey("statusCode")) {
      return false;
    }
    if (getStatusCode() != null ? !getStatusCode().equals(that.getStatusCode()) : that.getStatusCode() != null) {
      return false;
    }
    if (arguments.containsKey("localityName") != that.arguments.containsKey("localityName")) {
      return false;
    }
    if (getLocalityName() != null ? !getLocalityName().equals(that.getLocalityName()) : that.getLocalityName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the four values in a fixed order with factor 31, and null counts as 0. With all
    // values null: 1, 31, 961, 29791, 923521.
    int result = 1;
    result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
    result = 31 * result + (getCircleID() != null ? getCircleID().hashCode() : 0);
    result = 31 * result + (getStatusCode() != null ? getStatusCode().hashCode() : 0);
    result = 31 * result + (getLocalityName() != null ? getLocalityName().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SurveyorFragmentArgs{"
        + "orderID=" + getOrderID()
        + ", circleID=" + getCircleID()
        + ", statusCode=" + getStatusCode()
        + ", localityName=" + getLocalityName()
        + "}";
  }
}
