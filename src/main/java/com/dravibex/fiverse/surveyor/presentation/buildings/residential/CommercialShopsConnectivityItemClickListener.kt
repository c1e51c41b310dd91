/*
 * Turns a Yes/No pick into a boolean for the view model; only the exact label "Yes" yields true,
 * and every other label yields false.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.view.View
import android.widget.AdapterView

class CommercialShopsConnectivityItemClickListener(
    private val items: List<String>,
    private val fragment: ResidentialBuildingFormFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItem = items[position]
        fragment.viewModel.onCommercialShopsConnectivityChanged(selectedItem == "Yes")
    }

}
