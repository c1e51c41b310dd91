/*
 * Holds map drawing styles: colour strings later parsed with Color.parseColor, plus stroke widths
 * for polygons and polylines.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation

data class AppearanceConfig(
    val completePolygonStrokeColor: String = "#CFEF0D",
    val completePolygonFillColor: String = "#33CFEF0D",
    val polygonStrokeWidth: Float = 10f,
    val polylineStrokeColor: String = "#B00101",
    val polylineStrokeWidth: Float = 10f
)
