package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class ViewModelStoreProducer(
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<androidx.lifecycle.ViewModelStore> {
    /**
     * Reading ownerLazy.value resolves the owner on first use, not at construction.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore = ownerLazy.value.viewModelStore
}
