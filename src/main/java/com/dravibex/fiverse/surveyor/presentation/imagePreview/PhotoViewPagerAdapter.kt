/*
 * Shows a list of building images as pager pages, one page per item. Binding a page passes its
 * zoomable view, progress bar, refresh button and item to the fragment's showImagePreview. The
 * adapter itself only applies a rotation looked up by image path in a map shared with its creator.
 * It also wires the refresh button to repeat that same call.
 */
package com.dravibex.fiverse.surveyor.presentation.imagePreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.photoview.PhotoView
import com.dravibex.fiverse.surveyor.domain.model.BuildingImageItem

class PhotoViewPagerAdapter(
    private val imageUrls: List<BuildingImageItem>,
    private val imagePreviewFragment: ImagePreviewFragment,
    private val imageRotationMap: MutableMap<String, Float>
) : RecyclerView.Adapter<PhotoViewPagerAdapter.PhotoViewHolder>() {

    override fun getItemCount(): Int = imageUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_preview_pager_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photoUrl: BuildingImageItem = imageUrls[position]
        imagePreviewFragment.showImagePreview(
            holder.photoView,
            holder.progressBar,
            holder.imageView,
            photoUrl
        )
        // Set on every bind because holders are recycled: a path with no map entry resets to 0f
        // instead of keeping another page's angle.
        holder.photoView.rotation = imageRotationMap[photoUrl.path] ?: 0f
        // The listener captures this bind's photoUrl; rebinding the holder replaces it.
        holder.imageView.setOnClickListener {
            // Reload the image into this page
            imagePreviewFragment.showImagePreview(
                holder.photoView,
                holder.progressBar,
                holder.imageView,
                photoUrl
            )
        }
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView: PhotoView = view.findViewById(R.id.photoView)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val imageView: ImageView = view.findViewById(R.id.refresh_btn)
    }
}
