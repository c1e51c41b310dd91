/*
 * Gives typed access to the children of the fragment_surveyor layout, a ConstraintLayout holding a
 * map container, a fragment container, a search view, progress indicators, many buttons, panel
 * layouts, overlays and nine included sub-layouts. Both inflate overloads end in bind, which looks
 * every child up by id in one fixed order. The first lookup that returns null ends the search, and
 * bind throws a NullPointerException naming that id. For each included sub-layout, bind finds its
 * root and passes it to that sub-layout's own bind. Only when every lookup succeeds is the private
 * constructor called, so no field of a built binding is null.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.dravibex.fiverse.feature_search.presentation.SearchView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Implementing ViewBinding lets code that holds bindings through that interface reach the root via
 * getRoot.
 */
public final class FragmentSurveyorBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As with every typed field here, bind assigns the found view to this declared class, so a
   * different widget at this id fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final FrameLayout surveyorMap;

  /**
   * Only the container view is held; the binding keeps no reference to any fragment it hosts.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Typed with the SearchView from the project's feature_search.presentation package, not the
   * appcompat SearchView used in FragmentOrderBinding, so the view at R.id.searchView must be of
   * that class.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * One of four ProgressBar fields; each is required separately, so removing any one of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar selectedPlaceSearchProgressbar;

  /**
   * R.id.progressBar resolves to different classes in different layouts: here it must be a
   * ProgressBar, while LoadMoreLayoutBinding reads the same id as a CircularProgressIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final FrameLayout progressBarLayout;

  /**
   * Held with its own Material type, apart from the ProgressBar fields above.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * An inner CardView, distinct from the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The four image views are required one by one; bind checks imageView through imageView4 in
   * numeric order.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvSelectedPolygonName;

  @NonNull
  public final TextView tvPlaybackCount;

  @NonNull
  public final TextView surveyActionText;

  /**
   * AppCompatButton, MaterialButton and FloatingActionButton fields are each checked against their
   * own declared class, so changing a button's widget class in the layout means changing the field
   * type, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final AppCompatButton appCompatButton2;

  @NonNull
  public final AppCompatButton appCompatButton3;

  @NonNull
  public final MaterialButton btnDeleteMarker;

  @NonNull
  public final MaterialButton btnEndPoint;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton addFinalSubmitButton;

  /**
   * Despite the btn prefix, btnDelete and btnQuickBoq are FloatingActionButtons, unlike the
   * MaterialButton btn fields above.
   */
  @NonNull
  public final FloatingActionButton btnDelete;

  @NonNull
  public final FloatingActionButton btnQuickBoq;

  @NonNull
  public final FloatingActionButton addAreaListFAB;

  @NonNull
  public final FloatingActionButton deleteFAB;

  @NonNull
  public final FloatingActionButton fabGroup;

  @NonNull
  public final FloatingActionButton fabTools;

  @NonNull
  public final FloatingActionButton buttonPlay;

  @NonNull
  public final FloatingActionButton buttonStop;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final FloatingActionButton floatingActionButton3;

  @NonNull
  public final FloatingActionButton floatingActionButton4;

  @NonNull
  public final FloatingActionButton floatingActionButton5;

  @NonNull
  public final FloatingActionButton floatingActionButton6;

  @NonNull
  public final FloatingActionButton floatingActionButton7;

  @NonNull
  public final FloatingActionButton floatingActionButton8;

  @NonNull
  public final FloatingActionButton floatingActionButton9;

  @NonNull
  public final FloatingActionButton floatingActionButton10;

  @NonNull
  public final FloatingActionButton floatingActionButton11;

  @NonNull
  public final FloatingActionButton floatingActionButton12;

  @NonNull
  public final FloatingActionButton floatingActionButton13;

  @NonNull
  public final FloatingActionButton floatingActionButton14;

  /**
   * Numbering goes from floatingActionButton14 to floatingActionButton16; no
   * floatingActionButton15 field or lookup exists here.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton16;

  @NonNull
  public final FloatingActionButton floatingActionButton17;

  @NonNull
  public final LinearLayout buildingCreationToolbar;

  @NonNull
  public final LinearLayout buildingCreationActions;

  @NonNull
  public final TextView buildingCreationHint;

  @NonNull
  public final LinearLayout laneSegmentInfoLayout;

  @NonNull
  public final LinearLayout laneSegmentActionLayout;

  @NonNull
  public final LinearLayout roadMarkerPanel;

  @NonNull
  public final LinearLayout toolsMenu;

  @NonNull
  public final LinearLayout optionsMenu;

  /**
   * Typed as plain View, so bind accepts any widget at this id and performs no narrowing cast;
   * taggingOverlay below is handled the same way.
   */
  @NonNull
  public final View pausedOverlay;

  @NonNull
  public final TextView resumeSurveyHint;

  @NonNull
  public final View taggingOverlay;

  @NonNull
  public final LinearLayout mockToolBar;

  /**
   * playbackMenu is looked up after mockToolBar and before the included sub-layouts, so it is the
   * last direct view checked.
   */
  @NonNull
  public final FloatingActionButton playbackMenu;

  /**
   * Bindings of included sub-layouts. Each is built by passing the view found at its id to that
   * type's bind, so whatever that bind requires of the sub-layout applies here too.
   */
  @NonNull
  public final SurveyorLayoutHeaderBinding surveyorLayoutHeaderBinding;

  @NonNull
  public final SurveyorLayoutFooterBinding surveyorLayoutFooterBinding;

  @NonNull
  public final BottomsheetLaneSurveyControlBinding bottomsheetLaneSurveyControlBinding;

  @NonNull
  public final BottomsheetEditRoadBinding bottomsheetEditRoadBinding;

  @NonNull
  public final SnapToRoadSwitchMenuBinding snapToRoadSwitchMenuBinding;

  /**
   * The last four nested fields are named differently from their types: surveyControls,
   * layerPanel, legendHint and snapLayout hold LayoutSurveyControlsBinding,
   * LayoutLayerPanelBinding, LayoutLegendHintBinding and LayoutSnapLabelBinding, and each id in
   * bind matches the field name.
   */
  @NonNull
  public final LayoutSurveyControlsBinding surveyControls;

  @NonNull
  public final LayoutLayerPanelBinding layerPanel;

  @NonNull
  public final LayoutLegendHintBinding legendHint;

  @NonNull
  public final LayoutSnapLabelBinding snapLayout;

  /**
   * Private, and its parameters follow the field order; bind is the only caller and passes every
   * argument positionally, so inserting a parameter means inserting the matching argument at the
   * same place in the call at the end of bind.
   */
  private FragmentSurveyorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout surveyorMap, @NonNull FragmentContainerView fragmentContainerView, @NonNull SearchView searchView, @NonNull ProgressBar selectedPlaceSearchProgressbar, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull FrameLayout progressBarLayout, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView2, @NonNull TextView tvSelectedPolygonName, @NonNull TextView tvPlaybackCount, @NonNull TextView surveyActionText, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatButton appCompatButton3, @NonNull MaterialButton btnDeleteMarker, @NonNull MaterialButton btnEndPoint, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDone, @NonNull MaterialButton cancelButton, @NonNull MaterialButton addFinalSubmitButton, @NonNull FloatingActionButton btnDelete, @NonNull FloatingActionButton btnQuickBoq, @NonNull FloatingActionButton addAreaListFAB, @NonNull FloatingActionButton deleteFAB, @NonNull FloatingActionButton fabGroup, @NonNull FloatingActionButton fabTools, @NonNull FloatingActionButton buttonPlay, @NonNull FloatingActionButton buttonStop, @NonNull FloatingActionButton floatingActionButton, @NonNull FloatingActionButton floatingActionButton2, @NonNull FloatingActionButton floatingActionButton3, @NonNull FloatingActionButton floatingActionButton4, @NonNull FloatingActionButton floatingActionButton5, @NonNull FloatingActionButton floatingActionButton6, @NonNull FloatingActionButton floatingActionButton7, @NonNull FloatingActionButton floatingActionButton8, @NonNull FloatingActionButton floatingActionButton9, @NonNull FloatingActionButton floatingActionButton10, @NonNull FloatingActionButton floatingActionButton11, @NonNull FloatingActionButton floatingActionButton12, @NonNull FloatingActionButton floatingActionButton13, @NonNull FloatingActionButton floatingActionButton14, @NonNull FloatingActionButton floatingActionButton16, @NonNull FloatingActionButton floatingActionButton17, @NonNull LinearLayout buildingCreationToolbar, @NonNull LinearLayout buildingCreationActions, @NonNull TextView buildingCreationHint, @NonNull LinearLayout laneSegmentInfoLayout, @NonNull LinearLayout laneSegmentActionLayout, @NonNull LinearLayout roadMarkerPanel, @NonNull LinearLayout toolsMenu, @NonNull LinearLayout optionsMenu, @NonNull View pausedOverlay, @NonNull TextView resumeSurveyHint, @NonNull View taggingOverlay, @NonNull LinearLayout mockToolBar, @NonNull FloatingActionButton playbackMenu, @NonNull SurveyorLayoutHeaderBinding surveyorLayoutHeaderBinding, @NonNull SurveyorLayoutFooterBinding surveyorLayoutFooterBinding, @NonNull BottomsheetLaneSurveyControlBinding bottomsheetLaneSurveyControlBinding, @NonNull BottomsheetEditRoadBinding bottomsheetEditRoadBinding, @NonNull SnapToRoadSwitchMenuBinding snapToRoadSwitchMenuBinding, @NonNull LayoutSurveyControlsBinding surveyControls, @NonNull LayoutLayerPanelBinding layerPanel, @NonNull LayoutLegendHintBinding legendHint, @NonNull LayoutSnapLabelBinding snapLayout) {
    this.rootView = rootView;
    this.surveyorMap = surveyorMap;
    this.fragmentContainerView = fragmentContainerView;
    this.searchView = searchView;
    this.selectedPlaceSearchProgressbar = selectedPlaceSearchProgressbar;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBarLayout = progressBarLayout;
    this.circularProgressIndicator = circularProgressIndicator;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView2 = textView2;
    this.tvSelectedPolygonName = tvSelectedPolygonName;
    this.tvPlaybackCount = tvPlaybackCount;
    this.surveyActionText = surveyActionText;
    this.appCompatButton = appCompatButton;
    this.appCompatButton2 = appCompatButton2;
    this.appCompatButton3 = appCompatButton3;
    this.btnDeleteMarker = btnDeleteMarker;
    this.btnEndPoint = btnEndPoint;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.cancelButton = cancelButton;
    this.addFinalSubmitButton = addFinalSubmitButton;
    this.btnDelete = btnDelete;
    this.btnQuickBoq = btnQuickBoq;
    this.addAreaListFAB = addAreaListFAB;
    this.deleteFAB = deleteFAB;
    this.fabGroup = fabGroup;
    this.fabTools = fabTools;
    this.buttonPlay = buttonPlay;
    this.buttonStop = buttonStop;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButton2 = floatingActionButton2;
    this.floatingActionButton3 = floatingActionButton3;
    this.floatingActionButton4 = floatingActionButton4;
    this.floatingActionButton5 = floatingActionButton5;
    this.floatingActionButton6 = floatingActionButton6;
    this.floatingActionButton7 = floatingActionButton7;
    this.floatingActionButton8 = floatingActionButton8;
    this.floatingActionButton9 = floatingActionButton9;
    this.floatingActionButton10 = floatingActionButton10;
    this.floatingActionButton11 = floatingActionButton11;
    this.floatingActionButton12 = floatingActionButton12;
    this.floatingActionButton13 = floatingActionButton13;
    this.floatingActionButton14 = floatingActionButton14;
    this.floatingActionButton16 = floatingActionButton16;
    this.floatingActionButton17 = floatingActionButton17;
    this.buildingCreationToolbar = buildingCreationToolbar;
    this.buildingCreationActions = buildingCreationActions;
    this.buildingCreationHint = buildingCreationHint;
    this.laneSegmentInfoLayout = laneSegmentInfoLayout;
    this.laneSegmentActionLayout = laneSegmentActionLayout;
    this.roadMarkerPanel = roadMarkerPanel;
    this.toolsMenu = toolsMenu;
    this.optionsMenu = optionsMenu;
    this.pausedOverlay = pausedOverlay;
    this.resumeSurveyHint = resumeSurveyHint;
    this.taggingOverlay = taggingOverlay;
    this.mockToolBar = mockToolBar;
    this.playbackMenu = playbackMenu;
    this.surveyorLayoutHeaderBinding = surveyorLayoutHeaderBinding;
    this.surveyorLayoutFooterBinding = surveyorLayoutFooterBinding;
    this.bottomsheetLaneSurveyControlBinding = bottomsheetLaneSurveyControlBinding;
    this.bottomsheetEditRoadBinding = bottomsheetEditRoadBinding;
    this.snapToRoadSwitchMenuBinding = snapToRoadSwitchMenuBinding;
    this.surveyControls = surveyControls;
    this.layerPanel = layerPanel;
    this.legendHint = legendHint;
    this.snapLayout = snapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentSurveyorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // needs; a non-null parent still supplies layout params, and addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_surveyor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after the block, where it names the lookup
    // that failed.
    int id;
    // Every null check breaks out of this labelled block to the throw below; the return at its end
    // is reached only after all lookups, including those for the included sub-layouts, have
    // succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest: with both surveyorMap and snapLayout absent, only R.id.surveyorMap is reported.
      id = R.id.surveyorMap;
      FrameLayout surveyorMap = ViewBindings.findChildViewById(rootView, id);
      if (surveyorMap == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The progress views are checked as a run: selectedPlaceSearchProgressbar, progressBar,
      // progressBar2, progressBar3, then the FrameLayout progressBarLayout and the circular
      // indicator.
      id = R.id.selectedPlaceSearchProgressbar;
      ProgressBar selectedPlaceSearchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaceSearchProgressbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvSelectedPolygonName;
      TextView tvSelectedPolygonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPolygonName == null) {
        break missingId;
      }

      id = R.id.tvPlaybackCount;
      TextView tvPlaybackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackCount == null) {
        break missingId;
      }

      id = R.id.surveyActionText;
      TextView surveyActionText = ViewBindings.findChildViewById(rootView, id);
      if (surveyActionText == null) {
        break missingId;
      }

      // The three AppCompatButton lookups come before the MaterialButton ones; order here only
      // decides which missing id is reported first.
      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.appCompatButton2;
      AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton2 == null) {
        break missingId;
      }

      id = R.id.appCompatButton3;
      AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton3 == null) {
        break missingId;
      }

      // The six MaterialButton lookups follow; a view at any of these ids that is not a
      // MaterialButton fails the assignment with ClassCastException instead of reaching the
      // missing-view message.
      id = R.id.btnDeleteMarker;
      MaterialButton btnDeleteMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMarker == null) {
        break missingId;
      }

      id = R.id.btnEndPoint;
      MaterialButton btnEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPoint == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.addFinalSubmitButton;
      MaterialButton addFinalSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addFinalSubmitButton == null) {
        break missingId;
      }

      // FloatingActionButton lookups run from here through floatingActionButton17; playbackMenu,
      // also a FloatingActionButton, is checked later, after the panel layouts.
      id = R.id.btnDelete;
      FloatingActionButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnQuickBoq;
      FloatingActionButton btnQuickBoq = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBoq == null) {
        break missingId;
      }

      id = R.id.addAreaListFAB;
      FloatingActionButton addAreaListFAB = ViewBindings.findChildViewById(rootView, id);
      if (addAreaListFAB == null) {
        break missingId;
      }

      id = R.id.deleteFAB;
      FloatingActionButton deleteFAB = ViewBindings.findChildViewById(rootView, id);
      if (deleteFAB == null) {
        break missingId;
      }

      id = R.id.fabGroup;
      FloatingActionButton fabGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabGroup == null) {
        break missingId;
      }

      id = R.id.fabTools;
      FloatingActionButton fabTools = ViewBindings.findChildViewById(rootView, id);
      if (fabTools == null) {
        break missingId;
      }

      id = R.id.buttonPlay;
      FloatingActionButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      FloatingActionButton buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      // The numbered series is checked in numeric order, 1 through 14 and then 16 and 17.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingActionButton2;
      FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton3;
      FloatingActionButton floatingActionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton3 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton4;
      FloatingActionButton floatingActionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton4 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton5;
      FloatingActionButton floatingActionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton5 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton6;
      FloatingActionButton floatingActionButton6 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton6 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton7;
      FloatingActionButton floatingActionButton7 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton7 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton8;
      FloatingActionButton floatingActionButton8 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton8 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton9;
      FloatingActionButton floatingActionButton9 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton9 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton10;
      FloatingActionButton floatingActionButton10 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton10 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton11;
      FloatingActionButton floatingActionButton11 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton11 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton12;
      FloatingActionButton floatingActionButton12 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton12 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton13;
      FloatingActionButton floatingActionButton13 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton13 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton14;
      FloatingActionButton floatingActionButton14 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton14 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton16;
      FloatingActionButton floatingActionButton16 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton16 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton17;
      FloatingActionButton floatingActionButton17 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton17 == null) {
        break missingId;
      }

      // Panel and menu layouts follow; buildingCreationHint, a TextView, sits between the
      // LinearLayouts in check order.
      id = R.id.buildingCreationToolbar;
      LinearLayout buildingCreationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buildingCreationToolbar == null) {
        break missingId;
      }

      id = R.id.buildingCreationActions;
      LinearLayout buildingCreationActions = ViewBindings.findChildViewById(rootView, id);
      if (buildingCreationActions == null) {
        break missingId;
      }

      id = R.id.buildingCreationHint;
      TextView buildingCreationHint = ViewBindings.findChildViewById(rootView, id);
      if (buildingCreationHint == null) {
        break missingId;
      }

      id = R.id.laneSegmentInfoLayout;
      LinearLayout laneSegmentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (laneSegmentInfoLayout == null) {
        break missingId;
      }

      id = R.id.laneSegmentActionLayout;
      LinearLayout laneSegmentActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (laneSegmentActionLayout == null) {
        break missingId;
      }

      id = R.id.roadMarkerPanel;
      LinearLayout roadMarkerPanel = ViewBindings.findChildViewById(rootView, id);
      if (roadMarkerPanel == null) {
        break missingId;
      }

      id = R.id.toolsMenu;
      LinearLayout toolsMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolsMenu == null) {
        break missingId;
      }

      id = R.id.optionsMenu;
      LinearLayout optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      id = R.id.pausedOverlay;
      View pausedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pausedOverlay == null) {
        break missingId;
      }

      id = R.id.resumeSurveyHint;
      TextView resumeSurveyHint = ViewBindings.findChildViewById(rootView, id);
      if (resumeSurveyHint == null) {
        break missingId;
      }

      id = R.id.taggingOverlay;
      View taggingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (taggingOverlay == null) {
        break missingId;
      }

      id = R.id.mockToolBar;
      LinearLayout mockToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mockToolBar == null) {
        break missingId;
      }

      id = R.id.playbackMenu;
      FloatingActionButton playbackMenu = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenu == null) {
        break missingId;
      }

      // For an included sub-layout the id is that of the include, which the included root takes
      // on, so the view found here is that root; it is held as plain View with no cast applied at
      // this point.
      id = R.id.surveyorLayoutHeaderBinding;
      View surveyorLayoutHeaderBindingView = ViewBindings.findChildViewById(rootView, id);
      if (surveyorLayoutHeaderBindingView == null) {
        break missingId;
      }
      // The nested bind runs before the footer is looked up; any exception it throws is not caught
      // here, so it leaves this method at once instead of going through the missingId message
      // below.
      SurveyorLayoutHeaderBinding surveyorLayoutHeaderBinding = SurveyorLayoutHeaderBinding.bind(surveyorLayoutHeaderBindingView);

      id = R.id.surveyorLayoutFooterBinding;
      View surveyorLayoutFooterBindingView = ViewBindings.findChildViewById(rootView, id);
      if (surveyorLayoutFooterBindingView == null) {
        break missingId;
      }
      // Same pattern as the header: presence is checked here, then the sub-layout's bind builds
      // its binding from the found root.
      SurveyorLayoutFooterBinding surveyorLayoutFooterBinding = SurveyorLayoutFooterBinding.bind(surveyorLayoutFooterBindingView);

      id = R.id.bottomsheetLaneSurveyControlBinding;
      View bottomsheetLaneSurveyControlBindingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetLaneSurveyControlBindingView == null) {
        break missingId;
      }
      BottomsheetLaneSurveyControlBinding bottomsheetLaneSurveyControlBinding = BottomsheetLaneSurveyControlBinding.bind(bottomsheetLaneSurveyControlBindingView);

      id = R.id.bottomsheetEditRoadBinding;
      View bottomsheetEditRoadBindingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetEditRoadBindingView == null) {
        break missingId;
      }
      // Each later sub-layout is found only after every earlier sub-layout's bind has returned.
      BottomsheetEditRoadBinding bottomsheetEditRoadBinding = BottomsheetEditRoadBinding.bind(bottomsheetEditRoadBindingView);

      id = R.id.snapToRoadSwitchMenuBinding;
      View snapToRoadSwitchMenuBindingView = ViewBindings.findChildViewById(rootView, id);
      if (snapToRoadSwitchMenuBindingView == null) {
        break missingId;
      }
      SnapToRoadSwitchMenuBinding snapToRoadSwitchMenuBinding = SnapToRoadSwitchMenuBinding.bind(snapToRoadSwitchMenuBindingView);

      // The remaining four sub-layouts use ids named after the fields rather than the binding
      // classes.
      id = R.id.surveyControls;
      View surveyControlsView = ViewBindings.findChildViewById(rootView, id);
      if (surveyControlsView == null) {
        break missingId;
      }
      LayoutSurveyControlsBinding surveyControls = LayoutSurveyControlsBinding.bind(surveyControlsView);

      id = R.id.layerPanel;
      View layerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (layerPanelView == null) {
        break missingId;
      }
      LayoutLayerPanelBinding layerPanel = LayoutLayerPanelBinding.bind(layerPanelView);

      id = R.id.legendHint;
      View legendHintView = ViewBindings.findChildViewById(rootView, id);
      if (legendHintView == null) {
        break missingId;
      }
      LayoutLegendHintBinding legendHint = LayoutLegendHintBinding.bind(legendHintView);

      id = R.id.snapLayout;
      View snapLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (snapLayoutView == null) {
        break missingId;
      }
      LayoutSnapLabelBinding snapLayout = LayoutSnapLabelBinding.bind(snapLayoutView);

      // Reached only with every local non-null; the root cast throws ClassCastException if the
      // fragment_surveyor root is not a ConstraintLayout.
      return new FragmentSurveyorBinding((ConstraintLayout) rootView, surveyorMap, fragmentContainerView, searchView, selectedPlaceSearchProgressbar, progressBar, progressBar2, progressBar3, progressBarLayout, circularProgressIndicator, cardView, imageView, imageView2, imageView3, imageView4, textView2, tvSelectedPolygonName, tvPlaybackCount, surveyActionText, appCompatButton, appCompatButton2, appCompatButton3, btnDeleteMarker, btnEndPoint, btnClear, btnDone, cancelButton, addFinalSubmitButton, btnDelete, btnQuickBoq, addAreaListFAB, deleteFAB, fabGroup, fabTools, buttonPlay, buttonStop, floatingActionButton, floatingActionButton2, floatingActionButton3, floatingActionButton4, floatingActionButton5, floatingActionButton6, floatingActionButton7, floatingActionButton8, floatingActionButton9, floatingActionButton10, floatingActionButton11, floatingActionButton12, floatingActionButton13, floatingActionButton14, floatingActionButton16, floatingActionButton17, buildingCreationToolbar, buildingCreationActions, buildingCreationHint, laneSegmentInfoLayout, laneSegmentActionLayout, roadMarkerPanel, toolsMenu, optionsMenu, pausedOverlay, resumeSurveyHint, taggingOverlay, mockToolBar, playbackMenu, surveyorLayoutHeaderBinding, surveyorLayoutFooterBinding, bottomsheetLaneSurveyControlBinding, bottomsheetEditRoadBinding, snapToRoadSwitchMenuBinding, surveyControls, layerPanel, legendHint, snapLayout);
    }
    // getResourceName yields the package:type/name form of the failing id and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
