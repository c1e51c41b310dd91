package app.surveyor

import android.graphics.Color
import android.view.View
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PatternItem

/**
 * Handles the result of a lane segment deletion; a null result restores nothing, but the deletion
 * flag is still reset and the toast still shown.
 */
class LaneSegmentDeleteCallback(
    private val fragment: SurveyorFragment,
    private val segmentId: Long,
    private val road: VisionRoad,
    private val polyline: Polyline,
    private val isSurvey: Boolean
): (Boolean?) -> Unit {

    override operator fun invoke(it: Boolean?) {
        if (it != null) {
            fragment.apply {
                // Does nothing if the segment is no longer in selectedRoadSegments.
                selectedRoadSegments[segmentId]?.let { node ->
                    node.initialPointMarker.remove()
                    node.finalPointMarker.remove()
                    val roadPattern = viewModel.getRoadPattern(
                        road.roadData.road_width_mt
                    )
                    val roadTag =
                        "${EntityType.ROAD.value}_${LayerType.USER_DRIVEN.value}_${layerOwnerId()}@"
                    val laneTag =
                        "${EntityType.LANE_SURVEY.value}_${LayerType.USER_DRIVEN.value}_${layerOwnerId()}@"
                    // Read before the tag is rewritten below: only the text before the first ':'
                    // is kept, so "a:5" becomes "a:null".
                    val laneId = polyline.tag.toString()
                    // Restore the polyline's own look and drop the segment part of its tag
                    polyline.width = node.width
                    // Survey lines get the width-based road pattern; other lines get back the
                    // pattern saved on the node.
                    polyline.pattern =
                        (if (!isSurvey) node.pattern else roadPattern)?.filterIsInstance<PatternItem>()
                    polyline.tag = "${
                            laneId.split(
                                ':'
                            ).first()
                        }:null"
                    // Tags starting with the user-driven road or lane prefix turn green, all
                    // others red.
                    polyline.color =
                        if (laneId.startsWith(roadTag) || laneId.startsWith(laneTag)) {
                            Color.parseColor("#82EBB1")
                        } else {
                            Color.parseColor("#FC8585")
                        }
                    selectedRoadSegments.remove(segmentId)
                    // Needs at least one point on the polyline; last() throws on an empty list.
                    lastEntryEndPoint.push(
                        "${polyline.points.last().latitude},${polyline.points.last().longitude}"
                    )
                    // False reopens the lane survey form; true hides the image and card views.
                    if (it == false) {
                        updateLaneSurveyFormDialog()
                    } else {
                        binding.imageView2.visibility = View.GONE
                        binding.cardView.visibility = View.GONE
                    }
                }
            }
        }
        fragment.isLaneSegmentDeletionStart = false
        fragment.showFragmentToastMessage("lane_segment_deleted", true)
    }


}
