/*
 * Holds typed references to the fragment_pole_form layout: a ScrollView root with an ImageView,
 * four TextInputLayouts, two AutoCompleteTextViews, four TextInputEditTexts, a
 * FragmentContainerView and a MaterialButton. Instances come from inflate, which creates the tree
 * and forwards it to bind, or from bind called directly on an existing root. bind checks all
 * thirteen children in declaration order before it builds the object. The first missing child
 * stops the process with a NullPointerException naming its id, so a returned binding never holds a
 * null field.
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

public final class FragmentPoleFormBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the ScrollView that the other fields live under.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each TextInputLayout is a separate field next to an input field, but the binding does not link
   * them; any pairing is a matter of how callers use the two references.
   */
  @NonNull
  public final TextInputLayout tilSelectPole;

  @NonNull
  public final AutoCompleteTextView eTSelectPole;

  @NonNull
  public final TextInputLayout tilPoleType;

  @NonNull
  public final AutoCompleteTextView etPoleType;

  @NonNull
  public final TextInputLayout tilPoleNumber;

  @NonNull
  public final TextInputEditText etPoleNumber;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etCreatedDate;

  @NonNull
  public final TextInputEditText etUpdatedDate;

  /**
   * Only the container view is stored. This class neither adds a fragment to it nor removes one.
   */
  @NonNull
  public final FragmentContainerView formPictureList;

  @NonNull
  public final MaterialButton saveDetails;

  /**
   * Private constructor: bind is the sole caller, so every parameter here has already passed a
   * null check.
   */
  private FragmentPoleFormBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivClose,
      @NonNull TextInputLayout tilSelectPole,
      @NonNull AutoCompleteTextView eTSelectPole,
      @NonNull TextInputLayout tilPoleType,
      @NonNull AutoCompleteTextView etPoleType,
      @NonNull TextInputLayout tilPoleNumber,
      @NonNull TextInputEditText etPoleNumber,
      @NonNull TextInputLayout tilLocation,
      @NonNull TextInputEditText etLocation,
      @NonNull TextInputEditText etCreatedDate,
      @NonNull TextInputEditText etUpdatedDate,
      @NonNull FragmentContainerView formPictureList,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tilSelectPole = tilSelectPole;
    this.eTSelectPole = eTSelectPole;
    this.tilPoleType = tilPoleType;
    this.etPoleType = etPoleType;
    this.tilPoleNumber = tilPoleNumber;
    this.etPoleNumber = etPoleNumber;
    this.tilLocation = tilLocation;
    this.etLocation = etLocation;
    this.etCreatedDate = etCreatedDate;
    this.etUpdatedDate = etUpdatedDate;
    this.formPictureList = formPictureList;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; the caller owns attaching it.
   */
  @NonNull
  public static FragmentPoleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root itself, which bind needs.
    // The optional addView then performs the attach, so passing true with a null parent is not
    // supported.
    View root = inflater.inflate(R.layout.fragment_pole_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoleFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control leaves this block only through a break, with id still set to the view that failed,
    // or through the return at its end.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilSelectPole;
      TextInputLayout tilSelectPole = ViewBindings.findChildViewById(rootView, id);
      if (tilSelectPole == null) {
        break missingId;
      }

      // The field name keeps the layout's own id spelling, eTSelectPole, so renaming the id in the
      // layout also changes the field name that callers use.
      id = R.id.eTSelectPole;
      AutoCompleteTextView eTSelectPole = ViewBindings.findChildViewById(rootView, id);
      if (eTSelectPole == null) {
        break missingId;
      }

      id = R.id.tilPoleType;
      TextInputLayout tilPoleType = ViewBindings.findChildViewById(rootView, id);
      if (tilPoleType == null) {
        break missingId;
      }

      id = R.id.etPoleType;
      AutoCompleteTextView etPoleType = ViewBindings.findChildViewById(rootView, id);
      if (etPoleType == null) {
        break missingId;
      }

      id = R.id.tilPoleNumber;
      TextInputLayout tilPoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPoleNumber == null) {
        break missingId;
      }

      id = R.id.etPoleNumber;
      TextInputEditText etPoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoleNumber == null) {
        break missingId;
      }

      id = R.id.tilLocation;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etCreatedDate;
      TextInputEditText etCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (etCreatedDate == null) {
        break missingId;
      }

      id = R.id.etUpdatedDate;
      TextInputEditText etUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatedDate == null) {
        break missingId;
      }

      // Here the layout id is written form_picture_list, while the field is formPictureList; the
      // id constant keeps the underscores and only the field is camel-cased.
      id = R.id.form_picture_list;
      FragmentContainerView formPictureList = ViewBindings.findChildViewById(rootView, id);
      if (formPictureList == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // Thirteen children plus the root go to the constructor in the same order as the fields. The
      // root is cast to ScrollView, so a root of another type throws ClassCastException even after
      // every lookup succeeds.
      return new FragmentPoleFormBinding((ScrollView) rootView, ivClose, tilSelectPole, eTSelectPole, tilPoleType, etPoleType, tilPoleNumber, etPoleNumber, tilLocation, etLocation, etCreatedDate, etUpdatedDate, formPictureList, saveDetails);
    }
    // Example: if tilPoleNumber is absent, id still equals R.id.tilPoleNumber at this point, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
