/*
 * Holds a loading flag, an optional message and a sub-polygon list that starts empty.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

data class SubPolygonState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val subPolygons:List<SubPolygonUiState> = emptyList()
)
