package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.ViewModelStoreOwner

/** Returns the produced owner as a [ViewModelStoreOwner] (`by viewModels`). */
internal class ViewModelStoreProducer(private val owner: () -> Any) : () -> Any {
    /**
     * Throws ClassCastException when the produced owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): Any = owner() as ViewModelStoreOwner
}
