/*
 * Wraps the view tree of a polygon-drawing screen, which has a map container, control and playback
 * buttons, progress bars, text labels and an embedded edit bottom sheet, and exposes each through
 * a non-null field. Both inflate overloads inflate R.layout.fragment_create_polygon and end in
 * bind, which finds each required view by id and either builds the binding or throws naming the
 * first id not found. The bottom sheet is found as a plain view and then bound by
 * BottomsheetEditPolygonBinding, so callers reach its views through editPolygonSheet.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind through the private constructor.
 */
public final class FragmentCreatePolygonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddPoint;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnControl;

  @NonNull
  public final ImageButton btnTools;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ImageButton buttonStop;

  /**
   * A nested binding rather than a single view: callers reach the sheet's own views through this
   * object's fields.
   */
  @NonNull
  public final BottomsheetEditPolygonBinding editPolygonSheet;

  /**
   * Only the container is held; the map fragment inside it is managed by a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout mockToolBar;

  @NonNull
  public final ProgressBar pbSubmit;

  @NonNull
  public final ImageButton playbackMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLocalityName;

  @NonNull
  public final TextView tvPlaybackCounter;

  /**
   * Stores already-found views without further checks; bind guarantees each argument is non-null.
   */
  private FragmentCreatePolygonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddPoint,
      @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnControl,
      @NonNull ImageButton btnTools,
      @NonNull ImageButton buttonPlay,
      @NonNull ImageButton buttonStop,
      @NonNull BottomsheetEditPolygonBinding editPolygonSheet,
      @NonNull FragmentContainerView map,
      @NonNull LinearLayout mockToolBar,
      @NonNull ProgressBar pbSubmit,
      @NonNull ImageButton playbackMenu,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvLocalityName,
      @NonNull TextView tvPlaybackCounter) {
    this.rootView = rootView;
    this.btnAddPoint = btnAddPoint;
    this.btnBack = btnBack;
    this.btnControl = btnControl;
    this.btnTools = btnTools;
    this.buttonPlay = buttonPlay;
    this.buttonStop = buttonStop;
    this.editPolygonSheet = editPolygonSheet;
    this.map = map;
    this.mockToolBar = mockToolBar;
    this.pbSubmit = pbSubmit;
    this.playbackMenu = playbackMenu;
    this.progressBar = progressBar;
    this.tvLocalityName = tvLocalityName;
    this.tvPlaybackCounter = tvPlaybackCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCreatePolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root that bind casts, not
    // the parent; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_create_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id.
   */
  @NonNull
  public static FragmentCreatePolygonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAddPoint;
      MaterialButton btnAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoint == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnControl;
      MaterialButton btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btnTools;
      ImageButton btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      ImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      ImageButton buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.editPolygonSheet;
      // Found as a plain View because it is the root of a separate layout that has a binding class
      // of its own.
      View editPolygonSheetRaw = ViewBindings.findChildViewById(rootView, id);
      if (editPolygonSheetRaw == null) {
        break missingId;
      }
      // The found view is passed as the root of the nested binding, so that sheet's views are
      // looked up under it rather than under this root.
      BottomsheetEditPolygonBinding editPolygonSheet = BottomsheetEditPolygonBinding.bind(editPolygonSheetRaw);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mockToolBar;
      LinearLayout mockToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mockToolBar == null) {
        break missingId;
      }

      id = R.id.pbSubmit;
      ProgressBar pbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pbSubmit == null) {
        break missingId;
      }

      id = R.id.playbackMenu;
      ImageButton playbackMenu = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLocalityName;
      TextView tvLocalityName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalityName == null) {
        break missingId;
      }

      id = R.id.tvPlaybackCounter;
      TextView tvPlaybackCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackCounter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentCreatePolygonBinding((FrameLayout) rootView, btnAddPoint, btnBack, btnControl, btnTools, buttonPlay, buttonStop, editPolygonSheet, map, mockToolBar, pbSubmit, playbackMenu, progressBar, tvLocalityName, tvPlaybackCounter);
    }
    // id still holds the last id tried, so the message names the one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
