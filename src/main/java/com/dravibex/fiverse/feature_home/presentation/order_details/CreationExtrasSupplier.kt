/*
 * Supplies ViewModel creation extras from a lazily resolved owner, falling back to
 * CreationExtras.Empty when the owner lacks a default factory.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class CreationExtrasSupplier(private val owner : Lazy<ViewModelStoreOwner?>) : () -> CreationExtras? {
    /**
     * A null owner also fails the is check and gets Empty.
     */
    override fun invoke(): CreationExtras? =  if (owner.value is HasDefaultViewModelProviderFactory) (owner.value as HasDefaultViewModelProviderFactory)
        .defaultViewModelCreationExtras else CreationExtras.Empty
}
