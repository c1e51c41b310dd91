/*
 * Holds and converts the navigation arguments of SurveyorFragment. fromBundle and
 * fromSavedStateHandle read them into the arguments map, rejecting any missing required key, and
 * toBundle and toSavedStateHandle write them back out under the same keys. Getters cast the map's
 * entries, and isViewMode reads as false whenever its entry is missing. equals compares both key
 * presence and values, so two instances built by different paths can differ. The nested Builder
 * fills its own map, and build copies it into a new instance.
 */
package com.dravibex.fiverse.surveyor.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for SurveyorFragment. The four order keys are required and are stored by
 * name in a raw map; isViewMode is optional and defaults to false.
 */
public class SurveyorFragmentArgs implements NavArgs {
  /**
   * Keys are the exact strings used in bundles and saved state. Values are String for the four
   * order keys and Boolean for isViewMode. The map is public, so entries changed after
   * construction show up in the getters, equals and hashCode.
   */
  public final HashMap arguments = new HashMap();

  private SurveyorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SurveyorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the map, so later changes to a Builder don't reach an
    // instance it has already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SurveyorFragmentArgs fromBundle(Bundle bundle) {
    SurveyorFragmentArgs __result = new SurveyorFragmentArgs();
    // Set before any value is read, so the bundle is unparceled with this class's loader.
    bundle.setClassLoader(SurveyorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderID")) {
      String orderID;
      // A present key holding null is accepted here; only a missing key is rejected.
      orderID = bundle.getString("orderID");
      __result.arguments.put("orderID", orderID);
    } else {
      throw new IllegalArgumentException("Required argument \"orderID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("circleID")) {
      String circleID;
      circleID = bundle.getString("circleID");
      // circleID is the one string that may not be null, so a present but null value is rejected
      // just like a missing key.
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
    if (bundle.containsKey("isViewMode")) {
      boolean isViewMode;
      // Bundle.getBoolean gives false for a value that is not a boolean, so no null check is
      // needed here, unlike in fromSavedStateHandle.
      isViewMode = bundle.getBoolean("isViewMode");
      __result.arguments.put("isViewMode", isViewMode);
    } else {
      // A missing isViewMode is stored as an explicit false, so instances from this method always
      // hold all five keys.
      __result.arguments.put("isViewMode", false);
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, except that a present isViewMode entry holding null is rejected
   * because it cannot become a boolean.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SurveyorFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    SurveyorFragmentArgs __result = new SurveyorFragmentArgs();
    if (savedStateHandle.contains("orderID")) {
      String orderID;
      orderID = savedStateHandle.get("orderID");
      __result.arguments.put("orderID", orderID);
    } else {
      throw new IllegalArgumentException("Required argument \"orderID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("circleID")) {
      String circleID;
      circleID = savedStateHandle.get("circleID");
      if (circleID == null) {
        throw new IllegalArgumentException("Argument \"circleID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("circleID", circleID);
    } else {
      throw new IllegalArgumentException("Required argument \"circleID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("statusCode")) {
      String statusCode;
      statusCode = savedStateHandle.get("statusCode");
      __result.arguments.put("statusCode", statusCode);
    } else {
      throw new IllegalArgumentException("Required argument \"statusCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("localityName")) {
      String localityName;
      localityName = savedStateHandle.get("localityName");
      __result.arguments.put("localityName", localityName);
    } else {
      throw new IllegalArgumentException("Required argument \"localityName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isViewMode")) {
      Boolean isViewMode;
      isViewMode = savedStateHandle.get("isViewMode");
      if (isViewMode == null) {
        throw new IllegalArgumentException("Argument \"isViewMode\" of type boolean does not support null values");
      }
      __result.arguments.put("isViewMode", isViewMode);
    } else {
      __result.arguments.put("isViewMode", false);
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

  @SuppressWarnings("unchecked")
  public final boolean getIsViewMode() {
    // Boolean.TRUE.equals turns a missing or null entry into false instead of throwing while
    // unboxing.
    return Boolean.TRUE.equals(arguments.get("isViewMode"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, though every construction path here stores all
    // four strings.
    if (arguments.containsKey("orderID")) {
      String orderID = (String) arguments.get("orderID");
      __result.putString("orderID", orderID);
    }
    if (arguments.containsKey("circleID")) {
      String circleID = (String) arguments.get("circleID");
      __result.putString("circleID", circleID);
    }
    if (arguments.containsKey("statusCode")) {
      String statusCode = (String) arguments.get("statusCode");
      __result.putString("statusCode", statusCode);
    }
    if (arguments.containsKey("localityName")) {
      String localityName = (String) arguments.get("localityName");
      __result.putString("localityName", localityName);
    }
    // Written even when absent, so a later fromBundle on the result sees an explicit false.
    if (arguments.containsKey("isViewMode")) {
      boolean isViewMode = (boolean) arguments.get("isViewMode");
      __result.putBoolean("isViewMode", isViewMode);
    } else {
      __result.putBoolean("isViewMode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key by key, for passing the arguments through a SavedStateHandle instead of
    // a Bundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderID")) {
      String orderID = (String) arguments.get("orderID");
      __result.set("orderID", orderID);
    }
    if (arguments.containsKey("circleID")) {
      String circleID = (String) arguments.get("circleID");
      __result.set("circleID", circleID);
    }
    if (arguments.containsKey("statusCode")) {
      String statusCode = (String) arguments.get("statusCode");
      __result.set("statusCode", statusCode);
    }
    if (arguments.containsKey("localityName")) {
      String localityName = (String) arguments.get("localityName");
      __result.set("localityName", localityName);
    }
    if (arguments.containsKey("isViewMode")) {
      boolean isViewMode = (boolean) arguments.get("isViewMode");
      __result.set("isViewMode", isViewMode);
    } else {
      __result.set("isViewMode", false);
    }
    return __result;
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
    // Each key is compared twice: first whether both maps contain it, then its value. This tells a
    // missing entry apart from a null one.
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
    // Presence is compared first because getIsViewMode reads a missing entry as false. An instance
    // whose map lacks isViewMode therefore differs from one holding false.
    if (arguments.containsKey("isViewMode") != that.arguments.containsKey("isViewMode")) {
      return false;
    }
    if (getIsViewMode() != that.getIsViewMode()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier combination over the five getters; key presence is not hashed,
    // and equal instances still get equal hashes. Example: if all four strings hash to 0 and
    // isViewMode is true, result runs 1, 31, 961, 29791, 923521, then 31*923521+1 = 28629152.
    int result = 1;
    result = 31 * result + (getOrderID() != null ? getOrderID().hashCode() : 0);
    result = 31 * result + (getCircleID() != null ? getCircleID().hashCode() : 0);
    result = 31 * result + (getStatusCode() != null ? getStatusCode().hashCode() : 0);
    result = 31 * result + (getLocalityName() != null ? getLocalityName().hashCode() : 0);
    result = 31 * result + (getIsViewMode() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints getter values, so a missing isViewMode shows as false.
    return "SurveyorFragmentArgs{"
        + "orderID=" + getOrderID()
        + ", circleID=" + getCircleID()
        + ", statusCode=" + getStatusCode()
        + ", localityName=" + getLocalityName()
        + ", isViewMode=" + getIsViewMode()
        + "}";
  }

  /**
   * Starts either from an existing instance or from the four strings. In the second case
   * isViewMode stays absent until setIsViewMode is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SurveyorFragmentArgs original) {
      // Copies the original's entries, so the setters change only the Builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String orderID, @NonNull String circleID, @Nullable String statusCode,
        @Nullable String localityName) {
      // orderID is stored before circleID is checked, but a throw aborts the constructor, so the
      // partly filled map is never reachable.
      this.arguments.put("orderID", orderID);
      if (circleID == null) {
        throw new IllegalArgumentException("Argument \"circleID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("circleID", circleID);
      this.arguments.put("statusCode", statusCode);
      this.arguments.put("localityName", localityName);
    }

    @NonNull
    public SurveyorFragmentArgs build() {
      // Each call yields a separate instance with its own copy of the current entries.
      SurveyorFragmentArgs result = new SurveyorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderID(@Nullable String orderID) {
      this.arguments.put("orderID", orderID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCircleID(@NonNull String circleID) {
      // Same null rule for circleID as the constructor and the parsers; the builder is left
      // unchanged when this throws.
      if (circleID == null) {
        throw new IllegalArgumentException("Argument \"circleID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("circleID", circleID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStatusCode(@Nullable String statusCode) {
      this.arguments.put("statusCode", statusCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLocalityName(@Nullable String localityName) {
      this.arguments.put("localityName", localityName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsViewMode(boolean isViewMode) {
      // Autoboxed to Boolean, matching what the instance getter and toBundle read back.
      this.arguments.put("isViewMode", isViewMode);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getOrderID() {
      return (String) arguments.get("orderID");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getCircleID() {
      return (String) arguments.get("circleID");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getStatusCode() {
      return (String) arguments.get("statusCode");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getLocalityName() {
      return (String) arguments.get("localityName");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsViewMode() {
      // Reads false until setIsViewMode has been called.
      return Boolean.TRUE.equals(arguments.get("isViewMode"));
    }
  }
}
