/*
 * Supplies CreationExtras for a ViewModel lookup, resolving its owner only when invoked.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val owner: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading the Lazy here, not at construction, defers creating the owner; a value that is
        // not a ViewModelStoreOwner throws ClassCastException.
        val vsOwner = owner.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty.
        return if (vsOwner is HasDefaultViewModelProviderFactory) {
            vsOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
