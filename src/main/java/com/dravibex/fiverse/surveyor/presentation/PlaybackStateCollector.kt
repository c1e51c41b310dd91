/*
 * Feeds the screen-state flow into a PlaybackControlsCollector. A StateFlow never completes, so
 * collect suspends until its coroutine is cancelled.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import kotlinx.coroutines.flow.StateFlow

class PlaybackStateCollector(
    private val flow: StateFlow<CreatePolygonScreenState>,
    private val fragment: SurveyorFragment
) {
    suspend fun collect() {
        flow.collect(PlaybackControlsCollector(fragment))
    }
}
