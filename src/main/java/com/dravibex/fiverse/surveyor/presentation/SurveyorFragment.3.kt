package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import java.util.Stack
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

/**
 * Map-editing fragment that acts as the listener for several sheets, forms, map callbacks and
 * polygon-creation events. binding and map are lateinit, so both must be assigned before
 * addLayerItem runs. Otherwise an UninitializedPropertyAccessException is thrown.
 */
@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback,
    OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    lateinit var binding: FragmentSurveyorBinding
    lateinit var map: GoogleMap

    private var selectedMapObjLatLng: LatLng? = null
    private var selectedMapObjID: String? = null
    private var currentOperationType: MutableLiveData<AddNwLayerType?> = MutableLiveData()
    private var operationalRoadMarkers: List<Marker> = mutableListOf()
    private var missingRoadValidationValue: Pair<Double, Double> = Pair(0.0, 0.0)
    /**
     * Holds one "lat,lng" string per road marker added, with the most recent on top.
     */
    var lastEntryEndPoint: Stack<String> = Stack()

    // ──────────────────────────────────────────────────────────────────────
    // ── Add Layer Item Function ──────────────────────────────────────────
    // ──────────────────────────────────────────────────────────────────────
    private fun addLayerItem(markerLocation: LatLng) {
        // The ID is drawn from 1 until Long.MAX_VALUE (upper bound exclusive), so it is always
        // positive and never 0. It is random rather than sequential, so uniqueness is not checked
        // here. The same ID goes into the marker tag, the name tag key and the database row.
        val markerId = Random.nextLong(1, Long.MAX_VALUE)
        // The selected type is nullable. A null type, or any type not listed below, falls through
        // to the house-pin branch.
        when (currentOperationType.d()) {
            AddNwLayerType.AUTO_FAT -> {
            }

            AddNwLayerType.CAMERA -> {
                if (operationalRoadMarkers.isEmpty()) {
                    // With showAlert = false, a failed check returns with no alert. The check only
                    // runs while no operational road markers exist; once one exists, camera
                    // placement skips it.
                    if (!validateOperation(
                            "ZWUJHV",
                            getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                            50.0,
                            showAlert = false,
                        )
                    ) return
                }
                // Each component is passed back in under its own key, and only the first element
                // of each result is kept. On the first call both inputs are 0.0. The pair is
                // refreshed before the location check, so it changes even when the tap is
                // rejected.
                missingRoadValidationValue =
                    viewModel.getMasterDataValidation("MMRDAO", missingRoadValidationValue.first).first to
                            viewModel.getMasterDataValidation("ROCLMP", missingRoadValidationValue.second).first
                if (isLocationValid(markerLocation))
                    createMissingRoad(markerLocation)
            }

            AddNwLayerType.FAT -> {
                // Every missing-layer branch below is gated by the same key, message and 50.0
                // value. On failure the tap does nothing and no alert is shown.
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    // Inside addLayerItem -> AddNwLayerType.FAT
                    val fatMarker =
                        MapUtility.addMarker(map, markerLocation, R.drawable.ic_fat_black_red, true, null)
                    // A null marker logs and returns without a toast. In this branch m(null) has
                    // not run yet, unlike the pole, road-marker, ODF, OTB, manhole and handhole
                    // branches.
                    if (fatMarker == null) {
                        Timber.tag("addLayerItem")
                        Timber.e("addLayerItem: fat is null")
                        return
                    }

                    val fatLatLng = fatMarker.a()

                    if (isLocationValid(fatLatLng)) {
                        binding.btnDeleteMarker.setText(getString(R.string.delete))

                        changeDeleteButtonRole()

                        // The tag format is "<entity>_<layer>_<V2.a_2.j(this)>@<markerId>". For
                        // example, it ends in "@42" for markerId 42. Every branch builds it the
                        // same way with its own EntityType.
                        fatMarker.k("${EntityType.FAT.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")
                        selectedMapObjID = fatMarker.c().toString()

                        selectedMapObjLatLng = fatMarker.a()

                        // The marker is recorded in at most one controller list, chosen by the
                        // user's survey type. NONE records it in no list, but it is still stored
                        // in the database below.
                        when (viewModel.currentUserSurveyType) {
                            SurveyType.NONE -> {
                            }

                            SurveyType.PLANNING -> {
                                mapLayerController.planningMissingFatMarkers.add(fatMarker)
                            }

                            SurveyType.FEASIBILITY -> {
                                val pinOptions = AirtelMarkerOptions.Builder().apply {
                                    position = fatMarker.a()
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_fat_black_red)
                                }.build()

                                val nameTagOptions =
                                    AirtelMarkerOptions.Builder().apply {
                                        position = fatMarker.a()
                                        icon = BitmapDescriptorFactory.fromResource(
                                            R.drawable.ic_name_tag_missing
                                        )
                                    }.build()

                                mapLayerController.feasibilityMissingFatMarkers.add(fatMarker)
                                // This key uses LayerType.USER_DRIVEN while the marker's own tag
                                // uses MISSING. Name-tag options are keyed by this string, while
                                // pin options are keyed by fatMarker.c().toString(). If slot 2 is
                                // absent from either map, the put is skipped by ?.
                                val nameTagKey =
                                    "${EntityType.FAT.value}_${LayerType.USER_DRIVEN.value}_${V2.a_2.j(this)}@$markerId"
                                MapLayerController.nameTagOptionsBySurvey[2]?.put(nameTagKey, nameTagOptions)
                                MapLayerController.markerOptionsBySurvey[2]?.put(fatMarker.c().toString(), pinOptions)
                            }

                            SurveyType.MAINTENANCE -> {
                                mapLayerController.maintenanceMissingFatMarkers.add(fatMarker)
                            }
                        }

                        // The database row is written only after the location check passes. A
                        // rejected tap leaves nothing stored.
                        viewModel.addNewMissingFatBox(markerId, fatMarker.a())
                        map.q(this)
                        map.r(this)

                        // selectedMapObjLatLng was just set from fatMarker.a(). If it is null,
                        // form validation, m(null) and setHasChanges are all skipped, even though
                        // the marker and database row already exist.
                        val selectedLatLng = selectedMapObjLatLng ?: return
                        validateFatForm(Source.MISSING_LAYER, true, innerMarkerValidation(selectedMapObjID, selectedLatLng))
                        currentOperationType.m(null)
                        mapLayerController.setHasChanges(true)
                    } else {
                        // Outside the valid area, the marker is handed to f() and only a toast
                        // follows. No tag, list entry or database row is created for it.
                        fatMarker.f()
                        this.showFragmentToastMessage(
                            "you_are_outside_the_polygon_area", true
                        )
                    }
                }
            }

            AddNwLayerType.POLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    // Here m(null) runs before the marker is placed. It therefore runs even when
                    // addMarker returns null or the location is rejected. The same order is used
                    // for the road marker, ODF, OTB, manhole and handhole branches.
                    currentOperationType.m(null)
                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_pole_black, true, null)?.also { poleMarker ->
                        val poleLatLng = poleMarker.a()
                        if (isLocationValid(poleLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            poleMarker.k("${EntityType.POLE.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")
                            selectedMapObjID = poleMarker.c().toString()
                            selectedMapObjLatLng = poleMarker.a()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingPoleMarkers.add(poleMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingPoleMarkers.add(poleMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingPoleMarkers.add(poleMarker)
                                }
                            }

                            viewModel.addMissingPoleInDB(markerId, poleMarker.a())

                            map.q(this)
                            map.r(this)

                            validatePoleForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            poleMarker.f()
                            this.showFragmentToastMessage(
                                "you_are_outside_the_polygon_area", true
                            )
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.ROAD_MARKER -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    currentOperationType.m(null)
                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_road_marker_black, true, null)?.also { roadMarker ->
                        val roadMarkerLatLng = roadMarker.a()
                        if (isLocationValid(roadMarkerLatLng)) {
                            // A road marker hides the road-marker panel instead of relabelling the
                            // delete button, and it runs no form validation.
                            binding.roadMarkerPanel.visibility = View.GONE
                            disableViewAfterDelay(binding.btnEndPoint)

                            roadMarker.k("${EntityType.ROAD_MARKER.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")
                            selectedMapObjID = roadMarker.c().toString()
                            selectedMapObjLatLng = roadMarker.a()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingRoadMarkers.add(roadMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingRoadMarkers.add(roadMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingRoadMarkers.add(roadMarker)
                                }
                            }

                            map.q(this)
                            map.r(this)

                            this.showFragmentToastMessage("add_marker_instruction", true)

                            // orderID falls back to "0" when null. A non-numeric value makes
                            // toInt() throw. Coordinates are written as "lat, lng" with a space,
                            // taken from selectedMapObjLatLng set just above.
                            viewModel.addRoadMarkerFormInDB(
                                AddMarkerFormEntity(
                                    orderId = (viewModel.orderID ?: "0").toInt(),
                                    coordinates = "${selectedMapObjLatLng?.latitude}, ${selectedMapObjLatLng?.longitude}",
                                    activityId = viewModel.currentUserID,
                                    uniqueId = markerId.toString(),
                                    survey_type_code = viewModel.currentUserSurveyType.value,
                                    creationTime = System.currentTimeMillis(),
                                    timeStamp = System.currentTimeMillis()
                                )
                            )
                            // Stack entries are "lat,lng" with no space, for example "12.5,77.25".
                            // The most recent road marker is on top. This differs from the "lat,
                            // lng" form stored in the database row.
                            lastEntryEndPoint.push("${roadMarker.a().latitude},${roadMarker.a().longitude}")
                            mapLayerController.setHasChanges(true)
                        } else {
                            roadMarker.f()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.TENTATIVE_ODF_BOX -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    currentOperationType.m(null)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_tentative_odf_black, true, null)?.also { odfMarker ->
                        val odfLatLng = odfMarker.a()
                        if (isLocationValid(odfLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))

                            changeDeleteButtonRole()
                            odfMarker.k("${EntityType.TENTATIVE_ODF.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")
                            selectedMapObjID = odfMarker.c().toString()
                            selectedMapObjLatLng = odfMarker.a()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.NONE -> {
                                }

                                SurveyType.PLANNING -> {
                                    mapLayerController.planningMissingOdfMarkers.add(odfMarker)
                                }

                                SurveyType.FEASIBILITY -> {
                                    mapLayerController.feasibilityMissingOdfMarkers.add(odfMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    mapLayerController.maintenanceMissingOdfMarkers.add(odfMarker)
                                }
                            }

                            viewModel.addNewTentativeOdfInDB(markerId, odfMarker.a())

                            map.q(this)
                            map.r(this)
                            validateOdfForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            odfMarker.f()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.OTB -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    currentOperationType.m(null)
                    // The result of this lookup is not used in this branch. The manhole and
                    // handhole branches make the same call.
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_otb, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.a()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.k("${EntityType.OTB.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")

                            selectedMapObjID = otbMarker.c().toString()
                            selectedMapObjLatLng = otbMarker.a()

                            // Only FEASIBILITY and MAINTENANCE record an OTB marker in a
                            // controller list. PLANNING and NONE fall into else, so the marker is
                            // kept only on the map and in the database. Manhole and handhole
                            // follow the same rule.
                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("OTB Planning Missing")
                                    mapLayerController.feasibilityMissingOtbMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("OTB Final Missing")
                                    mapLayerController.maintenanceMissingOtbMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingOtbInDB(markerId, otbMarker.a())

                            map.q(this)
                            map.r(this)
                            validateOtbForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.f()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.MANHOLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    currentOperationType.m(null)
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_manhole, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.a()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.k("${EntityType.MANHOLE.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")

                            selectedMapObjID = otbMarker.c().toString()
                            selectedMapObjLatLng = otbMarker.a()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("manhole Planning Missing")
                                    mapLayerController.feasibilityMissingManholeMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("manhole Final Missing")
                                    mapLayerController.maintenanceMissingManholeMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingManholeInDB(markerId, otbMarker.a())

                            map.q(this)
                            map.r(this)
                            validateManholeForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.f()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.HANDHOLE -> {
                if (validateOperation(
                        "ZWUJHV",
                        getString(R.string.you_have_not_added_any_missing_box_inside_your_wpa),
                        50.0,
                        showAlert = false,
                    )
                ) {
                    currentOperationType.m(null)
                    viewModel.getMasterDataValidation("EPPTJI", 100.0)

                    MapUtility.addMarker(map, markerLocation, R.drawable.ic_handhole, true, null)?.also { otbMarker ->
                        val otbLatLng = otbMarker.a()
                        if (isLocationValid(otbLatLng)) {
                            binding.btnDeleteMarker.setText(getString(R.string.delete))
                            changeDeleteButtonRole()
                            otbMarker.k("${EntityType.HANDHOLE.value}_${LayerType.MISSING.value}_${V2.a_2.j(this)}@$markerId")

                            selectedMapObjID = otbMarker.c().toString()
                            selectedMapObjLatLng = otbMarker.a()

                            when (viewModel.currentUserSurveyType) {
                                SurveyType.FEASIBILITY -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("Handhole Planning Missing")
                                    mapLayerController.feasibilityMissingHandholeMarkers.add(otbMarker)
                                }

                                SurveyType.MAINTENANCE -> {
                                    Timber.tag("AddNwLayerType"); Timber.e("Handhole Final Missing")
                                    mapLayerController.maintenanceMissingHandholeMarkers.add(otbMarker)
                                }

                                else -> {
                                }
                            }
                            viewModel.addMissingHandholeInDB(markerId, otbMarker.a())

                            map.q(this)
                            map.r(this)
                            validateHandholeForm(true)
                            mapLayerController.setHasChanges(true)
                        } else {
                            otbMarker.f()
                            this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                        }
                    } ?: this.showFragmentToastMessage("you_are_outside_the_polygon_area", true)
                }
            }

            AddNwLayerType.VIRTUAL_FAT -> {
                // Unlike the other marker branches, this one has no validateOperation gate.
                // m(null) and setHasChanges run after the helper call, whatever it did with the
                // marker.
                handleAddNwLayerTypeCommon(
                    markerLocation,
                    markerId,
                ) { fatMarker ->
                    onVirtualFatMarkerAdded(this, markerId, fatMarker)
                }
                currentOperationType.m(null)
                mapLayerController.setHasChanges(true)
            }

            AddNwLayerType.HOUSE_PIN -> {
                // House pins take the same random ID, and all other types end up here too.
                createHousePin(markerLocation, markerId)
            }

            else -> {
                createHousePin(markerLocation, markerId)
            }
        }
    }

}

/**
 * Top-level callback for the virtual-FAT branch. It receives the fragment, the random marker ID
 * and the marker that was created.
 */
private fun onVirtualFatMarkerAdded(
    fragment: SurveyorFragment,
    markerId: Long,
    fatMarker: Marker,
) {

}
