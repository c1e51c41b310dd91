package com.dravibex.fiverse.core.presentation.viewmodel

import logging.AppLogger
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Waits for the layer pass to finish, then restarts the viewport background job for this category.
 */
private suspend fun FeasibilityLayerSharedViewModel.processTargetGridMetaDataCategory(
    coroutineScope: CoroutineScope,
    category: String,
    entities: List<FeasibilityModuleMetaDataEntity>,
    isBoundInside: Boolean
) {
    AppLogger.tag("TargetGridTest")
    AppLogger.log("LocalTarget grid calling category: $category, entities: $entities, isBoundInside: $isBoundInside")
    AppLogger.tag("TargetGridTest")
    AppLogger.log("Entities not empty for category: $category, proceeding with async block")
    coroutineScope.async {
        processTargetGridLayers(isBoundInside, category, entities)
    }.await()
    AppLogger.tag("TargetGridTest")
    AppLogger.log("processTargetGridMetaData completed")
    // Cancels the previous job first, so each category has only one background job running.
    targetGridBackgroundJobs[category]?.cancel()
    val targetGridJob = backgroundViewPortProcessing(
        bounds = entities.first().toLatLngBounds(),
        category = category
    )
    targetGridBackgroundJobs[category] = targetGridJob
}
