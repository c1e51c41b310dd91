/*
 * Plots vision buildings for a layer: it stops early when there is no building data, otherwise it
 * builds polygon options, hands them to the controller and emits a state flagged by whether any
 * polygon exists.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.core.utils.SurveyorMapOptionsHelper
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotVisionBuildingsCoroutine(surveyItem: MapLayerItem) {
    try {
        // A null result ends the function without updating the controller or emitting a state.
        val responseData = (getVisionBuildings(surveyItem.surveyType) ?: return)
        val polygonOptions =
            mapOptionsHelper.buildingPolygons(surveyItem, responseData)
        updateDataInController(surveyItem, polygonOptions = polygonOptions)
        emitSurveyorState(surveyItem, polygonOptions.isNotEmpty())
    } catch (e: Exception) {
        Timber.e(e)
    }
}
