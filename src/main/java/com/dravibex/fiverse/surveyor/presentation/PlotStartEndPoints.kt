/*
 * Loads the current user's START and END point surveys for the item's survey type and order,
 * merges them, and plots them as one marker layer whose non-emptiness is emitted as state.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotStartEndPointsWork(item: MapLayerItem?)
{
    try
    {
        // A null item ends the work after an error log, so nothing is plotted or emitted.
        val surveyType = item?.surveyType ?: run {
            Timber.e("SurveyType is null")
            return
        }

        // The cast throws if the repository is another implementation, and the catch below only
        // logs it.
        val startPointList = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .getStartOrEndPointSurveyByCategory(
                surveyType.typeId,
                getUserID(surveyType).toString(),
                orderID ?: "0",
                "START"
            )

        val endPointList = surveyorLocalServiceRepository
            .getStartOrEndPointSurveyByCategory(
                surveyType.typeId,
                getUserID(surveyType).toString(),
                orderID ?: "0",
                "END"
            )

        // Start points come before end points, so 2 starts and 3 ends give a list of 5 with the
        // starts first.
        val startEndCombinationList = ArrayList(
            startPointList +
            endPointList
        )
        val layerMarkerMap = mapOptionsHelper.startEndPointMarkers(item,startEndCombinationList)
        updateDataInController(item,markerOptions = layerMarkerMap)

        emitSurveyorState(item, layerMarkerMap.isNotEmpty())

    } catch (e: Exception)
    {
        Timber.e(e)
    }
}
