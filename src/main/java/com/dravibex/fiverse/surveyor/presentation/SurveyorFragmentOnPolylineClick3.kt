/*
 * Updates the fragment's selection UI for a clicked polyline: it records the tag as the selected
 * id, hides the card view and sets up the lane-survey bottom sheet. A null h.O result delays
 * disabling the perform view; otherwise the view is hidden and the polyline operation runs.
 */
package com.dravibex.fiverse.surveyor.presentation

import D9.h
import android.view.View
import com.dravibex.fiverse.core.enums.SurveyType
import com.google.android.gms.maps.model.Polyline

class SurveyorFragmentOnPolylineClick3(
    private val fragment: SurveyorFragment,
    private val polyline: Polyline,
    private val fiberType: String
) {

    fun execute() {
        fragment.selectedMapObjID = "${polyline.getTag()}"
        fragment.binding.cardView.visibility = View.GONE
        fragment.binding.bottomsheetLaneSurveyControlBinding.apply {
            // Splitting shows only for more than two points.
            splitLaneView.visibility =
                if (polyline.getPoints().size > 2) View.VISIBLE else View.GONE
            marketingView.visibility =
                if (fragment.viewModel.currentUserSurveyType == SurveyType.MARKETING) View.VISIBLE else View.GONE

            val isSpurLine = h.O(fiberType)
            if (isSpurLine == null) {
                fragment.disableViewAfterDelay(performView)
            } else {
                performView.visibility = View.GONE
                fragment.performPolylineOperation(polyline)
            }
        }
    }

}
