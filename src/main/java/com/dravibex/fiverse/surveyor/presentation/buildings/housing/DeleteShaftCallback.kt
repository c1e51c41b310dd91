/*
 * Wraps the view model's deleteShaft call as a two-argument function value, so a caller expecting
 * a (tower, shaft) -> Unit lambda can request a deletion without holding the view model itself.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Forwards shaft deletion to the view model.
 */
internal class DeleteShaftCallback(
    private val viewModel: HousingBuildingViewModel
) : Function2<com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem, com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem, kotlin.Unit> {
    override fun invoke(
        towerData: com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem,
        shaftData: com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
    ) {
        viewModel.deleteShaft(towerData, shaftData)
    }
}
