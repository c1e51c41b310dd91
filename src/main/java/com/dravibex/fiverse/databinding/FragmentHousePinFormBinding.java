/*
 * Holds direct references to the twenty-four views of the fragment_house_pin_form layout, whose
 * root is a ScrollView. Callers build it with either inflate overload, which inflates the layout
 * and calls bind, or call bind on a root they already have. bind finds every view by id in one
 * fixed order and throws on the first one that is absent, so a returned binding always has all
 * fields set. Three fields are dropdown-style AutoCompleteTextViews with layouts, seven are text
 * fields with layouts, and the rest are two plain edit texts and two buttons.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHousePinFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Set from R.id.tilBuildingType; it is the first view bind checks, so a missing one is reported
   * before any other.
   */
  @NonNull
  public final TextInputLayout tilBuildingType;

  /**
   * Stored as the platform AutoCompleteTextView type. Nothing in this class sets an adapter on it
   * or on the other two AutoCompleteTextView fields.
   */
  @NonNull
  public final AutoCompleteTextView buildingTypeACTV;

  @NonNull
  public final TextInputLayout tilResidentialBuildingType;

  @NonNull
  public final AutoCompleteTextView residentialBuildingTypeACTV;

  @NonNull
  public final TextInputLayout tilConstructionStatus;

  @NonNull
  public final AutoCompleteTextView constructionStatusACTV;

  /**
   * From here to editTextHousePinsLatLng, each TextInputLayout field is followed by one
   * TextInputEditText field; bind checks them in that same pairwise order.
   */
  @NonNull
  public final TextInputLayout tilHousePinsBuildingName;

  @NonNull
  public final TextInputEditText editTextHousePinsBuildingName;

  @NonNull
  public final TextInputLayout tilHousePinsAddress;

  @NonNull
  public final TextInputEditText editTextHousePinsAddress;

  @NonNull
  public final TextInputLayout tilHousePinsNoOfBuildings;

  @NonNull
  public final TextInputEditText editTextHousePinsNoOfBuildings;

  @NonNull
  public final TextInputLayout tilHousePinsTotalFloors;

  @NonNull
  public final TextInputEditText editTextHousePinsTotalFloors;

  @NonNull
  public final TextInputLayout tilHousePinsUnitsPerFloor;

  @NonNull
  public final TextInputEditText editTextHousePinsUnitsPerFloor;

  @NonNull
  public final TextInputLayout tilHousePinsTotalUnits;

  @NonNull
  public final TextInputEditText editTextHousePinsTotalUnits;

  @NonNull
  public final TextInputLayout tilHousePinsLatLng;

  @NonNull
  public final TextInputEditText editTextHousePinsLatLng;

  /**
   * editTextCreatedAtTimeMillis and editTextUpdatedAtTimeMillis are the only edit texts in this
   * class with no matching TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText editTextCreatedAtTimeMillis;

  @NonNull
  public final TextInputEditText editTextUpdatedAtTimeMillis;

  /**
   * buttonNegative and saveDetails are the last two views checked, so they are reported missing
   * only when all twenty-two views before them are found.
   */
  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton saveDetails;

  /**
   * Private, so each instance comes from bind with all twenty-four views already found; the
   * parameter order matches the order bind checks them.
   */
  private FragmentHousePinFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout tilBuildingType,
      @NonNull AutoCompleteTextView buildingTypeACTV,
      @NonNull TextInputLayout tilResidentialBuildingType,
      @NonNull AutoCompleteTextView residentialBuildingTypeACTV,
      @NonNull TextInputLayout tilConstructionStatus,
      @NonNull AutoCompleteTextView constructionStatusACTV,
      @NonNull TextInputLayout tilHousePinsBuildingName,
      @NonNull TextInputEditText editTextHousePinsBuildingName,
      @NonNull TextInputLayout tilHousePinsAddress,
      @NonNull TextInputEditText editTextHousePinsAddress,
      @NonNull TextInputLayout tilHousePinsNoOfBuildings,
      @NonNull TextInputEditText editTextHousePinsNoOfBuildings,
      @NonNull TextInputLayout tilHousePinsTotalFloors,
      @NonNull TextInputEditText editTextHousePinsTotalFloors,
      @NonNull TextInputLayout tilHousePinsUnitsPerFloor,
      @NonNull TextInputEditText editTextHousePinsUnitsPerFloor,
      @NonNull TextInputLayout tilHousePinsTotalUnits,
      @NonNull TextInputEditText editTextHousePinsTotalUnits,
      @NonNull TextInputLayout tilHousePinsLatLng,
      @NonNull TextInputEditText editTextHousePinsLatLng,
      @NonNull TextInputEditText editTextCreatedAtTimeMillis,
      @NonNull TextInputEditText editTextUpdatedAtTimeMillis,
      @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton saveDetails) {
    // The root is kept private and is only reachable through getRoot, unlike the view fields,
    // which are public.
    this.rootView = rootView;
    this.tilBuildingType = tilBuildingType;
    this.buildingTypeACTV = buildingTypeACTV;
    this.tilResidentialBuildingType = tilResidentialBuildingType;
    this.residentialBuildingTypeACTV = residentialBuildingTypeACTV;
    this.tilConstructionStatus = tilConstructionStatus;
    this.constructionStatusACTV = constructionStatusACTV;
    this.tilHousePinsBuildingName = tilHousePinsBuildingName;
    this.editTextHousePinsBuildingName = editTextHousePinsBuildingName;
    this.tilHousePinsAddress = tilHousePinsAddress;
    this.editTextHousePinsAddress = editTextHousePinsAddress;
    this.tilHousePinsNoOfBuildings = tilHousePinsNoOfBuildings;
    this.editTextHousePinsNoOfBuildings = editTextHousePinsNoOfBuildings;
    this.tilHousePinsTotalFloors = tilHousePinsTotalFloors;
    this.editTextHousePinsTotalFloors = editTextHousePinsTotalFloors;
    this.tilHousePinsUnitsPerFloor = tilHousePinsUnitsPerFloor;
    this.editTextHousePinsUnitsPerFloor = editTextHousePinsUnitsPerFloor;
    this.tilHousePinsTotalUnits = tilHousePinsTotalUnits;
    this.editTextHousePinsTotalUnits = editTextHousePinsTotalUnits;
    this.tilHousePinsLatLng = tilHousePinsLatLng;
    this.editTextHousePinsLatLng = editTextHousePinsLatLng;
    this.editTextCreatedAtTimeMillis = editTextCreatedAtTimeMillis;
    this.editTextUpdatedAtTimeMillis = editTextUpdatedAtTimeMillis;
    this.buttonNegative = buttonNegative;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousePinFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousePinFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching is done on the next
    // lines, and the false flag keeps the inflater from doing it twice.
    View root = inflater.inflate(R.layout.fragment_house_pin_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousePinFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step assigns id before its lookup, so breaking out of this block leaves id holding the
    // first id that failed, in the order written below.
    missingId: {
      // A layout that drops any one of these views makes bind throw and never returns a partial
      // binding.
      id = R.id.tilBuildingType;
      TextInputLayout tilBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingType == null) {
        break missingId;
      }

      id = R.id.buildingTypeACTV;
      AutoCompleteTextView buildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.tilResidentialBuildingType;
      TextInputLayout tilResidentialBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (tilResidentialBuildingType == null) {
        break missingId;
      }

      id = R.id.residentialBuildingTypeACTV;
      AutoCompleteTextView residentialBuildingTypeACTV = ViewBindings.findChildViewById(rootView, id);
      if (residentialBuildingTypeACTV == null) {
        break missingId;
      }

      id = R.id.tilConstructionStatus;
      TextInputLayout tilConstructionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilConstructionStatus == null) {
        break missingId;
      }

      id = R.id.constructionStatusACTV;
      AutoCompleteTextView constructionStatusACTV = ViewBindings.findChildViewById(rootView, id);
      if (constructionStatusACTV == null) {
        break missingId;
      }

      // The text-field pairs start here; each lookup costs a search below rootView, so a full bind
      // makes twenty-four searches.
      id = R.id.tilHousePinsBuildingName;
      TextInputLayout tilHousePinsBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsBuildingName == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsBuildingName;
      TextInputEditText editTextHousePinsBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsBuildingName == null) {
        break missingId;
      }

      id = R.id.tilHousePinsAddress;
      TextInputLayout tilHousePinsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsAddress == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsAddress;
      TextInputEditText editTextHousePinsAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsAddress == null) {
        break missingId;
      }

      id = R.id.tilHousePinsNoOfBuildings;
      TextInputLayout tilHousePinsNoOfBuildings = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsNoOfBuildings == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsNoOfBuildings;
      TextInputEditText editTextHousePinsNoOfBuildings = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsNoOfBuildings == null) {
        break missingId;
      }

      id = R.id.tilHousePinsTotalFloors;
      TextInputLayout tilHousePinsTotalFloors = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsTotalFloors == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsTotalFloors;
      TextInputEditText editTextHousePinsTotalFloors = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsTotalFloors == null) {
        break missingId;
      }

      id = R.id.tilHousePinsUnitsPerFloor;
      TextInputLayout tilHousePinsUnitsPerFloor = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsUnitsPerFloor == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsUnitsPerFloor;
      TextInputEditText editTextHousePinsUnitsPerFloor = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsUnitsPerFloor == null) {
        break missingId;
      }

      id = R.id.tilHousePinsTotalUnits;
      TextInputLayout tilHousePinsTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsTotalUnits == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsTotalUnits;
      TextInputEditText editTextHousePinsTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsTotalUnits == null) {
        break missingId;
      }

      // tilHousePinsLatLng and editTextHousePinsLatLng are the last layout and edit-text pair
      // before the two timestamp fields.
      id = R.id.tilHousePinsLatLng;
      TextInputLayout tilHousePinsLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tilHousePinsLatLng == null) {
        break missingId;
      }

      id = R.id.editTextHousePinsLatLng;
      TextInputEditText editTextHousePinsLatLng = ViewBindings.findChildViewById(rootView, id);
      if (editTextHousePinsLatLng == null) {
        break missingId;
      }

      // Looked up on its own, since it has no layout field beside it.
      id = R.id.editTextCreatedAtTimeMillis;
      TextInputEditText editTextCreatedAtTimeMillis = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreatedAtTimeMillis == null) {
        break missingId;
      }

      id = R.id.editTextUpdatedAtTimeMillis;
      TextInputEditText editTextUpdatedAtTimeMillis = ViewBindings.findChildViewById(rootView, id);
      if (editTextUpdatedAtTimeMillis == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-four lookups succeeded.
      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type throws
      // ClassCastException even though every child was found.
      return new FragmentHousePinFormBinding((ScrollView) rootView, tilBuildingType, buildingTypeACTV, tilResidentialBuildingType, residentialBuildingTypeACTV, tilConstructionStatus, constructionStatusACTV, tilHousePinsBuildingName, editTextHousePinsBuildingName, tilHousePinsAddress, editTextHousePinsAddress, tilHousePinsNoOfBuildings, editTextHousePinsNoOfBuildings, tilHousePinsTotalFloors, editTextHousePinsTotalFloors, tilHousePinsUnitsPerFloor, editTextHousePinsUnitsPerFloor, tilHousePinsTotalUnits, editTextHousePinsTotalUnits, tilHousePinsLatLng, editTextHousePinsLatLng, editTextCreatedAtTimeMillis, editTextUpdatedAtTimeMillis, buttonNegative, saveDetails);
    }
    // If both residentialBuildingTypeACTV and buttonNegative were missing, only
    // residentialBuildingTypeACTV would be named, because checking stops at the first miss. The
    // message would end with a name of the form package:id/residentialBuildingTypeACTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
