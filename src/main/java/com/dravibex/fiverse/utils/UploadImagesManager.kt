/*
 * Uploads locally captured survey images one at a time and writes the returned server paths back
 * into the local database. createImageUploadQueue starts a background coroutine that walks the
 * given images in order. Each image goes through handleImageUpload, which sends the file, and then
 * handleEntityUpdateSequentially, which marks the image row synced, deletes the local file and
 * dispatches on the image's entity type to rewrite the owning form's image list. Three mutexes,
 * always taken in the order taskCanceller2, taskCanceller1, taskCanceller3, serialize this work
 * across every queue started on the singleton. After each image, the caller's callback and a
 * shared flow receive that form's updated image list, or an empty list on failure.
 */
package com.dravibex.fiverse.utils

import android.content.Context
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.remote.response.UploadImageList
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

private const val UPLOAD_IMAGES_MANAGER_TAG = "UploadImagesManager"

/**
 * Scoped as a singleton, so its mutexes and shared flow are common to every queue started through
 * the injected instance.
 */
@Singleton
class UploadImagesManager @Inject constructor(
    val surveyorLocalServiceRepository: SurveyorLocalServiceRepository,
    val surveyorRepository: SurveyorRepository
) {
    /**
     * Carries one Triple per processed image: the queue's whole input list, the owning form's
     * image list after the update (empty on failure), and the order id, user id and entity type id
     * as strings, with null ids turned into empty strings. With no replay and no extra buffer,
     * emit suspends until every current collector has taken the value, and a value emitted while
     * nobody collects is dropped.
     */
    private val uploadChannel = MutableSharedFlow<Triple<List<LocalImageEntity>?, List<LocalImageEntity>, Triple<String, String, String>>>()
    /**
     * Read-only view for collectors; a collector only sees images that finish after it started
     * collecting.
     */
    val uploadState = uploadChannel.asSharedFlow()

    /** The owning form's image list after each upload, for the open form of that entity. */
    val latestUploadedImages = uploadState.map { it.second }

    /**
     * Held by handleEntityUpdateSequentially across the image-row update, the file deletion and
     * the form update for one image.
     */
    private val taskCanceller1 = Mutex()
    /**
     * Held by handleImageUpload for the whole upload and write-back of one image, so only one
     * image is in flight at a time even when several queues run at once.
     */
    private val taskCanceller2 = Mutex()
    /**
     * Shared by every per-type form update and only taken while taskCanceller2 and taskCanceller1
     * are already held. Kotlin's Mutex is not reentrant, so each nesting level needs its own lock;
     * taking taskCanceller1 again inside its own block would suspend forever.
     */
    private val taskCanceller3 = Mutex()
    private val taskCanceller4 = Mutex()

    private val concurrencyLimiter = Mutex()


    /**
     * Uploads one image and returns the owning form's updated image list. The result is an empty
     * list when the upload fails, when the server returns a blank main or thumbnail path, or when
     * the write-back finds nothing to update. Every exception is caught and logged here, so
     * callers never see a failure from this step.
     */
    private suspend fun handleImageUpload(
        localImage: LocalImageEntity,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        context: Context
    ): List<LocalImageEntity> {
        return taskCanceller2.withLock {
            try {
                // Only the first emitted pair is used, and first() stops collecting after it. The
                // inner catch turns any upload failure into null, including the
                // NoSuchElementException that first() throws if the flow ends without emitting.
                val uploadedPaths = try {
                    val mainImageId = localImage.imageID
                    // A missing local path is sent as an empty string and a missing entity id as
                    // "0"; neither stops the upload from being attempted.
                    val localImagePath = localImage.localImagePath ?: ""
                    val entityId = (localImage.entityID ?: 0L).toString()
                    val imageEntityType = localImage.entityTypeID.toString()

                    // Upload the image for the current entity
                    uploadLocalImage(orderId, entityId, imageEntityType, localImagePath, mainImageId).first()
                } catch (e: Exception) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e(e, "Error during upload process for Image ID: ${localImage.imageID}")
                    null
                }

                // A null here means the upload failed and was already logged, so the empty result
                // needs no further logging.
                if (uploadedPaths != null) {
                    val mainImagePath = uploadedPaths.second?.image_path
                    val thumbnailImagePath = uploadedPaths.second?.thumbnail_path
                    val isImageSynced = uploadedPaths.second?.isImageSynced

                    // Both paths must be non-blank before anything local changes; otherwise the
                    // image row, the local file and the form are left as they were.
                    if (!mainImagePath.isNullOrBlank() && !thumbnailImagePath.isNullOrBlank()) {
                        // The passed-in isImageSynced may be null if the response lacks it, and it
                        // reaches the repository as the form's all-images upload status. A null
                        // write-back result is mapped to an empty list, so callers always get a
                        // non-null list.
                        handleEntityUpdateSequentially(
                            localImage,
                            mainImagePath,
                            thumbnailImagePath,
                            orderId,
                            userId,
                            entityTypeId,
                            context,
                            isImageSynced
                        ) ?: emptyList()
                    } else {
                        Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Image paths are null for Image ID: ${localImage.imageID}")
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e(e, "Unexpected error during image upload for Image ID: ${localImage.imageID}")
                emptyList()
            }
        }
    }

    /**
     * Wraps the upload in a cold flow of (image id, server response) pairs. Nothing inside runs
     * until the flow is collected, and the call inside runs within the flow's producer block.
     */
    private fun uploadLocalImage(
        orderId: String?,
        entityId: String,
        entityTypeId: String,
        localImagePath: String,
        imageId: Long?
    ): Flow<Pair<Long?, UploadImageList?>> = channelFlow {
        uploadLocalImage(this@UploadImagesManager, orderId, entityId, entityTypeId, localImagePath, imageId)
    }

    /**
     * Pulls the image list out of a fetched building form. Any other type, and null, gives null,
     * which updateBuildingsImages treats the same as an empty list.
     */
    private fun getImagesEntityList(entity: Any?): List<LocalImageEntity>? {
        return when (entity) {
            is ResidentialBuildingFormEntity -> entity.imagesEntityList
            is CommercialBuildingFormEntity -> entity.imagesEntityList
            is HousingBuildingFormEntity -> entity.imagesEntityList
            else -> null
        }
    }

    /**
     * Rewrites the first entry whose imageID matches as synced: the local path is cleared, the
     * server and thumbnail paths are set and the timestamp is refreshed. The passed list is
     * changed in place and returned, so callers hand in a fresh ArrayList copy. Example: imageIDs
     * [7, 9, 12] with localImage 9 update index 1 and return all three entries; with localImage 5
     * nothing matches and the result is empty, which every caller reads as no update.
     */
    private fun updateEntityListById(
        imagesEntityList: ArrayList<LocalImageEntity>,
        localImage: LocalImageEntity,
        mainImagePath: String?,
        thumbnailImagePath: String?
    ): List<LocalImageEntity> {
        // A null imageID matches the first entry whose imageID is also null.
        val entityIndex = imagesEntityList.indexOfFirst { it.imageID == localImage.imageID }

        if (entityIndex != -1) {
            // Update the specific entity in the list
            imagesEntityList[entityIndex] = imagesEntityList[entityIndex].copy(
                localImagePath = null,
                networkImagePath = mainImagePath,
                thumbnailPath = thumbnailImagePath,
                isSynced = true,
                timeMillis = System.currentTimeMillis()
            )

            return imagesEntityList // Return the updated list
        } else {
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Entity ID not found in the list for Image ID: ${localImage.imageID}")
            return emptyList()
        }
    }

    /**
     * Public entry point that returns at once and runs the queue on a new IO-dispatcher scope that
     * nothing else holds. The work therefore cannot be cancelled from outside and keeps running
     * after the call returns. The callback fires once per image, on an IO thread, with that
     * image's updated form list; it does not fire once for the whole queue.
     */
    fun createImageUploadQueue(
        localImageEntitiesList: List<LocalImageEntity>,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        context: Context,
        onCompleteCallback: ((result: Any?) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            handleQueue(localImageEntitiesList, onCompleteCallback, orderId, userId, entityTypeId, context)
        }
    }

    /**
     * Processes images strictly one after another, in list order. handleImageUpload already
     * catches its own errors, so this catch guards the callback and the emit; a throw there is
     * logged and the loop moves on to the next image.
     */
    private suspend fun handleQueue(
        imagesEntityList: List<LocalImageEntity>,
        onComplete: ((result: Any?) -> Unit)?,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        context: Context
    ) {
        imagesEntityList.forEach { entity ->
            try {
                val localImageEntity = handleImageUpload(
                    localImage = entity,
                    orderId = orderId,
                    userId = userId,
                    entityTypeId = entityTypeId,
                    context = context
                )

                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("localImageEntity: $localImageEntity")
                // Also invoked with an empty list, which is how a failed image reaches the caller.
                onComplete?.invoke(localImageEntity)
                // The first item is the whole input list, not just this image. Because emit waits
                // for every active collector, a slow collector delays the next upload.
                uploadChannel.emit(Triple(imagesEntityList, localImageEntity, Triple(orderId.orEmpty(), userId.orEmpty(), entityTypeId.toString())))
            } catch (e: Exception) {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e(e, "Failed to upload image: ${entity.localImagePath}")
            }
        }
    }

    /**
     * Writes one uploaded image back to local storage. It updates the image row with the server
     * paths, deletes the local file only if that row changed, and then rewrites the owning form's
     * image list. newLocalPath holds the server's main image path, not a device path. The row
     * update and file delete have their own try, so a failure there is logged and the form update
     * still runs. The result is an empty list when the image has no entity type or its type is not
     * handled.
     */
    private suspend fun handleEntityUpdateSequentially(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        context: Context,
        isImageSynced: Boolean?
    ): List<LocalImageEntity>? {
        return taskCanceller1.withLock {
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("handleEntityUpdateSequentially 1: ${entity.entityTypeID}")
            try {
                val res1 = surveyorLocalServiceRepository.updateImageEntity(entity.imageID, newLocalPath, thumbnailPath)
                // Zero rows means no image row matched the id, and the file is then kept.
                if (res1 > 0) {
                    // Delete local image from local storage
                    val fileDir = context.getExternalFilesDir(null).toString()
                    val filePath =
                        "$fileDir/surveyor/$orderId/${entity.entityID}/$orderId-${entity.entityID}@${entity.imageID}.png"
                    val file = File(filePath)
                    // delete() returns false when the file is absent, so a missing file is only
                    // logged.
                    if (!file.delete()) {
                        Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Failed to delete file for entity ID: ${entity.imageID}")
                    } else {
                        Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Successfully deleted file for entity ID: ${entity.imageID}")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating local image entry for entity ID: ${entity.imageID}")
            }

            // The branch is picked from the image's own entityTypeID. The caller's entityTypeId is
            // only passed on to the form lookups and updates.
            val entityTypeID = entity.entityTypeID ?: return@withLock emptyList()
            val layerType = AddNwLayerType.MISSING_ROAD

            // Update entity images based on entity type
            when (entityTypeID.toInt()) {
                // Type 2 covers all three building form kinds, which updateBuildingsImages tells
                // apart by trying each in turn.
                2 -> {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Updating building image for entity ID: ${entity.imageID}")
                    updateBuildingsImages(
                        entity, newLocalPath, thumbnailPath, orderId, userId, entityTypeId, isImageSynced)
                }

                4 -> updateOdfImages(
                    entity, newLocalPath, thumbnailPath, orderId, userId, entityTypeId, isImageSynced)

                10 -> updateHandholeImages(
                    entity, newLocalPath, thumbnailPath, orderId, userId, entityTypeId, isImageSynced)

                9 -> updateManholeImages(
                    entity, newLocalPath, thumbnailPath, orderId, userId, entityTypeId, isImageSynced)

                5 -> updatePoleImages(
                    entity, newLocalPath, thumbnailPath, orderId, userId, entityTypeId, isImageSynced)

                11 -> updateRoadClosureImages(
                    entity,
                    newLocalPath,
                    thumbnailPath,
                    orderId,
                    userId,
                    entityTypeId,
                    isImageSynced
                )

                else -> {
                    // The form is left untouched here even though the image row may already have
                    // been updated above.
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Unknown entity type ID: ${entity.entityTypeID}")
                    emptyList()
                }
            }
        }
    }

    /**
     * Finds which building form holds the image and rewrites that form's list. Order and user ids
     * must be numeric strings: toInt throws on anything else, and that exception is caught in
     * handleImageUpload rather than here. The returns inside withLock leave the whole function,
     * and withLock still releases the lock on the way out.
     */
    private suspend fun updateBuildingsImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity>? {
        return taskCanceller3.withLock {
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateBuildingsImages called with Entity: $entity")

            // Unwrap and validate parameters
            val entityId = entity.entityID ?: run {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Entity ID is null")
                return emptyList()
            }
            val parsedOrderId = orderId?.toInt() ?: run {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Order ID is null")
                return emptyList()
            }
            val parsedUserId = userId?.toInt() ?: run {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("User ID is null")
                return emptyList()
            }

            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Processing Entity ID: $entityId, Order ID: $parsedOrderId, User ID: $parsedUserId")

            // Try each building type in turn until one holds the image
            val fetchAndUpdateSequence = listOf(
                Pair(this::fetchResidentialBuildingImages, this::updateResidentialBuildingImages),
                Pair(this::fetchCommercialBuildingImages, this::updateCommercialBuildingImages),
                Pair(this::fetchHousingBuildingImages, this::updateHousingBuildingImages)
            )

            // Order matters: residential is tried first, then commercial, then housing, and the
            // first form that exists and holds the image wins. Example: for an image of a
            // commercial building, the residential fetch returns null, the commercial form has the
            // image, and housing is never queried. A form that exists but lacks the image is
            // skipped just like a missing one.
            for ((fetchFunction, updateFunction) in fetchAndUpdateSequence) {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                    .d("Attempting fetch and update with function pair: ${fetchFunction.name} -> ${updateFunction.name}")
                // An exception in one fetch and update pair is logged, and the next building type
                // is tried.
                try {
                    // The fetch takes the parsed integer ids, while the update below receives the
                    // original id strings.
                    val result = fetchFunction(entityId, parsedOrderId, parsedUserId, entityTypeId)
                    if (result == null) {
                        Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                            .d("Fetch function ${fetchFunction.name} returned null. Moving to next type.")
                    } else {
                        Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Fetched result from ${fetchFunction.name}: $result")
                        val imagesEntityList = getImagesEntityList(result)
                        if (!imagesEntityList.isNullOrEmpty()) {
                            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Mapped image entity list: $imagesEntityList")
                            val updatedEntityList = updateEntityListById(
                                ArrayList(imagesEntityList),
                                entity,
                                newLocalPath,
                                thumbnailPath
                            )
                            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Updated entity list: $updatedEntityList")
                            if (updatedEntityList.isNotEmpty()) {
                                // Unlike the other form types, success here does not depend on the
                                // returned row count; the updated list is returned as soon as the
                                // update call completes.
                                updateFunction(
                                    userId,
                                    orderId,
                                    entityId.toString(),
                                    entityTypeId,
                                    updatedEntityList,
                                    System.currentTimeMillis(),
                                    isImageSynced
                                )
                                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("Successfully updated using ${updateFunction.name}")
                                return updatedEntityList
                            }
                            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                                .d("Updated entity list is empty. Skipping update for ${updateFunction.name}.")
                        } else {
                            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                                .d("Mapped image entity list is null or empty for ${fetchFunction.name}.")
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e(e, "Error during fetch or update with ${fetchFunction.name} -> ${updateFunction.name}")
                }
            }

            // Reached when no building type has a form that contains this image id.
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("No updates performed for Entity ID: $entityId")
            emptyList()
        }
    }

    /**
     * The fetch and update wrappers share signatures so updateBuildingsImages can pair them by
     * function reference. Each one forwards to the repository unchanged.
     */
    private suspend fun fetchResidentialBuildingImages(
        entityId: Long,
        orderId: Int,
        userId: Int,
        entityTypeId: Int
    ): ResidentialBuildingFormEntity? =
        surveyorLocalServiceRepository.getResidentialBuildingForm(entityId, orderId, userId, entityTypeId)

    /**
     * userId.toString() and orderId.toString() turn a null id into the text null.
     */
    private suspend fun updateResidentialBuildingImages(
        userId: String?,
        orderId: String?,
        entityId: String,
        entityTypeId: Int,
        localImages: List<LocalImageEntity>,
        lastUpdatedAt: Long,
        allImagesUploadStatus: Boolean?
    ): Int = surveyorLocalServiceRepository.updateResidentialBuildingFormImages(
        userId.toString(), orderId.toString(), entityId, entityTypeId, localImages, lastUpdatedAt, allImagesUploadStatus)

    /**
     * Commercial form lookup, second in the order tried.
     */
    private suspend fun fetchCommercialBuildingImages(
        entityId: Long,
        orderId: Int,
        userId: Int,
        entityTypeId: Int
    ): CommercialBuildingFormEntity? =
        surveyorLocalServiceRepository.getCommercialBuildingForm(entityId, orderId, userId, entityTypeId)

    private suspend fun updateCommercialBuildingImages(
        userId: String?,
        orderId: String?,
        entityId: String,
        entityTypeId: Int,
        localImages: List<LocalImageEntity>,
        lastUpdatedAt: Long,
        allImagesUploadStatus: Boolean?
    ): Int = surveyorLocalServiceRepository.updateCommercialBuildingFormImages(
        userId.toString(), orderId.toString(), entityId, entityTypeId, localImages, lastUpdatedAt, allImagesUploadStatus)

    /**
     * Housing form lookup, tried last, only after residential and commercial found no matching
     * image.
     */
    private suspend fun fetchHousingBuildingImages(
        entityId: Long,
        orderId: Int,
        userId: Int,
        entityTypeId: Int
    ): HousingBuildingFormEntity? =
        surveyorLocalServiceRepository.getHousingBuildingForm(entityId, orderId, userId, entityTypeId)

    private suspend fun updateHousingBuildingImages(
        userId: String?,
        orderId: String?,
        entityId: String,
        entityTypeId: Int,
        localImages: List<LocalImageEntity>,
        lastUpdatedAt: Long,
        allImagesUploadStatus: Boolean?
    ): Int = surveyorLocalServiceRepository.updateHousingBuildingFormImages(
        userId.toString(), orderId.toString(), entityId, entityTypeId, localImages, lastUpdatedAt, allImagesUploadStatus)

    /**
     * Rewrites a handhole form's image list. A missing user or order id becomes "0" for the
     * lookup, while the update call below passes the same ids through toString(). Success requires
     * at least one changed row; a missing form, an absent image id or zero rows each give an empty
     * list.
     */
    private suspend fun updateHandholeImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity> {
        return taskCanceller3.withLock {
            val handholeForm: HandholeFormEntity? = surveyorLocalServiceRepository.getHandholeForm(
                userId ?: "0",
                orderId ?: "0",
                entity.entityID.toString(),
                entityTypeId
            )
            // This return leaves updateHandholeImages itself, not just the lock block, and
            // withLock releases the lock first.
            val imagesEntityList = handholeForm?.imagesEntityList ?: return emptyList()
            // Copied because updateEntityListById edits its argument in place.
            val entityList: ArrayList<LocalImageEntity> = ArrayList(imagesEntityList)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateHandholeImages 1: $entityList")
            val updatedEntityList = updateEntityListById(entityList, entity, newLocalPath, thumbnailPath)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateHandholeImages updatedEntityList: $updatedEntityList")
            if (updatedEntityList.isNotEmpty()) {
                val rowsAffected = surveyorLocalServiceRepository.updateHandholeFormImages(
                    userId.toString(),
                    orderId.toString(),
                    entity.entityID.toString(),
                    entityTypeId,
                    updatedEntityList,
                    System.currentTimeMillis(),
                    isImageSynced
                )
                // Zero rows means the form row matched by these ids was not found at update time,
                // even though it was read just above.
                if (rowsAffected > 0) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .d("Handhole images updated successfully. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    updatedEntityList
                } else {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e("Failed to update Handhole images. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    emptyList()
                }
            } else {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("No updates performed for Handhole images of entity ID: ${entity.entityID}")
                emptyList()
            }
        }
    }

    /**
     * Follows the same steps as the handhole update, against the manhole form and its repository
     * calls, including "0" for missing ids in the lookup.
     */
    private suspend fun updateManholeImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity> {
        // Shares taskCanceller3 with every other per-type update, so no two form rewrites overlap.
        return taskCanceller3.withLock {
            val manholeForm: ManholeFormEntity? = surveyorLocalServiceRepository.getManholeForm(
                userId ?: "0",
                orderId ?: "0",
                entity.entityID.toString(),
                entityTypeId
            )
            val imagesEntityList = manholeForm?.imagesEntityList ?: return emptyList()
            val entityList: ArrayList<LocalImageEntity> = ArrayList(imagesEntityList)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateManholeImages 1: $entityList")
            val updatedEntityList = updateEntityListById(entityList, entity, newLocalPath, thumbnailPath)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateManholeImages updatedEntityList: $updatedEntityList")

            if (updatedEntityList.isNotEmpty()) {
                val rowsAffected = surveyorLocalServiceRepository.updateManholeFormImages(
                    userId.toString(),
                    orderId.toString(),
                    entity.entityID.toString(),
                    entityTypeId,
                    updatedEntityList,
                    System.currentTimeMillis(),
                    isImageSynced
                )
                if (rowsAffected > 0) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .d("Manhole images updated successfully. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    updatedEntityList
                } else {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e("Failed to update Manhole images. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    emptyList()
                }
            } else {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("No updates performed for Manhole images of entity ID: ${entity.entityID}")
                emptyList()
            }
        }
    }

    /**
     * Follows the same steps as the handhole update, against the ODF form and its repository
     * calls.
     */
    private suspend fun updateOdfImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity> {
        return taskCanceller3.withLock {
            val odfForm: OdfFormEntity? = surveyorLocalServiceRepository.getOdfForm(
                userId ?: "0",
                orderId ?: "0",
                entity.entityID.toString(),
                entityTypeId
            )
            val imagesEntityList = odfForm?.imagesEntityList ?: return emptyList()
            val entityList: ArrayList<LocalImageEntity> = ArrayList(imagesEntityList)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateOdfImages 1: $entityList")
            val updatedEntityList = updateEntityListById(entityList, entity, newLocalPath, thumbnailPath)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateOdfImages updatedEntityList: $updatedEntityList")

            if (updatedEntityList.isNotEmpty()) {
                val rowsAffected = surveyorLocalServiceRepository.updateOdfFormImages(
                    userId.toString(),
                    orderId.toString(),
                    entity.entityID.toString(),
                    entityTypeId,
                    updatedEntityList,
                    System.currentTimeMillis(),
                    isImageSynced
                )
                if (rowsAffected > 0) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .d("Pole images updated successfully. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    updatedEntityList
                } else {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e("Failed to update pole images. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    emptyList()
                }
            } else {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("No updates performed for pole images of entity ID: ${entity.entityID}")
                emptyList()
            }
        }
    }

    /**
     * Follows the same steps as the handhole update, against the pole form, and also logs when the
     * form is not found.
     */
    private suspend fun updatePoleImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity> {
        return taskCanceller3.withLock {
            val poleForm: PoleFormEntity? = surveyorLocalServiceRepository.getPoleForm(
                userId ?: "0",
                orderId ?: "0",
                entity.entityID.toString(),
                entityTypeId
            )
            // A null form or a null image list both end here with an empty result.
            val imagesEntityList = poleForm?.imagesEntityList ?: run {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("Pole details not found for entity ID: ${entity.entityID}")
                return emptyList()
            }
            val entityList: ArrayList<LocalImageEntity> = ArrayList(imagesEntityList)
            val updatedEntityList = updateEntityListById(entityList, entity, newLocalPath, thumbnailPath)

            if (updatedEntityList.isNotEmpty()) {
                val rowsAffected = surveyorLocalServiceRepository.updatePoleFormImages(
                    userId.toString(),
                    orderId.toString(),
                    entity.entityID.toString(),
                    entityTypeId,
                    updatedEntityList,
                    System.currentTimeMillis(),
                    isImageSynced
                )
                if (rowsAffected > 0) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .d("Pole images updated successfully. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    updatedEntityList
                } else {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e("Failed to update pole images. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    emptyList()
                }
            } else {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("No updates performed for pole images of entity ID: ${entity.entityID}")
                emptyList()
            }
        }
    }

    /**
     * Follows the same steps as the handhole update, against the road closure form and its
     * repository calls.
     */
    private suspend fun updateRoadClosureImages(
        entity: LocalImageEntity,
        newLocalPath: String,
        thumbnailPath: String,
        orderId: String?,
        userId: String?,
        entityTypeId: Int,
        isImageSynced: Boolean?
    ): List<LocalImageEntity> {
        return taskCanceller3.withLock {
            val roadClosureForm: RoadClosureFromEntity? = surveyorLocalServiceRepository.getRoadClosureForm(
                userId ?: "0",
                orderId ?: "0",
                entity.entityID.toString(),
                entityTypeId
            )
            val imagesEntityList = roadClosureForm?.imagesEntityList ?: return emptyList()
            val entityList: ArrayList<LocalImageEntity> = ArrayList(imagesEntityList)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateRoadClosureImages 1: $entityList")
            val updatedEntityList = updateEntityListById(entityList, entity, newLocalPath, thumbnailPath)
            Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).d("updateRoadClosureImages updatedEntityList: $updatedEntityList")

            if (updatedEntityList.isNotEmpty()) {
                val rowsAffected = surveyorLocalServiceRepository.updateRoadClosureFormImages(
                    userId.toString(),
                    orderId.toString(),
                    entity.entityID.toString(),
                    entityTypeId,
                    updatedEntityList,
                    System.currentTimeMillis(),
                    isImageSynced
                )
                // Only a positive row count returns the updated list; zero rows gives an empty
                // list, which handleQueue forwards to the callback and the flow.
                if (rowsAffected > 0) {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .d("Road Closure images updated successfully. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    updatedEntityList
                } else {
                    Timber.tag(UPLOAD_IMAGES_MANAGER_TAG)
                        .e("Failed to update Road Closure images. Rows affected: $rowsAffected for entity ID: ${entity.entityID}")
                    emptyList()
                }
            } else {
                Timber.tag(UPLOAD_IMAGES_MANAGER_TAG).e("No updates performed for Road Closure images of entity ID: ${entity.entityID}")
                emptyList()
            }
        }
    }
}
