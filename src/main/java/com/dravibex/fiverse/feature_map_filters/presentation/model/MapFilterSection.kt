/*
 * Lists the map filter sections, each with a display label.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.model

enum class MapFilterSection(var label: String) {
    GIS_FEASIBILITY("GIS/Feasibility"),
    SURVEYOR("Surveyor"),
    PERMISSION("Permission"),
}
