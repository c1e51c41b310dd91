/*
 * Fetches the missing-layer buildings for the item's survey type and keeps those the map options
 * helper finds within the KML polygon bounds. It hands the result to the controller and emits
 * layer state saying whether any polygon remains. Exceptions are logged, not rethrown, and then no
 * state is emitted.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.getMissingBuildingIds
import com.dravibex.fiverse.surveyor.data.local.models.getUserDrivenBuildingIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotMissingLayerBuildingsWork(item: MapLayerItem) {
    try {

        val missing = fetchMissingLayerBuildings(item.surveyType)
        // Returning here skips both the controller update and the state emission.
        if (missing == null) {
            Timber.i("plotMissingLayerBuildings")
            Timber.d("MissingLayer Building not found ")
            return
        }

        // User-driven and missing building ids are merged into formFilledIds only in unsynced-only
        // mode; otherwise null is passed.
        val userDrivenBuildings = if (isShowUnSyncDataOnly()) {
            val unsyncData = unSyncData
            ArrayList(
                unsyncData.buildings.getUserDrivenBuildingIds().orEmpty() +
                unsyncData.buildings.getMissingBuildingIds().orEmpty()
            )
        } else null

        val bounds = kmlPolygonBounds

        val remainingBuildings = mapOptionsHelper.buildingPolygonsInBoundsWithForm(
            layerItem = item,
            bounds = bounds,
            buildings = missing,
            formFilledIds = userDrivenBuildings
        )


        updateDataInController(item, polygonOptions = remainingBuildings)

        val hasDrawableData = remainingBuildings.isNotEmpty()
        emitSurveyorState(item, hasDrawableData)
    } catch (e: Exception) {
        Timber.e(e)

    }
}
