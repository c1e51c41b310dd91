/*
 * Runs when a FAT marker drag ends. It looks up the stored FAT details for fatId before saving the
 * marker's new position, so the branch reflects whether a record existed before this drag. With a
 * record, it relabels the button and moves the linked markers to the selected location. Without
 * one, it saves new details, links every listed marker to fatId and validates the form.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.google.android.gms.maps.model.Marker

class SurveyorFragmentOnFatMarkerDragEnd(
    private val fragment: SurveyorFragment,
    private val fatId: String,
    private val marker: Marker,
    private val linkedMarkers: ArrayList<LinkedMarker>,
    private val source: Source
) {

    suspend fun execute() {
        val fat = fragment.viewModel.getFatDetails(fatId)
        fragment.viewModel.updateFatMarkerLocation(fatId, marker.getPosition())
        if (fat != null) {
            fragment.binding.appCompatButton2.text =
                fragment.getString(R.string.drag_and_relocate_desc)
            val location = fragment.selectedMapObjLatLng
            // The !! throws if no selected location is held yet.
            fragment.updateNonCommonLinkedMarker(fragment.selectedMapObjID, location!!)
        } else {
            fragment.binding.appCompatButton2.text =
                fragment.getString(R.string.drag_and_update_desc)
            fragment.saveFatDetails(fatId, marker.getPosition(), linkedMarkers, source)
            if (linkedMarkers.isEmpty()) fragment.validateFatForm(source)
            else {
                // Inside this loop, marker is each LinkedMarker, not the dragged Marker field.
                for (marker in linkedMarkers) {
                    fragment.updateLinkedMarker(marker.id, fatId, true)
                }
                // The form is validated on both paths; only the linking loop differs.
                fragment.validateFatForm(source)
            }
        }
    }
}
