package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default creation extras, or empty extras when it has none.
 */
class CreationExtrasProducer(
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // Owners without a default factory supply no extras, so CreationExtras.Empty is returned
        // instead of null.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
