/*
 * Supplies the ViewModelStore of a lazily held owner, which is only resolved when invoke first
 * reads ownerLazy.value.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FeasibilityModuleFragmentSpecialViewModelsDefault8(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
