/*
 * Holds one order status update for a Room table, with the order, locality, status code and name,
 * remark and update date all stored as optional text.
 */
package com.dravibex.fiverse.feature_polygon.data.local.enities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UnSyncOrder")
data class UnSyncOrderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?=null,
    val orderId: String?=null,
    val localityName: String?=null,
    val statusCode: String?=null,
    val remark: String?=null,
    val updatedDate: String?=null,
    val statusName: String?=null
)
