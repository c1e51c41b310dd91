/*
 * Fetches road results for a layer's survey type on the IO dispatcher, converts them to polylines,
 * stores them in the controller and emits a state.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.plotVisionRoadsOnIo(layerItem: MapLayerItem) =
  withContext(Dispatchers.IO) {
    try {
      // A null fetch returns early, so the controller and the state are left untouched.
      val fetchedRoadsResults = getVisionRoads(layerItem.surveyType) ?: return@withContext
      val polylineOptions = mapOptionsHelper.roadPolylines(layerItem, fetchedRoadsResults)
      updateDataInController(layerItem, polyLineOptions = polylineOptions)
      emitSurveyorState(
          layerItem = layerItem,
          isFilterEnabled = polylineOptions.isNotEmpty()
      )
    } catch (e : Exception) {
      Timber.e(e)
    }
  }
