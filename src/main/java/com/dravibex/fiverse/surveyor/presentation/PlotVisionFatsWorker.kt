/*
 * Builds FAT markers for a layer item, hands them to the controller, then emits surveyor state.
 */
package com.dravibex.fiverse.surveyor.presentation


import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotVisionFatsWorker(item: MapLayerItem) {
    try {
        // A null FAT result ends the call quietly, so neither the controller nor the state is
        // updated.
        val fats = getVisionFats(item.surveyType) ?: return
        val markers = mapOptionsHelper.fatMarkers(item, fats)
        updateDataInController(item, markerOptions = markers)
        emitSurveyorState(item, isFilterEnabled = markers.isNotEmpty())
    } catch (e: Exception) {
        Timber.d(e)
    }
}
