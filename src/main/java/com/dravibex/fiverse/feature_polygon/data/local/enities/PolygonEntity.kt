/*
 * Room row for a named polygon, with its coordinates held as a single string alongside a type
 * label.
 */
package com.dravibex.fiverse.feature_polygon.data.local.enities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Polygon")
data class PolygonEntity(
    @PrimaryKey(true) val id: Int? = null,
    val polygonName: String,
    val coordinatedList: String,
    val polygonType: String
)
