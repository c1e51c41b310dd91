/*
 * Returns the ViewModelStore of the lazily held owner, initializing the Lazy on first invocation.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelOwner: Lazy<*>
) : Function0<Any> {

    override fun invoke() =
        (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
}
