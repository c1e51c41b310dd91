package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.states.SurveyorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

@HiltViewModel
class SurveyorFragmentViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Writes go only through this private MutableStateFlow; observers get the read-only view
     * below.
     */
    private val _surveyorState = MutableStateFlow(SurveyorState())
    val state = _surveyorState.asStateFlow()

    private var orderID: String? = null
    private var currentUserID: Int? = null
    private var statusCode: String? = null
    private var circleID: String? = null
    private var performSurvey: Boolean? = null



    /**
     * A new state is emitted, not a copy, so every field not set here goes back to the
     * SurveyorState defaults. Fat, handhole, house pin and lane updates already in the state are
     * dropped, and the file is marked as not yet set up.
     */
    fun setupCircleFile(filePath: String) {
        viewModelScope.launch {
            _surveyorState.emit(
                SurveyorState(
                    circleFilePath = filePath,
                    isCircleFileSetupCompleted = false,
                    surveyType = SurveyType.NONE,
                    layerTransactions = setOf(LayerTransaction.NONE)
                )
            )
        }
    }

    /**
     * This only stores the values in memory and emits no state. Until it is called, all five
     * fields stay null; newStatusCode may itself be null.
     */
    fun setupCoreData(
        userId: Int,
        orderId: String,
        newStatusCode: String?,
        circleId: String,
        performSurveyStatus: Boolean
    ) {

        this.currentUserID = userId
        this.orderID = orderId
        this.circleID = circleId
        this.statusCode = newStatusCode
        this.performSurvey = performSurveyStatus
    }

    /**
     * Returns the launched Job, so callers can wait on or cancel it. The IDs of every layer in the
     * KML data are passed to getSyncableImages in one call.
     */
    fun setupKmlData(
        customKmlData: CustomKmlData
    ) = viewModelScope.launch {
        currentUserID.run {
            getSyncableImages(
                fatIDs = customKmlData.allFatIDs,
                handholeIDs = customKmlData.allHandHoleIDs,
                cpIDs = customKmlData.allCpIDs,
                interiorRouteIDs = customKmlData.allInteriorRouteIDs,
                queryReadyIDs = customKmlData.allQueryReadyIDs,
                fdbIDs = customKmlData.allFdbIDs,
                duIDs = customKmlData.allDuIDs,
                gaIDs = customKmlData.allGaIDs,
                pairCableMarkerIDs = customKmlData.allPairCableMarkerIDs,
                zeroPointIds = customKmlData.allZeroPointIds,
                dfms = customKmlData.allDistributionPointIds
            )
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so onComplete is called on the main thread. If
     * the ViewModel is cleared while the sync is running, the coroutine is cancelled and
     * onComplete may never be called.
     */
    fun syncImagesOnButtonClick(context: Context, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val isSynced = ImageSyncRequestUtil.imageSyncRequest(context)
            onComplete(isSynced)
        }
    }

    fun updateDataInController(
        layerItem: MapLayerItem,
        polygonOptions: MutableMap<String, PolygonOptions>,
        markerOptions: MutableMap<String, AirtelMarkerOptions>,
        polyLineOptions: MutableMap<String, PolylineOptions>,
    ) {
        // Each case is an ordinal of the layer's enum value: the stored options for this
        // survey type are cleared and replaced by the new ones.
        when (layerItem.findLayerTransaction().ordinal) {
            // Matching is by ordinal, so inserting or reordering constants in the enum shifts
            // every case below. Ordinals not listed here, such as 0, 1, 7 and 8, fall to the empty
            // else and store nothing.
            2 -> {
                // The previous map object is emptied, not just replaced, so anything still holding
                // that same map sees it empty. The caller must pass a map other than the stored
                // one, or the map just cleared would be stored again.
                MapLayerController.polylineOptionsByType2[layerItem.surveyType]?.clear()
                // The caller's map object itself is stored, so later changes the caller makes to
                // it also show in the controller.
                MapLayerController.polylineOptionsByType2[layerItem.surveyType] = polyLineOptions
            }

            // Polygon layers take polygonOptions; the marker and polyline maps passed in are not
            // used for this case.
            3 -> {
                MapLayerController.polygonOptionsByType3[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType3[layerItem.surveyType] = polygonOptions
            }

            // All marker layers take the same markerOptions argument, each stored under its own
            // map for that layer.
            4 -> {
                MapLayerController.markerOptionsByType4[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType4[layerItem.surveyType] = markerOptions
            }

            5 -> {
                MapLayerController.markerOptionsByType5[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType5[layerItem.surveyType] = markerOptions
            }

            6 -> {
                MapLayerController.markerOptionsByType6[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType6[layerItem.surveyType] = markerOptions
            }

            9 -> {
                MapLayerController.markerOptionsByType9[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType9[layerItem.surveyType] = markerOptions
            }

            10 -> {
                MapLayerController.markerOptionsByType10[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType10[layerItem.surveyType] = markerOptions
            }

            11 -> {
                MapLayerController.markerOptionsByType11[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType11[layerItem.surveyType] = markerOptions
            }

            12 -> {
                MapLayerController.markerOptionsByType12[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType12[layerItem.surveyType] = markerOptions
            }

            13 -> {
                MapLayerController.markerOptionsByType13[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType13[layerItem.surveyType] = markerOptions
            }

            14 -> {
                MapLayerController.markerOptionsByType14[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType14[layerItem.surveyType] = markerOptions
            }

            16 -> {
                MapLayerController.markerOptionsByType16[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType16[layerItem.surveyType] = markerOptions
            }

            17 -> {
                MapLayerController.polylineOptionsByType17[layerItem.surveyType]?.clear()
                MapLayerController.polylineOptionsByType17[layerItem.surveyType] = polyLineOptions
            }

            18 -> {
                MapLayerController.polygonOptionsByType18[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType18[layerItem.surveyType] = polygonOptions
            }

            19 -> {
                MapLayerController.markerOptionsByType19[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType19[layerItem.surveyType] = markerOptions
            }

            20 -> {
                MapLayerController.markerOptionsByType20[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType20[layerItem.surveyType] = markerOptions
            }

            21 -> {
                MapLayerController.markerOptionsByType21[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType21[layerItem.surveyType] = markerOptions
            }

            22 -> {
                MapLayerController.markerOptionsByType22[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType22[layerItem.surveyType] = markerOptions
            }

            26 -> {
                MapLayerController.markerOptionsByType26[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType26[layerItem.surveyType] = markerOptions
            }

            27 -> {
                MapLayerController.markerOptionsByType27[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType27[layerItem.surveyType] = markerOptions
            }

            28 -> {
                MapLayerController.markerOptionsByType28[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType28[layerItem.surveyType] = markerOptions
            }

            29 -> {
                MapLayerController.markerOptionsByType29[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType29[layerItem.surveyType] = markerOptions
            }

            30 -> {
                MapLayerController.markerOptionsByType30[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType30[layerItem.surveyType] = markerOptions
            }

            31 -> {
                MapLayerController.markerOptionsByType31[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType31[layerItem.surveyType] = markerOptions
            }

            32 -> {
                MapLayerController.markerOptionsByType32[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType32[layerItem.surveyType] = markerOptions
            }

            33 -> {
                MapLayerController.polylineOptionsByType33[layerItem.surveyType]?.clear()
                MapLayerController.polylineOptionsByType33[layerItem.surveyType] = polyLineOptions
            }

            34 -> {
                MapLayerController.polygonOptionsByType34[layerItem.surveyType]?.clear()
                MapLayerController.polygonOptionsByType34[layerItem.surveyType] = polygonOptions
            }

            35 -> {
                MapLayerController.markerOptionsByType35[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType35[layerItem.surveyType] = markerOptions
            }

            36 -> {
                MapLayerController.markerOptionsByType36[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType36[layerItem.surveyType] = markerOptions
            }

            37 -> {
                MapLayerController.markerOptionsByType37[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType37[layerItem.surveyType] = markerOptions
            }

            38 -> {
                MapLayerController.markerOptionsByType38[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType38[layerItem.surveyType] = markerOptions
            }

            40 -> {
                MapLayerController.markerOptionsByType40[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType40[layerItem.surveyType] = markerOptions
            }

            44 -> {
                MapLayerController.markerOptionsByType44[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType44[layerItem.surveyType] = markerOptions
            }

            45 -> {
                MapLayerController.markerOptionsByType45[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType45[layerItem.surveyType] = markerOptions
            }

            46 -> {
                MapLayerController.markerOptionsByType46[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType46[layerItem.surveyType] = markerOptions
            }

            47 -> {
                MapLayerController.markerOptionsByType47[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType47[layerItem.surveyType] = markerOptions
            }

            48 -> {
                MapLayerController.markerOptionsByType48[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType48[layerItem.surveyType] = markerOptions
            }

            49 -> {
                MapLayerController.markerOptionsByType49[layerItem.surveyType]?.clear()
                MapLayerController.markerOptionsByType49[layerItem.surveyType] = markerOptions
            }

            else -> {

            }
        }
    }


    /**
     * copy keeps every other field, so only the latest fat position is replaced and earlier
     * handhole, pin and lane updates stay in the state.
     */
    fun updateFatMarkerLocation(fatID: String, position: LatLng) = viewModelScope.launch {
        _surveyorState.emit(_surveyorState.value.copy(updatedFatLatLng = FatLatLng(fatID, position)))
    }

    fun updateHandholeMarkerLocation(handholeId: String, position: LatLng) = viewModelScope.launch {
        _surveyorState.emit(
            _surveyorState.value.copy(
                updatedHandHoleLatLng = HandHoleLatLng(
                    handholeId,
                    position
                )
            )
        )
    }
    /**
     * surveyTypeId is a raw Int and is stored as the pin's surveyType.
     */
    fun updateHousePinLocation(housePinId: Long, position: LatLng, surveyTypeId: Int) =
        viewModelScope.launch {
            _surveyorState.emit(
                _surveyorState.value.copy(
                    updatedHousePinLatLng = HousePinLatLng(
                        pinId = housePinId,
                        latLng = position,
                        surveyType = surveyTypeId
                    )
                )
            )
        }

    /**
     * Only one lane is held at a time: a later call replaces both the earlier lane ID and its road
     * IDs.
     */
    fun updateLaneSurveyRoadIDs(laneID: Long, roadIDs: List<Long>) {
        viewModelScope.launch {

            _surveyorState.emit(
                _surveyorState.value.copy(
                    drawnLaneSurveyRoadIDs = LaneSurveyRoadIDs(
                        laneId = laneID,
                        roadIDs = roadIDs
                    )
                )
            )
        }
    }

}
