/*
 * Binds each Layer to a card that shows its label and a nested two-column grid of its filters.
 * Every bind sets up that grid's layout manager, decorations and LegendsViewItemAdapter from
 * scratch.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.surveyor.data.remote.response.Layer
import com.dravibex.fiverse.utils.SpacingItemDecoration

class LegendLayerViewAdapter(private val layers: List<Layer>) :
    RecyclerView.Adapter<LegendLayerViewAdapter.MyViewHolder>() {

    override fun getItemCount(): Int = layers.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.legend_layer_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder, position: Int
    ) {
        with(layers[position]) {
            holder.labelView.text = label

            holder.cardView.visibility = View.VISIBLE

            val customDivider = CustomDividerItemDecoration(holder.cardView.context)

            val layoutManager = GridLayoutManager(holder.cardView.context, 2)
            holder.recyclerView.layoutManager = layoutManager
            // Held views are recycled, so decorations from an earlier bind are removed first.
            // Without this, spacing and dividers would be added again on every bind and drawn
            // several times over.
            while (holder.recyclerView.itemDecorationCount > 0) {
                holder.recyclerView.removeItemDecorationAt(0)
            }
            holder.recyclerView.addItemDecoration(SpacingItemDecoration(2, 12))
            holder.recyclerView.addItemDecoration(customDivider)


            // A layer with null filters gets no adapter. This also drops any adapter left over
            // from this holder's previous binding, so the grid shows nothing.
            holder.recyclerView.adapter = filters?.let {
                LegendsViewItemAdapter(it)
            }

        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.legendRecyclerView)
        val labelView: TextView = view.findViewById(R.id.label)
        val cardView: CardView = view.findViewById(R.id.legendParentCardView)
    }
}
