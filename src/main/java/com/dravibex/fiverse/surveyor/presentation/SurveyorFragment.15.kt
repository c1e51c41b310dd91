package com.dravibex.fiverse.surveyor.presentation

import F2.w_2
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.maps.MapLocationIcon
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.map.callback.GoogleMapEventHandler
import app.map.callback.MapReadyListener
import app.map.callback.MarkerDragListener
import app.map.callback.OnMapStateListener
import com.google.android.gms.maps.GoogleMap
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Fragment(), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMapEventHandler, GoogleMap.OnPolygonClickListener, MapReadyListener, OnSaveFormActionInterface,
    MarkerDragListener, OnMapStateListener, PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding
    private var isSurveyorStart = false
    private var isSurveyorUser = false
    var lastLocation: Location? = null
    lateinit var map: GoogleMap
    private var isPlaybackDialogOpen = MutableLiveData<Boolean>()
    private lateinit var coordinateCountObserver: Observer<String>
    private lateinit var observer: Observer<Location?>
    private var customLocationIcon = MapLocationIcon()


    private fun observeLiveLocation() {
        observer = Observer { location ->
            customLocationIcon.update(context, map, location)

            // A new coroutine is started on every location update, scoped to the view lifecycle so
            // it is cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                observeLiveLocationUpdate()
            }

            // Condition 1: Check if the location is inside the polygons
            if (location != null && viewModel.kmlPolygonOptions != null) {
                // A point is stored when it lies inside the polygons or, failing that, when
                // locationRangeAlert returns true; a null location or missing KML polygons stores
                // nothing.
                if (
                    isLocationInsidePolygon(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                ) {

                    storeCoordinateInLocal(location)
                } else if (locationRangeAlert(LatLng(location.latitude, location.longitude))) {
                    storeCoordinateInLocal(location)
                }
            }

            //now check if validation to show alert or not is on
            val isAlertEnabled = (viewModel.getMasterDataValidation(
                "LTLGDG",
                0.0
            ).value).toDouble()

            Timber.tag("observeLiveLocation")
            Timber.d("Location is not found: $location, $isAlertEnabled")

            //alert only if survey is started
            if (isSurveyorStart && isAlertEnabled == 1.0) {
                // The alert only fires when the survey is started, the "LTLGDG" validation value
                // is exactly 1.0 (the default 0.0 keeps it off), and the fix is exactly 0,0; a
                // null location never triggers it.
                if (location != null && location.latitude == 0.0 && location.longitude == 0.0) {

                    // A null message from "LTLGVL" falls back to the string resource below.
                    val messageLatLngZero = viewModel.getMasterDataValidation("LTLGVL",0.0).message

                    //alert
                    Timber.tag("observeLiveLocation")
                    Timber.d("Location messageLatLngZero " + messageLatLngZero)
                    CustomDialogFragment
                        .newInstance(
                            drawableResId = R.drawable.ic_location_tracker,
                            title = getString(R.string.location_alert),
                            message = messageLatLngZero ?: getString(R.string.location_alert_message1),
                            buttonText1 = getString(R.string.proceed_anyway),
                            buttonText2 = getString(R.string.reopen_application),
                            showButtons = true,
                            onClickAction1 = {
                                w_2.j(this@SurveyorFragment).l()
                            },
                            onClickAction2 = {
                                // relaunch the app in a fresh task and end the current process
                                val context = requireContext()
                                val launchIntentForPackage =
                                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                                launchIntentForPackage?.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                context.startActivity(launchIntentForPackage)
                                Runtime.getRuntime().exit(0)
                            }
                        )
                        .show(childFragmentManager, "LATLNGZeroWarningDialog")

                }
            }


        }
        // observeForever is not bound to any lifecycle, so this observer keeps receiving updates
        // until it is passed to removeObserver; because it reads viewLifecycleOwner and
        // binding-backed state, it has to be removed before the view is destroyed.
        LocationService.liveLocationObserver.observeForever(observer)
    }

    private fun observePlaybackDialogState() {
        isPlaybackDialogOpen.observe(viewLifecycleOwner, Observer { isOpen ->
            if (isOpen) {
                // Playback state is read from LocationService at the moment the flag turns true,
                // not when it was set.
                showPolygonPlaybackDialog(
                    LocationService.customKmlData,
                    LocationService.delayInterval,
                    LocationService.selectedPolygonIndex,
                    LocationService.lastPlayedIndicesOfPolygons
                )

            }
        })
    }

    private fun observePlaybackCounter() {
        coordinateCountObserver = Observer { count ->
            binding.textView2.text = count
        }
        // Also registered with observeForever, so the counter text keeps updating until this
        // observer is removed.
        LocationService.coordinateCounterObserver.observeForever(coordinateCountObserver)
    }

    private fun observeIsTracking() {
        LocationService.isTracking.observe(viewLifecycleOwner, Observer { isTracking ->
            if (!isTracking) {
                // Call onEvent when tracking stops only if snap to road switch is checked
                if (binding.snapToRoadSwitchMenuBinding.snapToRoadSwitch.isChecked) {
                    // lastLocation may still be null here if no fix has arrived yet.
                    viewModel.onEvent(SurveyorEvents.TriggerSnapToRoadEvent(lastLocation))
                }
            }
        })
    }

    /**
     * This function observes sync data status from the SurveyorFragmentViewModel, and if the status is successful,
     * the onUnSyncItemSwitchChange() event is triggered for the case of Surveyor user role.
     */
    private fun observeSyncDataStatus() {
        viewModel.syncUnSyncedData.observe(viewLifecycleOwner) {
            // The unsynced-only view is refreshed only after a successful sync, with the filter
            // on, for surveyor users.
            if (it is ResponseState.Success &&
                viewModel.isShowUnSyncDataOnly() &&
                isSurveyorUser
            ) {
                onUnSyncItemSwitchChange(viewModel.isShowUnSyncDataOnly())
            }
        }
    }

    /**
     * This function is used to observe and display a progress indicator while uploading a JSON file to the server.
     */
    private fun observeUploadJsonStatus() {
        viewModel.uploadJsonStatus.observe(viewLifecycleOwner, Observer {
            binding.circularProgressIndicator.visibility =
                if (it is ResponseState.Loading) View.VISIBLE else View.GONE
            // Loading only toggles the spinner; other states hide it and then act on the result.
            if (it !is ResponseState.Loading)
                when (it) {
                    is ResponseState.Error -> {
                        setViewOnlyState(false)
                        showFragmentToastMessage(
                            this@SurveyorFragment,
                            "Error: " + it.message,
                            false
                        )
                        // The error code is passed as a string so the router can decide whether it
                        // means an expired token.
                        Routers.unAuthorizedToken.onUnAuthorizedToken(it.code.toString())
                    }

                    is ResponseState.Success -> {
                        // Uses the fragment's lifecycleScope, so the update can outlive the
                        // current view.
                        lifecycleScope.launch {
                            observeUploadJsonStatusUpdate(it)
                        }
                    }
                }
        })
    }

    private fun observeSyncDataError() {
        viewModel.isSyncError().observe(viewLifecycleOwner, Observer {
            it?.let {
                // A sync error makes the view read-only: true here is passed on as false.
                val isEditable = !it

                setViewOnlyState(isEditable)
            }
        })
    }

    /**
     * This function observes the unSyncDataEvent from the mapLayerManager and executes a block of code when the
     * value of unSyncDataEvent changes. The block of code is executed with the unSyncDataEvent value.
     */
    private fun observeUnSyncDataEvent() {
        mapLayerManager.unSyncDataEvent.observe(viewLifecycleOwner, Observer {
            // Null events are ignored, so the filter keeps its previous value.
            it?.let {
                val isShowUnSyncDataOnly = it
                Timber.tag("UnSyncDataEvent")
                Timber.d("isShowUnSyncDataOnly: $isShowUnSyncDataOnly")
                viewModel.setShowUnSyncDataOnly(isShowUnSyncDataOnly)
            }
        })
    }

    private fun observeGisStates() {
        lifecycleScope.launch {
            gisLayerSharedViewModel.surveyorGisState.collectLatest {
                it?.run {
                    // Resetting the state to an empty map below stops the same layers being added
                    // again; the empty emission that follows is skipped by this check.
                    if (!this.isEmpty()) {
                        this.forEach {
                            // Null layer entries are skipped.
                            it.value?.run {
                                mapLayerManager.addLayer(this)
                            }
                        }
                        gisLayerSharedViewModel.setSurveyorGisState(emptyMap())
                    }

                }
            }
        }

    }

    private fun observeGisClearState() {
        lifecycleScope.launch {
            // collect rather than collectLatest, so every clear request is handled in order.
            gisLayerSharedViewModel.mapGisClearState.collect {
                it?.run {
                    mapLayerManager.clearGisLayer(it)

                }
            }
        }
    }

    private fun observeRoadTraversingStates() {
        lifecycleScope.launch {
            viewModel.roadTraversing.collectLatest {
            }
        }
    }

    private fun observeSnappedToRoad() {
        lifecycleScope.launch {
            viewModel.snappedToRoadState.collectLatest {
                it?.run {
                    // Without a last fix the point falls back to 0,0.
                    viewModel.addPolyline(
                        LatLng(
                            lastLocation?.latitude ?: 0.0,
                            lastLocation?.longitude ?: 0.0
                        )
                    )
                    // Cleared after handling so the same snapped result is not processed again.
                    viewModel.snappedToRoadState.value = null
                }
            }
        }
    }

    private fun observeSurveyorStates() {
        lifecycleScope.launch {
            viewModel.surveyorState.collectLatest {
            }
        }
    }


}
