/*
 * Rebuilds the form's six dropdowns each time a new core data state arrives. For each one it maps
 * the state's list to display text and wraps that text in an ArrayAdapter using the platform's
 * spinner dropdown layout. It then installs a no-op selection listener and a click listener built
 * from the same list. Because map keeps order, an adapter position equals the index in the state's
 * list, which the building collector relies on when it selects by index.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import android.widget.ArrayAdapter
import com.dravibex.fiverse.utils.NoOpItemSelectedListener
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state. Every emission replaces the adapters and listeners, so the listeners always hold
 * the latest lists.
 */
internal class ResidentialBuildingFormFragmentCoreDataStateCollector(
    private val flow: Flow<ResidentialCoreDataState>,
    private val fragment: ResidentialBuildingFormFragment
) {
    suspend operator fun invoke() {
        // There is no lifecycle guard here, so collection lasts as long as the calling coroutine.
        // requireContext throws IllegalStateException if an emission arrives while the fragment is
        // not attached to a context.
        flow.collect { state ->

            //build type
            fragment.binding.buildingTypeACTV.apply {
                val items = state.buildingTypes.map { it.name }
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    items
                )
                setAdapter(adapter)
                // The no-op listener replaces any earlier selection listener; choices are acted on
                // through the click listener below.
                onItemSelectedListener = NoOpItemSelectedListener()
                // Receives the display names plus the full state, so a clicked position can be
                // mapped back to the type at the same index in state.buildingTypes.
                onItemClickListener = BuildingTypeItemClickListener(
                    items,
                    fragment,
                    state
                )
            }

            //residential building type //
            fragment.binding.residentialBuildingTypeACTV.apply {
                val items = state.residentialBuildingTypes.map { it.title }
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    items
                )

                setAdapter(adapter)
                onItemSelectedListener = NoOpItemSelectedListener()
                // Gets the residential type titles and the state, whose list order matches the
                // adapter's.
                onItemClickListener = ResidentialBuildingTypeItemClickListener(
                    items,
                    fragment,
                    state
                )
            }

            //constructionStatus //
            fragment.binding.constructionStatusACTV.apply {
                val items = state.constructionStatusList.map { it.statusTitle }
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    items
                )

                setAdapter(adapter)
                onItemSelectedListener = NoOpItemSelectedListener()
                // Gets the status titles and the state, whose list order matches the adapter's.
                onItemClickListener = ConstructionStatusItemClickListener(
                    items,
                    fragment,
                    state
                )
            }

            //UnitTypeId //
            fragment.binding.unitTypeACTV.apply {
                val items = state.unitTypes.map { it.title }
                val adapter =
                    ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        items)

                setAdapter(adapter)
                onItemSelectedListener = NoOpItemSelectedListener()
                // Gets the unit type titles and the state, whose list order matches the adapter's.
                onItemClickListener = UnitTypeItemClickListener(
                    items,
                    fragment,
                    state
                )
            }

            //isCommonAreaConnectivity //
            fragment.binding.commonAreaConnectivityACTV.apply {
                // The connectivity options are already strings and are used as they are, so the
                // building collector can look up "Yes" or "No" in this same list.
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    state.commonAreaConnectivityOptions
                )
                setAdapter(adapter)
                onItemSelectedListener = NoOpItemSelectedListener()
                // Unlike the id-based dropdowns, this listener receives only the options and the
                // fragment, not the state.
                onItemClickListener = CommonAreaConnectivityItemClickListener(
                    state.commonAreaConnectivityOptions,
                    fragment
                )
            }

            //isCommercialShopsConnectivity //
            fragment.binding.commercialShopsConnectivityACTV.apply {
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    state.commercialShopsConnectivityOptions
                )
                setAdapter(adapter)
                onItemSelectedListener = NoOpItemSelectedListener()
                // Built the same way as the common area listener, from the shops options list.
                onItemClickListener = CommercialShopsConnectivityItemClickListener(
                    state.commercialShopsConnectivityOptions,
                    fragment
                )
            }
        }
    }
}
