/*
 * Builds a producer returning the view model store of a lazily resolved owner.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun secondaryOwnerStoreProvider(s: Lazy<Any>): () -> ViewModelStore =
    { (s.value as ViewModelStoreOwner).viewModelStore }
