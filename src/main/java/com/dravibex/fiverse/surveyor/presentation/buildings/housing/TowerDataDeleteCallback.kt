/*
 * Turns a tower delete request into the fragment's delete dialog instead of deleting directly,
 * handing the chosen tower to the dialog unchanged.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

/**
 * Simple functional element prompting Tower removal confirmation.
 */
internal class TowerDataDeleteCallback(
    private val fragment: HousingBuildingFormFragment
) : Function1<com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem, kotlin.Unit> {
    override fun invoke(
        towerData: com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
    ) {
        fragment.showDeleteDialog(towerData)
    }
}
