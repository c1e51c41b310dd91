/*
 * Binds a dialog layout with two dropdown inputs, each inside a text input layout, plus cancel and
 * apply buttons. inflate builds the view tree and hands its root to bind. bind checks the six
 * children in a fixed order and builds the object only when all are found; otherwise it throws,
 * naming the first missing ID. This class implements no interface, so getRoot is an ordinary
 * method, not an override.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRoleSelectionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout teamInputLayout;

  @NonNull
  public final AutoCompleteTextView actvTeam;

  @NonNull
  public final TextInputLayout roleInputLayout;

  @NonNull
  public final AutoCompleteTextView actvRole;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Only bind calls this, after each argument has been found and checked for null.
   */
  private FragmentRoleSelectionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout teamInputLayout, @NonNull AutoCompleteTextView actvTeam, @NonNull TextInputLayout roleInputLayout, @NonNull AutoCompleteTextView actvRole, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnApply) {
    this.rootView = rootView;
    this.teamInputLayout = teamInputLayout;
    this.actvTeam = actvTeam;
    this.roleInputLayout = roleInputLayout;
    this.actvRole = actvRole;
    this.btnCancel = btnCancel;
    this.btnApply = btnApply;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes have no container to apply to until some caller adds the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below does the attaching. It throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_role_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, id still holds that view's ID when control leaves the block. For example,
    // a layout lacking btnApply reaches the throw with id equal to R.id.btnApply after the other
    // five were found.
    missingId: {
      id = R.id.teamInputLayout;
      TextInputLayout teamInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamInputLayout == null) {
        break missingId;
      }

      id = R.id.actvTeam;
      AutoCompleteTextView actvTeam = ViewBindings.findChildViewById(rootView, id);
      if (actvTeam == null) {
        break missingId;
      }

      id = R.id.roleInputLayout;
      TextInputLayout roleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleInputLayout == null) {
        break missingId;
      }

      id = R.id.actvRole;
      AutoCompleteTextView actvRole = ViewBindings.findChildViewById(rootView, id);
      if (actvRole == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentRoleSelectionDialogBinding((ConstraintLayout) rootView, teamInputLayout, actvTeam, roleInputLayout, actvRole, btnCancel, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
