/*
 * Redraws the housing form from each screen state: the tower list, the tower count field and the
 * visibility of the commercial-shops count field.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val fragment: HousingBuildingFormFragment) :
	FlowCollector<HousingBuildingScreenState> {
	override suspend fun emit(value: HousingBuildingScreenState) {
		val state = value
		fragment.towerDataAdapter?.submitList(state.towerDataList)
		// After a tower deletion, a full redraw is forced once and the flag is cleared, so later
		// states only submit the list.
		if (fragment.deleteTowerFlag) {
			fragment.towerDataAdapter?.notifyDataSetChanged()
			fragment.deleteTowerFlag = false
		}
		fragment.binding.towerCount.setText(state.towerDataList.size.toString())
		fragment.binding.tilCommercialShopsCount.visibility =
			if (state.isCommercialShopsConnectivity == 1) View.VISIBLE else View.GONE
	}

}
