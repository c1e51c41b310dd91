package com.dravibex.fiverse.surveyor.presentation

import V2.markerIconSuffix
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_permission_tracker.presentation.model.RequestPermissionType
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.setSafeClickListener
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

/**
 * Map screen for surveyors. It registers itself for the map, form, bottom sheet, permission
 * tracking and polygon creation callbacks it implements.
 */
@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),  BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding
    private var isSurveyorUser: Boolean = false

    lateinit var map: GoogleMap

    internal lateinit var permissionTrackingManager: PermissionTrackingManager

    private lateinit var polygonCreatingManager: PolygonCreatingManager

    private lateinit var polylineEditingManager: PolylineEditingManager

    internal var selectedMapObjLatLng: LatLng? = null

    internal var selectedMapObjID: String? = null

    internal val isFormDetailExist = MutableLiveData<Boolean>()

    internal val currentOperationType = MutableLiveData<AddNwLayerType?>()

    /**
     * Markers placed while drawing a building. A null or short list keeps the save button
     * (floatingActionButton13) hidden.
     */
    private val buildingCreationMarkers = MutableLiveData<MutableList<Marker>?>()

    /**
     * Adds one marker for the current AddNwLayerType to the MISSING layer, then passes it to
     * onMarkerValid. Any failed check returns without calling the callback.
     */
    private fun handleAddNwLayerTypeCommon(
        markerLocation: LatLng,
        randomID: Long,
        onMarkerValid: (Marker) -> Unit
    ) {
        // Runs before anything touches the map, so a failed check leaves no marker behind.
        if (!validateOperation(
                "ZWUJHV",
                getString(R.string.miss_cable_missroad_error),
                50.0
            )
        ) return

        val layerType: AddNwLayerType? = currentOperationType.d()
        if (layerType == null) {
            Timber.tag("addLayerItem")
            Timber.e("addLayerItem: LayerType is null")
            return
        }

        // The same string is used as the drawable name, so it must match an existing drawable
        // resource.
        val uniqueIdentity =
            "${layerType.entityType.value}_${LayerType.MISSING.value}_${markerIconSuffix()}"
        // The tag is the identity plus "@" and the id. For example, identity "X" and id 42 give
        // "X@42". It is the key compared against selectedMapObjID elsewhere.
        val tag = "${uniqueIdentity}@${randomID}"

        val drawableId = Utility.getDrawableIdByName(uniqueIdentity)

        // ✅ Add a new map Marker
        val newMarker = MapUtility.addMarker(map, markerLocation, drawableId, true, null)
        // A null marker is reported as being outside the polygon area.
        if (newMarker == null) {
            showFragmentToastMessage("you_are_outside_the_polygon_area", true)
            return
        }

        val missingRoads = mapLayerController.getLayerItems(
            layerType.entityType,
            LayerType.MISSING,
            viewModel.currentUserSurveyType
        )
        // The marker already exists here, so this path and the location check below call f() on it
        // before returning.
        if (missingRoads == null) {
            newMarker.f()
            showFragmentToastMessage(layerType.entityType.value + " variable not found", false)
            return
        }

        if (!isLocationValid(newMarker.a())) {
            newMarker.f()
            Timber.tag("addLayerItem")
            Timber.e("addLayerItem: isLocationValid is false, tag: $tag")
            return
        }

        // The marker is stored and tagged before selectedMapObjID and selectedMapObjLatLng point
        // to it, so the selection always refers to a stored item.
        missingRoads.add(newMarker)
        changeDeleteButtonRole()
        newMarker.k(tag)
        selectedMapObjID = tag
        selectedMapObjLatLng = newMarker.a()
        onMarkerValid(newMarker) // ✅ call back to continue custom logic
    }

    /**
     * Wires every button and observer. It uses viewLifecycleOwner, so it can only run while the
     * fragment has a view.
     */
    private fun handleClick() {
        binding.surveyorLayoutHeaderBinding.btnMenu.setOnClickListener {
        }
        isFormDetailExist.f(viewLifecycleOwner) {
        }
        setSafeClickListener(binding.floatingActionButton7) {
            viewModel.onEvent(
                SurveyorEvents.SaveDrawnPolygon(
                    title = "Boundary Polygon",
                    onPolygonSaveSuccess = {
                        viewModel.onEvent(SurveyorEvents.GetSubPolygonEvent)
                        binding.floatingActionButton13.visibility = View.VISIBLE
                    },
                    routeEnable = false
                )
            )
        }
        buildingCreationMarkers.f(viewLifecycleOwner) {
            // The building save button appears only once at least two markers exist.
            if (it != null && it.size >= 2) {
                Timber.tag("SurveyorFragment/handleClick")
                Timber.d("buildingMarkers: $it")
                binding.floatingActionButton13.visibility = View.VISIBLE
            } else {
                binding.floatingActionButton13.visibility = View.GONE
            }
        }
        setSafeClickListener(binding.floatingActionButton13) {
            viewModel.onEvent(
                SurveyorEvents.SaveDrawBuildingPolygon(
                    onPolygonSaveSuccess = {

                    }
                )
            )
            // Reset button visibility
            binding.floatingActionButton13.visibility = View.GONE
        }
        binding.surveyorLayoutHeaderBinding.btnAlert.setOnClickListener {
            showBottomSheet(
                SurveyorAlertSheet.newInstance(childFragmentManager),
                SurveyorAlertSheet.TAG
            )
        }
        binding.surveyorLayoutHeaderBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        setSafeClickListener(binding.floatingActionButton12) {
            // Drawing a new building is refused when a building polygon layer already exists here.
            if (mapLayerController.getLayer(
                    EntityType.BUILDING,
                    LayerType.POLYGON,
                    true
                ) != null
            ) {
                showFragmentToastMessage("This area has polygon, So cannot draw here")
                return@setSafeClickListener
            }
            viewModel.onEvent(SurveyorEvents.CreateBuildingPolygonEvent())
            // The state is read again after starting. If starting leaves the state at DRAFT, the
            // check below finishes the polygon in the same click.
            if (polygonCreatingManager.getState() == PolygonCreatingManager.State.NODATAINSERTED) {
                if (!polygonCreatingManager.isPolygonDraft()) {
                    polygonCreatingManager.startPolygonDrawingOrDraft(true)
                    // Hide the button when drawing starts
                    binding.floatingActionButton13.visibility = View.GONE
                } else {
                    polygonCreatingManager.startPolygonDrawingOrDraft(false)
                }
            }
            if (polygonCreatingManager.getState() == PolygonCreatingManager.State.DRAFT) {
                polygonCreatingManager.finishPolygon()
                // PolygonDrawnForBuilding is sent only when finishPolygon leaves the state at
                // DRAWING.
                if (polygonCreatingManager.getState() == PolygonCreatingManager.State.DRAWING) {
                    viewModel.onEvent(SurveyorEvents.PolygonDrawnForBuilding)
                }
                // Hide the button when drawing finishes
                binding.floatingActionButton13.visibility = View.GONE
            }
        }
        setSafeClickListener(binding.floatingActionButton2) {
            polyLineDrawingManager.handlePolyLinePolygonButtonClick(this)
        }
        setSafeClickListener(binding.appCompatButton2) {
            viewModel.onEvent(SurveyorEvents.SaveData)
        }
        setSafeClickListener(binding.floatingActionButton) {
            viewModel.onEvent(SurveyorEvents.ShowTools)
        }
        setSafeClickListener(binding.imageView2) {
            viewModel.onEvent(SurveyorEvents.HidePolygonEvent)
        }

        setSafeClickListener(binding.imageView3) {
            viewModel.onEvent(SurveyorEvents.HideDrawingToolsEvent)
        }



        binding.floatingActionButton8.setOnClickListener {
            polygonCreatingManager.clearPolygon()
        }
        binding.appCompatButton.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ClosePolygonEvent)
        }
        setSafeClickListener(binding.appCompatButton3) {
            viewModel.onEvent(SurveyorEvents.FlyToGpsLocation)
        }
        binding.floatingActionButton17.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ShowBoundaryPolygon)
        }
        // Both arguments are ignored, so every change sends the same toggle event, including
        // changes made in code.
        binding.snapToRoadSwitchMenuBinding.switchSnapToRoad.setOnCheckedChangeListener { _, _ ->
            viewModel.onEvent(SurveyorEvents.SnapToRoadSwitch)
        }
        binding.floatingActionButton10.setOnClickListener {
            polyLineDrawingManager.dropPoint(true)
        }
        binding.floatingActionButton11.setOnClickListener {
            polyLineDrawingManager.stopDrawing()
        }
        binding.floatingActionButton3.setOnClickListener {
            // SUB_SECTION requests finish the drawn polygon first, before the request type is
            // checked and any coordinates are gathered.
            if (permissionTrackingManager.requestType == RequestPermissionType.SUB_SECTION) {
                polygonCreatingManager.finishPolygon()
            }
            with(permissionTrackingManager) {
                val type = requestType
                if (type == null) {
                    hostFragment.showFragmentToastMessage("Choose a permission type", false)
                } else if (type.ordinal == 0 || type.ordinal == 2) {
                    // Only the first and third permission types create a child order
                    val parentId = persistenceManager.getOrderId()
                    // nextInt(3000) gives 0..2999, so an id looks like "<orderId>_child_1234".
                    val childId = parentId + "_child_" + java.util.Random().nextInt(3000)
                    // LinkedHashSet drops vertices shared between polygons and keeps the order
                    // they were first seen in. LatLng compares by latitude and longitude.
                    val coordinates = LinkedHashSet<LatLng>()
                    for (polygon in polygons) {
                        for (point in polygon.a()) {
                            coordinates.add(LatLng(point.latitude, point.longitude))
                        }
                    }
                    createChildOrder(parentId, childId, coordinates)
                }
            }
        }
        binding.floatingActionButton4.setOnClickListener {
            val fragment = permissionTrackingManager.viewChildOrdersFragment
            // The dialog is shown only when it is not already visible, so repeated taps do not
            // show it twice.
            if (!fragment.isVisible) {
                permissionTrackingManager.initializeChildOrders()

                val bundle = Bundle().apply {
                    putString("", permissionTrackingManager.persistenceManager.getOrderId())
                    putParcelableArray(
                        "ChildOrders",
                        permissionTrackingManager.childOrders.toTypedArray()
                    )
                    // Only the ids of visible KML entries are passed, so the dialog can mark which
                    // child orders are shown.
                    val visibleIDs = permissionTrackingManager.kmlLayerManager.kmlDataList
                        .filter { it.isVisible }
                        .map { it.id }
                        .toTypedArray()
                    putStringArray("VisibleChildOrders", visibleIDs)
                }
                fragment.arguments = bundle
                fragment.show(
                    permissionTrackingManager.hostFragment.childFragmentManager,
                    "ViewChildOrdersFragment"
                )
            }
        }
        binding.floatingActionButton9.setOnClickListener {
            with(polylineEditingManager) {
                Timber.tag("editd polygon array")
                Timber.d(points.toString())
                Timber.tag("mid location array")
                // This requires selectedIndex to have a point on each side. The first or last
                // point would index outside points.
                Timber.d("clicked marker: ${points[selectedIndex]} clciked marker plus 1: ${points[selectedIndex - 1]} ${points[selectedIndex + 1]}")

                selectedMarker?.g(false)
                val aheadLoc = Utility.toLocation(points[selectedIndex - 1])
                val selectedLoc = Utility.toLocation(points[selectedIndex])
                val afterLoc = Utility.toLocation(points[selectedIndex + 1])
                // The ahead and after markers span the segments before and after the selected
                // point.
                aheadMarker = createMarker(aheadLoc, selectedLoc, "AheadMarkerTag")
                afterMarker = createMarker(selectedLoc, afterLoc, "AfterMarkerTag")
                uiChangeListener?.applyUiState(
                    drawVisible = true,
                    dragVisible = false,
                    jobVisible = false,
                    infoText = null
                )
            }
        }

        binding.bottomsheetEditRoadBinding.btnDeleteCoordinate.setOnClickListener {
            showDeleteMissingRoadCoordinateDialog()
        }
        binding.bottomsheetEditRoadBinding.btnRoadEditingSession.setOnClickListener {
            showRoadEditingSessionDialog()
        }
        binding.bottomsheetEditRoadBinding.btnEnableEditing.setOnClickListener {
            enablePolylineEditing()
        }
        // Swaps the single "show actions" button for the action buttons, and hides cancel.
        binding.bottomsheetLaneSurveyControlBinding.btnShowActions.setOnClickListener {
            binding.bottomsheetLaneSurveyControlBinding.btnShowActions.visibility = View.GONE
            binding.bottomsheetLaneSurveyControlBinding.btnStartLaneSurvey.visibility = View.VISIBLE
            binding.bottomsheetLaneSurveyControlBinding.btnDeleteMissingRoad.visibility = View.VISIBLE


            binding.bottomsheetLaneSurveyControlBinding.btnCancel.visibility = View.GONE
        }
        binding.bottomsheetLaneSurveyControlBinding.btnStartLaneSurvey.setOnClickListener {
            binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
            val missingRoadPolylines = mapLayerController.getLayerItems(
                EntityType.ROAD,
                LayerType.MISSING,
                viewModel.currentUserSurveyType
            )
            if (missingRoadPolylines == null) {
                Timber.e("btnStartLaneSurvey: missingRoadPolylines not found")
                return@setOnClickListener
            }
            // The polyline is found by comparing its tag with selectedMapObjID, the same tag
            // format set when an item is added.
            val missingRoad = missingRoadPolylines.firstOrNull {
                val polylineTag: Any? = (it as Polyline).d()
                polylineTag.toString().equals(selectedMapObjID)
            } as Polyline?

            if (missingRoad == null) {
                Timber.e("btnStartLaneSurvey: missingRoad not found")
                return@setOnClickListener
            }

            performPolylineOperation(missingRoad)
        }
        binding.bottomsheetLaneSurveyControlBinding.btnCancel.setOnClickListener {
            selectedMapObjID = ""
            binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE
        }
        binding.bottomsheetLaneSurveyControlBinding.btnDeleteMissingRoad.setOnClickListener {
            showDeleteMissingRoadDialog()
        }

        binding.imageView.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.BackOverRoute)
        }
        binding.imageView4.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ForwardOverRoute)
        }

        // Non-surveyor users load sub polygons at once. Otherwise they load after the boundary
        // polygon is saved.
        if (!isSurveyorUser) {
            viewModel.onEvent(SurveyorEvents.GetSubPolygonEvent)
        }

    }
}
