/*
 * Shows a vertical list of legend sections, with one accordion row per MapFilterData and a nested
 * RecyclerView inside each row. When a row is bound, item.hasLayers picks the child list: a
 * single-column LegendLayerViewAdapter over item.layers, or a two-column grid of
 * LegendsViewItemAdapter entries built from item.toFilter(). The expanded state for each position
 * is kept in expandedFlags, and tapping the toggle icon flips that flag to show or hide the child
 * list.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.data.remote.response.MapFilterData
import com.dravibex.fiverse.surveyor.presentation.adapters.CustomDividerItemDecoration
import com.dravibex.fiverse.surveyor.presentation.adapters.LegendLayerViewAdapter
import com.dravibex.fiverse.surveyor.presentation.adapters.LegendsViewItemAdapter
import com.dravibex.fiverse.utils.SpacingItemDecoration

class LegendLayoutAdapter(
    private val legendsLayoutList : List<MapFilterData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Track expanded dropdowns
    private val expandedFlags = ArrayList<Boolean>(legendsLayoutList.size).also {
        // Sized once from legendsLayoutList, with every entry set to true, so each adapter
        // position has its own flag.
        repeat(legendsLayoutList.size) { _ -> it.add(true) }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_accordion, parent, false)
        // Every row uses the same accordion layout, whatever the viewType.
        return LegendLayoutHolder(view)
    }

    override fun getItemCount(): Int {
        return legendsLayoutList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns LegendLayoutHolder.
        holder as LegendLayoutHolder

        val item = legendsLayoutList[position]

        holder.apply {

            itemView.visibility = View.VISIBLE

            labelView.text = item.label

            if (item.hasLayers) {
                childRecycler.apply {
                    layoutManager = LinearLayoutManager(context)
                    // If layers is null, the child list gets no adapter and shows nothing.
                    adapter = item.layers?.let { LegendLayerViewAdapter(it) }
                }
            } else {
                childRecycler.apply {

                    setBackgroundColor(Color.WHITE)
                    val divider = CustomDividerItemDecoration(context)
                    layoutManager = GridLayoutManager(context, 2)
                    // A recycled holder already carries its decorations from an earlier bind, so
                    // this check stops each rebind from stacking another spacing and divider pair.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpacingItemDecoration(2, 12))
                        addItemDecoration(divider)
                    }
                    // If toFilter() returns null, the grid is left without an adapter.
                    adapter = item.toFilter()?.let { LegendsViewItemAdapter(it) }

                }

            }
            // Set accordion toggle click
            toggleIcon.setOnClickListener {
                // Since every flag starts as true, the first tap on a row collapses its child
                // list, and the next tap shows it again.
                expandedFlags[position] = !expandedFlags[position]
                childRecycler.visibility = if (expandedFlags[position]) View.VISIBLE else View.GONE
            }

        }

    }

     class LegendLayoutHolder(view: View): RecyclerView.ViewHolder(view) {
         val labelView: TextView = view.findViewById(R.id.title_text)
         val toggleIcon: ImageView = view.findViewById(R.id.toggle_icon)
         val childRecycler = view.findViewById<RecyclerView>(R.id.child_recycler_view)
     }
}
