package com.dravibex.fiverse.feature_permission_tracker.data.local.dao

import androidx.room.Dao

/**
 * Declares no members; insert, getChildOrdersByParentId and deleteAll exist only on
 * PermissionTrackerDao_Impl.
 */
@Dao
interface PermissionTrackerDao
