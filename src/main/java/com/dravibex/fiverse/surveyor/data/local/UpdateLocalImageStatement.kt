package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

// Marks a local image as synced and stores its network paths.
internal class UpdateLocalImageStatement(__db: A_2) : K_2(__db) {
override fun c(): String {
  // Placeholders bind in order: networkImagePath, thumbnailPath, then imageID. localImagePath is
  // cleared in the same update.
  val _query: String = "UPDATE localImageEntity SET networkImagePath = ?, thumbnailPath = ?, localImagePath = null, isSynced = 1 WHERE imageID = ?"
  return _query
}
}
