/*
 * Lets a surveyor capture, show, preview, sync and delete photos for one order entity, embedded in
 * a host screen that supplies arguments and later calls getLocalImagesEntity,
 * getTrackEntityIdCreation and setListener. Arguments go into FormPicturesViewModel, which owns
 * the image list state and database access, and that state is rendered in a grid. A capture runs
 * from the permission check through openCamera, whose timestamped file name supplies imageID, to
 * resultLauncher, which adds the item and either hands a LocalImageEntity to the host listener or
 * stores it first. Deletion parses that timestamp back out of the path to find the stored row.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures

import timber.log.Timber
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentFormPicturesBinding
import com.dravibex.fiverse.interfaces.OnSaveImageInterface
import com.dravibex.fiverse.surveyor.data.local.SyncImagesUploadingQueueImageIDs
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.surveyor.presentation.adapters.NewBuildingImageAdapter
import com.dravibex.fiverse.surveyor.presentation.imagePreview.ImagePreviewFragment
import com.dravibex.fiverse.utils.LogHelper
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.SpacingItemDecoration
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import java.io.File
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class FormPicturesFragment : Hilt_FormPicturesFragment() {

    private val viewModel: FormPicturesViewModel by viewModels()
    /**
     * Set by createImageFile to the capture time in milliseconds and read in resultLauncher;
     * reading it before any capture throws, because Delegates.notNull has no default.
     */
    var imageID: Long by Delegates.notNull()
    private lateinit var imagesAdapter: NewBuildingImageAdapter
    /**
     * Filled only by collectImages with the non-dummy items; openImagePreview reads it, so a
     * preview before the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var imagesItemList: List<BuildingImageItem>
    lateinit var binding: FragmentFormPicturesBinding
    @Inject
    lateinit var uploadImagesManager: UploadImagesManager
    @Inject
    lateinit var logHelper: LogHelper

    /**
     * When false, a new photo goes to the listener without a database write, and deletion skips
     * the database branch; the host changes it through getTrackEntityIdCreation.
     */
    private var alreadyCreatedEntityId : Boolean = true
    /**
     * Assigned in openCamera before the camera starts; resultLauncher builds the saved path from
     * it, so it must stay the same file until the result arrives.
     */
    private lateinit var photoFile: File
    private var onSaveImageInterface: OnSaveImageInterface? = null

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val persistenceManager by lazy {
        PersistenceManager(requireContext())
    }

    /**
     * Denial shows a dialog pointing to app settings instead of asking again.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openCamera()
            } else {
                // Explain why the permission is needed and suggest going to settings
                Utility.showConfirmDialog(
                    requireContext(),
                    getString(R.string.camera_permission_required),
                    getString(R.string.please_enable_camera_permission_in_app_settings_to_use_this_feature)
                )
            }
        }


    /**
     * The Boolean is true only when the camera reports that it wrote to the given URI; the camera
     * gets a FileProvider content URI, but the absolute file path from Uri.fromFile is what gets
     * stored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            val uri = Uri.fromFile(photoFile)
            Timber.tag("resultLauncher")
            Timber.d("check the photoFile uri path: ${uri.path}")
            try {
                uri.path?.let { uriPath ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        Timber.tag("resultLauncher")
                        Timber.d("All image uploading status: ${viewModel.syncImagesBoolean}")
                        // Give pending image syncing a moment before adding the new picture
                        if (!viewModel.syncImagesBoolean) {
                            // syncImagesBoolean is set false by getLocalImagesEntity and true by
                            // each list in collectImages, so the one-second wait applies only
                            // while a load is pending.
                            delay(1000)
                        }
                        val uriPathList = arrayListOf<String>().apply {
                            add(uriPath)
                        }
                        val jsonString = Gson().toJson(uriPathList) // Convert the list to a JSON string
                        persistenceManager.getPreferences().edit {
                            putString("LOCAL_IMAGES_URL", jsonString)
                        }
                        Timber.tag("resultLauncher")
                        Timber.d("check the uri path: ${uri.path}")
                        // The id is the same timestamp that is embedded in the file name, which
                        // lets clearImageFromView recover it from the path.
                        val buildingItem = BuildingImageItem(
                            id = imageID,
                            path = uriPath,
                            isDummy = false,
                            viewModel.isEditMode,
                            viewModel.orderId,
                            viewModel.entityId
                        )
                        viewModel.addImageItem(buildingItem)
                        Timber.tag("resultLauncher")
                        Timber.d("check the uri buildingItem: ${uri.path}")

                        // The entity stores the order as an Int, while the view model keeps it as
                        // a String.
                        val orderId = viewModel.orderId.toInt()

                        // An empty or non-numeric entityId becomes null through toLongOrNull; the
                        // last argument records the creation time.
                        val localImageEntity = LocalImageEntity(
                            imageID,
                            orderId,
                            viewModel.userID,
                            uriPath,
                            null,
                            null,
                            null,
                            viewModel.entityId.toLongOrNull(),
                            viewModel.entityTypeId,
                            false,
                            false,
                            System.currentTimeMillis()
                        )
                        Timber.tag(FormPicturesFragment::class.java.simpleName)
                        Timber.d("check the localImageEntity in result: $localImageEntity, $alreadyCreatedEntityId")
                        // Before the host has created the entity, nothing is written and the
                        // listener gets the new entity as is. Otherwise the row is inserted, then
                        // read back by image, order and user, and the listener gets that stored
                        // row, which may be null given the nullable lookup.
                        if (!alreadyCreatedEntityId) {
                            onSaveImageInterface?.onSaveImageItem(localImageEntity)
                        } else {
                            viewModel.addImageEntryInDB(localImageEntity)
                            val localImageEntry = viewModel.getLocalImageEntryDB(imageID , viewModel.orderId , viewModel.userID.toString())
                            Timber.e("check the localImageEntry: $localImageEntry")
                            onSaveImageInterface?.onSaveImageItem(localImageEntry)
                        }
                    }

                }

            } catch (e: Exception) {
                Timber.d(e.message)
                showFragmentToastMessage("Error while loading image", false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept in the field because setupAdapter and the collectors use it after
        // this returns.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_form_pictures, container, false)

        val binding = FragmentFormPicturesBinding.bind(view)
        this.binding = binding

        return binding.root
    }

    /**
     * Order matters: extractBundle must fill the view model before setupAdapter reads entityTypeId
     * and generateDummyItem checks isEditMode, and the adapter must exist before collectImages
     * submits lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(requireContext())
        extractBundle()
        setupAdapter()
        collectImages()
        collectDeleteImages()
        collectFailedImages()
        generateDummyItem()

    }

    /**
     * Missing keys fall back to defaults: orderId and entityId become empty strings, and
     * entityTypeId becomes 0 when absent or unparsable. With no arguments, the view model is left
     * unchanged.
     */
    private fun extractBundle() {
        arguments?.let {
            viewModel.isEditMode = it.getBoolean(EDIT_MODE)
            viewModel.orderId = it.getString(ORDER_ID, "")
            viewModel.entityId = it.getString(ENTITY_ID, "")
            viewModel.entityTypeId = it.getString(ENTITY_TYPE_ID, "0").toLongOrDefault(0)
            viewModel.surveyTypeId = it.getInt(SURVEY_TYPE_ID)
        }
    }

    /**
     * Only in edit mode is a placeholder item with id 0 and an empty path added; collectImages
     * leaves such dummy items out of the preview list.
     */
    private fun generateDummyItem() {
        if (!viewModel.isEditMode) return

        val buildingImageItem =
            BuildingImageItem(0, "", isDummy = true)
        viewModel.addImageItem(buildingImageItem)
    }

    private fun setupAdapter() {
        // Converts the dimension from pixels back to dp, e.g. 24px at density 3.0 gives 8. The
        // same number sets both the decoration spacing and the grid span count.
        val pixelInDp = (resources.getDimension(R.dimen.build_location_dp8) / resources.displayMetrics.density).toInt()
        binding.picturesList.run {
            addItemDecoration(SpacingItemDecoration(pixelInDp, 12))
            layoutManager = GridLayoutManager(context, pixelInDp)
            imagesAdapter = NewBuildingImageAdapter(object : SetupAdapterListener {
                override fun onSelectImage() = requestCameraPermission()

                override fun onDeleteImage(item: BuildingImageItem) = clearImageFromView(item)

                override fun onImagePreview(item: BuildingImageItem) = openImagePreview(item.path)

                override fun onCaptureImage(context: Context, item: BuildingImageItem) = onSyncImageClick(item)

                // Looks up the stored row for the tapped item and, if one exists, queues that
                // single row for upload with order, user and survey type; the completion callback
                // does nothing.
                fun onSyncImageClick(imageItem: BuildingImageItem) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val imageEntityImage = viewModel.getLocalImageEntryDB(
                            imageItem.id ,
                            viewModel.orderId,
                            viewModel.userID.toString()
                        )

                        imageEntityImage?.let { listOfImagesEntity ->
                            uploadImagesManager.createImageUploadQueue(
                                listOf(listOfImagesEntity),
                                viewModel.orderId,
                                viewModel.userID.toString(),
                                viewModel.surveyTypeId,
                                requireContext()
                            ) { }
                        }
                    }
                }
            })
            adapter = imagesAdapter
            // Entity types 2 and 4 do not allow editing their pictures
            imagesAdapter.editable = viewModel.entityTypeId.toInt() != 2 && viewModel.entityTypeId.toInt() != 4
        }
    }

    /**
     * Passes the tapped path plus the full list of non-dummy images to the bottom sheet; the
     * commit afterwards is an empty transaction with reordering turned off.
     */
    fun openImagePreview(imageUrl: String) {
        val bottomSheet = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putString("imageUrl", imageUrl)
                putParcelableArrayList("imageList", ArrayList(imagesItemList))
            }
        }

        bottomSheet.show(
            parentFragmentManager, ImagePreviewFragment::class.java.name
        )

        parentFragmentManager.commit {
            setReorderingAllowed(false)
        }
    }

    /**
     * collectLatest drops the work for a stale list when a newer one arrives. Each list updates
     * the adapter, shows either the empty text or the title, refreshes the preview list and marks
     * syncing as done.
     */
    private fun collectImages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentImagesState.collectLatest {
                imagesAdapter.submitList(it)
                binding.emptyImagesText.isVisible = it.isEmpty()
                binding.titleText.isVisible = it.isNotEmpty()
                imagesItemList = it.filter { !it.isDummy }
                viewModel.syncImagesBoolean = true
            }
        }
    }


    /**
     * Only the last path segment is used; a file with that name is deleted from the internal
     * surveyor/orderId/entityId folder.
     */
    private fun collectDeleteImages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteImageFile.collectLatest { imagePath ->
                val splitPath = imagePath.path.split("/")
                val fileName = splitPath.last()
                Utility.deleteFileIfExists(
                    polygonFolderName = Utility.getInternalFile(requireContext(), "/surveyor/${viewModel.orderId}/${viewModel.entityId}"),
                    fileName = fileName
                )
            }
        }
    }

    private fun collectFailedImages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.failedToUploadImage.collectLatest { failedMessage ->
                showFragmentToastMessage(failedMessage, false)
            }
        }
    }

    /**
     * The authority must be the package name plus ".provider" to match the app's FileProvider; the
     * camera writes into photoFile through this content URI.
     */
    private fun openCamera() {
        photoFile = createImageFile(requireContext())
        val imageUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            photoFile
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }

        resultLauncher.launch(imageUri)
    }


    private fun createImageFile(context: Context): File {
        imageID = System.currentTimeMillis()
        val imageFileName = "${viewModel.orderId}-${viewModel.entityId}@$imageID" + ".png"
        val directory = File(context.getExternalFilesDir(null), "surveyor/${viewModel.orderId}/${viewModel.entityId}")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, imageFileName)
    }

    /**
     * Items not in the current state are only logged, so a stale item from the adapter changes
     * nothing.
     */
    fun clearImageFromView(
        imageItem: BuildingImageItem
    ) {
        if (!viewModel.currentImagesState.value.contains(imageItem)) {
            Timber.tag("clearImageFromView")
            Timber.w("ImageItem not found in current state")
            return
        }

        // The image id is the timestamp between '@' and the extension of the file name
        val imageID = imageItem.path
            .substringAfterLast("@")
            .substringBefore(".")
            .toLongOrDefault(0)        // Convert to Long

        // With no '@' or a non-numeric part, the id is 0: "/x/photo.png" gives "photo", which
        // fails to parse, and a dummy's empty path also gives 0.
        Timber.tag("clearImageFromView")
        Timber.d("Processing imageID: $imageID")

        // Runs on the IO dispatcher because the lookup and the deletions hit the database and the
        // file system.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val localImageEntry = viewModel.getLocalImageEntryDB(
                    imageID,
                    viewModel.orderId,
                    viewModel.userID.toString()
                )


                viewModel.deleteImage(imageItem)
                // The listener gets the item's id, while the database calls use the id parsed
                // from the path.
                onSaveImageInterface?.onDeleteImageItem(imageItem.id)

                // With an existing row, one already synced or whose id is in the upload queue set
                // is only flagged deleted; any other row loses both its file and its row. Before
                // the entity is created, the database is left untouched here.
                if (alreadyCreatedEntityId && localImageEntry != null) {
                    val isInQueue = localImageEntry.imageID in SyncImagesUploadingQueueImageIDs.imageIds
                    if (localImageEntry.isSynced == true || isInQueue) {
                        viewModel.updateIsDeletedLocalImageDB(imageID)
                    } else {
                        handleLocalImageDeletion(imageID)
                    }

                } else {
                    Timber.tag("clearImageFromView")
                    Timber.w("No local image entry found for imageID: $imageID")
                }
            } catch (e: Exception) {
                Timber.tag("clearImageFromView")
                Timber.e(e, "Error clearing image from view")
            }
        }
    }

    /**
     * The path comes from the view model for this id. A missing or undeletable file is only
     * logged, and the database row is removed in every case.
     */
    private suspend fun handleLocalImageDeletion(imageId: Long) {
        val internalImagePath = viewModel.createLocalImagePath(requireContext(), imageId)
        val file = File(internalImagePath)
        Timber.apply {
            when {
                file.exists() -> {
                    val deleted = file.delete()
                    tag("FileDelete")
                    if (deleted) {
                        d("Successfully deleted file: $internalImagePath")
                    } else {
                        e("Failed to delete file: $internalImagePath")
                    }
                }
                else -> {
                    tag("FileDelete")
                    w("File not found: $internalImagePath")
                }
            }
        }
        viewModel.deleteImageFromDB(imageId.toLong())
    }

    /**
     * Argument keys that extractBundle reads; the host must use these names.
     */
    companion object {
        const val ORDER_ID = "orderId"
        const val EDIT_MODE = "editMode"
        const val ENTITY_ID = "entityId"
        const val ENTITY_TYPE_ID = "entityTypeId"
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }

    /**
     * Three cases: already granted opens the camera, an earlier denial shows the app's own
     * explanation first, and otherwise the system prompt runs, with its answer handled by
     * requestCameraPermissionLauncher.
     */
    fun requestCameraPermission() {
        when {
            // Check if permission is already granted
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                openCamera()
            }
            // Check if we should show rationale (user denied before)
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showPermissionRationaleDialog()
            }
            else -> {
                askCameraPermission()
            }
        }
    }
    // Function to ask for permission
    private fun askCameraPermission() {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    /**
     * Cancel only closes the dialog; no request is made.
     */
    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Camera Permission Needed")
            .setMessage("This app needs the Camera permission to take photos.")
            .setPositiveButton("OK") { _, _ ->
                // User agreed, now request the permission
                askCameraPermission()
            }
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * Called by the host to load existing images; an empty list does nothing. Clearing
     * syncImagesBoolean makes a capture during the load wait. Only synced == true prepares items
     * directly, so null and false both take the coroutine fetch path.
     */
    fun getLocalImagesEntity(localImageEntityList: List<LocalImageEntity>, synced : Boolean? = null) {
        if (localImageEntityList.isNotEmpty()) {
            viewModel.syncImagesBoolean = false
            if (synced == true) {
                viewModel.prepareImageForAdapter(requireContext(), localImageEntityList)
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.fetchFormImages(requireContext(), localImageEntityList)
                    Timber.tag("getLocalImagesEntity")
                    Timber.e("getLocalImagesEntity 1: ${localImageEntityList} size = ${localImageEntityList.size}")
                }
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so the call does not need a view
     * and runs until the fragment is destroyed.
     */
    fun deleteImagesEntityId(entityId: Long) {
        lifecycleScope.launch {
            viewModel.deleteImageEntityId(entityId)
        }
    }

    /**
     * Must be set before captures or deletions, since both branch on this flag.
     */
    fun getTrackEntityIdCreation(createdEntityId : Boolean){
        alreadyCreatedEntityId = createdEntityId
    }

    /**
     * The listener receives every saved image entity and every deleted item id.
     */
    fun setListener(onSaveImageInterface: OnSaveImageInterface){
        this.onSaveImageInterface = onSaveImageInterface

    }

    /**
     * Suspends the caller until the whole list has gone through the view model's insert.
     */
    suspend fun saveInitialEntityImages(localImagesList : List<LocalImageEntity>){
        viewModel.addImageEntryListInDB(localImagesList)
    }
}
