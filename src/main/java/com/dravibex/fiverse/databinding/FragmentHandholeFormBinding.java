/*
 * Holds direct references to the views of the fragment_handhole_form layout, whose root is a
 * ScrollView. Either inflate overload builds the layout and hands its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind checks nine child views in a fixed order and
 * throws on the first one it cannot find. The constructor only stores what bind found, and a
 * caller reaches the root through getRoot.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentHandholeFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout tlayoutCopyLatLng;

  @NonNull
  public final TextInputEditText etActvCopyLatLng;

  @NonNull
  public final TextInputLayout tilRemark;

  /**
   * Bound from R.id.etActvRemark; it is set separately from tilRemark, so code that shows errors
   * or hints uses tilRemark and code that reads text uses this field.
   */
  @NonNull
  public final TextInputEditText etActvRemark;

  /**
   * etActvHandholeCreatedAt and etActvHandholeUpdatedAt are the only edit texts here with no
   * matching TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText etActvHandholeCreatedAt;

  @NonNull
  public final TextInputEditText etActvHandholeUpdatedAt;

  /**
   * Gives the container view only; nothing in this class adds or finds a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView formPicturesFragment;

  @NonNull
  public final MaterialButton btnCancelForm;

  @NonNull
  public final MaterialButton saveDetails;

  /**
   * Private, so a binding only exists after bind has found every one of the nine views.
   */
  private FragmentHandholeFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout tlayoutCopyLatLng,
      @NonNull TextInputEditText etActvCopyLatLng,
      @NonNull TextInputLayout tilRemark,
      @NonNull TextInputEditText etActvRemark,
      @NonNull TextInputEditText etActvHandholeCreatedAt,
      @NonNull TextInputEditText etActvHandholeUpdatedAt,
      @NonNull FragmentContainerView formPicturesFragment,
      @NonNull MaterialButton btnCancelForm,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.tlayoutCopyLatLng = tlayoutCopyLatLng;
    this.etActvCopyLatLng = etActvCopyLatLng;
    this.tilRemark = tilRemark;
    this.etActvRemark = etActvRemark;
    this.etActvHandholeCreatedAt = etActvHandholeCreatedAt;
    this.etActvHandholeUpdatedAt = etActvHandholeUpdatedAt;
    this.formPicturesFragment = formPicturesFragment;
    this.btnCancelForm = btnCancelForm;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandholeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandholeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_handhole_form, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandholeFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.tlayoutCopyLatLng;
      TextInputLayout tlayoutCopyLatLng = ViewBindings.findChildViewById(rootView, id);
      if (tlayoutCopyLatLng == null) {
        break missingId;
      }

      id = R.id.etActvCopyLatLng;
      TextInputEditText etActvCopyLatLng = ViewBindings.findChildViewById(rootView, id);
      if (etActvCopyLatLng == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.etActvRemark;
      TextInputEditText etActvRemark = ViewBindings.findChildViewById(rootView, id);
      if (etActvRemark == null) {
        break missingId;
      }

      id = R.id.etActvHandholeCreatedAt;
      TextInputEditText etActvHandholeCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (etActvHandholeCreatedAt == null) {
        break missingId;
      }

      id = R.id.etActvHandholeUpdatedAt;
      TextInputEditText etActvHandholeUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (etActvHandholeUpdatedAt == null) {
        break missingId;
      }

      // Looked up like any other view; a missing container stops binding just as a missing text
      // field does.
      id = R.id.formPicturesFragment;
      FragmentContainerView formPicturesFragment = ViewBindings.findChildViewById(rootView, id);
      if (formPicturesFragment == null) {
        break missingId;
      }

      id = R.id.btnCancelForm;
      MaterialButton btnCancelForm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelForm == null) {
        break missingId;
      }

      id = R.id.saveDetails;
      MaterialButton saveDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentHandholeFormBinding((ScrollView) rootView, tlayoutCopyLatLng, etActvCopyLatLng, tilRemark, etActvRemark, etActvHandholeCreatedAt, etActvHandholeUpdatedAt, formPicturesFragment, btnCancelForm, saveDetails);
    }
    // If both etActvRemark and saveDetails were missing, only etActvRemark would be named, because
    // lookups stop at the first miss. The message would end with a name of the form
    // package:id/etActvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
