/*
 * Casts the provided fragment to ViewModelStoreOwner, throwing ClassCastException if it is not
 * one.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider :FragmentOwnerProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
