/*
 * Holds the outcome of a polygon edit: the geometry, the edited points and a file name.
 */
package com.dravibex.fiverse.core.presentation.tools.editPolygon

data class PolygonEditingResult(
    val activeGeometry: String,
    val editedPolygonArray: ArrayList<*>,
    val editedPolygonFileName: String,
)
