/*
 * Holds the navigation arguments for MyOrderFragment. fromBundle reads them from a Bundle, and
 * getStatus exposes the single argument, status, which is required and must be non-null. Equality,
 * hash code and text form all depend on status alone.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyOrderFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private MyOrderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static MyOrderFragmentArgs fromBundle(Bundle bundle) {
    MyOrderFragmentArgs __result = new MyOrderFragmentArgs();
    // Sets the class loader before any read, so values stored in the bundle can be rebuilt with
    // this app's classes.
    bundle.setClassLoader(MyOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      // A key that is present with a null value is rejected, just as a missing key is.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getStatus() {
    return (String) arguments.get("status");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyOrderFragmentArgs that = (MyOrderFragmentArgs) object;
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For example, status "done" gives 31 + "done".hashCode(), and a missing status gives 31.
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MyOrderFragmentArgs{"
        + "status=" + getStatus()
        + "}";
  }
}
