package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

// Marks a local image as synced and stores its network paths.
internal class UpdateLocalImageStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
override fun createQuery(): String {
  // Placeholders bind in order: networkImagePath, thumbnailPath, then imageID. localImagePath is
  // cleared in the same update.
  val _query: String = "UPDATE localImageEntity SET networkImagePath = ?, thumbnailPath = ?, localImagePath = null, isSynced = 1 WHERE imageID = ?"
  return _query
}
}
