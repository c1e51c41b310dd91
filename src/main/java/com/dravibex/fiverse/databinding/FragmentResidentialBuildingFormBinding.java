/*
 * Binds a residential building form held in a ScrollView to typed references. These cover dropdown
 * and text inputs, each paired with its TextInputLayout, two time labels, a container for a
 * pictures fragment, a cancel label and a save button. inflate builds the tree from the form
 * layout and passes the root to bind. bind resolves every child by ID in the same order the fields
 * are declared and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID, so callers never hold a partly filled binding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResidentialBuildingFormBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to ScrollView, so the layout's root
   * must be one or binding ends in a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each Layout field is paired with the input declared right after it, and bind looks the two up
   * in that same pair order. Errors, hints and helper text live on the layout, while the typed
   * value lives on the input.
   */
  @NonNull
  public final TextInputLayout buildingTypeLayout;

  /**
   * The ACTV inputs are typed as AutoCompleteTextView, so adapter methods such as setAdapter can
   * be called on them directly to fill a dropdown.
   */
  @NonNull
  public final AutoCompleteTextView buildingTypeACTV;

  @NonNull
  public final TextInputLayout residentialBuildingTypeLayout;

  @NonNull
  public final AutoCompleteTextView residentialBuildingTypeACTV;

  @NonNull
  public final TextInputLayout constructionStatusLayout;

  @NonNull
  public final AutoCompleteTextView constructionStatusACTV;

  @NonNull
  public final TextInputLayout buildingNameLayout;

  /**
   * The et inputs are TextInputEditText views. The binding only exposes them; reading, parsing or
   * validating their text is left to callers.
   */
  @NonNull
  public final TextInputEditText etBuildingName;

  @NonNull
  public final TextInputLayout buildingCountLayout;

  @NonNull
  public final TextInputEditText etBuildingCount;

  @NonNull
  public final TextInputLayout buildingAddressLayout;

  @NonNull
  public final TextInputEditText etBuildingAddress;

  @NonNull
  public final TextInputLayout floorsLayout;

  @NonNull
  public final TextInputEditText etFloors;

  @NonNull
  public final TextInputLayout unitsPerFloorLayout;

  @NonNull
  public final TextInputEditText etUnitsPerFloor;

  @NonNull
  public final TextInputLayout unitTypeLayout;

  @NonNull
  public final AutoCompleteTextView unitTypeACTV;

  @NonNull
  public final TextInputLayout commonAreaConnectivityLayout;

  @NonNull
  public final AutoCompleteTextView commonAreaConnectivityACTV;

  @NonNull
  public final TextInputLayout commercialShopsConnectivityLayout;

  @NonNull
  public final AutoCompleteTextView commercialShopsConnectivityACTV;

  @NonNull
  public final TextInputLayout commercialShopsCountLayout;

  /**
   * Unlike the other inputs, this name does not echo its layout. bind finds it by
   * R.id.textInputEditText8 right after commercialShopsCountLayout, so renaming the ID in the
   * layout also renames this field.
   */
  @NonNull
  public final TextInputEditText textInputEditText8;

  /**
   * tvCreateTime and tvCurrentTime are plain TextViews with no input wrapper, so the form shows
   * their text but the user cannot edit it.
   */
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * The binding holds only the container view. Adding a fragment to it is left to callers, and the
   * lookup only checks that the view exists.
   */
  @NonNull
  public final FragmentContainerView pictures;

  /**
   * A TextView rather than a button, so any click handling must be set on it by the caller.
   */
  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final MaterialButton saveDetailsButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the field order used at the call in bind.
   */
  private FragmentResidentialBuildingFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout buildingTypeLayout,
      @NonNull AutoCompleteTextView buildingTypeACTV,
      @NonNull TextInputLayout residentialBuildingTypeLayout,
      @NonNull AutoCompleteTextView residentialBuildingTypeACTV,
      @NonNull TextInputLayout constructionStatusLayout,
      @NonNull AutoCompleteTextView constructionStatusACTV,
      @NonNull TextInputLayout buildingNameLayout,
      @NonNull TextInputEditText etBuildingName,
      @NonNull TextInputLayout buildingCountLayout,
      @NonNull TextInputEditText etBuildingCount,
      @NonNull TextInputLayout buildingAddressLayout,
      @NonNull TextInputEditText etBuildingAddress,
      @NonNull TextInputLayout floorsLayout,
      @NonNull TextInputEditText etFloors,
      @NonNull TextInputLayout unitsPerFloorLayout,
      @NonNull TextInputEditText etUnitsPerFloor,
      @NonNull TextInputLayout unitTypeLayout,
      @NonNull AutoCompleteTextView unitTypeACTV,
      @NonNull TextInputLayout commonAreaConnectivityLayout,
      @NonNull AutoCompleteTextView commonAreaConnectivityACTV,
      @NonNull TextInputLayout commercialShopsConnectivityLayout,
      @NonNull AutoCompleteTextView commercialShopsConnectivityACTV,
      @NonNull TextInputLayout commercialShopsCountLayout,
      @NonNull TextInputEditText textInputEditText8,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCurrentTime,
      @NonNull FragmentContainerView pictures,
      @NonNull TextView cancelTextview,
      @NonNull MaterialButton saveDetailsButton) {
    this.rootView = rootView;
    this.buildingTypeLayout = buildingTypeLayout;
    this.buildingTypeACTV = buildingTypeACTV;
    this.residentialBuildingTypeLayout = residentialBuildingTypeLayout;
    this.residentialBuildingTypeACTV = residentialBuildingTypeACTV;
    this.constructionStatusLayout = constructionStatusLayout;
    this.constructionStatusACTV = constructionStatusACTV;
    this.buildingNameLayout = buildingNameLayout;
    this.etBuildingName = etBuildingName;
    this.buildingCountLayout = buildingCountLayout;
    this.etBuildingCount = etBuildingCount;
    this.buildingAddressLayout = buildingAddressLayout;
    this.etBuildingAddress = etBuildingAddress;
    this.floorsLayout = floorsLayout;
    this.etFloors = etFloors;
    this.unitsPerFloorLayout = unitsPerFloorLayout;
    this.etUnitsPerFloor = etUnitsPerFloor;
    this.unitTypeLayout = unitTypeLayout;
    this.unitTypeACTV = unitTypeACTV;
    this.commonAreaConnectivityLayout = commonAreaConnectivityLayout;
    this.commonAreaConnectivityACTV = commonAreaConnectivityACTV;
    this.commercialShopsConnectivityLayout = commercialShopsConnectivityLayout;
    this.commercialShopsConnectivityACTV = commercialShopsConnectivityACTV;
    this.commercialShopsCountLayout = commercialShopsCountLayout;
    this.textInputEditText8 = textInputEditText8;
    this.tvCreateTime = tvCreateTime;
    this.tvCurrentTime = tvCurrentTime;
    this.pictures = pictures;
    this.cancelTextview = cancelTextview;
    this.saveDetailsButton = saveDetailsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Hands back the ScrollView root, which a fragment returns as its view after inflate.
    return rootView;
  }

  @NonNull
  public static FragmentResidentialBuildingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root's layout_ size attributes apply only once
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentialBuildingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the view itself only when asked. If
    // attachToParent is true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_residential_building_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidentialBuildingFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below.
    // The id variable tells that throw which lookup failed.
    missingId: {
      // Each step first stores the ID, then searches for it. If buildingTypeLayout is absent, id
      // equals R.id.buildingTypeLayout at the break and none of the later views are checked.
      id = R.id.buildingTypeLayout;
      TextInputLayout buildingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeLayout == null) {
        break missingId;
      }

      id = R.id.buildingTypeACTV;
      AutoCompleteTextView buildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.residentialBuildingTypeLayout;
      TextInputLayout residentialBuildingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (residentialBuildingTypeLayout == null) {
        break missingId;
      }

      id = R.id.residentialBuildingTypeACTV;
      AutoCompleteTextView residentialBuildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (residentialBuildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.constructionStatusLayout;
      TextInputLayout constructionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (constructionStatusLayout == null) {
        break missingId;
      }

      id = R.id.constructionStatusACTV;
      AutoCompleteTextView constructionStatusACTV = ViewBindings.findChildViewById(rootView, id);
      if (constructionStatusACTV == null) {
        break missingId;
      }

      id = R.id.buildingNameLayout;
      TextInputLayout buildingNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameLayout == null) {
        break missingId;
      }

      id = R.id.etBuildingName;
      TextInputEditText etBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingName == null) {
        break missingId;
      }

      id = R.id.buildingCountLayout;
      TextInputLayout buildingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingCountLayout == null) {
        break missingId;
      }

      id = R.id.etBuildingCount;
      TextInputEditText etBuildingCount = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingCount == null) {
        break missingId;
      }

      id = R.id.buildingAddressLayout;
      TextInputLayout buildingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddressLayout == null) {
        break missingId;
      }

      id = R.id.etBuildingAddress;
      TextInputEditText etBuildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingAddress == null) {
        break missingId;
      }

      id = R.id.floorsLayout;
      TextInputLayout floorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorsLayout == null) {
        break missingId;
      }

      id = R.id.etFloors;
      TextInputEditText etFloors = ViewBindings.findChildViewById(rootView, id);
      if (etFloors == null) {
        break missingId;
      }

      id = R.id.unitsPerFloorLayout;
      TextInputLayout unitsPerFloorLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitsPerFloorLayout == null) {
        break missingId;
      }

      id = R.id.etUnitsPerFloor;
      TextInputEditText etUnitsPerFloor = ViewBindings.findChildViewById(rootView, id);
      if (etUnitsPerFloor == null) {
        break missingId;
      }

      id = R.id.unitTypeLayout;
      TextInputLayout unitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeLayout == null) {
        break missingId;
      }

      id = R.id.unitTypeACTV;
      AutoCompleteTextView unitTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeACTV == null) {
        break missingId;
      }

      id = R.id.commonAreaConnectivityLayout;
      TextInputLayout commonAreaConnectivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonAreaConnectivityLayout == null) {
        break missingId;
      }

      id = R.id.commonAreaConnectivityACTV;
      AutoCompleteTextView commonAreaConnectivityACTV = ViewBindings.findChildViewById(rootView, id);
      if (commonAreaConnectivityACTV == null) {
        break missingId;
      }

      id = R.id.commercialShopsConnectivityLayout;
      TextInputLayout commercialShopsConnectivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commercialShopsConnectivityLayout == null) {
        break missingId;
      }

      id = R.id.commercialShopsConnectivityACTV;
      AutoCompleteTextView commercialShopsConnectivityACTV = ViewBindings.findChildViewById(rootView, id);
      if (commercialShopsConnectivityACTV == null) {
        break missingId;
      }

      id = R.id.commercialShopsCountLayout;
      TextInputLayout commercialShopsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commercialShopsCountLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditText8;
      TextInputEditText textInputEditText8 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText8 == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.pictures;
      FragmentContainerView pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.cancelTextview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.saveDetailsButton;
      MaterialButton saveDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDetailsButton == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned a view. The arguments follow
      // the constructor's parameter order.
      return new FragmentResidentialBuildingFormBinding((ScrollView) rootView, buildingTypeLayout, buildingTypeACTV, residentialBuildingTypeLayout, residentialBuildingTypeACTV, constructionStatusLayout, constructionStatusACTV, buildingNameLayout, etBuildingName, buildingCountLayout, etBuildingCount, buildingAddressLayout, etBuildingAddress, floorsLayout, etFloors, unitsPerFloorLayout, etUnitsPerFloor, unitTypeLayout, unitTypeACTV, commonAreaConnectivityLayout, commonAreaConnectivityACTV, commercialShopsConnectivityLayout, commercialShopsConnectivityACTV, commercialShopsCountLayout, textInputEditText8, tvCreateTime, tvCurrentTime, pictures, cancelTextview, saveDetailsButton);
    }
    // id still holds the last ID tried, which is the first missing one. If unitTypeACTV were
    // absent, the message would end in a name of the form package:id/unitTypeACTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
