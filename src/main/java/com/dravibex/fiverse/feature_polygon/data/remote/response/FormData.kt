/*
 * Area survey figures: household, home-pass, mobility, B2B, Wi-Fi user and lead counts, plus
 * competitor details, each mapped by Gson from a JSON key identical to its property name.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo

/**
 * Competitor entries use the request package's CompetitorInfo type.
 */
data class FormData(
    @SerializedName("householdCount")
    val householdCount: Int,
    @SerializedName("homePassCount")
    val homePassCount: Int,
    @SerializedName("mobilityUserCount")
    val mobilityUserCount: Int,
    @SerializedName("b2bUserCount")
    val b2bUserCount: Int,
    @SerializedName("wifiUserCount")
    val wifiUserCount: Int,
    @SerializedName("leadsCount")
    val leadsCount: Int,
    @SerializedName("competitorInfo")
    val competitorInfo: List<CompetitorInfo>
)
