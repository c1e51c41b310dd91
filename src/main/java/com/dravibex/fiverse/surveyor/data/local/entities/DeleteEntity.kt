/*
 * Room row in table delete_entity recording a deletion, keyed by entityID, with optional type,
 * user and order IDs.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "delete_entity")
data class DeleteEntity(
    @PrimaryKey val entityID: Long? = null,
    val type: String?,
    val userID: Int? = null,
    val orderID: Int? = null,
)
