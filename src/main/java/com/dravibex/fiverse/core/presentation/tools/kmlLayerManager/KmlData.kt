/*
 * Holds one KML file's id, path and whether its layer is shown.
 */
package com.dravibex.fiverse.core.presentation.tools.kmlLayerManager

data class KmlData(
    val id: String,
    val filePath: String,
    var isVisible: Boolean = false
)
