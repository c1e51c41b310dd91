/*
 * Bundles the screen's values into one immutable data class whose every field has a default, so it
 * can be built with no arguments and changed through copy.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomPolygon
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode

/**
 * The playing index starts at -1, which is outside any list position, and the map of last indices
 * starts empty, and isFirstTime is the only flag that starts true.
 */
data class CreatePolygonScreenState(
    val filename: String = "",

    val toolMode: ToolMode? = null,
    val kmlData: CustomKmlData? = null,
    val polygons: List<CustomPolygon> = listOf(),
    val currentPlayingPolygonIndex: Int = -1,
    val lastPlayedIndicesOfPolygons: Map<Int, Int> = mapOf(),
    val delayInterval: Long = 5000L,
    val isMockToolbarVisible: Boolean = false,
    val isConfigButtonVisible: Boolean = false,
    val isPlayButtonVisible: Boolean = false,
    val isStopButtonVisible: Boolean = false,
    val isFirstTime : Boolean = true
)
