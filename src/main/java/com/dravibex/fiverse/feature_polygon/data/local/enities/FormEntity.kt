package com.dravibex.fiverse.feature_polygon.data.local.enities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo

/**
 * Counts are kept as nullable strings. `operatorList` needs the dao's converter to be stored.
 */
@Entity(tableName = "form")
data class FormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val houseHoldCount: String? = null,
    val homePassCount: String? = null,
    val mobilityUserCount: String? = null,
    val b2bUserCount: String? = null,
    val voWifiUserCount: String? = null,
    val leadsCount: String? = null,
    val operatorList: List<CompetitorInfo>? = null,
    val orderId: String? = null,
)
