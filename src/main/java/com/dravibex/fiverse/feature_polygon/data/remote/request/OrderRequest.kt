/*
 * Carries one order's locality, counts, status, competitor entries and sub-polygons to add or
 * delete as a single payload. Every field is nullable and defaults to null, so callers set only
 * what they have; counts travel as strings.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

/**
 * The secondary constructor passes its eleven form-named arguments to these fields by name and
 * never sets orderStatus, so that field stays null.
 */
data class OrderRequest(
    val orderId: String? = null,
    val localityName: String? = null,
    val b2bUserCount: String? = null,
    val homePassCount: String? = null,
    val houseHoldCount: String? = null,
    val leadsCount: String? = null,
    val mobilityUserCount: String? = null,
    val wifiUserCount: String? = null,
    val orderStatus: String? = null,
    val competitorInfo: List<CompetitorInfo>? = null,
    val subPolygonDetails: List<SubPolygonInfo>? = null,
    val deletePolygonDetails: List<SubPolygonInfo>? = null
) {
    // The order update names the counts and lists as the polygon form shows them.
    constructor(
        orderId: String?, locality: String?, b2bCount: String?, hpCount: String?, hhCount: String?, leadCount: String?,
        mobilityUser: String?, voWifiUser: String?, operatorList: List<CompetitorInfo>?,
        subPolygonInfoList: List<SubPolygonInfo>?, deletedPolygonInfoList: List<SubPolygonInfo>?
    ) : this(
        orderId = orderId, localityName = locality, b2bUserCount = b2bCount, homePassCount = hpCount,
        houseHoldCount = hhCount, leadsCount = leadCount, mobilityUserCount = mobilityUser, wifiUserCount = voWifiUser,
        competitorInfo = operatorList, subPolygonDetails = subPolygonInfoList, deletePolygonDetails = deletedPolygonInfoList
    )
}
