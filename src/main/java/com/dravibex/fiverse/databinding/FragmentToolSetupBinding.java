/*
 * Binds the fragment_tool_setup layout, a LinearLayout root, to typed references for its two
 * buttons, a radio group with two options, a file list, an empty-state text and a prompt text.
 * inflate always ends in bind, which resolves all eight children in field order and throws on the
 * first one absent, so a returned instance has every child set.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentToolSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectDirectory;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView emptyPlaceholder;

  @NonNull
  public final RadioButton radioGps;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMock;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView txtSelectFile;

  private FragmentToolSetupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectDirectory,
      @NonNull MaterialButton btnStart,
      @NonNull TextView emptyPlaceholder,
      @NonNull RadioButton radioGps,
      @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMock,
      @NonNull RecyclerView rvFiles,
      @NonNull TextView txtSelectFile) {
    this.rootView = rootView;
    this.btnSelectDirectory = btnSelectDirectory;
    this.btnStart = btnStart;
    this.emptyPlaceholder = emptyPlaceholder;
    this.radioGps = radioGps;
    this.radioGroup = radioGroup;
    this.radioMock = radioMock;
    this.rvFiles = rvFiles;
    this.txtSelectFile = txtSelectFile;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned loose and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes the root's layout params,
    // and attachment happens in the addView step so that one bind call covers both cases.
    View root = inflater.inflate(R.layout.fragment_tool_setup, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup and read after the block only on a break, so it holds
    // the id whose lookup returned null; a layout lacking both btnStart and rvFiles reports
    // btnStart, the earlier of the two.
    missingId: {
      id = R.id.btnSelectDirectory;
      MaterialButton btnSelectDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDirectory == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // bind checks only that a view exists, not its visibility, so emptyPlaceholder must be in
      // the layout even if the layout or code hides it.
      id = R.id.emptyPlaceholder;
      TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.radioGps;
      RadioButton radioGps = ViewBindings.findChildViewById(rootView, id);
      if (radioGps == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMock;
      RadioButton radioMock = ViewBindings.findChildViewById(rootView, id);
      if (radioMock == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.txtSelectFile;
      TextView txtSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectFile == null) {
        break missingId;
      }

      // The root cast happens after the eight lookups, so a root that is not a LinearLayout passes
      // them and then fails with ClassCastException.
      return new FragmentToolSetupBinding((LinearLayout) rootView, btnSelectDirectory, btnStart, emptyPlaceholder, radioGps, radioGroup, radioMock, rvFiles, txtSelectFile);
    }
    // getResourceName maps the missing integer id to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
