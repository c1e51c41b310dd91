/*
 * Rebuilds the housing form's three dropdowns from each emitted core data state, giving each one
 * an ArrayAdapter and a click listener that receives the same option list. The building type
 * dropdown shows names mapped in list order, so a position in it equals the index into
 * value.buildingTypes that BuildingStateCollector also computes. Each emission also replaces the
 * shared FatPlacement.placements and then sets up the tower data list.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import timber.log.Timber
import android.widget.ArrayAdapter
import com.dravibex.fiverse.surveyor.data.local.models.FatPlacement
import com.dravibex.fiverse.utils.NoOpItemSelectedListener
import kotlinx.coroutines.flow.FlowCollector

class HousingCoreDataStateCollector(private val fragment: HousingBuildingFormFragment) : FlowCollector<HousingCoreDataState> {
    override suspend fun emit(value: HousingCoreDataState) {
        fragment.binding.apply {
            val buildingTypes = value.buildingTypes.map { form -> form.name }
            buildingTypeACTV.setAdapter(
                ArrayAdapter<String>(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    buildingTypes
                )
            )
            buildingTypeACTV.setOnItemSelectedListener(NoOpItemSelectedListener())
            // Unlike the two yes/no dropdowns, this listener also gets the whole state value.
            buildingTypeACTV.setOnItemClickListener(BuildingTypeItemClickListener(buildingTypes, fragment, value))

            commonBasementACTV.setAdapter(
                ArrayAdapter<String>(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    value.commonBasementOptions
                )
            )
            commonBasementACTV.setOnItemSelectedListener(NoOpItemSelectedListener())
            commonBasementACTV.setOnItemClickListener(CommonBasementItemClickListener(value.commonBasementOptions, fragment))

            commercialShopsConnectivityACTV.setAdapter(
                ArrayAdapter<String>(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    value.commercialShopsConnectivityOptions
                )
            )
            commercialShopsConnectivityACTV.setOnItemSelectedListener(NoOpItemSelectedListener())
            commercialShopsConnectivityACTV.setOnItemClickListener(CommercialShopsConnectivityItemClickListener(value.commercialShopsConnectivityOptions, fragment))

            Timber.tag("HousingCoreDataState")
            Timber.e("FatPlacements : ${value.fatPlacementTypes}")
            // FatPlacement.placements is shared state outside this fragment and is overwritten on
            // every emission, including when the flow restarts at STARTED.
            FatPlacement.placements = value.fatPlacementTypes

            // Runs once per emission, after placements are assigned.
            fragment.setupTowerDataRecyclerView()
        }
    }
}
