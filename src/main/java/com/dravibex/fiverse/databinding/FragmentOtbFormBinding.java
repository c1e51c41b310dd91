/*
 * Gives typed access to the views of the fragment_otb_form layout: a ScrollView root holding two
 * AutoCompleteTextViews, four TextInputEditTexts, one TextInputLayout and two MaterialButtons.
 * Both inflate overloads end in bind, which can also take a root view the caller already has. bind
 * looks up each required child by id in a fixed order and calls the private constructor only after
 * all nine lookups succeed. A binding object therefore always holds nine non-null children, and
 * its final fields keep the same view references for its whole life.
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

public final class FragmentOtbFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView etTypeCable;

  @NonNull
  public final AutoCompleteTextView etCablingName;

  @NonNull
  public final TextInputEditText etHomePass;

  @NonNull
  public final TextInputLayout tilLatLng;

  @NonNull
  public final TextInputEditText etLatLng;

  @NonNull
  public final TextInputEditText etCreatedAt;

  @NonNull
  public final TextInputEditText etUpdatedAt;

  @NonNull
  public final MaterialButton cancelDetails;

  @NonNull
  public final MaterialButton saveDetails;

  /**
   * Private so that bind is the only way in, which guarantees every argument passed the null
   * checks there.
   */
  private FragmentOtbFormBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView etTypeCable,
      @NonNull AutoCompleteTextView etCablingName,
      @NonNull TextInputEditText etHomePass,
      @NonNull TextInputLayout tilLatLng,
      @NonNull TextInputEditText etLatLng,
      @NonNull TextInputEditText etCreatedAt,
      @NonNull TextInputEditText etUpdatedAt,
      @NonNull MaterialButton cancelDetails,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.etTypeCable = etTypeCable;
    this.etCablingName = etCablingName;
    this.etHomePass = etHomePass;
    this.tilLatLng = tilLatLng;
    this.etLatLng = etLatLng;
    this.etCreatedAt = etCreatedAt;
    this.etUpdatedAt = etUpdatedAt;
    this.cancelDetails = cancelDetails;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller decides where it goes.
   */
  @NonNull
  public static FragmentOtbFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtbFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otb_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtbFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, and
    // control falls through to the throw below. Success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // Lookups follow field order, so only the first missing view is reported: if etHomePass and
      // saveDetails are both absent, the break happens at etHomePass and saveDetails is never
      // checked.
      id = R.id.etTypeCable;
      AutoCompleteTextView etTypeCable = ViewBindings.findChildViewById(rootView, id);
      if (etTypeCable == null) {
        break missingId;
      }

      id = R.id.etCablingName;
      AutoCompleteTextView etCablingName = ViewBindings.findChildViewById(rootView, id);
      if (etCablingName == null) {
        break missingId;
      }

      id = R.id.etHomePass;
      TextInputEditText etHomePass = ViewBindings.findChildViewById(rootView, id);
      if (etHomePass == null) {
        break missingId;
      }

      id = R.id.tilLatLng;
      TextInputLayout tilLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tilLatLng == null) {
        break missingId;
      }

      id = R.id.etLatLng;
      TextInputEditText etLatLng = ViewBindings.findChildViewById(rootView, id);
      if (etLatLng == null) {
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

      id = R.id.cancelDetails;
      MaterialButton cancelDetails = ViewBindings.findChildViewById(rootView, id);
      if (cancelDetails == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // Binding a root whose class is not ScrollView fails here with ClassCastException, even
      // though every child was found.
      return new FragmentOtbFormBinding((ScrollView) rootView, etTypeCable, etCablingName, etHomePass, tilLatLng, etLatLng, etCreatedAt, etUpdatedAt, cancelDetails, saveDetails);
    }
    // Turns the numeric id into its "package:id/name" form, such as one ending in id/etHomePass,
    // so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
