/*
 * Binds a road closure form held in a ScrollView to typed references. These cover a close icon, a
 * dropdown for the closure type, inputs for a date, remarks, coordinates and created and updated
 * times, a container for a pictures fragment, and a save button. inflate builds the tree and
 * passes its root to bind. bind resolves every child by ID in declaration order and calls the
 * private constructor only when all are present. A missing view ends binding with a
 * NullPointerException naming its ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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

public final class FragmentRoadClosureFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextInputLayout closureTypeLayout;

  /**
   * Held as an AutoCompleteTextView rather than a TextInputEditText, so dropdown methods such as
   * setAdapter are available on it.
   */
  @NonNull
  public final AutoCompleteTextView etTypeClosure;

  @NonNull
  public final TextInputLayout temporaryDateLayout;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout remarksLayout;

  @NonNull
  public final TextInputEditText remarksInput;

  @NonNull
  public final TextInputLayout latLngLayout;

  @NonNull
  public final TextInputEditText latLngInput;

  /**
   * createdAtInput and updatedAtInput have no paired TextInputLayout field in this binding, unlike
   * dateInput, remarksInput and latLngInput.
   */
  @NonNull
  public final TextInputEditText createdAtInput;

  @NonNull
  public final TextInputEditText updatedAtInput;

  /**
   * The field name is the camel-case form of the form_pictures_fragment_container ID looked up in
   * bind. Placing a fragment in the container is left to callers.
   */
  @NonNull
  public final FragmentContainerView formPicturesFragmentContainer;

  @NonNull
  public final MaterialButton saveDetails;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private FragmentRoadClosureFormBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeIcon,
      @NonNull TextInputLayout closureTypeLayout,
      @NonNull AutoCompleteTextView etTypeClosure,
      @NonNull TextInputLayout temporaryDateLayout,
      @NonNull TextInputEditText dateInput,
      @NonNull TextInputLayout remarksLayout,
      @NonNull TextInputEditText remarksInput,
      @NonNull TextInputLayout latLngLayout,
      @NonNull TextInputEditText latLngInput,
      @NonNull TextInputEditText createdAtInput,
      @NonNull TextInputEditText updatedAtInput,
      @NonNull FragmentContainerView formPicturesFragmentContainer,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.closureTypeLayout = closureTypeLayout;
    this.etTypeClosure = etTypeClosure;
    this.temporaryDateLayout = temporaryDateLayout;
    this.dateInput = dateInput;
    this.remarksLayout = remarksLayout;
    this.remarksInput = remarksInput;
    this.latLngLayout = latLngLayout;
    this.latLngInput = latLngInput;
    this.createdAtInput = createdAtInput;
    this.updatedAtInput = updatedAtInput;
    this.formPicturesFragmentContainer = formPicturesFragmentContainer;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadClosureFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes have no container to take effect in until
    // the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadClosureFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView call below does that on request. It
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_road_closure_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadClosureFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the first
    // view not found. For example, a layout without latLngInput leaves id as R.id.latLngInput, and
    // createdAtInput onward are never looked up.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closureTypeLayout;
      TextInputLayout closureTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureTypeLayout == null) {
        break missingId;
      }

      id = R.id.etTypeClosure;
      AutoCompleteTextView etTypeClosure = ViewBindings.findChildViewById(rootView, id);
      if (etTypeClosure == null) {
        break missingId;
      }

      id = R.id.temporaryDateLayout;
      TextInputLayout temporaryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (temporaryDateLayout == null) {
        break missingId;
      }

      id = R.id.dateInput;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.remarksLayout;
      TextInputLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.remarksInput;
      TextInputEditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.latLngLayout;
      TextInputLayout latLngLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLngLayout == null) {
        break missingId;
      }

      id = R.id.latLngInput;
      TextInputEditText latLngInput = ViewBindings.findChildViewById(rootView, id);
      if (latLngInput == null) {
        break missingId;
      }

      id = R.id.createdAtInput;
      TextInputEditText createdAtInput = ViewBindings.findChildViewById(rootView, id);
      if (createdAtInput == null) {
        break missingId;
      }

      id = R.id.updatedAtInput;
      TextInputEditText updatedAtInput = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtInput == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field uses camel case, so a search for the field
      // name alone will not find the layout entry.
      id = R.id.form_pictures_fragment_container;
      FragmentContainerView formPicturesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (formPicturesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws a
      // ClassCastException here.
      return new FragmentRoadClosureFormBinding((ScrollView) rootView, closeIcon, closureTypeLayout, etTypeClosure, temporaryDateLayout, dateInput, remarksLayout, remarksInput, latLngLayout, latLngInput, createdAtInput, updatedAtInput, formPicturesFragmentContainer, saveDetails);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/saveDetails
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
