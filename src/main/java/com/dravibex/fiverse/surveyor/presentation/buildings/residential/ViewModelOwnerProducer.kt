package com.dravibex.fiverse.surveyor.presentation.buildings.residential

/** Owner producer for `by viewModels()`: the fragment itself. */
internal class ViewModelOwnerProducer(private val fragment: ResidentialBuildingFormFragment) : () -> Any {
    /**
     * Scopes the view model to this fragment rather than its activity.
     */
    override fun invoke(): Any = fragment
}
