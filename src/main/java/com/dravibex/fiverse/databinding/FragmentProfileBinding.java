/*
 * Exposes the views of the fragment_profile layout, a NestedScrollView root with four TextViews, a
 * ProgressBar, six EditTexts and two MaterialButtons, as final typed fields. inflate creates the
 * tree and calls bind; bind can also be used on a root that already exists. bind looks up the
 * thirteen children one after another and builds the object only when none is missing. Otherwise
 * it throws a NullPointerException naming the first id it could not find. Since every field is
 * final and set once in the constructor, a binding refers to the same views for its whole life.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, this is non-null once the object exists, because bind rejects a
   * null lookup before the constructor runs.
   */
  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final ProgressBar pbProfile;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etEmployeeId;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvOlmLabel;

  @NonNull
  public final EditText etOlmIdNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView workingRegionLabel;

  @NonNull
  public final EditText etWorkingRegion;

  @NonNull
  public final MaterialButton btnLogOut;

  @NonNull
  public final MaterialButton btnFlushLogs;

  /**
   * Private: only bind builds instances, and only once every lookup has passed.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvUserInitials,
      @NonNull TextView tvEmpName,
      @NonNull ProgressBar pbProfile,
      @NonNull EditText etFullName,
      @NonNull EditText etEmployeeId,
      @NonNull EditText etPhoneNumber,
      @NonNull TextView tvOlmLabel,
      @NonNull EditText etOlmIdNumber,
      @NonNull EditText etEmail,
      @NonNull TextView workingRegionLabel,
      @NonNull EditText etWorkingRegion,
      @NonNull MaterialButton btnLogOut,
      @NonNull MaterialButton btnFlushLogs) {
    this.rootView = rootView;
    this.tvUserInitials = tvUserInitials;
    this.tvEmpName = tvEmpName;
    this.pbProfile = pbProfile;
    this.etFullName = etFullName;
    this.etEmployeeId = etEmployeeId;
    this.etPhoneNumber = etPhoneNumber;
    this.tvOlmLabel = tvOlmLabel;
    this.etOlmIdNumber = etOlmIdNumber;
    this.etEmail = etEmail;
    this.workingRegionLabel = workingRegionLabel;
    this.etWorkingRegion = etWorkingRegion;
    this.btnLogOut = btnLogOut;
    this.btnFlushLogs = btnFlushLogs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the returned root detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so it returns the profile root itself;
    // attaching is done by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves the block either by the return at its end, when all views are present, or by
    // a break that skips straight to the throw.
    missingId: {
      // The checks run in field order; if both tvUserInitials and btnFlushLogs are missing, only
      // tvUserInitials is reported, because the break happens at the first check.
      id = R.id.tvUserInitials;
      TextView tvUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.pbProfile;
      ProgressBar pbProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbProfile == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etEmployeeId;
      EditText etEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeId == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvOlmLabel;
      TextView tvOlmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOlmLabel == null) {
        break missingId;
      }

      id = R.id.etOlmIdNumber;
      EditText etOlmIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOlmIdNumber == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.workingRegionLabel;
      TextView workingRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingRegionLabel == null) {
        break missingId;
      }

      id = R.id.etWorkingRegion;
      EditText etWorkingRegion = ViewBindings.findChildViewById(rootView, id);
      if (etWorkingRegion == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      // This last lookup is the only one after btnLogOut; once it passes, all thirteen children
      // are known to be non-null.
      id = R.id.btnFlushLogs;
      MaterialButton btnFlushLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnFlushLogs == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, not a plain ScrollView, or this cast throws
      // ClassCastException.
      return new FragmentProfileBinding((NestedScrollView) rootView, tvUserInitials, tvEmpName, pbProfile, etFullName, etEmployeeId, etPhoneNumber, tvOlmLabel, etOlmIdNumber, etEmail, workingRegionLabel, etWorkingRegion, btnLogOut, btnFlushLogs);
    }
    // At this point id holds the failing view's id, and getResourceName gives its full
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
