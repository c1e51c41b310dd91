/*
 * Describes one in-progress order as non-null Int counts, a status, KML text and a creation date;
 * only the competitor list may be null.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo

data class InProgress(
    val orderId: Int,
    val localityName: String,
    val b2bUserCount: Int,
    val homePassCount: Int,
    val householdCount: Int,
    val leadsCount: Int,
    val mobilityUserCount: Int,
    val wifiUserCount: Int,
    val orderStatus: Int,
    val orderKml: String,
    val createdDate: String,
    val competitorInfoList: List<CompetitorInfo>?
)
