package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.ViewModelStoreOwner

/** View model store of the lazily resolved owner. */
internal class ViewModelStoreFromLazy(private val owner: Lazy<Any>) : () -> Any {
    /**
     * Reading owner.value resolves the lazy owner once; later calls reuse it.
     */
    override fun invoke(): Any = (owner.value as ViewModelStoreOwner).viewModelStore
}
