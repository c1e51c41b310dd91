/*
 * Turns a commercial-shops connectivity pick into a view-model flag: only the exact text "Yes"
 * gives 1, and every other entry gives 0.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import android.view.View
import android.widget.AdapterView

class CommercialShopsConnectivityItemClickListener(
	private val list: List<String>,
	private val fragment: HousingBuildingFormFragment
) : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		fragment.viewModel.onCommercialShopsConnectivityChanged(if (list[position] == "Yes") 1 else 0)
	}
}
