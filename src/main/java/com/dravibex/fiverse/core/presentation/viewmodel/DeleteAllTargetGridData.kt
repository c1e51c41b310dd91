/*
 * Removes stored target grid entries for each listed category.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun FeasibilityLayerSharedViewModel.deleteAllTargetGridData(categories: List<String>) =
    coroutineScope {
        // join() keeps the caller suspended until deletion completes.
        launch {
            runDeleteAllTargetGridDataEntries(categories)
        }.join()
    }
