/*
 * Wraps the view tree of a dialog form with three dropdown fields, two text fields, two date
 * fields and Cancel and Save buttons, giving typed, non-null access to each. Both inflate
 * overloads inflate R.layout.fragment_fat_box_dialog and pass the root to bind. bind looks up each
 * required id in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing view.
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

/**
 * Instances exist only through bind, so every field refers to a view found in the tree.
 */
public final class FragmentFatBoxDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * til1 to til5 are the TextInputLayout wrappers; each is followed by the field inside it that
   * holds the value, such as etFatBoxType for til1.
   */
  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final AutoCompleteTextView etFatBoxType;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final AutoCompleteTextView etCableType;

  @NonNull
  public final TextInputLayout til3;

  @NonNull
  public final AutoCompleteTextView etCablingLane;

  @NonNull
  public final TextInputLayout til4;

  @NonNull
  public final TextInputEditText tietHomePassCount;

  @NonNull
  public final TextInputLayout til5;

  @NonNull
  public final TextInputEditText tietLatLng;

  /**
   * The two date fields have no TextInputLayout field in this binding, unlike the five fields
   * above.
   */
  @NonNull
  public final TextInputEditText tietInitialDate;

  @NonNull
  public final TextInputEditText tietFinalDate;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Only stores references; the views are neither copied nor checked here.
   */
  private FragmentFatBoxDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout til1,
      @NonNull AutoCompleteTextView etFatBoxType,
      @NonNull TextInputLayout til2,
      @NonNull AutoCompleteTextView etCableType,
      @NonNull TextInputLayout til3,
      @NonNull AutoCompleteTextView etCablingLane,
      @NonNull TextInputLayout til4,
      @NonNull TextInputEditText tietHomePassCount,
      @NonNull TextInputLayout til5,
      @NonNull TextInputEditText tietLatLng,
      @NonNull TextInputEditText tietInitialDate,
      @NonNull TextInputEditText tietFinalDate,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.til1 = til1;
    this.etFatBoxType = etFatBoxType;
    this.til2 = til2;
    this.etCableType = etCableType;
    this.til3 = til3;
    this.etCablingLane = etCablingLane;
    this.til4 = til4;
    this.tietHomePassCount = tietHomePassCount;
    this.til5 = til5;
    this.tietLatLng = tietLatLng;
    this.tietInitialDate = tietInitialDate;
    this.tietFinalDate = tietFinalDate;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFatBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentFatBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the ScrollView root that bind
    // expects, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_fat_box_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout; fails fast on the first view it cannot find.
   */
  @NonNull
  public static FragmentFatBoxDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break out of this block, id holds the id whose lookup returned null.
    missingId: {
      id = R.id.til1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.etFatBoxType;
      AutoCompleteTextView etFatBoxType = ViewBindings.findChildViewById(rootView, id);
      if (etFatBoxType == null) {
        break missingId;
      }

      id = R.id.til2;
      TextInputLayout til2 = ViewBindings.findChildViewById(rootView, id);
      if (til2 == null) {
        break missingId;
      }

      id = R.id.etCableType;
      AutoCompleteTextView etCableType = ViewBindings.findChildViewById(rootView, id);
      if (etCableType == null) {
        break missingId;
      }

      id = R.id.til3;
      TextInputLayout til3 = ViewBindings.findChildViewById(rootView, id);
      if (til3 == null) {
        break missingId;
      }

      id = R.id.etCablingLane;
      AutoCompleteTextView etCablingLane = ViewBindings.findChildViewById(rootView, id);
      if (etCablingLane == null) {
        break missingId;
      }

      id = R.id.til4;
      TextInputLayout til4 = ViewBindings.findChildViewById(rootView, id);
      if (til4 == null) {
        break missingId;
      }

      id = R.id.tietHomePassCount;
      TextInputEditText tietHomePassCount = ViewBindings.findChildViewById(rootView, id);
      if (tietHomePassCount == null) {
        break missingId;
      }

      id = R.id.til5;
      TextInputLayout til5 = ViewBindings.findChildViewById(rootView, id);
      if (til5 == null) {
        break missingId;
      }

      id = R.id.tietLatLng;
      TextInputEditText tietLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tietLatLng == null) {
        break missingId;
      }

      id = R.id.tietInitialDate;
      TextInputEditText tietInitialDate = ViewBindings.findChildViewById(rootView, id);
      if (tietInitialDate == null) {
        break missingId;
      }

      id = R.id.tietFinalDate;
      TextInputEditText tietFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (tietFinalDate == null) {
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

      // Reached only after all fourteen lookups succeed; throws ClassCastException if rootView is
      // not a ScrollView.
      return new FragmentFatBoxDialogBinding((ScrollView) rootView, til1, etFatBoxType, til2, etCableType, til3, etCablingLane, til4, tietHomePassCount, til5, tietLatLng, tietInitialDate, tietFinalDate, btnCancel, btnSave);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
