/*
 * Shows one filter's options as selectable rows, with checkboxes in multi-selection mode or radio
 * buttons in single-selection mode, plus an optional trailing progress row. Selection is kept as a
 * set of option strings in selectedItems. Every bind reads that set to set the checked state, and
 * every click updates it before rebinding the affected rows. Each click reports the option and
 * whether it is now selected through listener. updateData swaps in a new option list through
 * DiffUtil and then hides the progress row.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters


import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dravibex.fiverse.databinding.ItemFilterBinding
import com.dravibex.fiverse.databinding.LoadMoreProgressBinding
import com.dravibex.fiverse.feasibility_module.data.response.XfeFilterResponseData

class FilterListAdapter(
    private var filterData: XfeFilterResponseData,
    private val multiSelection: Boolean,

    private val listener: (item: String, isSelected: Boolean) -> Unit

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the selected row in single-selection mode, where -1 means none is known yet;
     * binds and radio clicks set it.
     */
    var selectedPosition: Int = -1
    /**
     * Options are stored by value, so two rows with equal text share one checked state.
     */
    val selectedItems = mutableSetOf<String>()
    val isMultiSelection: Boolean get() = multiSelection

    /** Told the selection after it is changed from outside the list. */
    var onSelectionChanged: (Set<String>) -> Unit = {}

    // Flag to show/hide the loading item
    private var loading: Boolean = false
    private val loadingViewType = 1

    /**
     * The flag changes before notifying, so itemCount already reflects it: with 5 options, turning
     * loading on gives a count of 6 and inserts at 5, and turning it off gives 5 and removes at 5.
     */
    fun setLoading(loading: Boolean) {
        if (this.loading != loading) {
            this.loading = loading
            if (loading) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    fun updateData(newList: List<String>) {
        // The diff is taken against the old options, and filterData is replaced before dispatch so
        // the counts the adapter reports match the updates being sent.
        val diffResult = DiffUtil.calculateDiff(FilterDiffCallback(filterData.data, newList))
        filterData = filterData.copy(data = newList)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this)) // Dispatch updates based on calculated difference
        // Removes the progress row once new data is in, then rebinds whichever row is last.
        setLoading(false)
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int = filterData.data.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Any position past the options is the progress row; option rows use type 0.
        return if (position < filterData.data.size) 0 else loadingViewType
    }

    class ViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: LoadMoreProgressBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {
            val item = filterData.data[position]
            val binding = holder.binding

            // Set the data
            binding.textView.text = item

            // Handle selection change logic
            selectedItems.let {itemsSet->
                if (multiSelection) {
                    // Setup CheckBox for multi-selection
                    binding.checkBox.visibility = View.VISIBLE
                    binding.checkBox.setOnCheckedChangeListener(null) // Reset listener to avoid weird behavior
                    // isChecked is reset from selectedItems on every bind, so a recycled row shows
                    // this option's state and not the one it showed before.
                    binding.checkBox.isChecked = itemsSet.contains(item)  // Check if current item is in the selectedItems set

                    // Set new listener for CheckBox
                    binding.checkBox.setOnClickListener {
                        // The listener gets the item and whether this click selects it.
                        listener(item, !selectedItems.contains(item))
                        // The set is toggled only after listener runs, so listener receives the
                        // state this click produces; the row is then rebound so the checkbox
                        // matches.
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item)
                        } else {
                            selectedItems.add(item)
                        }
                        notifyItemChanged(holder.adapterPosition)
                    }
                } else {
                    // Setup RadioButton for single selection
                    binding.radioButton.visibility = View.VISIBLE
                    binding.radioButton.setOnCheckedChangeListener(null) // Reset listener to avoid weird behavior
                    binding.radioButton.isChecked = itemsSet.contains(item) // Check if current item is selected
                    // Records this row when its option is selected; otherwise the earlier position
                    // is kept.
                    selectedPosition = if (itemsSet.contains(item)) position else selectedPosition

                    // Set new listener for RadioButton
                    binding.radioButton.setOnClickListener {
                        val previousPosition = selectedPosition
                        // Clearing before adding leaves exactly one option selected.
                        selectedItems.clear()
                        selectedItems.add(item)
                        selectedPosition = holder.adapterPosition
                        // Single selection: a click always selects the item.
                        listener(item, true)
                        // The old row is rebound to clear its check, skipped when nothing was
                        // selected, and then the new row is rebound.
                        if (previousPosition != -1) {
                            notifyItemChanged(previousPosition)
                        }
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
        }
        else if (holder is LoadingViewHolder) {
            holder.binding.circularProgressIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 gets an option row; any other type gets the progress row.
        return if (viewType == 0) {
            val itemBinding =
                ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(itemBinding)
        } else {
            val itemBinding =
                LoadMoreProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(itemBinding)
        }
    }

}
