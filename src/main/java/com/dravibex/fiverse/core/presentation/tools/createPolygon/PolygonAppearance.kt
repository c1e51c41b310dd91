/*
 * Colour string for the outline of a finished drawn polygon.
 */
package com.dravibex.fiverse.core.presentation.tools.createPolygon

class PolygonAppearance(
    val fillColor: String = "#CFEF0D",
)
