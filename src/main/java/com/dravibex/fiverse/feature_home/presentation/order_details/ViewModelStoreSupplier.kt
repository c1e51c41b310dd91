/*
 * Reads the owner's ViewModelStore at call time, resolving the lazy owner on first use.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner : Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =  owner.value.viewModelStore
}
