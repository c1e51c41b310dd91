/*
 * Runs target-grid plotting for one category and waits for it to finish. It then replaces that
 * category's earlier background viewport job with a new one, so targetGridBackgroundJobs keeps one
 * job per category.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun FeasibilityLayerSharedViewModel.processTargetGridMetaDataCategory(
    coroutineScope: CoroutineScope,
    category: String,
    entities: List<FeasibilityModuleMetaDataEntity>,
    isBoundInside: Boolean
) {
    Timber.tag("TargetGridTest")
    Timber.d("LocalTarget grid calling category: $category, entities: $entities, isBoundInside: $isBoundInside")
    Timber.tag("TargetGridTest")
    Timber.d("Entities not empty for category: $category, proceeding with async block")
    // Awaiting here makes the background job below start only after plotting is done.
    coroutineScope.async {
        processTargetGridLayers(isBoundInside, category, entities)
    }.await()
    Timber.tag("TargetGridTest")
    Timber.d("processTargetGridMetaData completed")
    targetGridBackgroundJobs[category]?.cancel()
    // Entities must be non-empty, because first() throws on an empty list.
    val targetGridJob = coroutineScope.launch { backgroundViewPortProcessing(
        currentBounds = entities.first().toLatLngBounds(),
        category = category
    ) }
    targetGridBackgroundJobs[category] = targetGridJob
}
