package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, sending every emission to one FilterItemUpdater.
 */
internal suspend fun <T> CoroutineScope.collectFilterItems(
    flow: Flow<T>,
    fragment: SurveyorFragment
) {
    flow.collect(FilterItemUpdater(this, fragment))
}
