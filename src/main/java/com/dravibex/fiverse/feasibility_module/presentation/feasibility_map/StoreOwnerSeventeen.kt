/*
 * Returns the fragment from FragmentOwnerSixteen cast to ViewModelStoreOwner, throwing if the cast
 * fails.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSeventeen(
    private val owner: FragmentOwnerSixteen,
) : () -> Any {
    override fun invoke(): Any = owner.invoke() as ViewModelStoreOwner
}
