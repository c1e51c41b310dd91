/*
 * Renders a list of tab names in which one tab is highlighted at a time, with a white background,
 * blue text and a visible indicator, while the other tabs stay grey. Clicking a tab selects it,
 * reports its position to listener, and rebinds the old and new rows.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters


import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.R

class SideTabsAdapter(private val tabNames:List<String>,val listener: (Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    var selectedPosition = 0


    inner class TabViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tabName)
        val indicatorView: View = view.findViewById(R.id.indicator)
    }

    override fun getItemCount(): Int {
        return tabNames.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as TabViewHolder
        val tabName = tabNames[position]
        val isSelected = position == selectedPosition
        with(viewHolder.titleView){
            this.text = tabName
            this.setBackgroundResource(
                if(isSelected) R.color.white else R.color.light_grey_background
            )
        }
        viewHolder.indicatorView.visibility=if(isSelected) View.VISIBLE else View.GONE
        viewHolder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            // adapterPosition is read at click time, so the position stays current even if rows
            // moved after this bind.
            selectedPosition = viewHolder.adapterPosition
            listener(selectedPosition)
            // Rebinding the previous row clears its highlight, and rebinding the new row applies
            // it.
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
        viewHolder.titleView.setTextColor(
            viewHolder.itemView.rootView.context.getColor(
                if (isSelected) R.color.primary_blue else R.color.grey
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_item,parent,false)
        return TabViewHolder(view)
    }
}
