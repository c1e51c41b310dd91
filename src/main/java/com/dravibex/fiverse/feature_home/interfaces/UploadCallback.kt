/*
 * Reports the stages of a file upload to a listener: whether the upload button is enabled, whether
 * an image is shown as selected, the server response on success, or a message on failure.
 */
package com.dravibex.fiverse.feature_home.interfaces

import com.dravibex.fiverse.feature_home.data.remote.response.FileUploadResponse

interface UploadCallback {
    fun onUploading(isUploadButtonEnabled: Boolean)
    fun onImageSelected(show: Boolean)
    fun onUploadSuccess(fileUploadResponse: FileUploadResponse)
    fun onUploadFailure(message: String)
}
