/*
 * Handles a pick in the building type list. A label without "Residential" wipes this building's
 * form, its picture folder and image records, passes the chosen type with the edit mode to the
 * fragment's callback, and closes the form; residential picks change nothing here.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.view.View
import android.widget.AdapterView
import com.dravibex.fiverse.utils.utilities.Utility

class BuildingTypeItemClickListener(
    private val items: List<String>,
    private val fragment: ResidentialBuildingFormFragment,
    private val state: ResidentialCoreDataState
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The label test is case-sensitive, and the same position also indexes
        // state.buildingTypes, so both lists must share one order.
        val selectedItem = items[position]
        // Switching away from a residential type discards this building's form and stored pictures
        if (!selectedItem.contains("Residential", false)) {
            fragment.viewModel.onDeleteButtonPressed()
            Utility.deleteDirectoryContents(
                Utility.getInternalFile(
                    fragment.requireContext(),
                    "/surveyor/${fragment.orderId}/${fragment.buildingId}"
                ).path
            )
            fragment.viewModel.imagesEntityList.clear()
            fragment.viewModel.formPicturesFragment.deleteImagesEntityId(fragment.buildingId)
            fragment.onBuildingTypeChange?.invoke(
                Pair(
                    state.buildingTypes[position],
                    fragment.isEditMode
                )
            )
            fragment.dismiss()
        }
    }
}
