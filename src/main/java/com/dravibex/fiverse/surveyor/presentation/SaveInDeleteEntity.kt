/*
 * Records an entity deletion by inserting a DeleteEntity row, clearing the entity's folder in
 * internal storage, then walking the entity's local images to either delete them or mark them
 * deleted. The row is inserted first, so it is stored even when the folder or image steps change
 * nothing. The image handling runs only when the folder deletion reports success.
 */
package com.dravibex.fiverse.surveyor.presentation

import android.content.Context
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.SyncImagesUploadingQueueImageIDs
import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber

suspend fun SurveyorFragmentViewModel.saveInDeleteEntityWork(
    entityId: String,
    orderId: String,
    entityType: String,
    applicationContext: Context,
    entityTypeIDText: String
) {
    // Both IDs must be numeric text, since toLong and toInt throw NumberFormatException otherwise,
    // before anything is written.
    val entityIDField = entityId.toLong()
    val order_id = orderId.toInt()
    val userId = (userRepository as UserRepositoryImpl).userDao.getUser()?.userId?.toInt()
    val surveyorLocalServiceDao =
        (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl
    surveyorLocalServiceDao.insertDeleteEntity(
        DeleteEntity(
            entityID = entityIDField,
            type = entityType,
            userID = userId,
            orderID = order_id
        )
    )

    // For orderId "7" and entityId "15" this is "/surveyor/7/15" under internal storage.
    val path = "/surveyor/$orderId/$entityId"
    val fileInternal = Utility.getInternalFile(applicationContext, path)
    val isDeleted = Utility.deleteDirectoryContents(fileInternal.path)
    Timber.d("Path: ${fileInternal.path}")

    Timber.d("entityTypeID: $entityTypeIDText")

    val userID = getCurrentUserID() ?: 0

    val forDeletion =
        surveyorLocalServiceDao.getLocalImages(
            order_id,
            userID,
            entityIDField,
            null
        )

    if (forDeletion.isEmpty()) return
    forDeletion.forEach {
        // When the folder was not cleared, no image is deleted or marked.
        if (isDeleted) {
            // Images not yet synced and not queued for upload are removed locally
            if (!it.isSynced && !SyncImagesUploadingQueueImageIDs.imageIds.contains(
                    it.imageID
                )
            ) {
                // This removes images by user, entity and order rather than by single image, so it
                // can run once per qualifying image.
                surveyorLocalServiceDao.deleteEntityImages(
                    getCurrentUserID() ?: 0,
                    entityIDField,
                    getOrderID() ?: "0"
                )
            } else {
                // Synced or queued images are kept but flagged as deleted by image ID, and a null
                // current user ID is passed as the text "null".
                surveyorLocalServiceDao.markImageDeleted(
                    it.imageID ?: 0,
                    orderId,
                    getCurrentUserID().toString()
                )
            }
        }
    }
}
