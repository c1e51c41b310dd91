/*
 * Binds the bottom_sheet_filter layout: a status chip group and a circle chip group, each with its
 * own circular progress indicator, the from and to date texts, and the reset and apply buttons.
 * Every instance comes from bind, reached directly or from either inflate overload. bind resolves
 * the eight children in a fixed order and throws a NullPointerException naming the first one that
 * is absent. The root is a LinearLayout, and the class implements no interface, so getRoot is a
 * plain method.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BottomSheetFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * statusProgress and circleProgress are separate fields, so callers can show or hide the
   * indicator for one chip group without touching the other.
   */
  @NonNull
  public final CircularProgressIndicator statusProgress;

  @NonNull
  public final ChipGroup statusChipGroup;

  @NonNull
  public final CircularProgressIndicator circleProgress;

  @NonNull
  public final ChipGroup circleChipGroup;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * eight views have been found.
   */
  private BottomSheetFilterBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator statusProgress, @NonNull ChipGroup statusChipGroup, @NonNull CircularProgressIndicator circleProgress, @NonNull ChipGroup circleChipGroup, @NonNull TextView fromDateText, @NonNull TextView toDateText, @NonNull MaterialButton resetButton, @NonNull MaterialButton applyButton) {
    this.rootView = rootView;
    this.statusProgress = statusProgress;
    this.statusChipGroup = statusChipGroup;
    this.circleProgress = circleProgress;
    this.circleChipGroup = circleChipGroup;
    this.fromDateText = fromDateText;
    this.toDateText = toDateText;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters. If
    // attachToParent is true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. If resetButton is missing, the six lookups
    // before it have passed and the message names R.id.resetButton.
    int id;
    missingId: {
      id = R.id.statusProgress;
      CircularProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.statusChipGroup;
      ChipGroup statusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusChipGroup == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircularProgressIndicator circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.circleChipGroup;
      ChipGroup circleChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (circleChipGroup == null) {
        break missingId;
      }

      id = R.id.fromDateText;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.toDateText;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The cast requires the root of bottom_sheet_filter to be a LinearLayout.
      return new BottomSheetFilterBinding((LinearLayout) rootView, statusProgress, statusChipGroup, circleProgress, circleChipGroup, fromDateText, toDateText, resetButton, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
