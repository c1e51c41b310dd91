/*
 * Ties filter item collection to the fragment's lifecycle, starting a fresh collection each time
 * the fragment reaches STARTED.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

internal suspend fun SurveyorFragment.collectFilterItemsWhenStarted(
    flow: Flow<List<MapLayerItem>>,
    fragment: SurveyorFragment
) {
    // Collects only while the fragment is at least STARTED
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The block's CoroutineScope is the receiver that collectFilterItems uses.
        collectFilterItems(flow, fragment)
    }
}
