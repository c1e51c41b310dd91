/*
 * Handles a pick in the building-type list. Any entry not starting with "Housing" calls the view
 * model's delete handler, clears its image list, empties the building's folder under
 * /surveyor/orderId/buildingId and drops the pictures' entity id. It then reports the new type and
 * edit mode and dismisses the form.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import android.view.View
import android.widget.AdapterView
import com.dravibex.fiverse.utils.utilities.Utility
import kotlin.Pair

class BuildingTypeItemClickListener(
	private val list: List<String>,
	private val fragment: HousingBuildingFormFragment,
	private val state: HousingCoreDataState,
) : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		if (!list[position].startsWith("Housing")) {
			fragment.viewModel.onDeleteButtonPressed()
			val path = Utility.getInternalFile(
				fragment.requireContext(),
				"/surveyor/" + fragment.orderId + "/" + fragment.buildingId
			).path
			fragment.viewModel.imagesEntityList.clear()
			Utility.deleteDirectoryContents(path)
			fragment.viewModel.formPicturesFragment.deleteImagesEntityId(fragment.buildingId)
			// The type comes from state.buildingTypes at the same position, so that list must
			// match list index for index.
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
