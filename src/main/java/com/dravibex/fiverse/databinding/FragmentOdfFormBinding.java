/*
 * Binds the ODF form layout, rooted in a ScrollView, to typed fields for its eleven required
 * children. The two inflate methods create the view tree and always finish in bind. bind looks up
 * every child in declaration order and either builds the binding or throws for the first missing
 * ID. The form offers an ImageView for closing and a single save button, and pictures are hosted
 * in a FragmentContainerView.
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

/**
 * Instances are created only by bind, through the private constructor.
 */
public final class FragmentOdfFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ImageView, not a button, so it has only the click support that a plain View provides.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Three TextInputLayout wrappers pair with etCableType, etRemarks and etLatLng. Error or helper
   * text goes on the wrapper, while content goes on the inner field.
   */
  @NonNull
  public final TextInputLayout tilCableType;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText, and bind requires exactly that type
   * at this ID.
   */
  @NonNull
  public final AutoCompleteTextView etCableType;

  @NonNull
  public final TextInputLayout tilRemarks;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputLayout tilLatLng;

  @NonNull
  public final TextInputEditText etLatLng;

  @NonNull
  public final TextInputEditText etCreatedAt;

  @NonNull
  public final TextInputEditText etUpdatedAt;

  /**
   * A FragmentContainerView that only reserves a slot. Adding the pictures fragment to it is left
   * to the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentPicturesContainer;

  @NonNull
  public final MaterialButton saveDetails;

  private FragmentOdfFormBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnClose,
      @NonNull TextInputLayout tilCableType,
      @NonNull AutoCompleteTextView etCableType,
      @NonNull TextInputLayout tilRemarks,
      @NonNull TextInputEditText etRemarks,
      @NonNull TextInputLayout tilLatLng,
      @NonNull TextInputEditText etLatLng,
      @NonNull TextInputEditText etCreatedAt,
      @NonNull TextInputEditText etUpdatedAt,
      @NonNull FragmentContainerView fragmentPicturesContainer,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tilCableType = tilCableType;
    this.etCableType = etCableType;
    this.tilRemarks = tilRemarks;
    this.etRemarks = etRemarks;
    this.tilLatLng = tilLatLng;
    this.etLatLng = etLatLng;
    this.etCreatedAt = etCreatedAt;
    this.etUpdatedAt = etUpdatedAt;
    this.fragmentPicturesContainer = fragmentPicturesContainer;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOdfFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOdfFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_odf_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOdfFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so it names the failing view when a break runs. For example,
    // if etLatLng is missing, id is R.id.etLatLng, and the lookups for etCreatedAt, etUpdatedAt,
    // fragmentPicturesContainer and saveDetails are skipped.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tilCableType;
      TextInputLayout tilCableType = ViewBindings.findChildViewById(rootView, id);
      if (tilCableType == null) {
        break missingId;
      }

      id = R.id.etCableType;
      AutoCompleteTextView etCableType = ViewBindings.findChildViewById(rootView, id);
      if (etCableType == null) {
        break missingId;
      }

      id = R.id.tilRemarks;
      TextInputLayout tilRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tilRemarks == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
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

      id = R.id.fragmentPicturesContainer;
      FragmentContainerView fragmentPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPicturesContainer == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentOdfFormBinding((ScrollView) rootView, btnClose, tilCableType, etCableType, tilRemarks, etRemarks, tilLatLng, etLatLng, etCreatedAt, etUpdatedAt, fragmentPicturesContainer, saveDetails);
    }
    // Only reachable through a break, and turns id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
