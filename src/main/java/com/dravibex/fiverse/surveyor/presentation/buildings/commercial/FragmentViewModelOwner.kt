/*
 * Returns the wrapped commercial building form fragment each time it is invoked.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

class FragmentViewModelOwner(
    private val fragment: CommercialBuildingFormFragment
) : () -> Any {

    override fun invoke() = fragment
}
