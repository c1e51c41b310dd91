/*
 * Colour string for the segments joining tapped points while drawing.
 */
package com.dravibex.fiverse.core.presentation.tools.createPolygon

class PolylineAppearance(
    val color: String = "#B00101"
)
