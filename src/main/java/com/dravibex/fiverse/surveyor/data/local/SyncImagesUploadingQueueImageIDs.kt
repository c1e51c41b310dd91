package com.dravibex.fiverse.surveyor.data.local

/**
 * One list per process, held only in memory and shared by every caller.
 */
object SyncImagesUploadingQueueImageIDs {
    // In-memory list of image IDs queued for upload.
    val imageIds = ArrayList<Long>()
}
