/*
 * Supplies the owner's default view-model creation extras when it provides a default factory,
 * otherwise a_2.b.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import a2.a_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class ExtrasFour(
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.b
}
