/*
 * Room table row for one child order that belongs to a parent order. Its integer id is generated
 * by the database on insert.
 */
package com.dravibex.fiverse.feature_permission_tracker.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "childOrderEntity")
data class ChildOrderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val parentOrderId: String,
    val childOrderId: String,
    val kmlEndpoint: String?,
    val status: String,
    val createdTime: Long,
    val lastUpdatedTime: Long
) {
    /**
     * Builds a row that is not yet saved: the id stays null so Room assigns one on insert, and
     * status always starts as "pending".
     */
    constructor(
        parentOrderId: String,
        childOrderId: String,
        kmlEndpoint: String?,
        createdTime: Long,
        lastUpdatedTime: Long
    ) : this(
        id = null,
        parentOrderId = parentOrderId,
        childOrderId = childOrderId,
        kmlEndpoint = kmlEndpoint,
        status = "pending",
        createdTime = createdTime,
        lastUpdatedTime = lastUpdatedTime
    )

}
