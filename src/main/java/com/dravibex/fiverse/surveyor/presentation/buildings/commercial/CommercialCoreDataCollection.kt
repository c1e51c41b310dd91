/*
 * Binds the commercial building form's four dropdowns to a flow of core-data states, rebuilding
 * each adapter and click handler on every emission. Choosing a building type whose name lacks
 * "Commercial" deletes this building's saved form data, its image directory and its image records,
 * reports the new type and closes the form. Choosing a place type clears the name field, toggles
 * the "Others" text inputs and reloads the name list for that place. After the wiring, each
 * emission preselects the first building type whose name contains "Commercial". Click handlers
 * capture the state of the emission that created them, so their positions index that state's
 * lists.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.databinding.FragmentBuildingFormBinding
import com.dravibex.fiverse.utils.setSelectedItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collection runs in the owner's lifecycleScope and reads fragment.binding and requireContext on
 * every emission, so the fragment must stay attached, with its binding alive, while the owner is
 * at least STARTED.
 */
internal fun collectCommercialCoreData(lifecycleOwner: LifecycleOwner, flow: Flow<CommercialCoreDataState>, fragment: CommercialBuildingFormFragment) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and restarts on return, so
        // the latest state is bound to the views again each time.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state ->
                // Building Type Spinner
                val buildingTypeNames = state.buildingTypes.map { it.name }
                fragment.binding.apply {
                    // Building type names keep the order of state.buildingTypes, so a clicked
                    // position indexes both lists alike.
                    actvBuildingType.setAdapter(
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            buildingTypeNames
                        )
                    )
                    actvBuildingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    // Setting a new click listener replaces the one from the previous emission;
                    // clicks, not selection events, drive the form.
                    actvBuildingType.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = buildingTypeNames[position]
                        // Switching away from a commercial type discards this form's data and images
                        if (!selectedName.contains("Commercial")) {
                            // Cleanup runs before the callback and dismiss, removing the saved
                            // entity, the files under /surveyor/orderId/buildingId, the in-memory
                            // image list and this building's image records. Picking a type that
                            // contains "Commercial" (case-sensitive) skips all of it and leaves
                            // the form open.
                            fragment.viewModel.deleteCommercialBuildingData(fragment.commercialBuildingFormEntity)
                            Utility.getFile(fragment.requireContext(), "/surveyor/${fragment.orderId}/${fragment.buildingId}").also { file ->
                                Utility.deleteDirectoryContents(file.path)
                            }
                            fragment.viewModel.imagesEntityList.clear()
                            fragment.viewModel.formPicturesFragment.deleteImagesEntityId(fragment.buildingId)
                            // The callback gets the full building type at the clicked position,
                            // paired with the edit-mode flag; if no callback is set, nothing is
                            // reported but the form still closes.
                            fragment.onBuildingTypeChange?.invoke(Pair(state.buildingTypes[position], fragment.isEditMode))
                            fragment.dismiss()
                        }
                    }
                }

                // Place Type Spinner
                val placeTypeNames = state.placeTypes.map { it.name }
                fragment.binding.apply {
                    actvPlaceType.setAdapter(
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            placeTypeNames
                        )
                    )
                    actvPlaceType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    actvPlaceType.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = placeTypeNames[position]
                        fragment.binding.apply {
                            // Free-text field for the place type is shown only for "Others"
                            actvNameType.text.clear()
                            layoutOtherName.isVisible = false
                            // Only the exact, case-sensitive name "Others" shows the free-text
                            // place input; any other choice hides it and empties its text.
                            if (selectedName == "Others") {
                                layoutOtherPlaceType.isVisible = true
                            } else {
                                layoutOtherPlaceType.isVisible = false
                                etOtherPlaceType.setText("")
                            }
                            // Example: picking place type "Others" loads getNameTypes("Others")
                            // into the name dropdown, replacing the list set from state.nameTypes
                            // until the next emission rebuilds it.
                            val nameTypes = fragment.viewModel.getNameTypes(selectedName)
                            val nameNames = nameTypes.map { it.name }
                            actvNameType.setAdapter(
                                ArrayAdapter(
                                    fragment.requireContext(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    nameNames
                                )
                            )
                            // Name Type Spinner
                            actvNameType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                            // This handler is bound to the list just loaded, so positions index
                            // nameNames rather than the state's name types.
                            actvNameType.setOnItemClickListener { _, _, position, _ ->
                                val isSelected = nameNames[position] == "Others"
                                fragment.binding.apply {
                                    if (isSelected) {
                                        layoutOtherName.isVisible = true
                                    } else {
                                        layoutOtherName.isVisible = false
                                        etOtherName.setText("")
                                    }
                                }
                            }
                        }
                    }
                }

                // Name Type Spinner
                val nameTypeNames = state.nameTypes.map { it.name }
                // Runs after the place type wiring on each emission, so the name dropdown starts
                // from state.nameTypes even if a place type was picked before.
                fragment.binding.apply {
                    actvNameType.setAdapter(
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            nameTypeNames
                        )
                    )
                    actvNameType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    actvNameType.setOnItemClickListener { _, _, position, _ ->
                        val isSelected = nameTypeNames[position] == "Others"
                        fragment.binding.apply {
                            if (isSelected) {
                                layoutOtherName.isVisible = true
                            } else {
                                layoutOtherName.isVisible = false
                                etOtherName.setText("")
                            }
                        }
                    }
                }

                // Common Area Connectivity Spinner
                fragment.binding.apply {
                    // Connectivity options are plain strings from the state and are shown as
                    // given.
                    actvCommonAreaConnectivity.setAdapter(
                        ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            state.commonAreaConnectivityOptions
                        )
                    )
                    actvCommonAreaConnectivity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    actvCommonAreaConnectivity.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = state.commonAreaConnectivityOptions[position]
                    }
                }

                // indexOfFirst gives the first match, or -1 when no name contains "Commercial";
                // for example, names Residential and Commercial Office give index 1.
                val selectedIndex = state.buildingTypes.indexOfFirst { it.name.contains("Commercial") }
                // Preselection comes after every adapter is set on this emission, so it picks from
                // this state's building type list.
                fragment.binding.actvBuildingType.setSelectedItem(selectedIndex)
            }
        }
    }
}

// The collector reaches the form's dropdowns and other-name fields under these names.
private val FragmentBuildingFormBinding.actvBuildingType get() = buildingTypeACTV
private val FragmentBuildingFormBinding.actvPlaceType get() = placeTypeACTV
private val FragmentBuildingFormBinding.actvNameType get() = nameTypeACTV
private val FragmentBuildingFormBinding.actvCommonAreaConnectivity get() = commonAreaConnectivityACTV
/**
 * otherNameType and otherPlaceType are the containers toggled for the "Others" free-text entries.
 */
private val FragmentBuildingFormBinding.layoutOtherName get() = otherNameType
private val FragmentBuildingFormBinding.layoutOtherPlaceType get() = otherPlaceType
