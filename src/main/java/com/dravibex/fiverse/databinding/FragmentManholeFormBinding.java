/*
 * Binds the manhole form layout, rooted in a ScrollView, to typed fields for its nine required
 * children. inflate creates the view tree and always delegates to bind. bind resolves each child
 * by ID in declaration order and either builds the binding or throws for the first absent ID. The
 * fields are final, so one instance always points at one view tree.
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

/**
 * Construction happens only in bind, because the constructor is private.
 */
public final class FragmentManholeFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * locationLayout and tilRemark are the TextInputLayout wrappers, held separately from
   * locationEditText and remarkEditText. Wrapper features such as error text are set on the
   * layout, while the text itself lives in the edit text.
   */
  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final TextInputEditText locationEditText;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputEditText remarkEditText;

  @NonNull
  public final TextInputEditText createdAtEditText;

  @NonNull
  public final TextInputEditText updatedAtEditText;

  /**
   * A FragmentContainerView slot for a child fragment. This binding only references it, so placing
   * a fragment inside is left to the caller.
   */
  @NonNull
  public final FragmentContainerView imageSection;

  @NonNull
  public final MaterialButton cancelDetails;

  @NonNull
  public final MaterialButton saveDetails;

  private FragmentManholeFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout locationLayout,
      @NonNull TextInputEditText locationEditText,
      @NonNull TextInputLayout tilRemark,
      @NonNull TextInputEditText remarkEditText,
      @NonNull TextInputEditText createdAtEditText,
      @NonNull TextInputEditText updatedAtEditText,
      @NonNull FragmentContainerView imageSection,
      @NonNull MaterialButton cancelDetails,
      @NonNull MaterialButton saveDetails) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.locationEditText = locationEditText;
    this.tilRemark = tilRemark;
    this.remarkEditText = remarkEditText;
    this.createdAtEditText = createdAtEditText;
    this.updatedAtEditText = updatedAtEditText;
    this.imageSection = imageSection;
    this.cancelDetails = cancelDetails;
    this.saveDetails = saveDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManholeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters from a container are applied to the root, and
    // attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManholeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root rather than parent. If
    // attaching is requested, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_manhole_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManholeFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, it names the failing view at the break. For example,
    // if imageSection is missing, id is R.id.imageSection, and the cancelDetails and saveDetails
    // lookups never run.
    missingId: {
      id = R.id.locationLayout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      TextInputEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.remarkEditText;
      TextInputEditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.createdAtEditText;
      TextInputEditText createdAtEditText = ViewBindings.findChildViewById(rootView, id);
      if (createdAtEditText == null) {
        break missingId;
      }

      id = R.id.updatedAtEditText;
      TextInputEditText updatedAtEditText = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtEditText == null) {
        break missingId;
      }

      id = R.id.imageSection;
      FragmentContainerView imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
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

      // The cast to ScrollView throws ClassCastException if the layout root has a different type,
      // even though every child was found.
      return new FragmentManholeFormBinding((ScrollView) rootView, locationLayout, locationEditText, tilRemark, remarkEditText, createdAtEditText, updatedAtEditText, imageSection, cancelDetails, saveDetails);
    }
    // Only reachable through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
