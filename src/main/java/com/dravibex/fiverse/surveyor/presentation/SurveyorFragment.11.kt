package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyorSession
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.utils.MapLayerKeys
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.LegendsFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import extensions.cacheKey
import kotlinx.coroutines.launch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback,
    OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {


    lateinit var map: GoogleMap

    lateinit var mapLayerController: MapLayerController
    lateinit var binding: FragmentSurveyorBinding
    internal lateinit var permissionTrackingManager: PermissionTrackingManager
    private var legendDialogFragment: LegendsFragment? = null

    internal var selectedMapObjLatLng: LatLng? = null
    internal var selectedMapObjID: String = ""
    var selectedRoadSegments: LinkedHashMap<Long, LaneSegmentNode> = linkedMapOf()
    internal var isLaneSegmentAdditionStart: Boolean = false
    var isLaneSegmentDeletionStart: Boolean = false
    private var isSurveyorStart: Boolean = false



    private fun handleClick10Six(view: View) {
        var visionLayer: String
        var userDrivenLayer: String
        var missingLayer: String
        try {
            visionLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.VISION
            )?.layerName ?: ""

            userDrivenLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.USER_DRIVEN
            )?.layerName ?: ""
            missingLayer = MapLayerKeys.resolveDrawableType(
                selectedMapObjID,
                LayerType.MISSING
            )?.layerName ?: ""
        } catch (ex: Exception) {
            Timber.e(ex)
            return
        }
        Timber.tag("bindingStartSurvey")
        Timber.d("Vision: $visionLayer")
        Timber.tag("bindingStartSurvey")
        Timber.d("$userDrivenLayer")
        Timber.tag("bindingStartSurvey")
        Timber.d("$missingLayer")

        if (visionLayer.contains(EntityType.BUILDING.layerName) ||
            userDrivenLayer.contains(EntityType.BUILDING.layerName) ||
            missingLayer.contains(EntityType.BUILDING.layerName)
        ) {
            viewModel.prepareBuildingData(selectedMapObjID)
        } else if (visionLayer.contains(EntityType.ROAD_MARKER.layerName) ||
            userDrivenLayer.contains(EntityType.ROAD_MARKER.layerName) ||
            missingLayer.contains(EntityType.ROAD_MARKER.layerName)
        ) {
            val key = selectedMapObjID.substringAfterLast('@')
            showMarkerDetailsDialog(key, selectedMapObjLatLng ?: LatLng(0.0, 0.0))
        } else if (visionLayer.contains(EntityType.TENTATIVE_ODF.layerName) ||
            userDrivenLayer.contains(EntityType.TENTATIVE_ODF.layerName) ||
            missingLayer.contains(EntityType.TENTATIVE_ODF.layerName)
        ) {
            validateOdfForm()
        } else if (visionLayer.contains(EntityType.FAT.layerName) ||
            userDrivenLayer.contains(EntityType.FAT.layerName) ||
            missingLayer.contains(EntityType.FAT.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            if (binding.surveyActionText.text.contains(getString(R.string.inner_boundary))) {
                val markers = selectedMapObjLatLng?.let {
                    innerMarkerValidation(selectedMapObjID, it)
                } ?: return
                source?.let {
                    validateFatForm(
                        it,
                        list = markers
                    )
                }
            } else {
                source?.let { validateFatForm(source = it) }
            }
        } else if (visionLayer.contains(EntityType.OTB.layerName) ||
            userDrivenLayer.contains(EntityType.OTB.layerName) ||
            missingLayer.contains(EntityType.OTB.layerName)) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateOtbForm() }

        } else if (visionLayer.contains(EntityType.MANHOLE.layerName) ||
            userDrivenLayer.contains(EntityType.MANHOLE.layerName) ||
            missingLayer.contains(EntityType.MANHOLE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateManholeForm() }
        } else if (visionLayer.contains(EntityType.HANDHOLE.layerName) ||
            userDrivenLayer.contains(EntityType.HANDHOLE.layerName) ||
            missingLayer.contains(EntityType.HANDHOLE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateHandholeForm() }
        } else if (visionLayer.contains(EntityType.ROAD_CLOSURE.layerName) ||
            userDrivenLayer.contains(EntityType.ROAD_CLOSURE.layerName) ||
            missingLayer.contains(EntityType.ROAD_CLOSURE.layerName)
        ) {
            val source = Source.fromMapObjectId(selectedMapObjID)
            source?.let { validateRoadClosureForm() }
        } else if (userDrivenLayer.contains(EntityType.ROAD.layerName) ||
            missingLayer.contains(EntityType.ROAD.layerName)
        ) {
            validateLaneSurveyForm()
        } else if (userDrivenLayer.contains(EntityType.LANE_SURVEY.layerName) ||
            missingLayer.contains(EntityType.LANE_SURVEY.layerName)
        ) {
            validateLaneSurveyForm()
        } else if (userDrivenLayer.contains(EntityType.POLE.layerName) ||
            missingLayer.contains(EntityType.POLE.layerName)
        ) {
            validatePoleForm()
        } else if (userDrivenLayer.contains(EntityType.HOUSE_PIN.layerName) ||
            missingLayer.contains(EntityType.HOUSE_PIN.layerName)
        ) {
            validateHousePinForm()
        } else if (MapDrawablesType.START_SURVEY.layerName.equals(selectedMapObjID)) {
            if (viewModel.checkSessionValidity().value == SurveyorSession.SYNCED) {

                if(LocationService.currentToolMode==ToolMode.Gps)
                {
                    LocationService.isTracking.j(true)
                }
                createStartPoint()
                isSurveyorStart = true
                if (viewModel.currentUserSurveyType.code == 2) {
                    lifecycleScope.launch {
                        handleClick10Start()
                    }
                }
                map.j().w(true)
                map.j().y(true)
                binding.cardView.visibility = View.GONE
                viewModel.checkForSurveyorCreatedData()

            }
        } else if (MapDrawablesType.SURVEY_MODE_SETUP.layerName.equals(selectedMapObjID)) {
            if (viewModel.checkSessionValidity().value == SurveyorSession.SYNCED) {
                showToolSetupDialog()
            }
        }
    }

    private fun handleClick10Seven(view: View){
        binding.legendHint.hintContainer.visibility = View.GONE
        mapLayerManager.legendItems?.let {

            if (!anyMajorDialogVisible()) {
                legendDialogFragment = LegendsFragment.newInstance(it)
                legendDialogFragment?.show(childFragmentManager, "LegendsFragment")

            }
        }
    }

    private fun handleClick14Seven(view: View){
        clearLaneSurvey()
    }

    private fun handleClick8Start(view: View){
        Timber.d("key: $selectedMapObjID")
        val userDrivenNetworkLayerKey =
            "${EntityType.ROAD.layerName}_" +
                    "${LayerType.USER_DRIVEN.layerName}_" +
                    cacheKey()

        val missingNetworkLayerKey =
            "${EntityType.ROAD.layerName}_" +
                    "${LayerType.MISSING.layerName}_" +
                    cacheKey()
        val userDrivenSurveyLayer =
            "${EntityType.LANE_SURVEY.layerName}_" +
                    "${LayerType.USER_DRIVEN.layerName}_" +
                    cacheKey()

        val missingSurveyLayerKey =
            "${EntityType.LANE_SURVEY.layerName}_" +
                    "${LayerType.MISSING.layerName}_" +
                    cacheKey()
        if (selectedMapObjID.contains("$userDrivenNetworkLayerKey@") ||
            selectedMapObjID.contains("$missingNetworkLayerKey@") ||
            selectedMapObjID.contains("$userDrivenSurveyLayer@") ||
            selectedMapObjID.contains("$missingSurveyLayerKey@")
        ) {

            CustomDialogFragment.newInstance(
                0,
                getString(R.string.delete_road_segment),
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.no),
                isDialogCancellable = true,
                onPositiveButtonClickAction = { startLaneSegmentAddition() },
                onNegativeButtonClickAction = { handleClick10Eight() }
            ).show(childFragmentManager, "ConfirmDeleteLaneSegmentDialog")

        } else {
            deleteNetworkElementsDialog()
        }
    }

    private fun startLaneSegmentAddition() {
        showFragmentToastMessage("select_lane_segment", true)
        isLaneSegmentAdditionStart = true
    }

    private fun handleClick10Eight() {
        isLaneSegmentDeletionStart=true
        if(selectedRoadSegments.size==1) {
            try {
                val currentObj = selectedRoadSegments.entries.firstOrNull()
                if (currentObj != null) {
                    val userDrivenRoads = mapLayerController.getLayerItems(
                        EntityType.ROAD, LayerType.USER_DRIVEN, viewModel.currentUserSurveyType
                    )
                    val missingRoads = mapLayerController.getLayerItems(
                        EntityType.ROAD,
                        LayerType.MISSING,
                        viewModel.currentUserSurveyType
                    )
                    // The missing roads are appended to the user driven list itself
                    val laneSegmentMarkers = userDrivenRoads?.apply {
                        addAll(missingRoads?.toList() ?: emptyList())
                    }

                    // The polyline whose tag matches the selected segment's key
                    val selectedPolyline: Polyline? = laneSegmentMarkers?.firstOrNull { item ->
                        currentObj.key.toString() ==
                            item.d().toString().split(*charArrayOf()).last()
                                .split(*charArrayOf()).first()
                    }

                    selectedPolyline?.let {
                        val laneSegmentId = currentObj.key
                        val laneID = currentObj.value.laneId ?: 0L
                        deleteLaneSurveyDialog(laneSegmentId, laneID, it)
                    }
                }
            }
            catch(e:Exception){
                showFragmentToastMessage(e.message ?: "Something went wrong", false)
            }

        }
        else{
            showFragmentToastMessage("lane_segment_delete_condition_warning", true)
        }
    }

    private fun handleClick10Nine(view: View){
        deleteNetworkElementsDialog()
    }
    private fun handleClick15One(view: View){
        viewModel.setFinalSubmitClicked(true)
        setSaveButtonLoadingState(true)
        lifecycleScope.launch {
            handleClick15OneSubmitSurvey()
        }
    }

    private fun handleClick16One(v : View){
        setLoadingState(true)
        setViewOnlyState()
        viewLifecycleOwner.lifecycleScope.launch {
            handleClick16OneReSubmitSurvey()
        }
    }

    private fun handleClick17One(view: View){
        viewModel.onEvent(SurveyorEvents.TriggerSyncDataEvent(this.requireContext()))
        cancelImageSyncWork()
        scheduleImageSync()
    }

    private fun handleClick18One(switch: CompoundButton, isChecked: Boolean) {
        binding.snapLayout.snapLabel.text = if (isChecked) "SNAP ON" else "SNAP OFF"

    }

    private fun handleClick20One(view: View){
        pauseSurvey()
        createStartPoint()
    }
    private fun handleClick21One(view: View){
        permissionTrackingManager.requestOptionsFragment.apply{
            if(!isVisible) {
                show(permissionTrackingManager.hostFragment.childFragmentManager, "RequestPermissionOptionsFragment")
            }
        }
    }

}
