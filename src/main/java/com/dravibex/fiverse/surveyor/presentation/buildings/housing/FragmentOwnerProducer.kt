package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Supplies the fragment itself as the owner for the view model lookup.
 */
class FragmentOwnerProducer(
    private val fragment: HousingBuildingFormFragment
) : Function0<androidx.fragment.app.Fragment> {
    /**
     * Returns the fragment itself, so view models are scoped to this fragment.
     */
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
