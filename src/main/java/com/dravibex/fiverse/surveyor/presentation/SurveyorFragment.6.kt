package com.dravibex.fiverse.surveyor.presentation

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.createNewStartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.showLongFragmentToast
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.toSurveyType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var autoResumeSurveyTimer: Timer? = null
    private var autoResumeSurveyTask: TimerTask? = null
    private var syncDataTimer: Timer? = null

    private var isSurveyorUser = false

    private var isSurveyorAutoPaused = MutableLiveData<Boolean>()
    var initialStartPoint: String? = null
    var initialEndPoint: String? = null

    var isLaneSegmentDeletionStart = false
    var selectedRoadSegments = linkedMapOf<Long, LaneSegmentNode>()

    private fun createResumeSurveyPeriodicTimer() {
        // The observer is bound to the view lifecycle, and null values are ignored, so only an
        // explicit true or false starts or stops the timer.
        isSurveyorAutoPaused.observe(viewLifecycleOwner) { isSurveyorAutoPaused ->
            if (isSurveyorAutoPaused != null) {
                if (isSurveyorAutoPaused) {
                    autoResumeSurveyTimer = Timer()
                    val autoResumeTask = object : TimerTask() {
                        override fun run() {
                        }
                    }
                    autoResumeSurveyTask = autoResumeTask
                    // The first run comes 1 second after the pause, then it repeats every 10
                    // seconds until the pause ends.
                    autoResumeSurveyTimer?.schedule(autoResumeTask, 1000L, 10000L)
                } else {
                    // A cancelled java.util.Timer cannot be scheduled again, so both references
                    // are cleared and the next pause builds a new Timer.
                    if (autoResumeSurveyTimer != null && autoResumeSurveyTask != null) {
                        autoResumeSurveyTask?.cancel()
                        autoResumeSurveyTimer?.cancel()
                        autoResumeSurveyTask = null
                        autoResumeSurveyTimer = null
                    }
                }
            }
        }

    }


    private fun createStartPoint() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val location = fusedLocationClient?.getCurrentLocationSuspend()
                if (location == null) {
                    Timber.e("Location is null")
                    return@launch
                }
                if (viewModel.kmlPolygonOptions == null) return@launch
                if (!isLocationInPolygonRange(location.toLatLng()).first) return@launch

                // The cached start and end points are refreshed even when a start point already
                // exists and the function returns early.
                val startPointData = viewModel.getStartEndPoint("START")
                initialStartPoint = startPointData?.initialLatLng
                initialEndPoint = viewModel.getStartEndPoint("END")?.initialLatLng
                if (startPointData != null) return@launch
                // This flag is set before the insert, so at most one start point is created per
                // view model, even if this runs again before the database write finishes.
                if (viewModel.isUserInitLocationFetched) return@launch
                if (!isSurveyorUser()) return@launch
                viewModel.isUserInitLocationFetched = true
                val startPoint = createNewStartEndPointEntity(
                    viewModel.currentUserID.toString(),
                    viewModel.orderID!!,
                    Random.nextInt(Integer.MAX_VALUE).toString(),
                    viewModel.currentUserSurveyType.id,
                    location.toLatLng(),
                    location.toLatLng(),
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    "START"
                )
                viewModel.addStartEndPointInDB(startPoint)
                // This is stored as "lat,lng", the same form as initialLatLng.
                initialStartPoint =  "${location.latitude},${location.longitude}"
                showLongFragmentToast("Start point set! You can drag the marker within 50 meters of your current location.")
            } catch (e: Exception) {
                showLongFragmentToast("$e, Error fetching location or storing endpoint")
                Timber.e(e, "Error fetching location or storing endpoint")
            }
        }

    }

    private fun createSyncPeriodicTimer() {
        val (syncTime, _) = viewModel.getMasterDataValidation("IMPSYT", 7.0)

        syncDataTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer thread, and requireContext() throws if the fragment
                    // is detached at that moment.
                    viewModel.onEvent(
                        SurveyorEvents.TriggerSyncDataEvent(
                            requireContext()
                        )
                    )
                }
            }, syncTime.toInt() * 60 * 1000L, syncTime.toInt() * 60 * 1000L)
        }
    }


    //Call this function to delete countable Latlongs from the list
    internal fun deleteItems(latLongList: MutableSet<Location>?, itemsCnt: Int) {
        try {
            // Nothing is removed unless the set holds at least itemsCnt entries. A partial delete
            // never happens.
            if (!latLongList.isNullOrEmpty() && latLongList.size >= itemsCnt) {
                for (i in 0 until itemsCnt) {
                    // This removes the first element in the set's iteration order, once per pass.
                    latLongList.remove(latLongList.elementAt(0))
                    Timber.tag("inside delete items")
                    Timber.d(latLongList.size.toString())
                }
            }
        } catch (e: java.lang.Exception) {
            // Failures are only logged, so the caller cannot tell whether anything was deleted.
            Timber.e(e)
        }
    }


    internal fun deleteLaneSurveyDialog(roadID: Long, laneID: Long, polyline: Polyline) {
        val dialog = CustomDialogFragment.newInstance(
            0,
            getString(R.string.confirm_delete),
            message = getString(R.string.do_you_want_to_delete_all_items_on_click_done),
            positiveBtnText = getString(R.string.done),
            isCancelable = true,
            positiveAction = {
                if (selectedRoadSegments.isNotEmpty()) {
                    val roadSegmentList =
                        viewModel.deleteLaneSurveyRoadSegments(laneID, listOf(roadID))
                    val surveyTypeValue = polyline.d().toString().toSurveyType().id
                    lifecycleScope.launch {
                        deleteLaneSurveyRoads(
                            roadSegmentList = roadSegmentList,
                            roadID = roadID,
                            surveyTypeValue = surveyTypeValue,
                            polyline = polyline
                        )
                    }
                }
            },
            negativeAction = {
                polyline.m(RoadDimens.selectedLaneSurveyRoadWidth)
                polyline.h(requireContext().getColor(R.color.orange))

                isLaneSegmentDeletionStart = false
                clearLaneSurveyOperationalData()
            }
        )
        dialog.show(childFragmentManager, "ConfirmDeleteLaneSurveyDialog")
    }


    internal suspend fun deleteLinkedMarker(id: Long) {
        // A null or empty marker list leaves nothing to update. Each linked marker is updated with
        // false.
        val linkedMarker = viewModel.getFatDetails(id.toString())?.linkedMarker
            ?.takeIf {
                !it.isNullOrEmpty()
            }

        linkedMarker?.forEach { marker ->
            updateLinkedMarker(marker.id, id.toString(), false)
        }
    }
}
