/*
 * Shows building images in a ListAdapter that diffs with BuildingImageItem.DIFF_CALLBACK. A dummy
 * item is drawn as the add-image control and every other item as a picture. Taps go to the
 * SetupAdapterListener: the control calls onSelectImage, while the delete button, preview and
 * frame icon each pass the item to their own callback.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.ImageComponentBinding
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem
import com.dravibex.fiverse.surveyor.presentation.form_pictures.SetupAdapterListener

class NewBuildingImageAdapter(private val listener: SetupAdapterListener) :
    ListAdapter<BuildingImageItem, RecyclerView.ViewHolder>(BuildingImageItem.DIFF_CALLBACK) {

    /**
     * An adapter-wide flag that is read only at bind time. Changing it does not rebind rows, so
     * rows already shown keep their old state until they are bound again.
     */
    var editable: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = ImageComponentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ImageComponentBinding = (holder as MyViewHolder).binding
        val item: BuildingImageItem = getItem(position)

        val isDummy = item.isDummy
        binding.layoutController.visibility = if (isDummy) View.VISIBLE else View.GONE
        val imageLayout = binding.layoutImage.apply {
            visibility = if (!isDummy) View.VISIBLE else View.GONE
        }
        // The delete button shows only for a non-dummy item whose own isEditMode is set; the
        // adapter-wide editable flag plays no part here.
        val btnDelete = binding.btnDelete.apply {
            visibility =
                if (imageLayout.visibility == View.VISIBLE && item.isEditMode) View.VISIBLE else View.GONE
        }

        binding.layoutController.setOnClickListener {
            listener.onSelectImage()
        }

        btnDelete.setOnClickListener {
            listener.onDeleteImage(item)
        }

        binding.imgPreview.setOnClickListener {
            listener.onImagePreview(item)
        }

        binding.ivFrameRate.setOnClickListener {
            listener.onCaptureImage(holder.itemView.context, item)
        }


        binding.imgPreview.let {
            val path = item.thumbnailPath
            // A real item without a thumbnail loads its full path. When editable is true, the
            // frame icon is shown and ivMyImage is hidden; when it is false, only the frame icon
            // is hidden.
            if (!isDummy && path == null) {
                if (editable) {
                    binding.ivMyImage.visibility = View.GONE
                    binding.ivFrameRate.visibility = View.VISIBLE
                } else binding.ivFrameRate.visibility = View.GONE
                Glide.with(holder.itemView.context).load(item.path)
                    .error(R.drawable.color_transparent)
                    .dontAnimate()
                    .into(it)
            } else {
                // Dummy items and items that have a thumbnail end up here. Both overlay icons are
                // hidden, and the thumbnail path, or an empty string, goes to buildFileRequest.
                binding.ivFrameRate.visibility = View.GONE
                binding.ivMyImage.visibility = View.GONE
                // Memory and disk caching are off, so every bind reads the file again and a file
                // replaced at the same path is not shown from a cached copy.
                Glide.with(holder.itemView.context)
                    .load(
                        NetworkUtil.buildFileRequest(holder.itemView.context, path ?: "")
                    )
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.color_transparent)
                    .into(it)
            }

        }
    }

    inner class MyViewHolder(val binding: ImageComponentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
