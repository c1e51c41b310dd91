/*
 * Maps each emitted screen state onto the fragment's playback views. Each of four flags shows its
 * view or hides it with GONE, so hidden controls take no layout space. Every emission rewrites all
 * four views, so the latest state alone decides them.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.view.View
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import kotlinx.coroutines.flow.FlowCollector

class PlaybackControlsCollector(
    private val fragment: SurveyorFragment
) : FlowCollector<CreatePolygonScreenState> {
    override suspend fun emit(value: CreatePolygonScreenState) {
        fragment.binding.buttonPlay.visibility =
            if (value.isPlayButtonVisible) View.VISIBLE else View.GONE

        fragment.binding.buttonStop.visibility =
            if (value.isStopButtonVisible) View.VISIBLE else View.GONE

        fragment.binding.playbackMenu.visibility =
            if (value.isConfigButtonVisible) View.VISIBLE else View.GONE

        fragment.binding.mockToolBar.visibility =
            if (value.isMockToolbarVisible) View.VISIBLE else View.GONE
    }
}
