package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Supplies the view model store owner from the owner producer.
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: FragmentOwnerProducer
) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
    /**
     * Works because Fragment implements ViewModelStoreOwner, so no cast is needed.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
