package com.dravibex.fiverse.feature_polygon.data.remote.request

/**
 * Every field defaults to null so partial requests can be built. Counts are strings, and deletions
 * travel separately from subPolygonDetails.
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
)
