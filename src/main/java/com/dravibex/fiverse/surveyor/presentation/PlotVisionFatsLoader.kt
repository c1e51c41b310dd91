/*
 * Runs the FAT plotting worker on the IO dispatcher and suspends the caller until plotting
 * finishes.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

internal suspend fun SurveyorFragmentViewModel.plotVisionFatsLoader(item: MapLayerItem) {
    withContext(Dispatchers.IO) { plotVisionFatsWorker(item) }
}
