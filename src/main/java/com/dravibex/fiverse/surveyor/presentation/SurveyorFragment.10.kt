package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import android.view.View
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.MarkerManager

/**
 * Survey map screen that handles the survey controls, missing building and road layers, and
 * polyline editing. It implements the listener interfaces of the sheets, dialogs and managers it
 * drives.
 */
@AndroidEntryPoint
class  SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    var map: GoogleMap? = null
    lateinit var binding: FragmentSurveyorBinding

    private var checkInitializerSurvey: Boolean = false
    private var isPolylineEditingInProgress: Boolean = false
    private var selectedMapObjID: String? = null
    private lateinit var onBackPressed: OnBackPressedCallback

    private lateinit var polylineEditingManager: PolylineEditingManager
    private val isSurveyorAutoPaused = MutableLiveData<Boolean>()
    private val currentOperationType = MutableLiveData<AddNwLayerType>()
    private var operationalRoadMarkers: List<Marker> = emptyList()
    private val buildingCreationMarkers = MutableLiveData<List<Marker>>()

    // Applies the pending segment edit to the polyline and redraws it with its markers
    private fun applyPolylineEdit(fragment: SurveyorFragment, view: View) {
        val polylineEditingManager = fragment.polylineEditingManager
        polylineEditingManager.uiChangeListener?.applyUiState(
            editingOfMarkerInProgressChange = false,
            markerEditingOptionsVisibleChange = false
        )
        polylineEditingManager.googleMap.j().w(true)
        polylineEditingManager.markerSelected = false


        // Duplicate coordinates are removed from the pending segment before it is spliced in.
        // Without this, a point repeated by successive drag events would be inserted twice.
        polylineEditingManager.segmentPoints =
            polylineEditingManager.segmentPoints.distinct().toMutableList()
        polylineEditingManager.previewPolyline?.f()
        polylineEditingManager.afterMarker?.f()
        polylineEditingManager.beforeMarker?.f()

        // Perform the operation based on the drag action type
        when (polylineEditingManager.dragAction) {
            "AddAfter" -> {

                // Inserting at selectedIndex + 1 is valid even when the selected point is the last
                // one, because addAll at index == size appends.
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex + 1,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragEnd" -> {
                // DragEnd replaces the selected vertex with the segment. For example, points
                // [A,B,C] with selectedIndex 1 and segment [X,Y] become [A,X,Y,C]. An empty
                // segment simply removes B.
                polylineEditingManager.points.removeAt(polylineEditingManager.selectedIndex)
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragAddBefore" -> {
                // The "before" variants insert at selectedIndex, which pushes the selected vertex
                // after the segment. For example, [A,B,C] at index 1 with [X] becomes [A,X,B,C].
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "DragAddAfter" -> {
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex + 1,
                    polylineEditingManager.segmentPoints
                )
            }

            "AddBefore" -> {
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            "Delete" -> {
                // Delete uses the same remove-then-insert splice as DragEnd, so any segment points
                // take the deleted vertex's place.
                polylineEditingManager.points.removeAt(polylineEditingManager.selectedIndex)
                polylineEditingManager.points.addAll(
                    polylineEditingManager.selectedIndex,
                    polylineEditingManager.segmentPoints
                )
            }

            else -> {

            }
        }

        // The old collection's markers are cleared before a new collection replaces it. Otherwise
        // the stale markers would remain alongside the recreated ones.
        polylineEditingManager.markerCollection?.clear()
        // distinct keeps only the first occurrence of each coordinate. A segment point that equals
        // an existing vertex is therefore dropped wherever it appears, even when the two are not
        // adjacent.
        polylineEditingManager.points = polylineEditingManager.points.distinct().toMutableList()

        // The previous edited polyline is removed before the new one is drawn, so only one magenta
        // line remains on the map.
        polylineEditingManager.editedPolyline?.f()
        val polyline = polylineEditingManager.googleMap.d(
            PolylineOptions().apply {
                this.c(polylineEditingManager.points)
                y = Color.MAGENTA
            }
        )
        polyline.g(true)
        polylineEditingManager.editedPolyline = polyline

        // Reset marker collection
        polylineEditingManager.markerCollection =
            polylineEditingManager.markerManager?.let { MarkerManager.Collection(it) }

        // Recreate markers for all points
        polylineEditingManager.points.forEach { latLng ->
            Utility.setCurrentLocationMarker(polylineEditingManager.markerCollection, latLng)
        }

        // Editing is finished only after the points, polyline and markers have all been rebuilt.
        polylineEditingManager.finishEditing()
    }

    // Drops the pending segment edit and restores the markers of the current polyline
    private fun discardPolylineEdit(fragment: SurveyorFragment, view: View) {
        val polylineEditingManager = fragment.polylineEditingManager
        // Undo, redo and save are disabled because discarding leaves nothing pending to act on.
        polylineEditingManager.uiChangeListener?.applyUiState(
            editingOfPolylineInProgressChange = true,
            isUndoEnabledChange = false,
            isRedoEnabledChange = false,
            isSaveEnabledChange = false
        )
        polylineEditingManager.markerSelected = false
        polylineEditingManager.googleMap.j().w(true)

        polylineEditingManager.previewPolyline?.f()
        polylineEditingManager.afterMarker?.f()
        polylineEditingManager.beforeMarker?.f()

        // points is left untouched here, so the markers are rebuilt from the last applied polyline
        // and the pending segment is lost.
        polylineEditingManager.markerCollection?.clear()
        polylineEditingManager.points.forEach { latLng ->
            Utility.setCurrentLocationMarker(polylineEditingManager.markerCollection, latLng)
        }

        polylineEditingManager.uiChangeListener?.applyUiState(
            editingOfMarkerInProgressChange = false,
            markerEditingOptionsVisibleChange = false
        )

        polylineEditingManager.finishEditing()
    }

    private fun onOverflowMenuClick(fragment: SurveyorFragment, view: View) {
        fragment.showOverflowMenu()
    }

    private fun onMissingRoadDeleteDismissed(): Unit {
    }

    private fun onSurveyRunningChanged(fragment: SurveyorFragment, b1: Boolean?): Unit {
        // A null value leaves the button label as it was.
        if (b1 != null) {
            if (b1) {
                fragment.binding.appCompatButton2.setText(R.string.str_pause)
            } else {
                fragment.binding.appCompatButton2.setText(R.string.survey_start)
            }
        }
    }

    private fun onBuildingMarkersChanged(fragment: SurveyorFragment, it: List<*>): Unit {
        // The submit button appears only once at least three building markers exist. Below three,
        // this makes no change, so whatever was shown before remains.
        if (it.size >= 3) {
            fragment.binding.floatingActionButton13.visibility = View.VISIBLE
            fragment.binding.floatingActionButton8.visibility = View.GONE
            fragment.binding.cardView.visibility = View.GONE
        }
    }

    private fun onDeleteMissingLayerClick(fragment: SurveyorFragment, view: View): Unit {
        // Missing-layer actions run only while location tracking is on. A null tracking value
        // counts as off.
        if (LocationService.isTracking.d() == true) {
            when (fragment.currentOperationType.d()) {
                AddNwLayerType.MISSINGBUILDING -> {
                    fragment.removeMissingBuildingOperationalData()
                }

                AddNwLayerType.MISSINGROAD -> {

                    // With more than one road marker, deletion needs confirmation in a dialog. A
                    // single marker is cleared immediately with a toast, and an empty list is
                    // cleared without one.
                    if (fragment.operationalRoadMarkers.size > 1) {
                        CustomDialogFragment.newInstance(
                            0,
                            title = fragment.getString(R.string.delete_polyline),
                            message = fragment.getString(R.string.delete_full_polyline),
                            positiveButtonLabel = fragment.getString(R.string.cancel_operation),
                            negativeButtonLabel = fragment.getString(R.string.dont_delete),
                            showNegativeButton = true,
                            onPositiveAction = { onMissingRoadDeleteConfirmed(fragment) },
                            onNegativeAction = { onMissingRoadDeleteDismissed() },
                        ).show(
                            fragment.childFragmentManager,
                            "MissingRoadDeleteDialog"
                        )
                    } else if (fragment.operationalRoadMarkers.isNotEmpty()) {
                        fragment.clearMissingRoadOperationalData()
                        showFragmentToastMessage(fragment, "missing_road_deleted", true)
                    } else {
                        fragment.clearMissingRoadOperationalData()
                    }


                }

                else -> {

                }
            }

        } else {
            showFragmentToastMessage(
                fragment,
                fragment.getString(R.string.start_show_pause_cancel),
                false
            )
        }

    }

    private fun onMissingRoadDeleteConfirmed(fragment: SurveyorFragment): Unit {
        fragment.clearMissingRoadOperationalData()
        showFragmentToastMessage(fragment, "missing_road_deleted", true)
    }

    private fun onSubmitMissingLayerClick(fragment: SurveyorFragment, view: View): Unit {

        if (LocationService.isTracking.d() == true) {
            when (fragment.currentOperationType.d()) {
                AddNwLayerType.MISSINGBUILDING -> {
                    // When the marker list is null, no building is created, but the buttons,
                    // operation type and camera restriction are still reset below.
                    val buildingMarkers = fragment.buildingCreationMarkers.d()
                    val latLngList =
                        buildingMarkers?.map { marker -> marker.a() }?.toMutableList()
                    if (latLngList != null) {
                        fragment.createMissingBuilding(allLatLng = latLngList)
                    }
                    fragment.binding.floatingActionButton13.visibility = View.GONE
                    fragment.binding.floatingActionButton7.visibility = View.GONE
                    // The operation type is reset after every building submit, so the next
                    // add-network action no longer shows the missing-layer warning.
                    fragment.currentOperationType.m(null)
                    // Camera movement is restricted again once the building submit finishes.
                    fragment.getMapLayerController().setCameraMovementRestricted(true)
                }

                AddNwLayerType.MISSINGROAD -> {
                    // Submitting a missing road always asks for confirmation, even with a single
                    // marker, unlike deletion.
                    CustomDialogFragment.newInstance(
                        0,
                        title = fragment.getString(R.string.str_confirm_submit),
                        message = fragment.getString(R.string.are_you_sure_to_submit_the_missing_road_layer),
                        positiveButtonLabel = fragment.getString(R.string.cancel_operation),
                        negativeButtonLabel = fragment.getString(R.string.dont_submit),
                        showNegativeButton = true,
                        onPositiveAction = { onMissingRoadSubmitConfirmed(fragment) },
                        onNegativeAction = { onMissingRoadSubmitDismissed() },
                    ).show(
                        fragment.childFragmentManager,
                        "MissingRoadSubmitDialog"
                    )
                }

                else -> {

                }
            }
        } else {
            showFragmentToastMessage(
                fragment,
                fragment.getString(R.string.start_show_pause_cancel),
                false
            )

        }
    }

    private fun onMissingRoadSubmitDismissed(): Unit {
    }

    private fun onMissingRoadSubmitConfirmed(fragment: SurveyorFragment): Unit {
        fragment.submitMissingRoadData()
    }

    private fun onPauseSurveyClick(
        fragment: SurveyorFragment,
        view: View
    ): Unit {
        // Only a SYNCED session can pause. A null result does nothing, and any other session state
        // shows the start alert.
        when (fragment.viewModel.checkSessionValidity().d()) {
            SurveyorSession.SYNCED -> {
                if (fragment.selectedMapObjID == MapDrawablesType.SURVEY_MODE_SETUP.id) {
                    showFragmentToastMessage(fragment, "survey_start_alert", true)
                } else {
                    if (fragment.currentOperationType.d() != null) {
                        fragment.showWarningDialogOnAddingMissingLayer(
                            onPositiveAction = { repeatPauseClick(fragment) }
                        )
                    } else {
                        if (fragment.isPolylineEditingInProgress) {
                            fragment.showRoadEditingSessionDialog()
                        } else {
                            fragment.isSurveyorAutoPaused.j(false)
                            fragment.pauseSurvey()
                            // When checkInitializerSurvey is set, pausing also collapses and hides
                            // the search view.
                            if (fragment.checkInitializerSurvey) {
                                fragment.binding.searchView.c(true)
                                fragment.binding.searchView.setVisibility(View.GONE)
                            }
                        }

                    }
                }

            }

            null -> {

            }

            else -> {
                showFragmentToastMessage(fragment, "survey_start_alert", true)
            }
        }

    }

    private fun repeatPauseClick(fragment: SurveyorFragment): Unit {
        // Simulates a tap on the header pause button so the pause flow runs again once the
        // missing-layer warning has been accepted.
        fragment.binding.surveyorLayoutHeaderBinding.pauseButton.performClick()
    }

    private fun onBackClick(fragment: SurveyorFragment, view: View) {
        fragment.onBackPressed.handleOnBackPressed()
    }

    private fun onMapLayersClick(fragment: SurveyorFragment, view: View): Unit {
        // The map layers panel follows the same session rules as pause: SYNCED and past setup, a
        // null session does nothing, and any other state shows the start alert.
        when (fragment.viewModel.checkSessionValidity().d()) {
            SurveyorSession.SYNCED -> {
                if (fragment.selectedMapObjID == MapDrawablesType.SURVEY_MODE_SETUP.id) {
                    showFragmentToastMessage(fragment, "survey_start_alert", true)
                } else {
                    // The lane survey control sheet is hidden first so it does not sit over the
                    // map layers panel.
                    fragment.binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
                    fragment.showMapLayersFragment()

                }
            }

            null -> {

            }

            else -> {
                showFragmentToastMessage(fragment, "survey_start_alert", true)
            }
        }

    }

    private fun onAddNetworkElementClick(
        fragment: SurveyorFragment,
        view: View
    ): Unit {
        if (LocationService.isTracking.d() == true) {
            if (MapDrawablesType.SURVEY_MODE_SETUP.id == fragment.selectedMapObjID) {
                showFragmentToastMessage(fragment, "survey_start_alert", isSuccess = true)
            } else {
                val map = fragment.map
                // A null map, or a value below 12, falls through to the zoom warning toast instead
                // of opening the sheet.
                if (map != null && map.g().x >= 12f) {
                    if (fragment.currentOperationType.d() != null) {
                        // The sheet opener is passed as the positive action, so the network
                        // elements sheet opens only after the warning about the in-progress
                        // missing layer is accepted.
                        fragment.showWarningDialogOnAddingMissingLayer(fragment::showNetworkElementsBottomSheet)
                    } else {
                        // While a road edit is pending, the sheet is not opened and only a
                        // pending-action toast is shown.
                        if (fragment.isPolylineEditingInProgress) {
                            showFragmentToastMessage(fragment, "pending_action_msg", true)
                        }else{
                            fragment.binding.bottomsheetLaneSurveyControlBinding.root.visibility =
                                View.GONE
                            // This assigns the literal string "null", not a Kotlin null. It still
                            // differs from SURVEY_MODE_SETUP's id, so the setup checks elsewhere
                            // treat the survey as past setup.
                            fragment.selectedMapObjID = "null"
                            fragment.showNetworkElementsBottomSheet()
                        }
                    }
                } else {
                    showFragmentToastMessage(fragment, "missing_layer_zoom_warning", true)
                }
            }
        } else {
            // When tracking is off, the alert depends on whether setup mode is still selected: the
            // start alert if so, otherwise the pause alert.
            if (MapDrawablesType.SURVEY_MODE_SETUP.id == fragment.selectedMapObjID) {
                showFragmentToastMessage(fragment, "survey_start_alert", isSuccess = true)

            } else {
                showFragmentToastMessage(fragment, "survey_pause_alert", isSuccess = true)

            }
        }
    }

}
