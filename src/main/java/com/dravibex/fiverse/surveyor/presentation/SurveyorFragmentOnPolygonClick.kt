/*
 * Handles a tap on a map polygon. It selects the tapped object by its tag, then either hands the
 * tap to permission tracking or runs the distance check. After that it sets the form-exists flag
 * and the delete button. Nothing happens for a null or empty tag.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import timber.log.Timber

class SurveyorFragmentOnPolygonClick(
    private val polygon: Polygon, private val fragment: SurveyorFragment
) {
    suspend fun execute() {
        polygon.getTag()?.let {
            if (it.toString().isNotEmpty()) {
                // Existence is checked against the new tag before selectedMapObjID is replaced.
                val isRecordExist = fragment.viewModel.isFormDetailsExist(it.toString())
                fragment.selectedMapObjID = it.toString()
                val permissionTrackingManager = fragment.permissionTrackingManager
                // A pending permission request takes the tap whole; the form and delete-button
                // logic is skipped.
                if (permissionTrackingManager.requestType != null) {
                    permissionTrackingManager.handlePolygonClick(polygon)
                } else {
                    // If no bounds come back, selectedMapObjLatLng keeps its previous value.
                    MapUtility.calculatePolygonBounds(polygon.getPoints())?.let { data ->
                        fragment.selectedMapObjLatLng =
                            LatLngBounds(data.first, data.second).center
                    }

                    // Users with survey type NONE skip the distance check. Other users are checked
                    // with an initial distance of null when a record exists and 0.0 when none
                    // does.
                    val allowGlobalScan = if (fragment.viewModel.currentUserSurveyType == SurveyType.NONE) {
                        true
                    } else {
                        fragment.validateOperation(
                            "",
                            fragment.getString(R.string.attempted_an_operation),
                            50.0,
                            initialDistance = if (isRecordExist) null else 0.0
                        )
                    }

                    // This reduces to "record exists, or surveyor allowed by the check". For
                    // example, a non-surveyor tapping a polygon with no record gets nothing.
                    if ((fragment.isSurveyorUser() || isRecordExist) && (isRecordExist || allowGlobalScan)) {
                        // A non-surveyor only reaches this line when the record exists, so both
                        // cases store isRecordExist.
                        fragment.isFormDetailExist.value =
                            if (fragment.isSurveyorUser()) isRecordExist else true

                        fragment.disableViewAfterDelay(fragment.binding.cardView)
                        // For a tag "x_y_z@42" this takes "x_y_z" and then its second segment,
                        // "y". A tag with no underscore gives null.
                        val layerType = fragment.selectedMapObjID.split('@').firstOrNull()
                            ?.split('_')?.getOrNull(1)
                        Timber.tag("onPolygonClick")
                        Timber.e("LayerType: $layerType == ${LayerType.VISION.layerName}")

                        // The delete button is hidden only for a vision-layer polygon that has no
                        // saved record.
                        fragment.changeDeleteButtonRole(
                            isDeleteButtonVisible = layerType != LayerType.VISION.layerName || isRecordExist
                        )
                    }
                }
            }
        }
    }
}
