/*
 * Writes a non-null map type to the map and the view model.
 */
package com.dravibex.fiverse.surveyor.presentation

internal fun applyMapTypeChange(fragment: SurveyorFragment, i: Int?) {
    if (i != null) {
        fragment.map.setMapType(i)
        fragment.viewModel.mapType.value = i
    }
}
