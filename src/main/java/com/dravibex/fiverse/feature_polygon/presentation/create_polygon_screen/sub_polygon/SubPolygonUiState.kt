/*
 * One sub-polygon entry: its order id, Long sub-polygon id, name and remark.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

data class SubPolygonUiState(
    val orderId:String,
    val subPolygonId: Long,
    val name: String,
    val remark:String
)
