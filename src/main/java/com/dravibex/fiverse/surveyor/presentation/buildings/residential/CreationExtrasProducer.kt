package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras of the lazily resolved owner, or empty extras when it has no default factory. */
internal class CreationExtrasProducer(private val owner: Lazy<Any>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val vlo = owner.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty; the cast above throws if the
        // owner is not a store owner.
        return if (vlo is HasDefaultViewModelProviderFactory) vlo.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
