/*
 * Shows building images in a full-screen dialog with paging, a counter, previous and next buttons,
 * and rotation for each image. onViewCreated reads the image list and the chosen path from
 * arguments. It gives the list and the shared rotationMap to PhotoViewPagerAdapter and wires the
 * buttons to the pager. Rotating an image writes its new angle into rotationMap and asks the
 * adapter to redraw that page. showImagePreview fills a PhotoView: a local path loads at once,
 * while a remote item shows its thumbnail and then downloads the full image on an IO coroutine,
 * with a direct OkHttp request as fallback.
 */
package com.dravibex.fiverse.surveyor.presentation.imagePreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.photoview.PhotoView
import com.dravibex.fiverse.databinding.DialogImagePreviewBinding
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.utils.showFragmentToastMessage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request

class ImagePreviewFragment : DialogFragment() {

    private lateinit var binding: DialogImagePreviewBinding
    /**
     * Set in onViewCreated before any listener reads it; onDestroyView replaces it with an empty
     * list.
     */
    private lateinit var imagesItemList: List<BuildingImageItem>
    /**
     * Keyed by image path, with values kept in steps of 90 between -270 and 270. The same map
     * object goes to the adapter, so writes made here are seen when a page is rebound.
     */
    private val rotationMap = mutableMapOf<String, Float>() // Stores rotation per image path

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when called before the dialog is created, so it is called
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.NoBackgroundDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_image_preview, container, false)
        binding = DialogImagePreviewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A missing list argument becomes an empty list, and the check below then dismisses at
            // once.
            imagesItemList =
                arguments?.getParcelableArrayList<BuildingImageItem>("imageList") ?: arrayListOf()
            val selectedImage = arguments?.getString("imageUrl") ?: ""
            val viewPager = binding.viewPager

            // Check if imageList is empty
            if (imagesItemList.isEmpty()) {
                Timber.tag("ImagePreviewFragment").e("Image list is empty.")
                dismiss()
                return
            }

            // Initialize the adapter with the list of images
            viewPager.adapter = PhotoViewPagerAdapter(imagesItemList, this, rotationMap)

            // Find the initial selected image and set the ViewPager's current item accordingly
            var currentItem = imagesItemList.first { it.path == selectedImage }
            // If no item's path equals selectedImage, first throws, and the catch block shows a
            // toast and dismisses. currentItem is a var because the page callback reassigns it,
            // and the rotate buttons read it when clicked, not when they are set up.
            viewPager.setCurrentItem(imagesItemList.indexOf(currentItem), false)

            // Show counter and navigation buttons only when there are more than 1 images
            if (imagesItemList.size > 1) {
                // The navigation row and counter are made visible, and the counter filled for the
                // start page, only when there are several images.
                binding.navigationLayout.visibility = View.VISIBLE
                binding.counterCard.visibility = View.VISIBLE
                updateCounter(imagesItemList.indexOf(currentItem))
            }

            // Update the navigation buttons and counter based on the current image position
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentItem = imagesItemList[position]
                    if (imagesItemList.size > 1) {
                        val currentImage = currentItem
                        // The index is looked up by path, so with duplicate paths it is the first
                        // match and may differ from position.
                        val currentIndex = imagesItemList.indexOfFirst { it.path == currentImage.path }
                        // Disable or enable prev/next buttons conditionally
                        binding.previousButton.apply {
                            // Example with 3 images: index 0 disables previous, index 2 disables
                            // next, and index 1 enables both. Disabled buttons are drawn at half
                            // opacity.
                            isEnabled = currentIndex > 0
                            alpha = if (isEnabled) 1.0f else 0.5f // Optional: Change opacity for visual feedback
                        }
                        binding.nextButton.apply {
                            isEnabled = currentIndex < imagesItemList.size - 1
                            alpha = if (isEnabled) 1.0f else 0.5f // Optional: Change opacity for visual feedback
                        }
                    }
                    // Update the counter text on page change
                    if (imagesItemList.size > 1) {
                        updateCounter(position)
                    }
                }
            })

            // Button click listeners
            binding.nextButton.setOnClickListener {
                // Each click moves one page; ViewPager2 clamps the target to the item range.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
            binding.previousButton.setOnClickListener {
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            }
            binding.rotateClockwiseButton.setOnClickListener { rotateImage(currentItem, true) } // Rotate clockwise
            binding.rotateAntiClockwiseButton.setOnClickListener { rotateImage(currentItem, false) } // Rotate counter-clockwise
            binding.closeButton.setOnClickListener {
                dismiss() // Close the dialog
            }

        } catch (e: Exception) {
            Timber.e(e)
            // Any exception during setup, including the failed lookup above, is logged, shown with
            // its message or a generic string, and closes the dialog.
            showFragmentToastMessage(
                e.message ?: getString(R.string.something_went_wrong),
                false
            )
            dismiss() // Dismiss the dialog if an error occurs
        }
    }

    // Loads a local image directly, or a remote preview followed by the full image download
    fun showImagePreview(
        photoView: PhotoView,
        progressBar: ProgressBar,
        retryButton: ImageView,
        imageItem: BuildingImageItem
    ) {
        // A new client with 60-second connect and read timeouts is built on every call, and only
        // the OkHttp fallback uses it.
        val client = NetworkUtil.getOkHttpClientBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build()
        val thumbnailPath = imageItem.thumbnailPath
        // An item without a thumbnail path counts as local; any item with one takes the remote
        // branch.
        val isLocalImage: Boolean? = if (thumbnailPath == null) true else null
        val startTime = System.currentTimeMillis()
        Timber.tag("imagePreview")
        Timber.e("check the local path preview $isLocalImage, ${imageItem.path}")
        if (isLocalImage == true) {
            progressBar.visibility = View.GONE
            Glide.with(requireActivity()).load(imageItem.path).into(photoView)
        } else {
            progressBar.visibility = View.VISIBLE
            val imageUrl = NetworkUtil.getImageUrl(requireContext(), imageItem.path)
            Timber.tag("ImageURL")
            Timber.d("Loading image from URL: $imageUrl")
            // NetworkUtil turns both the full path and the thumbnail path into URLs, and the
            // api-key header is added to each request.
            val thumbnailUrl = NetworkUtil.getImageUrl(requireContext(), thumbnailPath.toString())
            val thumbnailGlideUrl = GlideUrl(
                thumbnailUrl,
                LazyHeaders.Builder().addHeader("api-key", "YOUR_API_KEY").build()
            )
            // The thumbnail skips the memory and disk caches, so it is fetched again each time. It
            // only fills the view until the full image replaces it.
            Glide.with(requireActivity())
                .load(thumbnailGlideUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(photoView)
            lifecycleScope.launch(Dispatchers.IO) {
                val context = requireContext()
                // Shared final step: hides the progress bar and shows the retry button only on
                // failure. The message argument is ignored.
                val onResult: (Boolean, String?) -> Unit = { isSuccess, _ ->
                    progressBar.visibility = View.GONE
                    retryButton.visibility = if (isSuccess) View.GONE else View.VISIBLE
                }
                downloadImageWithRetry(
                    context,
                    imageUrl,
                    photoView,
                    progressBar,
                    retryButton,
                    client,
                    startTime,
                    onResult
                )
            }
        }
    }

    private suspend fun downloadImageWithRetry(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        progressBar: ProgressBar,
        retryButton: ImageView,
        client: OkHttpClient,
        startTime: Long,
        onResult: (Boolean, String?) -> Unit
    ) {
        val glideUrl = GlideUrl(
            imageUrl,
            LazyHeaders.Builder().addHeader("api-key", "YOUR_API_KEY").build()
        )
        // submit() starts a download to a file and returns a future. get() below blocks, which is
        // why it runs on the IO dispatcher.
        val futureTarget = Glide.with(context).asFile().load(glideUrl).submit()
        withContext(Dispatchers.IO) {
            try {
                val file = futureTarget.get()
                if (file.exists()) {
                    // Size and the time since showImagePreview started are only logged; a
                    // 2,097,152-byte file logs 2.0 MB.
                    val fileSizeMb = file.length() / 1024.0 / 1024.0
                    val downloadTime = System.currentTimeMillis() - startTime
                    Timber.e("downloadAndSaveImage file size: $fileSizeMb MB, file download time: $downloadTime")
                    // Views may only be touched on the main thread. This path sets the
                    // visibilities directly instead of calling onResult.
                    withContext(Dispatchers.Main) {
                        Glide.with(context).load(file).into(imageView)
                        progressBar.visibility = View.GONE
                        retryButton.visibility = View.GONE
                    }
                } else {
                    // If no cached file is produced, fall back to a direct request, which reports
                    // success or failure through onResult and shows the fetched image.
                    downloadAndSaveImageWithRetry(imageUrl, client, imageView, onResult)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e(e)
                // Any failure of the Glide download hands over to the direct request.
                downloadAndSaveImageWithRetry(imageUrl, client, imageView, onResult)
            }
        }
    }

    // Requests the image up to two times and reports the result on the main thread
    private fun downloadAndSaveImageWithRetry(
        url: String,
        client: OkHttpClient,
        imageView: ImageView,
        onResult: (Boolean, String?) -> Unit
    ) {
        // Blocks the calling thread on execute(), so it is called only from the IO dispatcher
        // above.
        var image: ByteArray? = null
        var isSuccess = false
        var errorMessage: String? = null
        var attempt = 0
        // Makes at most two attempts and stops at the first success. A failure then a success ends
        // with attempt 2 and isSuccess true; two failures keep the last error message.
        while (attempt < 2 && !isSuccess) {
            Timber.d("downloadAndSaveImage New path: $url")
            val result: Pair<Boolean, String?> = try {
                Timber.d("New path: $url")
                val request = Request.Builder()
                    .url(url)
                    .addHeader("api-key", "YOUR_API_KEY")
                    .build()
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        // A successful response with no body leaves image null, so nothing new is
                        // drawn although success is reported.
                        image = response.body?.bytes()
                        Pair(true, null)
                    } else {
                        Pair(false, "Failed: ${response.message}")
                    }
                }
            } catch (e: Exception) {
                val message = e.message ?: "Unknown error"
                Timber.e(e)
                Pair(false, message)
            }
            isSuccess = result.first
            errorMessage = result.second
            attempt++
            if (!isSuccess) {
                Timber.d("Retrying... ($attempt/2) | Error: $errorMessage")
            }
        }
        // The result goes back on the main thread so views can be updated. Because it runs in
        // lifecycleScope, it is dropped if the lifecycle ends first.
        lifecycleScope.launch(Dispatchers.Main) {
            image?.let { Glide.with(imageView).load(it).into(imageView) }
            onResult(isSuccess, errorMessage)
        }
    }

    // Function to rotate the image by adjusting the rotation value in the map
    private fun rotateImage(item: BuildingImageItem, isClockwise: Boolean) {
        // Rotation is tracked by path, so items sharing a path share an angle. After the angle is
        // stored, the adapter rebinds the first page with this path so it can read the new value.
        val imagePath = item.path
        val currentRotation = rotationMap[imagePath] ?: 0f
        val newRotation = if (isClockwise) currentRotation + 90f else currentRotation - 90f
        // A full turn snaps back to 0: 270+90=360 and -270-90=-360 both become 0.
        rotationMap[imagePath] = if (newRotation >= 360f || newRotation <= -360f) {
            0f // Reset to 0 when reaching a full rotation
        } else {
            newRotation
        }

        // Log rotation for debugging
        Timber.d("Rotated image $imagePath to ${rotationMap[imagePath]} degrees")

        // Notify the adapter to redraw the rotated image
        binding.viewPager.adapter?.notifyItemChanged(imagesItemList.indexOfFirst { it.path == item.path })
    }

    // Function to update the image counter text
    private fun updateCounter(position: Int) {
        // The counter is 1-based: position 0 of 4 images passes 1 and 4 to the image_counter
        // string.
        binding.counterText.text =
            getString(R.string.image_counter, position + 1, imagesItemList.size)
    }

    override fun onDestroyView() {
        // Stops Glide requests tied to the pager before the list, the rotations and the adapter
        // are dropped.
        Glide.with(requireActivity())
            .clear(binding.viewPager)
        rotationMap.clear()
        imagesItemList = emptyList()
        binding.viewPager.adapter = null
        binding.viewPager.unregisterOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        super.onDestroyView()
    }

    companion object
}
