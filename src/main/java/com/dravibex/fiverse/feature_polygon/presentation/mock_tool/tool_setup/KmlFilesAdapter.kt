/*
 * Lists KML files in a RecyclerView, with each row showing a name, a path and a radio button, and
 * reports the position of a tapped radio button through onItemClick. The checked state comes only
 * from each item's isSelected, so moving the selection needs a new list, diffed with
 * KmlFileItem.diff, such as the one ToolSetupViewModel.onFileItemClicked emits.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.databinding.KmlFileItemBinding
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.KmlFileItem

class KmlFilesAdapter(
    private val onItemClick: (Int) -> Unit,
) : ListAdapter<KmlFileItem, KmlFilesAdapter.KmlFilesViewHolder>(
    KmlFileItem.diff
) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): KmlFilesViewHolder {
        return KmlFilesViewHolder(
            KmlFileItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: KmlFilesViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            textView2.text = item.name
            textView.text = item.filePath
            radioButton.isChecked = item.isSelected
            // Reports the clicked row's position
            radioButton.setOnClickListener {
                // Read at click time so it stays correct after list changes; it is -1
                // (NO_POSITION) while the row is being removed.
                onItemClick(holder.adapterPosition)
            }
        }
    }

    class KmlFilesViewHolder(
        val binding: KmlFileItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
