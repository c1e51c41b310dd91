/*
 * Mutable, all-nullable details of one sub-polygon: id, name, remark, sync flag.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class SubPolygonDetails(
    var subPolygonId: Long? = null,
    var name: String? = null,
    var remark: String? = null,
    var isSynced: Boolean? = null
)
