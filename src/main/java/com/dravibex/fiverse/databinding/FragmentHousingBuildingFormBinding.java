/*
 * Holds direct references to the twenty-seven views of the fragment_housing_building_form layout,
 * whose root is a ScrollView. The inflate overloads build the layout and pass its root to bind,
 * and bind can also take a root inflated elsewhere. bind searches for each view by id in a fixed
 * order, throws on the first miss, and otherwise hands every view to the private constructor. The
 * fields include text layouts with their inputs, dropdown-style inputs, a RecyclerView, a fragment
 * container and two buttons.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHousingBuildingFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Despite its name, this field holds a TextInputLayout; the AutoCompleteTextView checked right
   * after it is buildingTypeACTV.
   */
  @NonNull
  public final TextInputLayout actvBuildingCategory;

  @NonNull
  public final AutoCompleteTextView buildingTypeACTV;

  @NonNull
  public final TextInputLayout tilBuildingName;

  @NonNull
  public final TextInputEditText etBuildingName;

  @NonNull
  public final TextInputLayout tilNoOfBuildings;

  @NonNull
  public final TextInputEditText etNoOfBuildings;

  @NonNull
  public final TextInputLayout tilBuildingAddress;

  @NonNull
  public final TextInputEditText etBuildingAddress;

  @NonNull
  public final TextInputLayout tilFloorsCount;

  @NonNull
  public final TextInputEditText etFloorsCount;

  @NonNull
  public final TextInputLayout tilNoOfFlats;

  @NonNull
  public final TextInputEditText etNoOfFlats;

  @NonNull
  public final TextInputLayout tilCommonBasement;

  /**
   * commonBasementACTV and commercialShopsConnectivityACTV are stored as platform
   * AutoCompleteTextViews; nothing here gives them an adapter.
   */
  @NonNull
  public final AutoCompleteTextView commonBasementACTV;

  @NonNull
  public final TextInputLayout tilCommercialShopsConnectivity;

  @NonNull
  public final AutoCompleteTextView commercialShopsConnectivityACTV;

  @NonNull
  public final TextInputLayout tilCommercialShopsCount;

  @NonNull
  public final TextInputEditText etNoOfCommercialShops;

  /**
   * tilBuildingType is the TextInputLayout checked just before towerCount, so the two sit together
   * in the check order.
   */
  @NonNull
  public final TextInputLayout tilBuildingType;

  @NonNull
  public final TextInputEditText towerCount;

  @NonNull
  public final MaterialButton addTowerButton;

  /**
   * Only the view is found here; nothing in this class sets an adapter or layout manager, so the
   * caller must set them before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvTowerData;

  /**
   * etCreatedAt and etUpdatedAt are the only edit texts here with no TextInputLayout field beside
   * them.
   */
  @NonNull
  public final TextInputEditText etCreatedAt;

  @NonNull
  public final TextInputEditText etUpdatedAt;

  /**
   * Gives the container view only; nothing in this class adds or finds a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView formPicturesFragment;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton saveDetailsButton;

  /**
   * Private, so an instance exists only after bind has found all twenty-seven views; the arguments
   * follow the order bind checks them.
   */
  private FragmentHousingBuildingFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout actvBuildingCategory,
      @NonNull AutoCompleteTextView buildingTypeACTV,
      @NonNull TextInputLayout tilBuildingName,
      @NonNull TextInputEditText etBuildingName,
      @NonNull TextInputLayout tilNoOfBuildings,
      @NonNull TextInputEditText etNoOfBuildings,
      @NonNull TextInputLayout tilBuildingAddress,
      @NonNull TextInputEditText etBuildingAddress,
      @NonNull TextInputLayout tilFloorsCount,
      @NonNull TextInputEditText etFloorsCount,
      @NonNull TextInputLayout tilNoOfFlats,
      @NonNull TextInputEditText etNoOfFlats,
      @NonNull TextInputLayout tilCommonBasement,
      @NonNull AutoCompleteTextView commonBasementACTV,
      @NonNull TextInputLayout tilCommercialShopsConnectivity,
      @NonNull AutoCompleteTextView commercialShopsConnectivityACTV,
      @NonNull TextInputLayout tilCommercialShopsCount,
      @NonNull TextInputEditText etNoOfCommercialShops,
      @NonNull TextInputLayout tilBuildingType,
      @NonNull TextInputEditText towerCount,
      @NonNull MaterialButton addTowerButton,
      @NonNull RecyclerView rvTowerData,
      @NonNull TextInputEditText etCreatedAt,
      @NonNull TextInputEditText etUpdatedAt,
      @NonNull FragmentContainerView formPicturesFragment,
      @NonNull MaterialButton btCancel,
      @NonNull MaterialButton saveDetailsButton) {
    this.rootView = rootView;
    this.actvBuildingCategory = actvBuildingCategory;
    this.buildingTypeACTV = buildingTypeACTV;
    this.tilBuildingName = tilBuildingName;
    this.etBuildingName = etBuildingName;
    this.tilNoOfBuildings = tilNoOfBuildings;
    this.etNoOfBuildings = etNoOfBuildings;
    this.tilBuildingAddress = tilBuildingAddress;
    this.etBuildingAddress = etBuildingAddress;
    this.tilFloorsCount = tilFloorsCount;
    this.etFloorsCount = etFloorsCount;
    this.tilNoOfFlats = tilNoOfFlats;
    this.etNoOfFlats = etNoOfFlats;
    this.tilCommonBasement = tilCommonBasement;
    this.commonBasementACTV = commonBasementACTV;
    this.tilCommercialShopsConnectivity = tilCommercialShopsConnectivity;
    this.commercialShopsConnectivityACTV = commercialShopsConnectivityACTV;
    this.tilCommercialShopsCount = tilCommercialShopsCount;
    this.etNoOfCommercialShops = etNoOfCommercialShops;
    this.tilBuildingType = tilBuildingType;
    this.towerCount = towerCount;
    this.addTowerButton = addTowerButton;
    this.rvTowerData = rvTowerData;
    this.etCreatedAt = etCreatedAt;
    this.etUpdatedAt = etUpdatedAt;
    this.formPicturesFragment = formPicturesFragment;
    this.btCancel = btCancel;
    this.saveDetailsButton = saveDetailsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, narrowed from View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHousingBuildingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingBuildingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; the false flag leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_housing_building_form, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousingBuildingFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view missing in
    // this order.
    missingId: {
      // This is the first check, so a layout missing this view fails before any other lookup runs.
      id = R.id.actvBuildingCategory;
      TextInputLayout actvBuildingCategory = ViewBindings.findChildViewById(rootView, id);
      if (actvBuildingCategory == null) {
        break missingId;
      }

      id = R.id.buildingTypeACTV;
      AutoCompleteTextView buildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.tilBuildingName;
      TextInputLayout tilBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingName == null) {
        break missingId;
      }

      id = R.id.etBuildingName;
      TextInputEditText etBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingName == null) {
        break missingId;
      }

      id = R.id.tilNoOfBuildings;
      TextInputLayout tilNoOfBuildings = ViewBindings.findChildViewById(rootView, id);
      if (tilNoOfBuildings == null) {
        break missingId;
      }

      id = R.id.etNoOfBuildings;
      TextInputEditText etNoOfBuildings = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfBuildings == null) {
        break missingId;
      }

      id = R.id.tilBuildingAddress;
      TextInputLayout tilBuildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingAddress == null) {
        break missingId;
      }

      id = R.id.etBuildingAddress;
      TextInputEditText etBuildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingAddress == null) {
        break missingId;
      }

      id = R.id.tilFloorsCount;
      TextInputLayout tilFloorsCount = ViewBindings.findChildViewById(rootView, id);
      if (tilFloorsCount == null) {
        break missingId;
      }

      id = R.id.etFloorsCount;
      TextInputEditText etFloorsCount = ViewBindings.findChildViewById(rootView, id);
      if (etFloorsCount == null) {
        break missingId;
      }

      id = R.id.tilNoOfFlats;
      TextInputLayout tilNoOfFlats = ViewBindings.findChildViewById(rootView, id);
      if (tilNoOfFlats == null) {
        break missingId;
      }

      id = R.id.etNoOfFlats;
      TextInputEditText etNoOfFlats = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfFlats == null) {
        break missingId;
      }

      // The two dropdown-style pairs start here: tilCommonBasement with commonBasementACTV, then
      // tilCommercialShopsConnectivity with commercialShopsConnectivityACTV.
      id = R.id.tilCommonBasement;
      TextInputLayout tilCommonBasement = ViewBindings.findChildViewById(rootView, id);
      if (tilCommonBasement == null) {
        break missingId;
      }

      id = R.id.commonBasementACTV;
      AutoCompleteTextView commonBasementACTV = ViewBindings.findChildViewById(rootView, id);
      if (commonBasementACTV == null) {
        break missingId;
      }

      id = R.id.tilCommercialShopsConnectivity;
      TextInputLayout tilCommercialShopsConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (tilCommercialShopsConnectivity == null) {
        break missingId;
      }

      id = R.id.commercialShopsConnectivityACTV;
      AutoCompleteTextView commercialShopsConnectivityACTV = ViewBindings.findChildViewById(rootView, id);
      if (commercialShopsConnectivityACTV == null) {
        break missingId;
      }

      id = R.id.tilCommercialShopsCount;
      TextInputLayout tilCommercialShopsCount = ViewBindings.findChildViewById(rootView, id);
      if (tilCommercialShopsCount == null) {
        break missingId;
      }

      id = R.id.etNoOfCommercialShops;
      TextInputEditText etNoOfCommercialShops = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfCommercialShops == null) {
        break missingId;
      }

      id = R.id.tilBuildingType;
      TextInputLayout tilBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingType == null) {
        break missingId;
      }

      id = R.id.towerCount;
      TextInputEditText towerCount = ViewBindings.findChildViewById(rootView, id);
      if (towerCount == null) {
        break missingId;
      }

      // The tower views come next: the count field above, then this button, then the list below.
      id = R.id.addTowerButton;
      MaterialButton addTowerButton = ViewBindings.findChildViewById(rootView, id);
      if (addTowerButton == null) {
        break missingId;
      }

      id = R.id.rvTowerData;
      RecyclerView rvTowerData = ViewBindings.findChildViewById(rootView, id);
      if (rvTowerData == null) {
        break missingId;
      }

      id = R.id.etCreatedAt;
      TextInputEditText etCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (etCreatedAt == null) {
        break missingId;
      }

      id = R.id.etUpdatedAt;
      TextInputEditText etUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatedAt == null) {
        break missingId;
      }

      // A missing container stops binding just as a missing text field does.
      id = R.id.formPicturesFragment;
      FragmentContainerView formPicturesFragment = ViewBindings.findChildViewById(rootView, id);
      if (formPicturesFragment == null) {
        break missingId;
      }

      id = R.id.btCancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // This is the last check; passing it means all twenty-seven lookups succeeded.
      id = R.id.saveDetailsButton;
      MaterialButton saveDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDetailsButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type throws
      // ClassCastException even after every child was found.
      return new FragmentHousingBuildingFormBinding((ScrollView) rootView, actvBuildingCategory, buildingTypeACTV, tilBuildingName, etBuildingName, tilNoOfBuildings, etNoOfBuildings, tilBuildingAddress, etBuildingAddress, tilFloorsCount, etFloorsCount, tilNoOfFlats, etNoOfFlats, tilCommonBasement, commonBasementACTV, tilCommercialShopsConnectivity, commercialShopsConnectivityACTV, tilCommercialShopsCount, etNoOfCommercialShops, tilBuildingType, towerCount, addTowerButton, rvTowerData, etCreatedAt, etUpdatedAt, formPicturesFragment, btCancel, saveDetailsButton);
    }
    // If both rvTowerData and btCancel were missing, only rvTowerData would be named, because
    // checking stops at the first miss. The message would end with a name of the form
    // package:id/rvTowerData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
