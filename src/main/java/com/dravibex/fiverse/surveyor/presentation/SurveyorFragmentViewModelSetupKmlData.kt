/*
 * Loads a parsed KML file into the view-model state and resets playback to the first polygon, in
 * GPS mode with no delay, showing the mock toolbar and config button but hiding the play button.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import kotlinx.coroutines.flow.update

internal suspend fun SurveyorFragmentViewModel.setupKmlDataWork(kmlData: CustomKmlData) {
    // Maps every polygon index to a last-played position of 0; an empty polygon list gives an
    // empty map.
    val lastPlayedIndicesOfPolygons = mutableMapOf<Int, Int>()

    // Set all polygon indices to 0
    for (i in kmlData.polygons.indices) {
        lastPlayedIndicesOfPolygons[i] = 0
    }

    // update applies the copy atomically against the current state value.
    _state.update {
        it.copy(
            filename = kmlData.fileName,
            kmlData = kmlData,
            polygons = kmlData.polygons,
            toolMode = ToolMode.Gps,
            currentPlayingPolygonIndex = 0,
            lastPlayedIndicesOfPolygons = lastPlayedIndicesOfPolygons,
            delayInterval = 0L,
            isMockToolbarVisible = true,
            isConfigButtonVisible = true,
            isPlayButtonVisible = false
        )
    }
}
