/*
 * Returns the lazy owner's view-model store, throwing ClassCastException if it isn't a
 * ViewModelStoreOwner.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.lifecycle.ViewModelStoreOwner

class StoreThirteen(
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any = (owner.value as ViewModelStoreOwner).viewModelStore
}
