/*
 * Looks up road info for one lane of a survey and hands each result to a RoadLayerObserver,
 * together with the lane flag and the polyline.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.Polyline

internal class DeleteLaneSurveyDialogLauncher(
    private val fragment: SurveyorFragment,
    private val surveyId: Long,
    private val laneIndex: Int,

    private val laneData: LiveData<Boolean?>,
    private val polyline: Polyline
) {
    suspend operator fun invoke() {
        // Bound to the view lifecycle, so observation ends when the fragment's view is destroyed.
        fragment.viewModel.getRoadInfo(surveyId, laneIndex).observe(fragment.viewLifecycleOwner, RoadLayerObserver(fragment, laneData, surveyId, polyline))
    }
}
