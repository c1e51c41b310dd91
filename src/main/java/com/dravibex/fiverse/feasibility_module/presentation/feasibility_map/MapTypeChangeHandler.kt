/*
 * Applies a new map type to the map and the view model, then re-initialises layer colors,
 * re-toggles each auto-select layer in both the feasibility and GIS selections, and rebuilds
 * target grid categories; a null value does nothing.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber

class MapTypeChangeHandler(
    private val fragment: FeasibilityModuleFragment,
) {
    suspend fun onMapTypeChanged(value: Int?) {
        value?.let { int ->
            fragment.map.mapType = int
            fragment.viewModel.mapType.value = int
            fragment.feasibleLayerSharedViewModel.initializeLayerColors(fragment.requireContext())
            fragment.mapLayerManager.layerItems.filter { it.isFilterAutoSelect }.forEach { layer ->
                Timber.tag("TargetGridTest")
                Timber.d("setupFilters MapLayerItem ${layer}")
                fragment.updateFilterToggle(layer, fragment.feasibleLayerSharedViewModel.selectedFeasibilityMapLayers, true)
                fragment.updateFilterToggle(layer, fragment.gisLayerSharedViewModel.selectedGisMapLayers, true)
            }
            fragment.prepareTargetGridCategories()
        }
    }
}
