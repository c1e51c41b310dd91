/*
 * Returns the ViewModelStore of a lazily resolved owner each time it is invoked; a non-owner value
 * makes the cast throw.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<*>
) : () -> Any? {

    override fun invoke(): Any? =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
