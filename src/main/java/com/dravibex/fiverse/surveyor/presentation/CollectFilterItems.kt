package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

/**
 * Suspends until the flow completes, sending every emission to one DefaultFilterItemCollector.
 */
internal suspend fun CoroutineScope.collectFilterItems(
    flow: Flow<List<MapLayerItem>>,
    fragment: SurveyorFragment
) {
    flow.collect(DefaultFilterItemCollector(this, fragment))
}
