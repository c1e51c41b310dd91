/*
 * Runs as a background WorkManager job that reads a user id, order id and survey type from its
 * input data, fetches that user's pending images for the order from the local repository and, when
 * the list is not empty, passes them to the upload manager's queue. Any exception along the way is
 * logged and ends the run as a failure; otherwise it reports success, including when there was
 * nothing to upload.
 */
package com.dravibex.fiverse.surveyor.work_manager

import timber.log.Timber

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.UploadImagesManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class ImageSyncWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : CoroutineWorker(context, workerParams) {

    var userId: Int = 0
    var orderId: String = "0"
    var surveyType: Int = 0
    lateinit var uploadImagesManager: UploadImagesManager

    override suspend fun doWork(): Result {
        try {
            userId = inputData.getInt("userID", 0)
            // A missing order id becomes "0", the same as the field's starting value.
            orderId = inputData.getString("orderID") ?: "0"
            surveyType = inputData.getInt("surveyType", 0)
            Timber.tag("IMAGE_SYNC_TASK")
            Timber.e("Worker Running with userID: $userId and orderID: $orderId")
            val imageList = surveyorLocalServiceRepository.getPendingImages(userId, orderId)
            if (imageList.isNotEmpty()) {
                uploadImagesManager.createImageUploadQueue(
                    imageList, orderId, userId.toString(), surveyType,
                    context, { }
                )
            }
        } catch (e: Exception) {
            Timber.tag("IMAGE_SYNC_TASK")
            Timber.e(e, "Image sync failed in WorkManager.")
            return Result.failure()
        }
        return Result.success()
    }
}
