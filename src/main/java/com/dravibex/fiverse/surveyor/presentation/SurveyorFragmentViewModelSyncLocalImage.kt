/*
 * Queues every local image of the current user and order for upload and reports the outcome
 * through the callback, logging each image path first.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.syncLocalImageWork(context: Context, syncLocalImageCallback: (Boolean) -> Unit) {
    val localImagesListFlow = ((surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .getLocalImages(getCurrentUserID() ?: 0, getOrderID() ?: "0")

    Timber.i("Local images list: $localImagesListFlow")

    val localImagesList = localImagesListFlow

    // With no images there is nothing to upload, so success is reported immediately.
    if (localImagesList.isEmpty()) syncLocalImageCallback(true)
    else {
        for (localImage in localImagesList) {
            Timber.i("All paths: ${localImage.localImagePath}")
        }
        // A null isUploaded counts as failure, since only an explicit true reports success.
        uploadImagesManager.createImageUploadQueue(localImagesList, getOrderID(), getCurrentUserID().toString(), getCurrentUserSurveyType().value, context) { isUploaded ->
            syncLocalImageCallback(isUploaded == true)
        }
    }
}
