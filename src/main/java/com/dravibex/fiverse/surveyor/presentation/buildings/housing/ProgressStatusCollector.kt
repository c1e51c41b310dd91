/*
 * Reacts to each non-null progress message by toasting it, reporting the building as saved to the
 * listener, signalling the dialog's close and dismissing the form. Null messages do nothing.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.utils.showFragmentToastMessage
import kotlinx.coroutines.flow.FlowCollector

class ProgressStatusCollector(private val fragment: HousingBuildingFormFragment) :
	FlowCollector<String?> {
	override suspend fun emit(value: String?) {
		if (value != null) {
			fragment.showFragmentToastMessage(value, false)
			val surveyType: SurveyType = when (fragment.surveyTypeId) {
				1 -> SurveyType.NONE
				else -> SurveyType.NONE
			}
			// Survey type id 1 maps to the marketing drawable, and every other id maps to the
			// planning drawable.
			val buildingType: MapDrawablesType = when (fragment.surveyTypeId) {
				1 -> MapDrawablesType.BUILDING_VISION_MARKETING
				else -> MapDrawablesType.BUILDING_VISION_PLANNING
			}
			fragment.listener?.onSaveFormAction(
				buildingType,
				listOf(fragment.buildingId),
				null,
				fragment.buildingLatLng
			)
			// The close callback gets true and runs before dismiss.
			fragment.onDialogClose?.invoke(true)
			fragment.dismiss()
		}
	}
}
