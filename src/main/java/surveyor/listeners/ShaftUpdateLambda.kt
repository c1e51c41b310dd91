/*
 * Acts as a text-change callback for a shaft row. On each change it ignores the new text, rebuilds
 * the whole item with extractNewShaftData and passes that item to the parent callback.
 */
package surveyor.listeners

import com.dravibex.fiverse.databinding.ShaftDataItemLayoutBinding
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.presentation.adapters.ShaftDataAdapter

class ShaftUpdateLambda(
    private val parent: ItemCallback,
    private val holder: ShaftDataAdapter.ShaftDataViewHolder,
    private val binding: ShaftDataItemLayoutBinding,
    private val item: ShaftDataItem,
    private val type: Int
) : (String) -> Unit {
    // Every field change rebuilds the item from the bound views.
    override fun invoke(it: String) {
        parent(ShaftDataAdapter.ShaftDataViewHolder.extractNewShaftData(binding, item))
    }
}
