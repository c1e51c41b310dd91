/*
 * Emits surveyor state for a layer item, passing isEnabled as the drawable-data flag.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

suspend fun SurveyorFragmentViewModel.updateMapLayerState(item: MapLayerItem, isEnabled: Boolean) {
    emitSurveyorState(item, isEnabled)
}
