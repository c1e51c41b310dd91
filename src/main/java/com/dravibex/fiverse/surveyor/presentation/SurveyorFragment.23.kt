package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.toLayerType
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import timber.log.Timber

// This file shows part of the SurveyorFragment class. This part covers the house pin marker update,
// the lane survey and fat, handhole, house pin, manhole and ODF form validation, and linked marker updates.
// Members this part uses, declared in other parts:
//   private fun clearLaneSurveyOperationalData(segmentColorValue: Int?): Boolean
//   private fun openFatBoxForm(id: String, source: Source, isEditMode: Boolean, isInstantiating: Boolean, innerFatList: ArrayList<LinkedMarker>?)
//   private fun openHandholeForm(id: String, isEditMode: Boolean, isInstantiating: Boolean)
//   private fun openHousePinForm(id: Long, isEditMode: Boolean, isInstantiating: Boolean)
//   private fun openLaneSurveyForm(laneID: Long?, isEditMode: Boolean)
//   private fun openManholeForm(id: String, isEditMode: Boolean, isInstantiating: Boolean)
//   private fun openOdfForm(id: String, isEditMode: Boolean, isInstantiating: Boolean)
//   val gisLayerSharedViewModel: GisLayerSharedViewModel
//   val mapLayerController: MapLayerController
//   val viewModel: SurveyorFragmentViewModel
@AndroidEntryPoint
class SurveyorFragment :
    Hilt_SurveyorFragment(),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    private fun updateHousePinMarker(homePassCount: Int) {

        val tempType = selectedMapObjID.split(*charArrayOf()).last()

        val layerType = tempType.toLayerType()
        val surveyType = tempType.toSurveyType()

        val markerId = Utility.getDrawableIdByName(tempType)

        val context = requireContext()
        val iconGenerator = IconGenerator(context, 4)
        iconGenerator.m(requireContext().getDrawable(markerId))
        (iconGenerator.y as TextView?)?.setTextAppearance(context, R.style.AppTextStyleSmall)
        val markerDrawable = BitmapDescriptorFactory.fromBitmap(iconGenerator.g("$homePassCount"))

        var marker: Marker? = null

        if (surveyType == SurveyType.MARKETING && layerType == LayerType.USER_DRIVEN) {
            marker =
                mapLayerController.userDrivenHousePinList.find { it.c().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.MARKETING && layerType == LayerType.MISSING) {
            marker = mapLayerController.missingHousePinList.find { it.c().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.PLANNING && layerType == LayerType.USER_DRIVEN) {
            marker = mapLayerController.planHousePinList.find { it.c().toString() == selectedMapObjID }
        } else if (surveyType == SurveyType.PLANNING && layerType == LayerType.MISSING) {
            marker = mapLayerController.planMissingHousePinList.find { it.c().toString() == selectedMapObjID }
        }

        marker?.h(markerDrawable)
        marker?.j("$homePassCount")
    }

    fun updateLaneSurveyFormDialog() {
        val title: String? = getString(2132018090)
        val positiveText: String = getString(2132017815)
        val negativeText: String = getString(2132018121)

        CustomDialogFragment.newInstance(
            drawableResId = 0,
            title = title,
            positiveText = positiveText,
            negativeText = negativeText,
            cancellable = true,
            onPositiveAction = {
                isLaneSegmentAdditionStart = false
                val segmentsWithLane = selectedRoadSegments.filter { it.value.laneId != null }
                if (segmentsWithLane.isNotEmpty()) {
                    openLaneSurveyForm(
                        laneID = segmentsWithLane.values.first().laneId,
                        isEditMode = true
                    )
                }
            },
            onNegativeAction = {
                val isLaneMarketingSelected = viewModel.selectedMapLayers.d()?.any {
                    it.drawableTypeId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.id
                }
                if (clearLaneSurveyOperationalData(
                        if (isLaneMarketingSelected == true) Color.parseColor("") else null
                    )
                ) {
                    isLaneSegmentDeletionStart = false
                }
                isLaneSegmentAdditionStart = false
                binding.laneSegmentActionLayout.visibility = View.GONE
                binding.laneSegmentInfoLayout.visibility = View.GONE
            }
        ).show(childFragmentManager, "ConfirmDeleteLaneSurveyDialog")
    }

    private fun validateFatForm(
        source: Source,
        isInstantiating: Boolean = false,
        innerFatList: ArrayList<LinkedMarker>? = null
    ) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)
        val insideRange = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
            val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
            val location = LocationService.currentLocation.toLatLng()
            MapUtility.distance(marker, location) <= range.toDouble()
        } else {
            true
        }

        val planningText = getString(R.string.planning)
        val fatList = if (insideRange) {
            binding.appCompatButton2.text.contains(planningText)
        } else {
            false
        }

        openFatBoxForm(
            id = selectedMapObjID.split(*charArrayOf()).first(),
            source = source,
            isEditMode = insideRange,
            isInstantiating = isInstantiating,
            innerFatList = if (fatList) innerFatList else null
        )
    }

    private fun validateHandholeForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()

        val insideRange = MapUtility.distance(marker, location) <= range

        openHandholeForm(
            id = selectedMapObjID.split(*charArrayOf()).first(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateHousePinForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()

        val insideRange = MapUtility.distance(marker, location) <= range

        openHousePinForm(
            id = selectedMapObjID.split(*charArrayOf()).first().toLongOrDefault(-1L),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateLaneSurveyForm() {
        if (!isLaneSegmentAdditionStart && !isLaneSegmentDeletionStart) {
            val (range, _) = viewModel.getMasterDataValidation("", 50.0)
            var insideRange =
                if (viewModel.currentUserSurveyType != SurveyType.NONE) {
                    val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
                    val location = LocationService.currentLocation.toLatLng()
                    MapUtility.distance(marker, location) <= range.toDouble()
                } else {
                    true
                }
            Timber.d("Initial range result: $insideRange")
            val id = selectedMapObjID.split(*charArrayOf()).first()
                .split(*charArrayOf()).first().toLongOrNull()
            val laneIdMarker: MutableList<LatLng> =
                selectedRoadSegments.map { (_, value) ->
                    value.initialPointMarker.a()
                }.toMutableList()
            laneIdMarker.addAll(
                selectedRoadSegments.map { (_, value) ->
                    value.finalPointMarker.a()
                }
            )

            // Out of range of the selected point: any end point of the selected segments within range is enough
            if (id != null && !insideRange) {
                insideRange = laneIdMarker.any {
                    if (viewModel.currentUserSurveyType == SurveyType.NONE) {
                        return@any true
                    }
                    val location = LocationService.currentLocation.toLatLng()
                    MapUtility.distance(it, location) <= range.toDouble()
                }
            }
            Timber.d("Final range result: $insideRange")

            openLaneSurveyForm(
                laneID = id,
                isEditMode = insideRange
            )
        }
    }
    private fun validateManholeForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val obj_latlng = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
        val location = LocationService.currentLocation.toLatLng()
        val distance_latlng_current = MapUtility.distance(obj_latlng, location)

        val insideRange = distance_latlng_current <= range

        openManholeForm(
            id = selectedMapObjID.split(*charArrayOf()).first(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    private fun validateOdfForm(isInstantiating: Boolean = false) {
        val (range, _) = viewModel.getMasterDataValidation("", 50.0)

        val insideRange = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
            val marker = selectedMapObjLatLng ?: LatLng(0.0, 0.0)
            val location = LocationService.currentLocation.toLatLng()
            MapUtility.distance(marker, location) <= range
        } else {
            true
        }

        openOdfForm(
            id = selectedMapObjID.split(*charArrayOf()).first(),
            isEditMode = insideRange,
            isInstantiating = isInstantiating
        )
    }

    suspend fun updateLinkedMarker(
        innerFatId: String,
        id: String,
        addLinkedFat: Boolean
    ) {
        val fatDetails = viewModel.getFatDetails(
            innerFatId
        ) ?: return
        val linkedMarkers: List<LinkedMarker> = fatDetails.linkedMarker ?: return

        val updatedLinkedMarkers = if (addLinkedFat) {
            linkedMarkers + LinkedMarker(id)
        } else {
            linkedMarkers.filterNot { it == LinkedMarker(id) }
        }
        viewModel.updateLocationForLinkedFat(
            fatId = innerFatId,
            linkedMarkers = updatedLinkedMarkers,
            isLinkedFat = updatedLinkedMarkers.isNotEmpty()
        )
    }

    private fun updateMapData(
        latLngBounds: LatLngBounds,
        zoom: Float
    ) {
        gisLayerSharedViewModel.onEvent(
            SurveyorEvents.TriggerMapDataUpdateEvent(
                latLngBounds,
                zoom
            )
        )
    }

    fun updateNonCommonLinkedMarker(
        tag: String,
        position: LatLng
    ) {
        lifecycleScope.launch {
            val fatDetails = viewModel.getFatDetails(tag) ?: return@launch
            val linkedMarkers: List<LinkedMarker> = fatDetails.linkedMarker ?: return@launch
            viewModel.updateLocationForLinkedFat(
                fatId = tag,
                location = position,
                linkedMarkers = linkedMarkers,
                isLinkedFat = linkedMarkers.isNotEmpty()
            )
        }
    }

    var isLaneSegmentAdditionStart: Boolean = false
    var isLaneSegmentDeletionStart: Boolean = false
    var selectedMapObjLatLng: LatLng? = null
    var selectedMapObjID: String = ""
    var selectedRoadSegments: LinkedHashMap<Long, LaneSegmentNode> = LinkedHashMap()

}
