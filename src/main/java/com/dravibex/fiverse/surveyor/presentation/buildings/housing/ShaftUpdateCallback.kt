/*
 * Lets a caller report an edited shaft as a (towerId, shaft) -> Unit function value, which passes
 * both arguments straight to the view model.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Forwards shaft item updates to the view model.
 */
internal class ShaftUpdateCallback(
    private val viewModel: HousingBuildingViewModel
) : Function2<Long, com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem, kotlin.Unit> {
    override fun invoke(towerId: Long, shaftData: com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem) {
        viewModel.onShaftDataItemUpdate(towerId, shaftData)
    }
}
