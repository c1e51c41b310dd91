/*
 * Mirrors each playback state from the flow onto four views, mapping every flag to VISIBLE or
 * GONE. collect suspends for as long as the flow emits, so callers must run this inside a
 * coroutine.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.view.View
import kotlinx.coroutines.flow.Flow

suspend fun CreatePolygonFragment.collectPlaybackState(
        playbackStateHolder: Flow<CreatePolygonScreenState>,
    ) {
        // Collect playback menu state
        playbackStateHolder.collect { playbackScreenState ->
            binding.buttonPlay.visibility =
                if (playbackScreenState.isPlayButtonVisible) View.VISIBLE else View.GONE
            binding.buttonStop.visibility =
                if (playbackScreenState.isStopButtonVisible) View.VISIBLE else View.GONE
            // The whole playback menu follows the config-button flag rather than a flag of its
            // own.
            binding.playbackMenu.visibility =
                if (playbackScreenState.isConfigButtonVisible) View.VISIBLE else View.GONE
            binding.mockToolBar.visibility =
                if (playbackScreenState.isMockToolbarVisible) View.VISIBLE else View.GONE
        }
    }
