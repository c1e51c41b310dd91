/*
 * Supplies the CreationExtras used when creating a view model, taken from a lazily held owner that
 * is resolved only on invoke.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FeasibilityModuleFragmentSpecialViewModelsDefault9(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // An owner that has a default factory supplies its own default extras; any other owner
        // gets CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
