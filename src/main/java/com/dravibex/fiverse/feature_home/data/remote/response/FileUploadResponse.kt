/*
 * Carries an uploaded file's path, name and size, all nullable and defaulting to null.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class FileUploadResponse(
    val path: String? = null,
    val file_name: String? = null,
    val size: Int? = null
)
