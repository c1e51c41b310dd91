/*
 * Records one image upload: the image and thumbnail paths and sizes, whether it synced, and an
 * error message.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class UploadImageList(
    val image_path: String,
    val thumbnail_path: String,
    val isImageSynced: Boolean,
    val errorMessage: String,
    val image_size:Int,
    val thumbnail_size:Int
)
