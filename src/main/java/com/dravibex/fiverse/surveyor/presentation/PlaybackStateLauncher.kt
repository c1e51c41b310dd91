/*
 * Runs the playback-state collection only while the owner is at least STARTED.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import kotlinx.coroutines.flow.StateFlow

class PlaybackStateLauncher(
    private val owner: LifecycleOwner,
    private val flow: StateFlow<CreatePolygonScreenState>,
    private val fragment: SurveyorFragment
) {
    suspend fun launch() {
        // Starts a fresh collector each time the owner reaches STARTED and cancels it when the
        // owner drops below. The call suspends until the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PlaybackStateCollector(flow, fragment).collect()
        }
    }
}
