/*
 * Binds the bottomsheet_polygon_control layout: nine MaterialButtons for main and sub-polygon
 * drawing, editing, pausing, resuming, completing and submitting, plus a ProgressBar and a loader
 * message TextView. The class implements ViewBinding. Both inflate overloads pass the inflated
 * root to bind, which resolves the eleven children in the same order as the fields. The object is
 * built only when every child is found; otherwise a NullPointerException names the first missing
 * ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class BottomsheetPolygonControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mainPolygonBtn, subPolygonBtn, cancelSubPolygonBtn and showSubPolygon are separate buttons, so
   * the main-polygon and sub-polygon actions can be shown, hidden or enabled independently.
   */
  @NonNull
  public final MaterialButton cancelSubPolygonBtn;

  @NonNull
  public final MaterialButton complete;

  @NonNull
  public final ProgressBar controlProgressBar;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton mainPolygonBtn;

  /**
   * pause and resume are distinct buttons rather than one toggle, so callers decide which of the
   * two is visible at any moment.
   */
  @NonNull
  public final MaterialButton pause;

  @NonNull
  public final MaterialButton resume;

  @NonNull
  public final MaterialButton showSubPolygon;

  @NonNull
  public final MaterialButton subPolygonBtn;

  @NonNull
  public final MaterialButton submit;

  /**
   * tvLoaderMessage and controlProgressBar are separate views, so the text and the spinner can
   * change without affecting each other.
   */
  @NonNull
  public final TextView tvLoaderMessage;

  /**
   * The parameters match the field order and the lookup order in bind. Nine of them are
   * MaterialButtons, so swapping two would still compile but would store the wrong views.
   */
  private BottomsheetPolygonControlBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelSubPolygonBtn,
      @NonNull MaterialButton complete,
      @NonNull ProgressBar controlProgressBar,
      @NonNull MaterialButton editButton,
      @NonNull MaterialButton mainPolygonBtn,
      @NonNull MaterialButton pause,
      @NonNull MaterialButton resume,
      @NonNull MaterialButton showSubPolygon,
      @NonNull MaterialButton subPolygonBtn,
      @NonNull MaterialButton submit,
      @NonNull TextView tvLoaderMessage) {
    this.rootView = rootView;
    this.cancelSubPolygonBtn = cancelSubPolygonBtn;
    this.complete = complete;
    this.controlProgressBar = controlProgressBar;
    this.editButton = editButton;
    this.mainPolygonBtn = mainPolygonBtn;
    this.pause = pause;
    this.resume = resume;
    this.showSubPolygon = showSubPolygon;
    this.subPolygonBtn = subPolygonBtn;
    this.submit = submit;
    this.tvLoaderMessage = tvLoaderMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPolygonControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPolygonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters, and root stays the
    // inflated view for bind. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottomsheet_polygon_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPolygonControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each of the eleven lookups, so a break leaves it on the missing one. If
    // submit is absent, the nine lookups before it have passed and the message names R.id.submit.
    missingId: {
      id = R.id.cancelSubPolygonBtn;
      MaterialButton cancelSubPolygonBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubPolygonBtn == null) {
        break missingId;
      }

      id = R.id.complete;
      MaterialButton complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.controlProgressBar;
      ProgressBar controlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (controlProgressBar == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.mainPolygonBtn;
      MaterialButton mainPolygonBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainPolygonBtn == null) {
        break missingId;
      }

      id = R.id.pause;
      MaterialButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.resume;
      MaterialButton resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.showSubPolygon;
      MaterialButton showSubPolygon = ViewBindings.findChildViewById(rootView, id);
      if (showSubPolygon == null) {
        break missingId;
      }

      id = R.id.subPolygonBtn;
      MaterialButton subPolygonBtn = ViewBindings.findChildViewById(rootView, id);
      if (subPolygonBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // tvLoaderMessage is the last lookup, so an exception naming it means all ten earlier views
      // were found.
      id = R.id.tvLoaderMessage;
      TextView tvLoaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderMessage == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast requires the root of
      // bottomsheet_polygon_control to be a LinearLayout.
      return new BottomsheetPolygonControlBinding((LinearLayout) rootView, cancelSubPolygonBtn, complete, controlProgressBar, editButton, mainPolygonBtn, pause, resume, showSubPolygon, subPolygonBtn, submit, tvLoaderMessage);
    }
    // getResourceName turns the int ID into its full resource name, so the exception shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
