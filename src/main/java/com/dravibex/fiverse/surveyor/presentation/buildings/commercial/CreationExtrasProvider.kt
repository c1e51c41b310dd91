/*
 * Yields CreationExtras for a lazily held owner: its default extras when it has a default factory,
 * otherwise CreationExtras.Empty.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val viewModelOwner: Lazy<*>
) : Function0<Any> {

    override fun invoke(): CreationExtras {
        // Reading value initializes the Lazy, and a value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        val owner = viewModelOwner.value as ViewModelStoreOwner

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
