/*
 * Wraps the view tree of a building-details form so callers reach each input, dropdown, button and
 * the picture container through typed, non-null fields. Creation always ends in bind: both inflate
 * overloads build the tree from R.layout.fragment_building_form and hand its root to bind. bind
 * looks up every required view by id in a fixed order and either passes them all to the private
 * constructor or throws on the first id it cannot find. Once built, the object holds no other
 * state and every field stays fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only the static bind method calls the private constructor, so every instance has all thirty-one
 * child views plus the root present.
 */
public final class FragmentBuildingFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Most inputs come as a pair: a TextInputLayout wrapper, used for hints and error text, and the
   * AutoCompleteTextView or TextInputEditText inside it that holds the value.
   */
  @NonNull
  public final TextInputLayout buildingType;

  /**
   * An AutoCompleteTextView can show a dropdown of choices once an adapter is set on it; this
   * binding only holds the view and sets no adapter.
   */
  @NonNull
  public final AutoCompleteTextView buildingTypeACTV;

  @NonNull
  public final TextInputLayout placeType;

  @NonNull
  public final AutoCompleteTextView placeTypeACTV;

  @NonNull
  public final TextInputLayout otherPlaceType;

  @NonNull
  public final TextInputEditText etOtherPlaceType;

  @NonNull
  public final TextInputLayout nameType;

  @NonNull
  public final AutoCompleteTextView nameTypeACTV;

  @NonNull
  public final TextInputLayout otherNameType;

  @NonNull
  public final TextInputEditText etOtherName;

  @NonNull
  public final TextInputLayout buildingNameLayout;

  @NonNull
  public final TextInputEditText etBuildingName;

  @NonNull
  public final TextInputLayout buildingAddressLayout;

  @NonNull
  public final TextInputEditText etBuildingAddress;

  @NonNull
  public final TextInputLayout noOfBuildingLayout;

  @NonNull
  public final TextInputEditText noOfBuilding;

  @NonNull
  public final TextInputLayout numberOfFloors;

  @NonNull
  public final TextInputEditText etFloorCount;

  @NonNull
  public final TextInputLayout numberOfShopLayout;

  @NonNull
  public final TextInputEditText numberOfShop;

  @NonNull
  public final TextInputLayout numberOfHomePassLayout;

  @NonNull
  public final TextInputEditText numberOfHomePass;

  @NonNull
  public final TextInputLayout totalUnitLayout;

  @NonNull
  public final TextInputEditText totalUnit;

  @NonNull
  public final TextInputLayout commonAreaConnectivity;

  @NonNull
  public final AutoCompleteTextView commonAreaConnectivityACTV;

  /**
   * Unlike most text fields here, createdOn and updatedOn have no TextInputLayout field of their
   * own in this binding.
   */
  @NonNull
  public final TextInputEditText createdOn;

  @NonNull
  public final TextInputEditText updatedOn;

  /**
   * Holds only the container view; whatever fragment it hosts is managed by a FragmentManager, not
   * by this binding.
   */
  @NonNull
  public final FragmentContainerView formPictures;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton saveDetails;

  private FragmentBuildingFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout buildingType,
      @NonNull AutoCompleteTextView buildingTypeACTV,
      @NonNull TextInputLayout placeType,
      @NonNull AutoCompleteTextView placeTypeACTV,
      @NonNull TextInputLayout otherPlaceType,
      @NonNull TextInputEditText etOtherPlaceType,
      @NonNull TextInputLayout nameType,
      @NonNull AutoCompleteTextView nameTypeACTV,
      @NonNull TextInputLayout otherNameType,
      @NonNull TextInputEditText etOtherName,
      @NonNull TextInputLayout buildingNameLayout,
      @NonNull TextInputEditText etBuildingName,
      @NonNull TextInputLayout buildingAddressLayout,
      @NonNull TextInputEditText etBuildingAddress,
      @NonNull TextInputLayout noOfBuildingLayout,
      @NonNull TextInputEditText noOfBuilding,
      @NonNull TextInputLayout numberOfFloors,
      @NonNull TextInputEditText etFloorCount,
      @NonNull TextInputLayout numberOfShopLayout,
      @NonNull TextInputEditText numberOfShop,
      @NonNull TextInputLayout numberOfHomePassLayout,
      @NonNull TextInputEditText numberOfHomePass,
      @NonNull TextInputLayout totalUnitLayout,
      @NonNull TextInputEditText totalUnit,
      @NonNull TextInputLayout commonAreaConnectivity,
      @NonNull AutoCompleteTextView commonAreaConnectivityACTV,
      @NonNull TextInputEditText createdOn,
      @NonNull TextInputEditText updatedOn,
      @NonNull FragmentContainerView formPictures,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton saveDetails) {
    // Plain field assignments; the views are not copied, so the binding and the view tree share
    // the same objects.
    this.rootView = rootView;
    this.buildingType = buildingType;
    this.buildingTypeACTV = buildingTypeACTV;
    this.placeType = placeType;
    this.placeTypeACTV = placeTypeACTV;
    this.otherPlaceType = otherPlaceType;
    this.etOtherPlaceType = etOtherPlaceType;
    this.nameType = nameType;
    this.nameTypeACTV = nameTypeACTV;
    this.otherNameType = otherNameType;
    this.etOtherName = etOtherName;
    this.buildingNameLayout = buildingNameLayout;
    this.etBuildingName = etBuildingName;
    this.buildingAddressLayout = buildingAddressLayout;
    this.etBuildingAddress = etBuildingAddress;
    this.noOfBuildingLayout = noOfBuildingLayout;
    this.noOfBuilding = noOfBuilding;
    this.numberOfFloors = numberOfFloors;
    this.etFloorCount = etFloorCount;
    this.numberOfShopLayout = numberOfShopLayout;
    this.numberOfShop = numberOfShop;
    this.numberOfHomePassLayout = numberOfHomePassLayout;
    this.numberOfHomePass = numberOfHomePass;
    this.totalUnitLayout = totalUnitLayout;
    this.totalUnit = totalUnit;
    this.commonAreaConnectivity = commonAreaConnectivity;
    this.commonAreaConnectivityACTV = commonAreaConnectivityACTV;
    this.createdOn = createdOn;
    this.updatedOn = updatedOn;
    this.formPictures = formPictures;
    this.btnCancel = btnCancel;
    this.saveDetails = saveDetails;
  }

  /**
   * Returns the outermost view, the one a fragment would return from onCreateView or a caller
   * would add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentBuildingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is true only if parent is non-null; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentBuildingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so parent supplies layout params while
    // inflate returns the layout's own root rather than the parent, which bind needs to cast to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_building_form, parent, false);
    // Attaching is done by hand after inflation so the returned root is still the ScrollView
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, such as a fragment's view, not just one
   * from inflate.
   */
  @NonNull
  public static FragmentBuildingFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id still
    // holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.buildingType;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has this id.
      TextInputLayout buildingType = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so later ids are never looked up; for example, if
      // R.id.placeType is absent, buildingType and buildingTypeACTV are found, id holds
      // R.id.placeType, and the error names placeType only.
      if (buildingType == null) {
        break missingId;
      }

      id = R.id.buildingTypeACTV;
      AutoCompleteTextView buildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.placeType;
      TextInputLayout placeType = ViewBindings.findChildViewById(rootView, id);
      if (placeType == null) {
        break missingId;
      }

      id = R.id.placeTypeACTV;
      AutoCompleteTextView placeTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (placeTypeACTV == null) {
        break missingId;
      }

      id = R.id.otherPlaceType;
      TextInputLayout otherPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (otherPlaceType == null) {
        break missingId;
      }

      id = R.id.etOtherPlaceType;
      TextInputEditText etOtherPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPlaceType == null) {
        break missingId;
      }

      id = R.id.nameType;
      TextInputLayout nameType = ViewBindings.findChildViewById(rootView, id);
      if (nameType == null) {
        break missingId;
      }

      id = R.id.nameTypeACTV;
      AutoCompleteTextView nameTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTypeACTV == null) {
        break missingId;
      }

      id = R.id.otherNameType;
      TextInputLayout otherNameType = ViewBindings.findChildViewById(rootView, id);
      if (otherNameType == null) {
        break missingId;
      }

      id = R.id.etOtherName;
      TextInputEditText etOtherName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherName == null) {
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

      id = R.id.noOfBuildingLayout;
      TextInputLayout noOfBuildingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfBuildingLayout == null) {
        break missingId;
      }

      id = R.id.noOfBuilding;
      TextInputEditText noOfBuilding = ViewBindings.findChildViewById(rootView, id);
      if (noOfBuilding == null) {
        break missingId;
      }

      id = R.id.numberOfFloors;
      TextInputLayout numberOfFloors = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFloors == null) {
        break missingId;
      }

      id = R.id.etFloorCount;
      TextInputEditText etFloorCount = ViewBindings.findChildViewById(rootView, id);
      if (etFloorCount == null) {
        break missingId;
      }

      id = R.id.numberOfShopLayout;
      TextInputLayout numberOfShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShopLayout == null) {
        break missingId;
      }

      id = R.id.numberOfShop;
      TextInputEditText numberOfShop = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShop == null) {
        break missingId;
      }

      id = R.id.numberOfHomePassLayout;
      TextInputLayout numberOfHomePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfHomePassLayout == null) {
        break missingId;
      }

      id = R.id.numberOfHomePass;
      TextInputEditText numberOfHomePass = ViewBindings.findChildViewById(rootView, id);
      if (numberOfHomePass == null) {
        break missingId;
      }

      id = R.id.totalUnitLayout;
      TextInputLayout totalUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitLayout == null) {
        break missingId;
      }

      id = R.id.totalUnit;
      TextInputEditText totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      id = R.id.commonAreaConnectivity;
      TextInputLayout commonAreaConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (commonAreaConnectivity == null) {
        break missingId;
      }

      id = R.id.commonAreaConnectivityACTV;
      AutoCompleteTextView commonAreaConnectivityACTV = ViewBindings.findChildViewById(rootView, id);
      if (commonAreaConnectivityACTV == null) {
        break missingId;
      }

      id = R.id.createdOn;
      TextInputEditText createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      id = R.id.updatedOn;
      TextInputEditText updatedOn = ViewBindings.findChildViewById(rootView, id);
      if (updatedOn == null) {
        break missingId;
      }

      id = R.id.form_pictures;
      FragmentContainerView formPictures = ViewBindings.findChildViewById(rootView, id);
      if (formPictures == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the given
      // root is not a ScrollView.
      return new FragmentBuildingFormBinding((ScrollView) rootView, buildingType, buildingTypeACTV, placeType, placeTypeACTV, otherPlaceType, etOtherPlaceType, nameType, nameTypeACTV, otherNameType, etOtherName, buildingNameLayout, etBuildingName, buildingAddressLayout, etBuildingAddress, noOfBuildingLayout, noOfBuilding, numberOfFloors, etFloorCount, numberOfShopLayout, numberOfShop, numberOfHomePassLayout, numberOfHomePass, totalUnitLayout, totalUnit, commonAreaConnectivity, commonAreaConnectivityACTV, createdOn, updatedOn, formPictures, btnCancel, saveDetails);
    }
    // Turns the numeric id into its resource name so the message names the missing view instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view at bind time rather than as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
