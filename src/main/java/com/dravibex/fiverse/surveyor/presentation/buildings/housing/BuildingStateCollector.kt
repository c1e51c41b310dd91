/*
 * Fills the housing building form from one emitted building record, writing each non-null field
 * into its text box or dropdown and leaving fields whose value is null as they were. Dropdown
 * positions are computed from the view model's current housingCoreDataState, so they only line up
 * if HousingCoreDataStateCollector has installed adapters built from that same state. Missing
 * timestamps are shown as the current time, and images are copied into the view model only while
 * its image list is still empty.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing

import timber.log.Timber
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.utils.setSelectedItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.FlowCollector

class BuildingStateCollector(private val fragment: HousingBuildingFormFragment) : FlowCollector<HousingBuilding?> {
    override suspend fun emit(value: HousingBuilding?) {
        if (value != null) {
            val building = value
            with(fragment.binding) {
                // Only non-null fields are written, so a null never clears text that is already in
                // the box.
                building.buildingName?.let { etBuildingName.setText(it) }
                building.noOfBuildings?.let { etNoOfBuildings.setText(it) }
                building.buildingAddress?.let { etBuildingAddress.setText(it) }
                building.floorCount?.let { etFloorsCount.setText(it.toString()) }
                building.floorWiseFlatCount?.let { etNoOfFlats.setText(it.toString()) }
                building.commercialShopCount?.let { etNoOfCommercialShops.setText(it.toString()) }
                building.towerCount?.let{ towerCount.setText(it.toString()) }

                // Type
                Timber.tag("BuildingState")
                Timber.e("BTypeId; %s", building.buildingTypeID)
                building.buildingTypeID?.let {
                    val buildingTypes = fragment.viewModel.housingCoreDataState.value.buildingTypes
                    // Position of the first type whose id matches. With type ids [3, 7] and
                    // buildingTypeID 7 this gives 1, and with no match firstOrNull gives null, so
                    // indexOf returns -1.
                    val selectedIndex = buildingTypes.indexOf(buildingTypes.firstOrNull { form -> form.id == it })
                    buildingTypeACTV.setSelectedItem(selectedIndex)
                }

                //Common Basement
                Timber.tag("BuildingState")
                Timber.e("isCommonBasement; %s", building.isCommonBasement)
                Timber.tag("BuildingState")
                Timber.e("isCommercialShopsConnectivity; %s", building.isCommercialShopsConnectivity)
                building.isCommonBasement?.let {
                    val options = fragment.viewModel.housingCoreDataState.value.commonBasementOptions
                    // A stored 1 selects "Yes" and any other value, 0 included, selects "No". With
                    // options ["Yes", "No"], a 0 gives index 1.
                    val selectedIndex = options.indexOf(if(it == 1) "Yes" else "No")
                    commonBasementACTV.setSelectedItem(selectedIndex)

                }

                //Commercial Shops Connectivity
                building.isCommercialShopsConnectivity?.let {
                    val options = fragment.viewModel.housingCoreDataState.value.commercialShopsConnectivityOptions
                    val selectedIndex = options.indexOf(if(it == 1) "Yes" else "No")
                    commercialShopsConnectivityACTV.setSelectedItem(selectedIndex)
                }

                //Created Time
                building.createAtTimeMillis?.let {
                    etCreatedAt.setText(Utility.formatEpochMillis(it))
                } ?: run {
                    // The fallback time is only displayed here and is not written back to the
                    // building.
                    val newTime = System.currentTimeMillis()
                    etCreatedAt.setText(Utility.formatEpochMillis(newTime))
                }

                building.currentTimeMillis?.let {
                    etUpdatedAt.setText(Utility.formatEpochMillis(it))
                } ?: run {
                    val newTime = System.currentTimeMillis()
                    etUpdatedAt.setText(Utility.formatEpochMillis(newTime))
                }

                //Images
                building.imagesEntityList?.let { imagesEntityList ->
                    imagesEntityList.takeIf { it.isNotEmpty() }
                        ?.takeIf { fragment.viewModel.imagesEntityList.isEmpty() }?.let {
                            // The two takeIf checks make this a one-time load: once the view model
                            // holds images, later emissions leave them alone.
                            fragment.viewModel.imagesEntityList =  imagesEntityList.toMutableList()
                            fragment.viewModel.formPicturesFragment.getLocalImagesEntity(imagesEntityList)
                        }
                }
            }
        } else {
            // A null emission is only logged, and the form keeps whatever it already showed.
            Timber.tag("CollectBuildingState")
            Timber.e("Housing Building is null")
        }
    }
}
