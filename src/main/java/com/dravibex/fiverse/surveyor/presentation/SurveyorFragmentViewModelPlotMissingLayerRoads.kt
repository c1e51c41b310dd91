/*
 * Loads roads for the current order, survey user and survey type ID, turns them into keyed
 * polylines through mapOptionsHelper, and passes them to the controller before emitting survey
 * state. Any exception is only logged, so a failure leaves controller and state untouched.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.plotMissingLayerRoadsWork(item: MapLayerItem) {
    try {
        val roads =
            surveyorLocalServiceRepository.getRoads(
                orderID?.toInt() ?: 0,
                getUserID(item.surveyType) ?: 0,
                item.surveyType.typeId()
            )
        val polylineOptions = mapOptionsHelper.traversedRoadPolylines(item, roads)
        Timber.e("polylineOptions: ${polylineOptions.keys.toList()}")
        updateDataInController(item, polyLineOptions = polylineOptions)
        emitSurveyorState(item, polylineOptions.isNotEmpty())
    } catch (e: Exception) {
        Timber.d(e)
    }
}
