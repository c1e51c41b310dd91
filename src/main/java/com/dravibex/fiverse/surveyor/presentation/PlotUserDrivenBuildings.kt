/*
 * Plots polygons for user-driven buildings inside the current bounds, optionally restricted to ids
 * of unsynced user-driven and missing buildings, then updates the controller and emits whether any
 * polygon was built.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.getMissingBuildingIds
import com.dravibex.fiverse.surveyor.data.local.models.getUserDrivenBuildingIds
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotUserDrivenBuildingsWork(item: MapLayerItem)
{
    try
    {
        val layerMarkerPolygonList =
            getUserDrivenBuildingsBasedOnBounds(item.surveyType)
        // A null result stops here with only a debug log, so neither the controller nor the state
        // is touched.
        if (layerMarkerPolygonList == null)
        {
            Timber.tag("plotUserDrivenBuildings")
            Timber.d("UserDriven Building not found ")
            return
        }
        val unSyncedData = if (isShowUnSyncDataOnly)
        {
            unSyncData.buildings.let {
                (it.getUserDrivenBuildingIds() + it.getMissingBuildingIds())
            }
        } else null
        Timber.tag("plotUserDrivenBuildings")
        Timber.d("UserDriven BuildingSize: %s", layerMarkerPolygonList.size)
        // The id list is copied into an ArrayList only when the unsynced filter is on; otherwise
        // null is passed.
        val map =
            mapOptionsHelper.buildingPolygonsInView( item,kmlPolygonBounds,layerMarkerPolygonList,unSyncedData?.let { ArrayList(it) })
        updateDataInController(item, map)
        emitSurveyorState(item, map.isNotEmpty())
    } catch (e: Exception)
    {
        Timber.e(e)
    }

}
