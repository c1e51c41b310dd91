/*
 * Watches save progress messages while the owner is started. Each non-null message is shown as a
 * toast. The building id and location then go to the listener along with the map layer for the
 * survey type, and the form is dismissed. Null messages are ignored.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.utils.showFragmentToastMessage
import kotlinx.coroutines.flow.Flow

internal suspend fun collectProgressStatusOnStart(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<String?>,
    fragment: ResidentialBuildingFormFragment
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            val surveyType = SurveyType.NONE
            // Survey type id 1 is drawn on the marketing layer, any other on the planning layer
            val drawablesType =
                if (fragment.surveyTypeId == 1) MapDrawablesType.BUILDING_VISION_MARKETING else MapDrawablesType.BUILDING_VISION_PLANNING
            // Dismissal comes after the listener call, so the listener runs while the form is
            // still open; a null listener only skips the map update.
            it?.let { message ->
                fragment.showFragmentToastMessage(message, false)
                fragment.listener?.onSaveFormAction(
                    drawablesType,
                    listOf(fragment.buildingId),
                    null,
                    fragment.buildingLatLng
                )
                fragment.dismiss()
            }
        }
    }
}
