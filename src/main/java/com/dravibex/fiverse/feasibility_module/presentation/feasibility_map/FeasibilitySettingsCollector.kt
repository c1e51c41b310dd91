/*
 * On each true value from the flow, reads timer, distance and zoom settings from appController
 * into the shared view model, then centres the map on the user's initial GPS location when one is
 * known; a false value changes nothing. The zoom fields stored here are the thresholds that the
 * layer drawing and clearing functions compare against the camera zoom.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.utils.toLatLng
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FeasibilitySettingsCollector(
    private val fragment: FeasibilityModuleFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Timber.tag applies only to the next log call, so it names the debug line that
            // follows.
            Timber.tag("FeasibilitySettings")
            Timber.d("getFeasibilitySettings: $value")
            // The timer and distance fields keep the whole value getValue returns for a key and a
            // number, whereas the zoom keys below keep only its first component.
            fragment.feasibleLayerSharedViewModel.timerValue = fragment.appController.getValue(
                "POPMNU",
                10000.0
            )
            fragment.feasibleLayerSharedViewModel.userListGPSValue =
                fragment.appController.getValue(
                    "TULVCD",
                    200.0
                )
            fragment.feasibleLayerSharedViewModel.targetGridTimerValue =
                fragment.appController.getValue(
                    "TGPUTV",
                    40000.0
                )
            //ZOOM LEVELS
            val minZoomLevelTargetGrid = fragment.appController.getValue(
                "TGMIZL",
                12.0
            ).first.toFloat()
            val maxZoomLevelTargetGrid = fragment.appController.getValue(
                "TGMXZL",
                16.0
            ).first.toFloat()
            val feasibilityZoomLevel = fragment.appController.getValue(
                "FEASZL",
                15.0
            ).first.toFloat()
            val defaultZoomLevel = fragment.appController.getValue(
                "DFLTZL",
                16.0
            ).first.toFloat()

            // Stored as Float so they compare directly with the Float camera zoom.
            fragment.feasibleLayerSharedViewModel.ZOOM_LEVEL_MIN_TARGET_GRID =
                minZoomLevelTargetGrid
            fragment.feasibleLayerSharedViewModel.ZOOM_LEVEL_MAX_TARGET_GRID =
                maxZoomLevelTargetGrid
            fragment.feasibleLayerSharedViewModel.ZOOM_LEVEL_FEASIBILITY = feasibilityZoomLevel
            fragment.feasibleLayerSharedViewModel.DEFAULT_ZOOM_LEVEL = defaultZoomLevel
            fragment.feasibleLayerSharedViewModel.userInitialGPSLocation?.let {
                fragment.focusOnLocation(
                    it.toLatLng()
                )
            }
        }
    }
}
