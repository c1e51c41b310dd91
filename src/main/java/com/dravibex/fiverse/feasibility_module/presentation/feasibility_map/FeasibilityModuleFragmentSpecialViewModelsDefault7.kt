/*
 * Adapts the provider into a zero-argument function returning a ViewModelStoreOwner, casting its
 * result; a non-owner result throws ClassCastException.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.lifecycle.ViewModelStoreOwner

class FeasibilityModuleFragmentSpecialViewModelsDefault7(
    private val provider: FeasibilityModuleFragmentSpecialViewModelsDefault6
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
