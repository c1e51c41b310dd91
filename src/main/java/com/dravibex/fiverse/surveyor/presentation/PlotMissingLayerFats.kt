/*
 * Plots fat markers for a layer from the box returned by fetchMissingLayerFatBox, passes them to
 * the controller and emits state whose filter flag shows whether any marker was built. A null box
 * logs an error and stops, and any exception is only logged at debug level.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.getFatIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerFatsWork(
    layerItem: MapLayerItem,
) {
    try {
        val surveyType = layerItem.surveyType
        val missingFats = fetchMissingLayerFatBox(
            surveyType = surveyType,
        )
        if (missingFats == null) {
            Timber.tag("plotMissingLayerFats")
            Timber.e("Missing fats not found")
            return
        }
        // Null means no unsynced filtering. In unsync-only mode, a missing fat list gives an empty
        // id list rather than null.
        val unsyncFatIds = if (isShowUnSyncDataOnly) unSyncData.fat?.getFatIds() ?: emptyList() else null

        val fatMarkers = mapOptionsHelper.fatMarkersWithUpdatedLocation(
            layerItem,
            missingFats,
            unsyncFatIds,
        )

        updateDataInController(
            layerItem = layerItem,
            markerOptions = fatMarkers,
        )

        val hasMarkers = fatMarkers.isNotEmpty()
        emitSurveyorState(
            layerItem = layerItem,
            isFilterEnabled = hasMarkers,
        )

    } catch (e: Exception) {
        Timber.d(e)
    }

}
