package com.dravibex.fiverse.feature_polygon.data.local

import androidx.room.Dao

/**
 * Declares no queries, so Room generates an implementation with no methods.
 */
@Dao
interface PolygonDao {
}
