/*
 * Lets DiffUtil compare two lists of filter strings using plain string equality.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback(
    private val oldList: List<String>,
    private val newList: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity and content use the same equality, so an edited string shows up as a removal plus
     * an insertion, never as an in-place change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
