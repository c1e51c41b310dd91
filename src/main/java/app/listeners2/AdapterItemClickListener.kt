/*
 * Handles a row click by updating either a filter list's selection or a legend row's expansion.
 * The adapter and payload are cast according to type: 0 and 1 need a FilterListAdapter with a
 * String payload, and other values need a LegendLayoutAdapter with its holder, or a
 * ClassCastException follows. Filter branches change selectedItems, refresh rows with a payload
 * and then pass the set to the adapter's listener.
 */
package app.listeners2

import android.view.View
import androidx.recyclerview.widget.W_2
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.adapters.FilterListAdapter
import com.dravibex.fiverse.surveyor.presentation.buildings.LegendLayoutAdapter

class AdapterItemClickListener(val adapter: W_2, val position: Int, val payload: Any, val type: Int) : View.OnClickListener {

    /**
     * Maps pos to position and item to payload and fixes type at 0, so this form always builds a
     * checkbox listener.
     */
    constructor(filterListAdapter: FilterListAdapter ,item : String , pos: Int) : this(
        filterListAdapter, pos,item, 0
    )

    // type 0: checkbox toggle, 1: radio selection, otherwise: legend expand/collapse
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val filterListAdapter = (adapter as FilterListAdapter)
                val item = (payload as String)
                val mutableSet = filterListAdapter.selectedItems
                // For example, with {"a"} selected, clicking "a" leaves {} and clicking "b" gives
                // {"a","b"}.
                if (mutableSet.contains(item)) {
                    mutableSet.remove(item)
                } else {
                    mutableSet.add(item)
                }
                // The payload lets RecyclerView rebind only the changed part of the row.
                filterListAdapter.notifyItemChanged(position, "checkbox_update")
                filterListAdapter.listener(mutableSet)

            }

            1 -> {
                val filterListAdapter = (adapter as FilterListAdapter)
                val item = (payload as String)
                val oldSelected: Int = filterListAdapter.selectedPosition

                // Clicking the row that is already selected does nothing, and the listener is not
                // called.
                if (oldSelected != position) {
                    filterListAdapter.selectedPosition = position

                    val mutableSet = filterListAdapter.selectedItems
                    mutableSet.clear()
                    mutableSet.add(item)

                    // Refreshes both rows, so moving from 2 to 5 clears row 2 and marks row 5.
                    filterListAdapter.notifyItemChanged(oldSelected, "radio_update")
                    filterListAdapter.notifyItemChanged(filterListAdapter.selectedPosition, "radio_update")

                    filterListAdapter.listener.invoke(mutableSet)
                }
            }

            else -> {
                val legendAdapter = (adapter as LegendLayoutAdapter)
                val holder = (payload as LegendLayoutAdapter.LegendLayoutHolder)
                // Flips the stored flag; for example, false becomes true, and the child list is
                // then shown. The flag array must cover position.
                legendAdapter.expandedFlags[position] = !legendAdapter.expandedFlags[position]
                val isExpand = legendAdapter.expandedFlags[position]
                val visibility = if (isExpand) View.VISIBLE else View.GONE
                holder.childRecycler.visibility = visibility
            }
        }
    }
}
