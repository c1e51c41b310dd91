package com.dravibex.fiverse.surveyor.presentation

import app.collections.ListUtils
import com.dravibex.fiverse.surveyor.data.local.models.getMissingBuildingIds
import com.dravibex.fiverse.surveyor.data.local.models.getUserDrivenBuildingIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotMissingLayerBuildings(item: MapLayerItem) {
    // Errors are logged and swallowed, and no state is emitted.
    try {

        val missing = fetchMissingLayerBuildings(item.surveyType)
        // Returns without updating the controller or emitting state.
        if (missing == null) {
            Timber.i("plotMissingLayerBuildings")
            Timber.d("MissingLayer Building not found ")
            return
        }

        // In unsynced-only mode, this limits drawing to user-driven and missing building IDs from
        // unsynced data. Otherwise null applies no such limit.
        val userDrivenBuildings = if (isShowUnSyncDataOnly()) {
            val unsyncData = getUnSyncData()
            ListUtils.concat(
                unsyncData.buildings.getUserDrivenBuildingIds(),
                unsyncData.buildings.getMissingBuildingIds()
            )
        } else null

        val bounds = getKmlPolygonBounds()

        val remainingBuildings = mapOptionsHelper.buildingPolygonsInBoundsWithForm(
            item = item,
            kmlPolygonBounds = bounds,
            missingLayerBuildings = missing,
            unSyncBuildings = userDrivenBuildings
        )


        updateDataInController(item, buildingPolygons = remainingBuildings)

        // Drawable only if some building remains after filtering.
        val hasDrawableData = remainingBuildings.isNotEmpty()
        emitSurveyorState(item, hasDrawableData)
    } catch (e: Exception) {
        Timber.e(e)

    }
}
