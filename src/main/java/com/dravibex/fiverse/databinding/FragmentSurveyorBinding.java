package com.dravibex.fiverse.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dravibex.fiverse.feature_search.presentation.SearchView;

/**
 * Views of the surveyor map screen, rooted at a ConstraintLayout. Besides plain widgets it carries
 * four nested binding objects: editRoadRoute, laneSurveyControls, surveyorCameraSwitchMenu and
 * surveyorLayoutHeader. Those are not Views, so their children are reached through the nested
 * binding's own fields. All fields are assigned once in the constructor and never change.
 */
public final class FragmentSurveyorBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addMarker;

    @NonNull
    public final ImageView addMarkerFilter;

    @NonNull
    public final FloatingActionButton addPlanFloatingButton;

    @NonNull
    public final FloatingActionButton additionalActions;

    @NonNull
    public final ImageView aiButton;

    @NonNull
    public final ImageView arButton;

    @NonNull
    public final FloatingActionButton centerUserLocationButton;

    @NonNull
    public final FloatingActionButton current;

    @NonNull
    public final FloatingActionButton deleteMarkerButton;

    /**
     * deleteProgressIndicator is a material CircularProgressIndicator, while the other progress
     * fields are plain ProgressBar. Their APIs differ, so code cannot treat them alike.
     */
    @NonNull
    public final CircularProgressIndicator deleteProgressIndicator;

    @NonNull
    public final FloatingActionButton detectGap;

    @NonNull
    public final FloatingActionButton distributionCable;

    @NonNull
    public final BottomsheetEditRoadBinding editRoadRoute;

    @NonNull
    public final ProgressBar editRoadRouteProgressBar;

    @NonNull
    public final FloatingActionButton editRoutesButton;

    @NonNull
    public final FloatingActionButton externalSurveyLayerSwitcherButton;

    @NonNull
    public final FloatingActionButton feedPoleTap;

    @NonNull
    public final BottomsheetLaneSurveyControlBinding laneSurveyControls;

    @NonNull
    public final FloatingActionButton layerTap;

    @NonNull
    public final FloatingActionButton layerTapCurrent;

    /**
     * Held in addition to rootView. Nothing here requires it to be a different object.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FloatingActionButton legend;

    @NonNull
    public final FloatingActionButton mapOperatorSwitch;

    @NonNull
    public final ImageView next;

    @NonNull
    public final AppCompatButton nextManualSurvey;

    @NonNull
    public final ProgressBar nextProgressIndicator;

    @NonNull
    public final FloatingActionButton numbering;

    /**
     * This SearchView is the app's own feature_search presentation class, not the appcompat widget
     * used by FragmentOrderBinding. The two are not interchangeable.
     */
    @NonNull
    public final SearchView search;

    @NonNull
    public final AppCompatButton showLaneSettingButton;

    @NonNull
    public final CardView showLaneSettingLayout;

    @NonNull
    public final AppCompatButton startManualSurvey;

    @NonNull
    public final ProgressBar startProgressIndicator;

    @NonNull
    public final TextView stateHeading;

    /**
     * Typed as a LinearLayout, unlike startManualSurvey and nextManualSurvey, which are
     * AppCompatButton. Button-only APIs are not available on it.
     */
    @NonNull
    public final LinearLayout stopManualSurvey;

    /**
     * Holds the container view, not a fragment. The fragment shown inside has to be obtained
     * through a FragmentManager.
     */
    @NonNull
    public final FragmentContainerView surveyorCameraFragment;

    @NonNull
    public final SnapToRoadSwitchMenuBinding surveyorCameraSwitchMenu;

    @NonNull
    public final FloatingActionButton surveyorCameraToggleButton;

    @NonNull
    public final SurveyorLayoutHeaderBinding surveyorLayoutHeader;

    @NonNull
    public final TextView surveyorRunningDistance;

    @NonNull
    public final TextView surveyorRunningTime;

    /**
     * Arguments must follow the parameter order exactly. Many neighbours share a type, such as the
     * many FloatingActionButton parameters, so a swapped pair would still compile and silently
     * bind the wrong views.
     */
    public FragmentSurveyorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addMarker, @NonNull ImageView addMarkerFilter,
            @NonNull FloatingActionButton addPlanFloatingButton,
            @NonNull FloatingActionButton additionalActions, @NonNull ImageView aiButton,
            @NonNull ImageView arButton,
            @NonNull FloatingActionButton centerUserLocationButton,
            @NonNull FloatingActionButton current, @NonNull FloatingActionButton deleteMarkerButton,
            @NonNull CircularProgressIndicator deleteProgressIndicator,
            @NonNull FloatingActionButton detectGap,
            @NonNull FloatingActionButton distributionCable,
            @NonNull BottomsheetEditRoadBinding editRoadRoute,
            @NonNull ProgressBar editRoadRouteProgressBar,
            @NonNull FloatingActionButton editRoutesButton,
            @NonNull FloatingActionButton externalSurveyLayerSwitcherButton,
            @NonNull FloatingActionButton feedPoleTap,
            @NonNull BottomsheetLaneSurveyControlBinding laneSurveyControls,
            @NonNull FloatingActionButton layerTap, @NonNull FloatingActionButton layerTapCurrent,
            @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton legend,
            @NonNull FloatingActionButton mapOperatorSwitch, @NonNull ImageView next,
            @NonNull AppCompatButton nextManualSurvey, @NonNull ProgressBar nextProgressIndicator,
            @NonNull FloatingActionButton numbering, @NonNull SearchView search,
            @NonNull AppCompatButton showLaneSettingButton,
            @NonNull CardView showLaneSettingLayout,
            @NonNull AppCompatButton startManualSurvey,
            @NonNull ProgressBar startProgressIndicator, @NonNull TextView stateHeading,
            @NonNull LinearLayout stopManualSurvey,
            @NonNull FragmentContainerView surveyorCameraFragment,
            @NonNull SnapToRoadSwitchMenuBinding surveyorCameraSwitchMenu,
            @NonNull FloatingActionButton surveyorCameraToggleButton,
            @NonNull SurveyorLayoutHeaderBinding surveyorLayoutHeader,
            @NonNull TextView surveyorRunningDistance,
            @NonNull TextView surveyorRunningTime) {
        this.rootView = rootView;
        this.addMarker = addMarker;
        this.addMarkerFilter = addMarkerFilter;
        this.addPlanFloatingButton = addPlanFloatingButton;
        this.additionalActions = additionalActions;
        this.aiButton = aiButton;
        this.arButton = arButton;
        this.centerUserLocationButton = centerUserLocationButton;
        this.current = current;
        this.deleteMarkerButton = deleteMarkerButton;
        this.deleteProgressIndicator = deleteProgressIndicator;
        this.detectGap = detectGap;
        this.distributionCable = distributionCable;
        this.editRoadRoute = editRoadRoute;
        this.editRoadRouteProgressBar = editRoadRouteProgressBar;
        this.editRoutesButton = editRoutesButton;
        this.externalSurveyLayerSwitcherButton = externalSurveyLayerSwitcherButton;
        this.feedPoleTap = feedPoleTap;
        this.laneSurveyControls = laneSurveyControls;
        this.layerTap = layerTap;
        this.layerTapCurrent = layerTapCurrent;
        this.constraintLayout = constraintLayout;
        this.legend = legend;
        this.mapOperatorSwitch = mapOperatorSwitch;
        this.next = next;
        this.nextManualSurvey = nextManualSurvey;
        this.nextProgressIndicator = nextProgressIndicator;
        this.numbering = numbering;
        this.search = search;
        this.showLaneSettingButton = showLaneSettingButton;
        this.showLaneSettingLayout = showLaneSettingLayout;
        this.startManualSurvey = startManualSurvey;
        this.startProgressIndicator = startProgressIndicator;
        this.stateHeading = stateHeading;
        this.stopManualSurvey = stopManualSurvey;
        this.surveyorCameraFragment = surveyorCameraFragment;
        this.surveyorCameraSwitchMenu = surveyorCameraSwitchMenu;
        this.surveyorCameraToggleButton = surveyorCameraToggleButton;
        this.surveyorLayoutHeader = surveyorLayoutHeader;
        this.surveyorRunningDistance = surveyorRunningDistance;
        this.surveyorRunningTime = surveyorRunningTime;
    }

}
