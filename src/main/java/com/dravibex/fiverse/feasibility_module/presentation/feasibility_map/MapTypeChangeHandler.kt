package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import logging.Logger

class MapTypeChangeHandler(
    private val fragment: FeasibilityModuleFragment,
) {
    suspend fun onMapTypeChanged(value: Int?) {
        // A null map type is ignored.
        value?.let { int ->
            fragment.map.m(int)
            fragment.viewModel.mapType.m(int)
            // Colours are reinitialized before auto-select layers are toggled on in both the
            // feasibility and the GIS selections.
            fragment.feasibleLayerSharedViewModel.initializeLayerColors(fragment.requireContext())
            fragment.mapLayerManager.innerLayers.filter { it.isFilterAutoSelect }.forEach { layer ->
                Logger.tag("TargetGridTest")
                Logger.log("setupFilters MapLayerItem ${layer}")
                fragment.updateFilterToggle(layer, fragment.feasibleLayerSharedViewModel.selectedFeasibilityMapLayers, true)
                fragment.updateFilterToggle(layer, fragment.gisLayerSharedViewModel.selectedGisMapLayers, true)
            }
            // Target-grid categories are rebuilt last, after all toggles.
            fragment.prepareTargetGridCategories()
        }
    }
}
