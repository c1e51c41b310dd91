/*
 * Holds the picture list for one form, keyed by orderId and entityId, and mirrors its image
 * records into the local repository. Callers set the ID fields and call init before
 * fetchFormImages. fetchFormImages filters stored records on IO, builds BuildingImageItem entries
 * from them and writes the records back. currentImagesState is shared state: addImageItem,
 * deleteImage and the background job in addBuildingImages each replace it with a new list. When a
 * record has a network path, its matching local PNG is deleted.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures

import timber.log.Timber
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.utils.PersistenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FormPicturesViewModel @Inject constructor(
    private val surveyorLocalServiceRepository: SurveyorLocalServiceRepository
) : ViewModel() {
    /**
     * orderId and entityId must both be non-empty or fetchFormImages does nothing; they also go
     * into every built item and local path.
     */
    var orderId = ""
    var entityId = ""
    var entityTypeId: Long = 0
    var syncImagesBoolean: Boolean = true
    /**
     * Copied into each item when prepareImageForAdapter builds it, so later changes do not affect
     * items already in the list.
     */
    var isEditMode: Boolean = false
    var surveyTypeId: Int = 0

    val currentImagesState =
        MutableStateFlow(emptyList<BuildingImageItem>())

    val deleteImageFile = MutableSharedFlow<BuildingImageItem>()
    val failedToUploadImage = MutableSharedFlow<String>()
    var userID: Int? = null
    fun init(
        context: Context
    ) {
        // Must run before the delete and update helpers, which otherwise fall back to user ID 0.
        userID = PersistenceManager(context).getUserId().toInt()
    }

    suspend fun fetchFormImages(
        context: Context,
        localImageEntity: List<LocalImageEntity>?,
    ) {
        Timber.tag("fetchFormImages")
        Timber.e("Check the order ID, User ID, entity ID: $orderId, $userID, $entityId")
        // With an empty ID the state is left untouched, not cleared.
        if (orderId.isEmpty() || entityId.isEmpty()) return

        // Move heavy work to IO
        val completedImageEntity = withContext(Dispatchers.IO) {
            localImageEntity
                ?.filter { img ->
                    // Entries with a local path are kept if uploaded or if the file is still on disk
                    img.localImagePath?.let {
                        // An entry that has a local path and no network path is kept only if the
                        // file exists at the path built from its image ID, not at the stored path.
                        // Entries with no local path are always kept.
                        img.networkImagePath != null ||
                            File(createLocalImagePath(context, img.imageID)).exists()
                    } ?: true
                }
                ?: emptyList()
        }

        if (completedImageEntity.isEmpty()) {
            // A null list maps to no items, so the state shrinks to its first entry only.
            prepareImageForAdapter(context)
        } else {
            prepareImageForAdapter(context, completedImageEntity)

            withContext(Dispatchers.IO) {
                // Records are inserted one by one after the adapter list is queued, so the UI
                // update does not wait on the database.
                completedImageEntity.forEach { addImageEntryInDB(it) }
            }
        }
    }

    private fun deleteLocalFileIfUploadedSuccessfully(localPath: String?, updatedImagePath: String) {
        // Extract and compare the part between '@' and the extension
        val localFileExtension = localPath?.substringAfterLast('@', localPath)?.substringBeforeLast('.')
        val updatedImageExtension =
            updatedImagePath.substringAfterLast('@', updatedImagePath).substringBeforeLast('.')

        // If they match, delete the local file
        if (localFileExtension == updatedImageExtension) {
            val localFile = File(localPath)
            if (localFile.exists() && localFile.delete()) {
                Timber.tag("FileDelete")
                Timber.d("File deleted successfully: $localPath")
            }
        }
    }

    /**
     * Runs on a background job, so the state changes after prepareImageForAdapter returns. Every
     * entry after the first is replaced by buildingImages; for example, [A, B, C] plus [X] becomes
     * [A, X].
     */
    private fun addBuildingImages(buildingImages: List<BuildingImageItem>): Job =
        viewModelScope.launch(Dispatchers.Default) {
            // Update state safely
            currentImagesState.update { current ->
                val updatedList = arrayListOf<BuildingImageItem>()

                // Keep the first item if present
                current.firstOrNull()?.let {
                    updatedList.add(it)
                }

                // Add the new images
                updatedList.addAll(buildingImages)

                updatedList
            }
        }

    fun addImageItem(
        imageItem: BuildingImageItem,
    ) {
        // Builds a new list instead of mutating, so the StateFlow sees a new value.
        currentImagesState.update {
            it.toMutableList().apply {
                add(imageItem)
            }
        }
    }

    suspend fun addImageEntryInDB(localImageEntity: LocalImageEntity) {
        surveyorLocalServiceRepository.insertImageEntity(localImageEntity)
    }

    suspend fun addImageEntryListInDB(localImageEntity: List<LocalImageEntity>) {
        surveyorLocalServiceRepository.insertImageEntityList(localImageEntity)
    }

    suspend fun deleteImageFromDB(imageId: Long) {
        surveyorLocalServiceRepository.deleteImageItem(
            userID = userID ?: 0,
            entityID = entityId.toLong(),
            entityTypeID = entityTypeId,
            imageID = imageId,
            orderID = orderId
        )
    }

    /**
     * The entityId parameter shadows the field, so the caller's value is used here, not the
     * form's.
     */
    suspend fun deleteImageEntityId(entityId: Long) {
        surveyorLocalServiceRepository.deleteImageEntityId(
            userID = userID ?: 0,
            entityId = entityId,
            orderID = orderId
        )
    }

    suspend fun updateIsDeletedLocalImageDB(imageId: Long) {
        surveyorLocalServiceRepository.updateIsDeletedLocalImage(
            imageID = imageId,
            updatedAt = orderId,
            id = userID.toString(),
        )
    }

    /**
     * Uses the given orderId and userId, not the fields.
     */
    suspend fun getLocalImageEntryDB(
        imageId: Long,
        orderId: String,
        userId: String,
    ): LocalImageEntity {
        return surveyorLocalServiceRepository.getLocalImageEntry(
            orderId = orderId,
            imageId = imageId,
            userId = userId
        )
    }

    fun deleteImage(imageItem: BuildingImageItem) {
        currentImagesState.update {
            it.toMutableList().apply {
                // Removes only the first equal element; if none matches, the content is unchanged.
                remove(imageItem)
            }
        }
    }

    fun prepareImageForAdapter(
        context: Context,
        localImageEntities: List<LocalImageEntity>? = null,
    ) {
        val buildingImagesList = localImageEntities?.map {
            // A missing image ID falls back to the current time. The path falls back from network to
            // local to empty.
            val imageId = it.imageID ?: System.currentTimeMillis()
            val path = it.networkImagePath ?: it.localImagePath ?: ""
            BuildingImageItem(
                id = imageId,
                path = path,
                isDummy = false,
                isEditMode = isEditMode,
                orderId = orderId,
                entityId = entityId,
                thumbnailPath = it.thumbnailPath
            ).also { _ ->
                it.networkImagePath?.let { updatedImagePath ->
                    deleteLocalFileIfUploadedSuccessfully(
                        createLocalImagePath(context, it.imageID),
                        updatedImagePath
                    )
                }
            }
        }?.toMutableList() ?: arrayListOf()

        addBuildingImages(buildingImagesList)
    }

    fun createLocalImagePath(context: Context, imageId: Long?): String =
        "${
            context.getExternalFilesDir(
                null
            )
        }/surveyor/$orderId/${entityId}/${orderId}-${entityId}@${imageId}.png"
}
