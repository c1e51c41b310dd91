/*
 * Handles a tap on a road or lane polyline in the surveyor map. The tag is parsed into road and
 * lane ids, and the tap is filtered by survey type and by how it fits the chain of selected road
 * segments. It then either joins a lane-free road to the lane, opens deletion for an end of the
 * chain, or selects and highlights the segment. Each branch also sets the delete button's edit
 * state. Exceptions are logged, not rethrown.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

internal suspend fun SurveyorFragment.performPolylineOperationWork(polyline: Polyline) {
    try {
        if (polyline.tag == null || polyline.tag.toString().isEmpty()) {
            return
        }
        // The id follows the last '@' as road or road:lane, so a tag ending @12:7 gives roadId 12
        // and laneId 7. A tag ending @12 gives roadId 12 and the text null as laneId, which
        // toLongOrNull reads as no lane.
        val uidString = polyline.tag.toString().split('@').last()
        val roadId = uidString.split(':').first()
        val laneId= if (uidString.contains(':'))
            uidString.split(':').last()
        else
            "null"
        Timber.d("LaneID: $laneId && roadID: $roadId")
        if (viewModel.currentUserSurveyType == SurveyType.NONE && laneId.toLongOrNull() == null) return
        if (polyline.tag.toString().toSurveyType() != SurveyType.MARKETING) return
        // True when every selected segment has lane id 0 and the tapped polyline has a lane, such
        // as selected lanes {0} with laneId 7; that mix is refused.
        val isApartment = selectedRoadSegments.map { it.value.laneID }.toSet().size == 1 && selectedRoadSegments.map { it.value.laneID }.toSet().first() == 0L && laneId.toLongOrNull() != null
        if (isApartment) {
            showFragmentToastMessage(fragment = this, "invalid_lane_selection", isSuccess = true)
            changeDeleteButtonRole(isPolyline = true, isEditEnabled = false)
            return
        }
        // Reached when the newest selected segment is on a nonzero lane other than the tapped one,
        // which includes a tapped road with no lane.
        if (selectedRoadSegments.isNotEmpty() &&
                selectedRoadSegments.entries.last().value.laneID != 0L &&
                selectedRoadSegments.entries.last().value.laneID != laneId.toLongOrNull()
        ) {
            // Only a lane-free road tapped during lane segment addition goes on. Other taps end
            // here, with a toast only while addition or deletion is running.
            if (!isLaneSegmentAdditionStart || laneId.toLongOrNull() != null) {
                Timber.d(selectedRoadSegments.toString())
                if (isLaneSegmentAdditionStart || isLaneSegmentDeletionStart) {
                    if (laneId.toLongOrNull() != null){
                        showFragmentToastMessage(fragment = this, "invalid_lane_selection", isSuccess = true)
                    }else{
                        showFragmentToastMessage(fragment = this, "invalid_selection", isSuccess = true)
                    }
                }
                changeDeleteButtonRole(isPolyline = true, isEditEnabled = isSurveyorUser && viewModel.currentUserSurveyType == SurveyType.MARKETING)
                return
            }
            // Road segment added without a lane: attach it to the nearest selected segment
            val segmentPositions = selectedRoadSegments.map { entry ->
                val positions = LinkedHashMap<Int, LatLng>()
                positions[entry.key.toInt()] = entry.value.initialPointMarker.position
                // The end point takes the next key, so both ends are kept and the first key still names the segment
                positions[entry.key.toInt() + 1] = entry.value.finalPointMarker.position
                positions
            }
            val nearestSegment = MapUtility.findNearestPolyline(ArrayList(polyline.points), ArrayList(segmentPositions))
            Timber.d("Nearest polyline found($laneId): $nearestSegment")
            // Gives the nearest segment's place in selection order: 0 means the chain's first
            // segment, and indexOf gives -1 if the key is not selected.
            val nearestIndex = selectedRoadSegments.keys.toList().indexOf(nearestSegment.keys.first().toLong())
            // Takes the lane of the first selected segment that has one; if no segment has a lane,
            // first() throws and the catch below logs it.
            val laneSegmentID = selectedRoadSegments.filter { it.value.laneID != null }.values.first().laneID
                ?: laneId.toLongOrDefault(0)
            if (nearestIndex == 0) {
                // When the road joins at the front, the first segment is stored again without a
                // lane id, and the highlight call gets its front flag set.
                val node = selectedRoadSegments.values.first().copy(laneID = null)
                selectedRoadSegments[nearestSegment.keys.first().toLong()] = node
            }
            // The code after this block does not wait for it. The dialog refresh, road-id update
            // and tag rewrite run after highlighting and a one-second delay.
            lifecycleScope.launch {
                highlightLaneSegments(
                    roadId.toLongOrDefault(0),
                    laneSegmentID,
                    selectedRoadSegments.entries.first().value.segmentColorValue,
                    nearestIndex == 0
                )
                lastEntryEndPoint.push("${polyline.points.last().latitude},${polyline.points.last().longitude}")
                delay(1000L)
                updateLaneSurveyFormDialog()
                // The new road id is added to a set of the selected keys, so a road already
                // present is not sent twice.
                val roadIDs = selectedRoadSegments.keys.toMutableSet()
                viewModel.updateLaneSurveyRoadIDs(
                    selectedRoadSegments.entries.first().value.laneID ?: 0L,
                    roadIDs.apply { add(roadId.toLongOrDefault(0)) }.toList()
                )
                // Writes the lane into the tag, so a tag ending @12:null becomes @12:7 when
                // laneSegmentID is 7.
                polyline.tag = polyline.tag.toString().replace("null", laneSegmentID.toString())
                showFragmentToastMessage("lane_segment_added", isResId = true)
            }
        }
        selectedMapObjID = polyline.tag.toString()
        val latLngList = polyline.points
        // The centre is the plain mean of the points, so (10,20) and (12,24) give (11,22).
        val averageLatitude = latLngList.sumOf { it.latitude } / latLngList.size
        val averageLongitude = latLngList.sumOf { it.longitude } / latLngList.size
        selectedMapObjLatLng = LatLng(averageLatitude, averageLongitude)
        val isFormDetailsExist = viewModel.isFormDetailsExist(polyline.tag.toString())
        isFormDetailExist.value = isLaneSegmentAdditionStart || isFormDetailsExist
        if (selectedRoadSegments.isNotEmpty()) {
            for (entry in selectedRoadSegments) {
                if (entry.key.toString() == roadId) {
                    if (isLaneSegmentDeletionStart) {
                        val firstEntry = selectedRoadSegments.entries.first()
                        val lastEntry = selectedRoadSegments.entries.last()
                        // Only the first or last selected road may be deleted; a road in the
                        // middle only gets a warning.
                        if (roadId.toLong() == firstEntry.key || roadId.toLong() == lastEntry.key) {
                            polyline.color = requireContext().getColor(R.color.theme_blue_light)
                            deleteLaneSurveyDialog(
                                roadID = roadId.toLongOrDefault(0),
                                laneID = laneId.toLong(),
                                polyline=polyline
                            )
                        }else{
                            showFragmentToastMessage(fragment = this, "lane_segment_delete_warning", isSuccess = true)
                        }
                    } else {
                        changeDeleteButtonRole(
                            isPolyline = true,
                            isEditEnabled = laneId.toLongOrNull()!=null && viewModel.currentUserSurveyType == SurveyType.MARKETING
                        )
                    }
                    return
                }
            }
        }
        // A road not yet selected must be linked to the existing chain by linkNewSegment; with
        // nothing selected it is accepted as the start.
        val isSegmentValidated =  if (selectedRoadSegments.isNotEmpty()) linkNewSegment(
            roadId.toLongOrDefault(0), polyline
        ) else true
        Timber.d("Current segment validated: $isSegmentValidated")
        if (isSegmentValidated) {
            val edit = laneId.toLongOrNull()!=null && viewModel.currentUserSurveyType == SurveyType.MARKETING
            Timber.d("isInEditMode: $edit")
            changeDeleteButtonRole(
                isPolyline = true, isEditEnabled = edit
            )
            highlightLaneSegments(roadId.toLongOrDefault(0), laneId.toLongOrDefault(0), polyline.color)
        } else {
            changeDeleteButtonRole(
                isPolyline = true,
                isEditEnabled = laneId.toLongOrNull()!=null && viewModel.currentUserSurveyType == SurveyType.MARKETING
            )
            showFragmentToastMessage(fragment = this, "lane_segment_not_in_range", isSuccess = true)
        }
    } catch (e: Exception) {
        // Any exception thrown above, such as from first() or toLong() on a non-numeric id, is
        // logged and the tap ends without further changes.
        Timber.e(e)
    }
}
