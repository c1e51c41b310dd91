/*
 * Shows towers as rows with a one-based number, a shaft count and a nested shaft list that
 * ShaftDataAdapter builds. The tower-level callbacks are optional; a null one leaves its view
 * unwired. Shaft edits are passed up with the tower's id, and shaft deletes with the tower item.
 * The item's isExpanded sets the expansion on each bind, the expand button toggles it through
 * updateExpandState, and the holder records the state per position in expandedStates.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.TowerDataItemLayoutBinding
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem

/**
 * The nested shaft rows are editable exactly when onShaftDelete is non-null, independent of
 * isEditable.
 */
class TowerDataAdapter(
    val isEditable: Boolean,
    val onTowerDelete: ((TowerDataItem) -> Unit)?,
    val onTowerClick: ((TowerDataItem) -> Unit)?,
    val onShaftUpdate: ((Long, ShaftDataItem) -> Unit)?,
    val onShaftDelete: ((TowerDataItem, ShaftDataItem) -> Unit)?,
) :
    ListAdapter<TowerDataItem, TowerDataAdapter.TowerDataViewHolder>(TowerDataItem.diff) {

    // The housing form names the callbacks by what it asks: delete a tower, add a shaft to a tower
    // id, delete a shaft, a shaft's count changed.
    constructor(
        isEditable: Boolean,
        onDeleteClick: ((TowerDataItem) -> Unit)?,
        onDeleteShaftRequested: ((TowerDataItem, ShaftDataItem) -> Unit)?,
        onAddShaftRequested: ((Long) -> Unit)?,
        onShaftCountChanged: ((Long, ShaftDataItem) -> Unit)?
    ) : this(
        isEditable, onDeleteClick, onAddShaftRequested?.let { add -> { tower: TowerDataItem -> add(tower.towerId) } },
        onShaftCountChanged, onDeleteShaftRequested
    )


    override fun onBindViewHolder(holder: TowerDataViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.apply {
            // towerNumber is shown one-based, e.g. 0 is shown as "Tower 1".
            val towerNum = data.towerNumber + 1
            tvTowerNumber.text = "Tower $towerNum"
            tvShaftCount.setText("${data.shaftDataList.size}")

            // updateExpandState below sets this layout's visibility again, so the VISIBLE set here
            // does not last past this bind.
            onTowerClick?.let { callback ->
                layoutTowerDetails.visibility = View.VISIBLE
                layoutTowerDetails.setOnClickListener { callback(data) }
            }

            // This visibility is also reset by updateExpandState below, which shows the button
            // only when the row is expanded and editable.
            onTowerDelete?.let { callback ->
                btnDeleteTower.visibility = View.VISIBLE
                btnDeleteTower.setOnClickListener { callback(data) }
            }

            // A null isExpanded counts as collapsed.
            val isExpanded = data.isExpanded == true

            val expandResId =
                if (isExpanded)
                    R.drawable.ic_double_chevron_down
                else
                    R.drawable.ic_double_chevron_up

            btnShaftExpand.setImageResource(expandResId)

            // Toggles the shaft list of this tower.
            btnShaftExpand.setOnClickListener {
                // Inverts the state this holder recorded for position, which the bind below has
                // just set from data.isExpanded.
                holder.updateExpandState(
                    binding = this,
                    isEditable = isEditable,
                    position = position,
                    isExpanded = holder.expandedStates[position] != true,
                )
            }

            // Applied on every bind so a recycled holder does not keep the previous tower's
            // expansion.
            holder.updateExpandState(
                binding = this,
                isEditable = isEditable,
                position = position,
                isExpanded = isExpanded,
            )

            // A new nested adapter is made on every bind, and its callbacks capture this row's
            // tower item.
            val shaftDataAdapter: ShaftDataAdapter =
                ShaftDataAdapter(
                    isEditable = onShaftDelete != null,
                    onShaftDeletePressed = { shaft ->
                        onShaftDelete?.invoke(data, shaft)
                    },
                    onShaftItemUpdate = { shaft ->
                        onShaftUpdate?.invoke(data.towerId, shaft)
                    },

                    )

            shaftList.adapter = shaftDataAdapter

            shaftDataAdapter.submitList(
                data.shaftDataList
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TowerDataViewHolder {
        val binding = TowerDataItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TowerDataViewHolder(binding)
    }

    class TowerDataViewHolder(val binding: TowerDataItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Keyed by adapter position and kept per holder; each call to updateExpandState overwrites
         * the entry for its position.
         */
        val expandedStates = hashMapOf<Int, Boolean>()

        /**
         * Sets the row's visibility from two flags. For example, expanded and editable shows the
         * details layout, shaft list, placeholder and delete button. Collapsed and editable hides
         * all four. Read-only keeps the shaft list visible, disables and greys the expand button,
         * and hides details and delete.
         */
        fun updateExpandState(
            binding: TowerDataItemLayoutBinding,
            isEditable: Boolean,
            position: Int,
            isExpanded: Boolean,
        ) {

            val isShaftDataVisible = isExpanded && isEditable
            binding.layoutTowerDetails.visibility =
                if (isShaftDataVisible) View.VISIBLE else View.GONE

            binding.apply {
                if (!isEditable) {
                    shaftList.visibility = View.VISIBLE
                    btnShaftExpand.isEnabled = false
                    btnShaftExpand.setColorFilter(
                        ContextCompat.getColor(
                            btnShaftExpand.context,
                            R.color.SecondaryText,
                        )
                    )
                } else {
                    shaftList.visibility = if (isExpanded) View.VISIBLE else View.GONE
                }

                shaftPlaceholderImage.visibility = if (isExpanded) View.VISIBLE else View.GONE
            }

            // Recorded so the next click on the expand button inverts this state.
            expandedStates[position] = isExpanded
            binding.btnShaftExpand.setImageResource(if (isExpanded) R.drawable.ic_double_chevron_up else R.drawable.ic_double_chevron_down)
            binding.apply {
                if (!isExpanded || !isEditable) {
                    btnDeleteTower.visibility = View.GONE
                } else {
                    btnDeleteTower.visibility = View.VISIBLE
                }
            }
        }
    }
}
