/*
 * Reacts to sub-polygon state by treating the message "success" as a signal and any other
 * non-empty message as text to show. An error or info message is toasted as raw text. A success
 * refreshes the header's sub-polygon button, and a null or empty message does nothing.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonDetailsState
import com.dravibex.fiverse.utils.showFragmentToastMessage

/**
 * Observer for sub-polygon state changes
 */
class SubPolygonStateObserver (private val fragment : SurveyorFragment) {

    suspend operator fun invoke(state: SubPolygonDetailsState) {
        val json: String? = state.message
        if (!json.isNullOrEmpty() && json != "success") {
            fragment.showFragmentToastMessage(
                message = json,
                isResId = false
            )
        }
        // On success the button is shown only while the view model's sub-polygon list is
        // non-empty.
        if (json == "success") {
            fragment.binding.surveyorLayoutHeaderBinding.subPolygonButton.visibility =
                if (fragment.viewModel.getSubPolygonList().isEmpty()) View.GONE
                else View.VISIBLE
        }
    }
}
