/*
 * Builds a producer of creation extras from a lazily resolved owner, using empty extras if it has
 * no default factory.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun tertiaryOwnerExtrasProvider(s: Lazy<Any>): () -> CreationExtras =
    { (s.value as ViewModelStoreOwner).let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    } }
