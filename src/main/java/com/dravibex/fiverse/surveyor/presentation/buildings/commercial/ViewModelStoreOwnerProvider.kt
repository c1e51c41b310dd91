/*
 * Invokes the wrapped owner and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val owner: FragmentViewModelOwner
) : Function0<Any> {


    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke() as ViewModelStoreOwner
    }
}
