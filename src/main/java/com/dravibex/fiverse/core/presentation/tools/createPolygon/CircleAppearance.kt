/*
 * Colour strings for the circle drawn around the newest tapped point.
 */
package com.dravibex.fiverse.core.presentation.tools.createPolygon

class CircleAppearance(
    val fillColor: String = "#00FFFFFF",
    val strokeColor: String = "#4D" + "B00101"
)
