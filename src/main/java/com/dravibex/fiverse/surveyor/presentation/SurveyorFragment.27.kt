package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toEntityType
import com.dravibex.fiverse.utils.toLayerType
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.Stack
import kotlinx.coroutines.launch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Fragment(), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding
    var initialEndPoint: String? = null
    var initialStartPoint: String? = null
    private var lastSelectedMarkerPosition: LatLng? = null
    lateinit var map: GoogleMap
    var selectedMapObjLatLng: LatLng? = null
    var selectedMapObjID: String? = null
    var lastEntryEndPoint = Stack<String>()

    /**
     * Validates the new position of a dragged marker and either stores it or moves the marker back.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        val markerKey = marker.c() as? String
        if (markerKey == null) {
            Timber.w("Marker tag is null, cannot update position.")
        }else {
            val entityType = markerKey.toEntityType()
            val layerType = markerKey.toLayerType()
            val secondaryLayerType = if (layerType == LayerType.USER_DRIVEN) LayerType.MISSING else LayerType.USER_DRIVEN

            val controllerVar: Map<Int, MutableMap<String, AirtelMarkerOptions>>? = when (entityType?.ordinal) {
                EntityType.SWITCH.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSwitchMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSwitchMarkers
                    else -> null
                }
                EntityType.HC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingHcMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenHcMarkers
                    else -> null
                }
                EntityType.JC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingJcMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenJcMarkers
                    else -> null
                }
                EntityType.FMS.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingFmsMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenFmsMarkers
                    else -> null
                }
                EntityType.SAC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSacMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSacMarkers
                    else -> null
                }
                EntityType.SPL_END.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSplEndMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSplEndMarkers
                    else -> null
                }
                EntityType.SPL_START.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSplStartMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSplStartMarkers
                    else -> null
                }
                EntityType.JB.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingJbMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenJbMarkers
                    else -> null
                }
                EntityType.PIT.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingPitMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenPitMarkers
                    else -> null
                }
                EntityType.CABLE.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingCableMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenCableMarkers
                    else -> null
                }
                else -> null
            }

            if (controllerVar != null) {
                val surveyTypeID = markerKey.toSurveyType().id

                val markerMap = controllerVar[surveyTypeID]
                if (markerMap != null) {
                    val markerId = markerKey.split(*charArrayOf()).first()
                    val microController = markerMap[markerId]
                    if (microController != null) {
                        microController.position = marker.a()
                        Timber.d("Updated position for marker with ID: ${markerId + ""}${marker.a()}")
                    } else {
                        Timber.w("No marker found with key: $markerId in SurveyTypeID: $surveyTypeID")
                    }
                } else {
                    Timber.w("No markers found for SurveyTypeID: $surveyTypeID${markerKey.toEntityType()}")
                }
            } else {
                Timber.w("No controller variable found for EntityType")
            }
        }

        binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.GONE

        if (selectedMapObjID == MapDrawablesType.START_SURVEY.value) {
            selectedMapObjID = "${marker.c()}"
        }

        if ("${marker.c()}".contains("start" + "_" + EntityType.START_END_POINT.value)) {
            removeCircle()
            applyMarkerRelocationRestriction(marker, initialStartPoint?.toLatLng() ?: LatLng(0.0, 0.0))
            viewModel.updateStartEndPoint("START",marker.a())
        }
        if ("${marker.c()}".contains("end" + "_" + EntityType.START_END_POINT.value)) {
            removeCircle()
            applyMarkerRelocationRestriction(marker, initialEndPoint?.toLatLng() ?: LatLng(0.0, 0.0))
            viewModel.updateStartEndPoint("END",marker.a())
        }

        val (allowedRange, errorMessage) = viewModel.getMasterDataValidation("", 50.00)
        viewModel.getMasterDataValidation("", 100.00)

        if ("${marker.c()}".contains(
                MapDrawablesType.FAT_VISION_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.a())
            val relocatedDistance = MapUtility.distance(
                marker.a(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )
            Timber.tag("onMarkerDragEnd")
            Timber.e(
                "isLocationValid: $isValid, " + "relocatedDistance: $relocatedDistance, " + "allowedRange: $allowedRange"
            )

            if (isValid && relocatedDistance <= allowedRange) {
                marker.g(false)
                MapUtility.addMarker(
                    map, marker.a(), R.drawable.ic_drop_filled_ring, true, null
                )?.also {
                    val id = "${marker.c()}".split(*charArrayOf()).first()
                    marker.i(lastSelectedMarkerPosition!!)
                    changeDeleteButtonRole()
                    binding.floatingActionButton14.visibility = View.VISIBLE
                    disableViewAfterDelay(binding.cardView)

                    it.k(MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value + "@" + id)
                    selectedMapObjID = it.c().toString()
                    selectedMapObjLatLng = it.a()
                    mapLayerController.userDrivenFatMarkers.add(it)

                    val sets = innerMarkerValidation("${it.c()}", it.a())

                    Source.fromMapObjectId(selectedMapObjID.orEmpty())?.let { source ->
                        lifecycleScope.launch {
                            viewModel.saveRelocatedFatMarker(id, it, sets, source)
                        }
                    } ?: return
                } ?: return
            } else {
                marker.i(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            }
        }

        if ("${marker.c()}".contains(
                MapDrawablesType.FAT_USER_DRIVEN_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.a())
            val relocatedDistance = MapUtility.distance(
                marker.a(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )

            if (!isValid || relocatedDistance > allowedRange) {
                marker.i(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            } else {
                //update location
                updateNonCommonLinkedMarker("${marker.c()}",marker.a())
            }
        }

        if ("${marker.c()}".contains(
                MapDrawablesType.FAT_MISSING_PLANNING.value + "@"
            )
        ) {
            val isValid = isLocationValid(marker.a())
            val relocatedDistance = MapUtility.distance(
                marker.a(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
            )

            if (!isValid || relocatedDistance > allowedRange) {
                marker.i(lastSelectedMarkerPosition!!)
                val message = errorMessage ?: getString(R.string.data_not_allowed)
                showFragmentToastMessage(message, false)
            } else {
                //update location
                updateNonCommonLinkedMarker("${marker.c()}",marker.a())
            }
        }

        handleMarkerLocationUpdate(marker)

        if ("${marker.c()}".contains("start" + "_" + EntityType.START_END_POINT.value) || "${marker.c()}".contains(
                "end" + "_" + EntityType.START_END_POINT.value
            )
        ) {
        } else {
            lastEntryEndPoint.push(marker.a().latitude.toString() + "," + marker.a().longitude)
        }

        val markerTag = "${marker.c()}"
        val tags = listOf(
            MapDrawablesType.HOUSE_PIN_MISSING_MARKETING.value,
            MapDrawablesType.HOUSE_PIN_USER_DRIVEN_MARKETING.value,
            MapDrawablesType.HOUSE_PIN_MISSING_PLANNING.value,
            MapDrawablesType.HOUSE_PIN_USER_DRIVEN_PLANNING.value
        )
        if (tags.any { markerTag.contains("$it@") }) {
            // Valid tag contains one of the above prefixes
            val parts = markerTag.split("@")
            val housePinId = parts.getOrNull(1)?.toLongOrNull()
            val surveyType = parts.lastOrNull()?.toSurveyType()
            Timber.tag("onMarkerDragEnd")
            Timber.e("HousePin Data : housePinId: $housePinId, surveyType: $surveyType")
            if (housePinId != null && surveyType != null) {
                val isValid = isLocationValid(marker.a())
                val relocatedDistance = MapUtility.distance(
                    marker.a(), lastSelectedMarkerPosition ?: LatLng(0.0, 0.0)
                )
                if (!isValid || relocatedDistance > allowedRange) {
                    marker.i(lastSelectedMarkerPosition!!)
                    val message = errorMessage ?: getString(R.string.data_not_allowed)
                    showFragmentToastMessage(message, false)
                } else {
                    viewModel.updateHousePinLocation(
                        housePinId, marker.a(), surveyType.id
                    )
                }
            } else {
                Timber.tag("onMarkerDragEnd")
                Timber.e("HousePin Data null : housePinId: $housePinId, surveyType: $surveyType")
            }
        }

    }
}
