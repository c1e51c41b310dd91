package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import kotlinx.coroutines.flow.update

/**
 * Resets playback to the first polygon and switches to Gps mode whenever a KML file is loaded.
 */
private fun CreatePolygonViewModel.setupKmlData(metadata: CustomKmlData) {
    val polygonCount = metadata.polygons.size
    // One entry per polygon, all starting at 0; three polygons give {0=0, 1=0, 2=0}. No polygons
    // give an empty map.
    val playedIndices = (0 until polygonCount).associateWith { 0 }
    _state.update {
        it.copy(
            filename = metadata.fileName,
            kmlData = metadata,
            polygons = metadata.polygons,
            currentPlayingPolygonIndex = 0,
            lastPlayedIndicesOfPolygons = playedIndices,
            selectedMode = ToolMode.Gps,
            isMockToolbarVisible = true,
            isConfigButtonVisible = true
        )
    }
}
