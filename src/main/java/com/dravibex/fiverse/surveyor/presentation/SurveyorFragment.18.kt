package com.dravibex.fiverse.surveyor.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.buildings.select_building.SelectBuildingFragment
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.map.callback.GoogleMapEventHandler
import app.map.callback.MapReadyListener
import app.map.callback.MarkerDragListener
import app.map.callback.OnCircleClickListener
import app.map.callback.OnMapStateListener
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMapEventHandler, OnCircleClickListener,
    MapReadyListener, OnSaveFormActionInterface, MarkerDragListener, OnMapStateListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    lateinit var mapLayerController: MapLayerController

    private var selectedMapObjLatLng: LatLng? = null

    private var selectedMapObjID: String? = null

    private var currentOperationType = MutableLiveData<Any?>(null)

    private var buildingCreationMarkers = MutableLiveData<MutableList<Marker>?>(null)

    private var circle: Circle? = null

    private var isPolylineEditingInProgress = false

    @Inject
    lateinit var circleKMLManager: CircleKMLManager


    private fun openOtbForm(id: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        // Nothing opens while another major dialog is showing.
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        // Without a user id for this survey type, a toast is shown and no form opens.
        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        OtbFormFragment().also { fragment ->
            val bundle = Bundle().also {
                // Edit mode is granted only if the caller asks for it and the edit action is
                // authorized.
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                // A missing order id is sent as "0" and a missing position as (0.0, 0.0).
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // A form opened for a new element asks before it is closed without saving
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    // Reopening keeps isInstantiating true, so every unsaved close of a new
                    // element brings the warning back.
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openOtbForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "OtbFormFragment")
        }
    }

    private fun openPoleForm(id: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        PoleDetailsFragment().also { fragment ->
            val bundle = Bundle().also {
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // Same close-without-saving warning as the OTB form, reopening this pole form.
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openPoleForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "PoleDetailsFragment")
        }
    }

    private fun openRoadClosureForm(
        id: String, isEditMode: Boolean, isInstantiating: Boolean = false,
    ) {
        if (anyMajorDialogVisible()) return
        val surveyType = selectedMapObjID.toSurveyType()

        val user = viewModel.getUserID(surveyType) ?: run {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        RoadClosureFormFragment().also { fragment ->
            val bundle = Bundle().also {
                it.putBoolean("editMode", isEditMode && isEditActionAuthorized())
                it.putInt("userId", user)
                it.putString("orderId", navArgs.orderID ?: "0")
                it.putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
                it.putString("entityId", id)
                it.putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
                it.putBoolean("isSurveyor", true)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            // Same close-without-saving warning, reopening this road closure form.
            fragment.setupDialogListener { isSaved ->
                if (isInstantiating && !isSaved) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openRoadClosureForm(id, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "RoadClosureFormFragment")
        }
    }

    private fun openSelectBuildingDialog(buildingId: Long, orderId: String, isEditMode: Boolean, isInstantiating: Boolean = false) {
        SelectBuildingFragment().also { fragment ->
            fragment.arguments = bundleOf(
                "building_types" to ArrayList(viewModel.getBuildingTypeList())
            )
            // The chosen type goes on to the building dialog, and isInstantiating is passed along.
            fragment.onBuildingSelected = { buildingType ->
                openBuildingDialog(buildingId, orderId, buildingType, isEditMode, isInstantiating)
            }
            // Cancelling only warns for a new building. When editing, the picker just closes.
            fragment.onCancelled = {
                if (isInstantiating){
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openSelectBuildingDialog(buildingId, orderId, isEditMode, isInstantiating = true)
                    }
                }
            }
            fragment.show(childFragmentManager, "SelectBuildingFragment")
        }
    }

    private fun pauseSurvey() {
        val statusText = binding.surveyControls.pauseSurvey

        // The menus and layer panel are hidden on both pause and resume.
        binding.toolsMenu.setVisibility(View.GONE)
        binding.layerPanel.panelContent.setVisibility(View.GONE)
        binding.optionsMenu.setVisibility(View.GONE)

        // Toggles location tracking between paused and running
        if (LocationService.isTracking.d() == true) {
            binding.pausedOverlay.setVisibility(View.VISIBLE)
            LocationService.isTracking.j(false)
            stopLocationService()
            binding.resumeSurveyHint.setVisibility(View.VISIBLE)
            statusText.setText(2132018047)
        } else {
            binding.pausedOverlay.setVisibility(View.GONE)
            startLocationService()
            LocationService.isTracking.j(true)
            binding.resumeSurveyHint.setVisibility(View.GONE)
            statusText.setText(2132018045)
        }
        // While a polyline is being edited, clickability is left as it is. Otherwise map objects
        // become clickable only when tracking reads false after the toggle.
        if (!isPolylineEditingInProgress) {
            mapLayerController.setMapObjectsClickable(LocationService.isTracking.d() == false)
        }
    }

    private fun performPolylineOperation(polyline: Polyline) {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PerformPolylineOperation(polyline, this))
    }

    private fun prepareKMLCircle() {
        // Without a circle id, a toast is shown and nothing is fetched.
        val circleId = viewModel.getCircleID() ?: run {
            showFragmentToastMessage(this, "circle_id_error", true)
            return
        }

        // This uses the fragment's scope, not the view's. With collectLatest, a new emission
        // cancels any work still running for the previous one.
        lifecycleScope.launch {
            circleKMLManager.fetchCircleKML(circleId).collectLatest(
                PrepareKMLCircleCollector(this@SurveyorFragment, circleId)
            )
        }
    }

    private fun removeCircle() {
        // The reference is cleared as well, so a second call does nothing.
        circle?.clear()
        circle = null
    }

    /**
     * Removes every item whose tag, as a string, equals matchingCriteria. Items that are not a
     * polygon, polyline or marker never match.
     */
    private fun <T> removeMapItem(itemList: MutableList<T>, matchingCriteria: String): Boolean {
        // Matches a map object by its tag and removes it from the map when it matches
        val isMatchingItem: (T) -> Boolean = { item ->
            try {
                when (item) {
                    is Polygon -> (item.tag()?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    is Polyline -> (item.tag()?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    is Marker -> (item.tag()?.toString() == matchingCriteria).also {
                        if (it) item.remove()
                    }

                    else -> false
                }
            } catch (e: Exception) {
                Timber.d(e)
                false
            }
        }
        // The predicate also removes each matched object from the map, so map and list drop the
        // same items together. An item whose tag check or removal throws is logged and stays in
        // the list. Returns true if anything was removed.
        return itemList.removeIf(isMatchingItem)
    }

    private fun removeMissingBuildingOperationalData() {
        currentOperationType.m(null)
        // The markers are taken off the map before the list is emptied, so none stay drawn without
        // a reference.
        buildingCreationMarkers.d()?.forEach { marker ->
            marker.remove()
        }
        buildingCreationMarkers.d()?.clear()
        currentOperationType.m(null)

        binding.buildingCreationToolbar.setVisibility(View.GONE)
        binding.buildingCreationHint.setVisibility(View.GONE)
        // Clickability is restored unconditionally, whatever the tracking state.
        mapLayerController.setMapObjectsClickable(true)
    }
}
