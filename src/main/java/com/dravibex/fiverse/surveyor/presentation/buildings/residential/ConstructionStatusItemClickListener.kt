/*
 * Forwards the picked construction status to the view model. The value comes from
 * state.constructionStatusList at the clicked position, not from the shown label, so both lists
 * must keep one order.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.view.View
import android.widget.AdapterView

class ConstructionStatusItemClickListener(
    private val items: List<String>,
    private val fragment: ResidentialBuildingFormFragment,
    private val state: ResidentialCoreDataState) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItem = items[position]
        fragment.viewModel.onConstructionStatusChanged(state.constructionStatusList[position])
    }
}
