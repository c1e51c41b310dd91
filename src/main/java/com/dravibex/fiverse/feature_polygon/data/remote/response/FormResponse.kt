/*
 * Holds one form's counts and competitor list as nullable strings and lists, and turns them into a
 * FormEntity for local storage through toFormEntity.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo

data class FormResponse(
    val orderId: String? = null,
    val localityName: String? = null,
    val houseHoldCount: String? = null,
    val homePassCount: String? = null,
    val mobilityUserCount: String? = null,
    val b2bUserCount: String? = null,
    val wifiUserCount: String? = null,
    val leadsCount: String? = null,
    val competitorInfo: List<CompetitorInfo>? = null,
    val subPolygonDetails: List<SubPolygonDetails>? = null
) {
    // Zero counts are stored as null
    fun toFormEntity(orderId: String): FormEntity {
        // Each count is parsed with toInt only to test for zero. A null count stays null, and a
        // non-numeric string makes toInt throw NumberFormatException. For example, "0" becomes
        // null and "12" is kept. The entity takes the orderId argument, not this.orderId, and
        // leaves out localityName and subPolygonDetails.
        return FormEntity(
            houseHoldCount = if (this.houseHoldCount?.toInt() == 0) null else this.houseHoldCount,
            homePassCount = if (this.homePassCount?.toInt() == 0) null else this.homePassCount,
            mobilityUserCount = if (this.mobilityUserCount?.toInt() == 0) null else this.mobilityUserCount,
            b2bUserCount = if (this.b2bUserCount?.toInt() == 0) null else this.b2bUserCount,
            voWifiUserCount = if (this.wifiUserCount?.toInt() == 0) null else this.wifiUserCount,
            leadsCount = if (this.leadsCount?.toInt() == 0) null else this.leadsCount,
            operatorList = this.competitorInfo ?: emptyList(),
            orderId = orderId
        )
    }
}
