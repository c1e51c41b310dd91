/*
 * Acts as a callback that takes a VisionRoad and subscribes a new LaneSegmentDeleteCallback for
 * that road to the given LiveData. The fragment, LiveData, segment id and polyline are fixed when
 * the object is built.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.LiveData
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import app.surveyor.LaneSegmentDeleteCallback
import com.google.android.gms.maps.model.Polyline

class RoadLayerObserver(
    private val fragment: SurveyorFragment,
    private val liveData: LiveData<Boolean?>,
    private val markerInfoCount: Long,
    private val polyline: Polyline
) : (VisionRoad) -> Unit {

    override fun invoke(road: VisionRoad) {
        // True only when a selected layer's filterId matches LANE_USER_DRIVEN_MARKETING; no
        // selection list at all counts as false.
        val isUserDrivenMarketing =
            fragment.viewModel.selectedMapLayers.value?.any { it.filterId == MapDrawablesType.LANE_USER_DRIVEN_MARKETING.value }
                ?: false

        val deleteCallback =
            LaneSegmentDeleteCallback(
                fragment = fragment,
                segmentId = markerInfoCount,
                road = road,
                polyline = polyline,
                isUserDrivenMarketing
            )

        // Each invocation adds another observer, bound to the fragment's view lifecycle.
        liveData.observe(fragment.viewLifecycleOwner, deleteCallback)
    }

}
