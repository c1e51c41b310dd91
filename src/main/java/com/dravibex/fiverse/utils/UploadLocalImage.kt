/*
 * Uploads one local image and reports the outcome for the given id on the enclosing producer
 * channel. It wraps the file at imagePath as a multipart part, gets a result flow from the
 * surveyor repository, and collects that flow with UploadLocalImageCollector, which turns each
 * response state into a channel message.
 */
package com.dravibex.fiverse.utils

import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

suspend fun ProducerScope<Pair<Long?, UploadImageList?>>.uploadLocalImage(
    manager: UploadImagesManager,
    taskRefId: String?,
    imageCategory: String,
    tag: String,
    imagePath: String,
    id: Long?
) {
    try {

        val imageFile = File(imagePath)
        val requestImageFile = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val imageFilePart =
            MultipartBody.Part.createFormData("images", imageFile.name, requestImageFile)

        val resultFlow = manager.surveyorRepository.uploadFormImage(
            taskRefId.toString(),
            imageCategory,
            tag,
            imageFilePart
        )
        // The collector sends through this producer scope, so its messages reach the same channel
        // as the catch below.
        val result = UploadLocalImageCollector<UploadImageList?>(id, this)
        resultFlow.collect(result)
    } catch (e: Exception) {
        Timber.e(e)
        // Any exception, whether from building the part, the repository call or collection, still
        // sends (id, null), so the consumer gets a failure result for this id.
        send(Pair(id, null))
    }
}
