/*
 * Defines the sub-polygon actions a screen can send. Get and fetch are keyed by order id. Delete,
 * cancel, expand and collapse are keyed by sub-polygon id. Update takes both ids along with a name
 * and remark.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon

sealed class SubPolygonEvent {

    /**
     * Carries only a name and remark, with no order or sub-polygon id, unlike the update event.
     */
    data class FilledSubPolygonDetailsEvent(
        val name:String,
        val remark:String
    ): SubPolygonEvent()
    data class GetSubPolygonEvent(val orderId: String): SubPolygonEvent()
    data class DeleteSubPolygonEvent(val subPolygonId: Long): SubPolygonEvent()
    data class UpdateSubPolygonEvent(
        val orderId: String,
        val subPolygonId: Long,
        val name: String,
        val remark:String
    ): SubPolygonEvent()
    data class ExpandedSubPolygonEvent(val subPolygonId: Long): SubPolygonEvent()
    data class CollapseSubPolygonEvent(val subPolygonId: Long): SubPolygonEvent()
    data class CancelSubPolygonEvent(val subPolygonId: Long): SubPolygonEvent()
    data class FetchSubPolygonEvent(val orderId: String): SubPolygonEvent()
}
