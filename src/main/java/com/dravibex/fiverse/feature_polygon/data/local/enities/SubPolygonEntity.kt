/*
 * Room row for a sub-polygon linked to an order by orderID, with flags for sync and deletion
 * state.
 */
package com.dravibex.fiverse.feature_polygon.data.local.enities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.random.Random

@Keep
@Entity(tableName = "sub_polygon")
data class SubPolygonEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val subPolygonID: Long? = null,
    val orderID: String? = null,
    val name: String? = null,
    val remarks: String? = null,
    val isSynced: Boolean = false,
    val isDeleted: Boolean = false,
) {
    companion object {
        fun generateID(): Long {
            // Returns a random Long in [3, Int.MAX_VALUE), so the value always fits in an Int;
            // uniqueness is not checked here.
            return Random.nextLong(3, Int.MAX_VALUE.toLong())
        }
    }
}
