/*
 * Fetches the current user's FATs for the item's survey type and order, turns them into markers
 * through mapOptionsHelper, stores them in the controller and emits whether any marker exists.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.getFatIds
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotUserDrivenFatsWork(item: MapLayerItem) {
    try {
        // The !! on the user id and the order id throws when either is null; the catch only logs
        // it, so nothing is plotted.
        val fatList =
            (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).getFatsBasedOnUserId(
                getUserID(item.surveyType)!!,
                item.surveyType.typeId,
                orderID!!
            )

        if (fatList == null) {
            Timber.tag("plotUserDrivenFats")
            Timber.e("plotUserDrivenFats: fats not found")
            return
        }

        // This is null when the unsynced-only filter is off, and empty when it is on but no FAT
        // ids exist.
        val unSyncedData = if (isShowUnSyncDataOnly) {
            unSyncData.fat?.getFatIds() ?: emptyList()
        } else null

        val layerMarkerMap = mapOptionsHelper.fatMarkersWithFallbackLocation(
            item,
            fatList,
            unSyncedData
        )

        updateDataInController(item, markerOptions = layerMarkerMap)

        emitSurveyorState(item, layerMarkerMap.isNotEmpty())
    } catch (e: Exception) {
        Timber.e(e)
    }
}
