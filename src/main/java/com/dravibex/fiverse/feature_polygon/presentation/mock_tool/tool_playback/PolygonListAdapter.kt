/*
 * Shows one row per polygon in a RecyclerView, with its title, its point count and a radio button,
 * and passes the adapter position of a tapped radio button back through onItemClick. The adapter
 * keeps no selection of its own: the check mark comes from each item's isSelected, so the owner
 * must build and submit a new list, compared with PolygonListItem.diff, to move it.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.databinding.SelectPolygonItemBinding
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.PolygonListItem

class PolygonListAdapter(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<PolygonListItem, PolygonListAdapter.PolyListViewHolder>(
    PolygonListItem.diff
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PolyListViewHolder {
        return PolyListViewHolder(
            SelectPolygonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PolyListViewHolder, position: Int) {
        val polyListItem = getItem(position)

        with(holder.binding) {
            // A polygon titled "Field A" with 12 coordinates is labelled "Field A (12)".
            textView.text = "${polyListItem.title} (${polyListItem.coordinatesSize})"
            radioButton.apply {
                // A disabled row greys out both the button and the text, so its radio button no
                // longer fires the click listener.
                isEnabled = polyListItem.isEnabled
                isChecked = polyListItem.isSelected
            }
            textView.isEnabled = polyListItem.isEnabled
            // Reports the clicked row's position
            radioButton.setOnClickListener {
                // Reading adapterPosition at click time, rather than capturing position, keeps the
                // index correct after list changes; it can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                onItemClick(holder.adapterPosition)
            }
        }
    }

    class PolyListViewHolder(
        val binding: SelectPolygonItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
