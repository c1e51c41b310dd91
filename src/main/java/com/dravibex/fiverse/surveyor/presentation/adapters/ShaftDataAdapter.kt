/*
 * Shows a list of shaft items as rows with an id field, two count fields, a placement dropdown and
 * a delete button, and reports each edit through callbacks. On every bind the view holder detaches
 * the text watchers from its last bind, fills the fields from the item, and only then attaches
 * fresh watchers. Each watcher or dropdown click rebuilds a copy of the item from the current
 * field text with extractNewShaftData and passes it to onShaftItemUpdate. Placement is stored by
 * id but shown by title, so both directions look it up in FatPlacement.placements.
 */
package com.dravibex.fiverse.surveyor.presentation.adapters

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.fiverse.databinding.ShaftDataItemLayoutBinding
import com.dravibex.fiverse.surveyor.data.local.models.FatPlacement
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.utils.CallbackTextWatcher
import com.dravibex.fiverse.utils.addAfterTextChangedListener
import com.dravibex.fiverse.utils.setDropdownOnFocus
import com.dravibex.fiverse.utils.setSelectedItem
import timber.log.Timber

/**
 * Rows are compared with ShaftDataItem.diff, so submitList rebinds only changed rows; isEditable
 * enables or disables every input on every row.
 */
class ShaftDataAdapter(
    val isEditable: Boolean,
    val onShaftDeletePressed: (ShaftDataItem) -> Unit,
    val onShaftItemUpdate: (ShaftDataItem) -> Unit,
) :
    ListAdapter<ShaftDataItem, ShaftDataAdapter.ShaftDataViewHolder>(ShaftDataItem.diff) {
    override fun onBindViewHolder(holder: ShaftDataViewHolder, position: Int) {
        val data = getItem(position)
        val deleteListener = onShaftDeletePressed
        val updateListener = onShaftItemUpdate

        holder.binding.apply {
            // Takes off the watchers of the shaft this row showed before, so neither the setText
            // calls below nor later typing report that shaft with this one's values.
            holder.removeTextWatchers()
            this.etShaftId.setText(
                data.shaftId
            )

            // A null count clears the field, so no text from a previously bound item remains.
            this.etFatCount.setText(data.fatCount?.toInt()?.toString() ?: "")

            // A non-null count is shown as its integer text; null clears the field, as for the FAT
            // count.
            this.etCustomerCount.setText(data.fatVsConnectableFlatsCount?.toInt()?.toString() ?: "")

            // Titles keep the order of FatPlacement.placements, so a dropdown position is also an
            // index into placements.
            val placementList =
                FatPlacement.placements.map { it.placementTitle }

            this.etFatPlacement.setAdapter(
                ArrayAdapter(
                    root.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    placementList,
                )
            )

            etFatPlacement.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Updating data on item click.
            etFatPlacement.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, itemPosition, _ ->
                    val selectedPlacement = placementList[itemPosition]
                    // Rebuilds the item from whatever the fields hold, reading the placement from
                    // the dropdown's text rather than from the clicked position.
                    updateListener(holder.extractNewShaftData(this, data))
                }

            val placementIdForData = data.fatPlacementId

            // find yields null when the item has no placement id or no placement matches it;
            // indexOf(null) then gives -1, and that -1 is what setSelectedItem receives.
            val placement = FatPlacement.placements.find {
                placementIdForData != null && it.placementId == placementIdForData
            }

            val placementListIndex = FatPlacement.placements.indexOf(
                placement
            )

            etFatPlacement.setSelectedItem(
                placementListIndex
            )

            // Passes the item as it was bound, not a copy with the row's edited values.
            btnDeleteShaft.setOnClickListener { deleteListener(data) }

            /*
             * Updating shaft data on input change.
             */
            holder.addTextWatcher(etFatCount) {
                /*
                 * Invoking the update callback methods
                 */
                updateListener(holder.extractNewShaftData(this, data))
            }

            /*
             * Updating shaft data on input change.
             */
            holder.addTextWatcher(etCustomerCount) {
                /*
                 * Invoking the update callback methods
                 */
                updateListener(holder.extractNewShaftData(this, data))
            }

            // Every edit to the id field also triggers a rebuild and a report, as the count fields
            // do.
            holder.addTextWatcher(etShaftId) {
                /*
                 * Invoking the update callback methods
                 */
                updateListener(holder.extractNewShaftData(this, data))
            }

            etShaftId.isEnabled = isEditable
            etFatCount.isEnabled = isEditable
            etCustomerCount.isEnabled = isEditable
            layoutFatPlacement.isEnabled = isEditable
            // GONE removes the button from the row layout instead of only hiding it.
            btnDeleteShaft.visibility = if (isEditable) View.VISIBLE else View.GONE

            etFatPlacement.setDropdownOnFocus(holder.itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShaftDataViewHolder {
        val binding = ShaftDataItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShaftDataViewHolder(binding)
    }

    /**
     * Holds the row binding and the watchers it attached, so a rebind can detach them before
     * attaching new ones.
     */
    class ShaftDataViewHolder(val binding: ShaftDataItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The text watchers added by the last bind, each with the field it watches.
        private val textWatchers = mutableListOf<Pair<EditText, TextWatcher>>()

        /**
         * Remembers the field with its watcher so removeTextWatchers can detach exactly this
         * watcher later.
         */
        fun addTextWatcher(field: EditText, callback: (String) -> Unit) {
            val watcher = CallbackTextWatcher(callback)
            field.addTextChangedListener(watcher)
            textWatchers.add(field to watcher)
        }

        /**
         * Must run before a bind attaches new watchers; otherwise watchers accumulate on the same
         * field, and one keystroke would fire once for every past bind, some with another shaft's
         * item.
         */
        fun removeTextWatchers() {
            textWatchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
            textWatchers.clear()
        }

        /**
         * Builds the updated item from the current field text: count text that is empty or not an
         * integer becomes null, e.g. "7" gives 7 while "" or "7a" give null. A title that matches
         * no placement, including empty text, gives a null placement id. All other properties come
         * from data through copy.
         */
        fun extractNewShaftData(
            binding: ShaftDataItemLayoutBinding,
            data: ShaftDataItem,
        ): ShaftDataItem {
            val fatCount = binding.etFatCount.text.toString().toIntOrNull()
            val customerCount = binding.etCustomerCount.text.toString().toIntOrNull()
            val fatPlacement = binding.etFatPlacement.text.toString()

            val placementId = FatPlacement.placements.find {
                it.placementTitle == fatPlacement
            }?.placementId

            val newShaftData = data.copy(
                fatCount = fatCount,
                fatVsConnectableFlatsCount = customerCount,
                fatPlacementId = placementId,
            )

            Timber.tag("extractNewShaftData")
            Timber.d("Data: $newShaftData")
            return newShaftData
        }

        companion object {
            const val defaultIndex = 0
        }
    }
}
