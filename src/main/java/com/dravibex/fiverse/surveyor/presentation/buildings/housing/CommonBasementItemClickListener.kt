/*
 * Turns a common-basement pick into a 1 or 0 flag for the view model; only the exact text "Yes"
 * yields 1.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import android.view.View
import android.widget.AdapterView

class CommonBasementItemClickListener(
	private val list: List<String>,
	private val fragment: HousingBuildingFormFragment
) : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		fragment.viewModel.onCommonBasementChanged(if (list[position] == "Yes") 1 else 0)
	}
}
