/*
 * On click, flips the expand state of a tower row, reading the current state from the holder and
 * passing the flipped value to updateExpandState.
 */
package surveyor.listeners

import android.view.View
import com.dravibex.fiverse.databinding.TowerDataItemLayoutBinding
import com.dravibex.fiverse.surveyor.presentation.adapters.TowerDataAdapter

class TowerClickListener(
    private val holder: TowerDataAdapter.TowerDataViewHolder,
    private val position: Int,
    private val binding: TowerDataItemLayoutBinding,
    private val towerId:Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.apply {
            // A position with no stored state counts as expanded, so the first click on it
            // collapses it (false).
            val isExpanded = !(expandedStates[position] ?: true)
            updateExpandState(binding, towerId, position, isExpanded)
        }
    }
}
