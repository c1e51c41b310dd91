/*
 * Filters the ODFs in the current bounds down to the current user's missing-layer entries, turns
 * them into markers, pushes them to the controller, then emits whether any marker exists.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.local.models.getOdfIds
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerTentativeODFsWork(item: MapLayerItem)
{
    try
    {
        val missedDataList =
            getVisionODFsBasedOnBounds(item.surveyType)?.filter {
                it.odfData.source == Source.MISSING_LAYER.layerName && it.userId == getUserID(item.surveyType)
            }
        // This is null when the unsynced-only filter is off, and an empty list when it is on but
        // no tentative ODF ids exist.
        val unSyncedData = if (isShowUnSyncDataOnly)
        {
            unSyncData.tentativeOdf?.getOdfIds() ?: emptyList()
        } else null
        val layerMarkerMap = mapOptionsHelper.odfMarkers( item,missedDataList,unSyncedData)
        updateDataInController(item,markerOptions = layerMarkerMap)
        emitSurveyorState(item, layerMarkerMap.isNotEmpty())

    } catch (e: Exception)
    {
        Timber.e(e)
    }
}
