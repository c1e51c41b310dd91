/*
 * Holds typed references to the views of the lane survey form layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up seventeen child views by
 * ID in a fixed order and builds the object only when every one is present. If any is absent, it
 * throws an exception naming the first missing ID. An instance holds nothing but these final view
 * references and the root.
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

/**
 * The constructor is private, so bind is the only place instances are created, and each field is
 * non-null once a caller holds one.
 */
public final class FragmentLaneSurveyFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field, etMidLaneType and etNetworkStrength are typed as AutoCompleteTextView rather than
   * TextInputEditText, and bind expects exactly that type at their IDs.
   */
  @NonNull
  public final AutoCompleteTextView etLowLaneType;

  @NonNull
  public final TextInputEditText etLowUnitCount;

  @NonNull
  public final TextInputEditText etLowFloorCount;

  @NonNull
  public final TextInputEditText etLowHomePassCount;

  @NonNull
  public final AutoCompleteTextView etMidLaneType;

  @NonNull
  public final TextInputEditText etMidUnitCount;

  @NonNull
  public final TextInputEditText etMidFloorCount;

  @NonNull
  public final TextInputEditText etMidHomePassCount;

  @NonNull
  public final TextInputEditText etResidentialCount;

  @NonNull
  public final TextInputEditText etShopsCount;

  @NonNull
  public final TextInputEditText etOfficesCount;

  @NonNull
  public final TextInputEditText etCompetitionCount;

  @NonNull
  public final AutoCompleteTextView etNetworkStrength;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etCreatedAt;

  /**
   * Both buttons are held only as references. Nothing here attaches click handling, so listeners
   * must be set by whoever owns the binding.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Takes the views in the same order that bind passes them. Adding a view means keeping the
   * field, this parameter list and the bind call aligned.
   */
  private FragmentLaneSurveyFormBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView etLowLaneType,
      @NonNull TextInputEditText etLowUnitCount,
      @NonNull TextInputEditText etLowFloorCount,
      @NonNull TextInputEditText etLowHomePassCount,
      @NonNull AutoCompleteTextView etMidLaneType,
      @NonNull TextInputEditText etMidUnitCount,
      @NonNull TextInputEditText etMidFloorCount,
      @NonNull TextInputEditText etMidHomePassCount,
      @NonNull TextInputEditText etResidentialCount,
      @NonNull TextInputEditText etShopsCount,
      @NonNull TextInputEditText etOfficesCount,
      @NonNull TextInputEditText etCompetitionCount,
      @NonNull AutoCompleteTextView etNetworkStrength,
      @NonNull TextInputEditText etLocation,
      @NonNull TextInputEditText etCreatedAt,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.etLowLaneType = etLowLaneType;
    this.etLowUnitCount = etLowUnitCount;
    this.etLowFloorCount = etLowFloorCount;
    this.etLowHomePassCount = etLowHomePassCount;
    this.etMidLaneType = etMidLaneType;
    this.etMidUnitCount = etMidUnitCount;
    this.etMidFloorCount = etMidFloorCount;
    this.etMidHomePassCount = etMidHomePassCount;
    this.etResidentialCount = etResidentialCount;
    this.etShopsCount = etShopsCount;
    this.etOfficesCount = etOfficesCount;
    this.etCompetitionCount = etCompetitionCount;
    this.etNetworkStrength = etNetworkStrength;
    this.etLocation = etLocation;
    this.etCreatedAt = etCreatedAt;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  /**
   * Returns the view that was passed to bind, after the cast, so repeated calls return the same
   * object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no container from which to build layout
   * parameters for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentLaneSurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaneSurveyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, and bind
    // needs that root. parent is still passed so the root gets layout parameters for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lane_survey_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, then casts rootView to ScrollView. A root of
   * another type therefore throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FragmentLaneSurveyFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so on a null result the break leaves id holding
    // the missing one. For example, if the first two views are found but etLowFloorCount is not,
    // id equals R.id.etLowFloorCount at the break. The remaining fourteen lookups are then
    // skipped, and the message names that view.
    missingId: {
      id = R.id.etLowLaneType;
      // findChildViewById returns a generic view type, so a view of the wrong class at this ID
      // fails with ClassCastException at the assignment rather than reaching the null check.
      AutoCompleteTextView etLowLaneType = ViewBindings.findChildViewById(rootView, id);
      if (etLowLaneType == null) {
        break missingId;
      }

      id = R.id.etLowUnitCount;
      TextInputEditText etLowUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (etLowUnitCount == null) {
        break missingId;
      }

      id = R.id.etLowFloorCount;
      TextInputEditText etLowFloorCount = ViewBindings.findChildViewById(rootView, id);
      if (etLowFloorCount == null) {
        break missingId;
      }

      id = R.id.etLowHomePassCount;
      TextInputEditText etLowHomePassCount = ViewBindings.findChildViewById(rootView, id);
      if (etLowHomePassCount == null) {
        break missingId;
      }

      id = R.id.etMidLaneType;
      AutoCompleteTextView etMidLaneType = ViewBindings.findChildViewById(rootView, id);
      if (etMidLaneType == null) {
        break missingId;
      }

      id = R.id.etMidUnitCount;
      TextInputEditText etMidUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (etMidUnitCount == null) {
        break missingId;
      }

      id = R.id.etMidFloorCount;
      TextInputEditText etMidFloorCount = ViewBindings.findChildViewById(rootView, id);
      if (etMidFloorCount == null) {
        break missingId;
      }

      id = R.id.etMidHomePassCount;
      TextInputEditText etMidHomePassCount = ViewBindings.findChildViewById(rootView, id);
      if (etMidHomePassCount == null) {
        break missingId;
      }

      id = R.id.etResidentialCount;
      TextInputEditText etResidentialCount = ViewBindings.findChildViewById(rootView, id);
      if (etResidentialCount == null) {
        break missingId;
      }

      id = R.id.etShopsCount;
      TextInputEditText etShopsCount = ViewBindings.findChildViewById(rootView, id);
      if (etShopsCount == null) {
        break missingId;
      }

      id = R.id.etOfficesCount;
      TextInputEditText etOfficesCount = ViewBindings.findChildViewById(rootView, id);
      if (etOfficesCount == null) {
        break missingId;
      }

      id = R.id.etCompetitionCount;
      TextInputEditText etCompetitionCount = ViewBindings.findChildViewById(rootView, id);
      if (etCompetitionCount == null) {
        break missingId;
      }

      id = R.id.etNetworkStrength;
      AutoCompleteTextView etNetworkStrength = ViewBindings.findChildViewById(rootView, id);
      if (etNetworkStrength == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etCreatedAt;
      TextInputEditText etCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (etCreatedAt == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what makes every field
      // safe to annotate as non-null.
      return new FragmentLaneSurveyFormBinding((ScrollView) rootView, etLowLaneType, etLowUnitCount, etLowFloorCount, etLowHomePassCount, etMidLaneType, etMidUnitCount, etMidFloorCount, etMidHomePassCount, etResidentialCount, etShopsCount, etOfficesCount, etCompetitionCount, etNetworkStrength, etLocation, etCreatedAt, btnCancel, btnSave);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so correcting one ID in the layout may expose the
    // next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
