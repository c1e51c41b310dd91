/*
 * Returns the order details fragment as Any for ViewModelStoreOwnerProvider to cast.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details

class FragmentOwnerProvider(private val fragment : OrderDetailsFragment) : () -> Any {
    override fun invoke(): Any = fragment
}
