/*
 * Pairs two non-null path strings; data class equality compares both of them.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class FetchImageList(
    val imagePath: String,
    val thumbnailPath: String
)
