/*
 * Fills the residential building form from a stream of saved building values, and shows fresh
 * times when the stream yields null. Collection runs only while the lifecycle owner is at least
 * STARTED, and it starts again each time the owner returns to that state. Text fields take their
 * values directly. Each dropdown's selection is found by matching the stored id against the lists
 * in the view model's current core data state, so those lists must share the order of the adapters
 * the core data collector installs. Saved images are handed to the view model and the pictures
 * fragment only when the view model holds none yet.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential

import timber.log.Timber
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.utils.setSelectedItem
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own. All reads and writes go through the fragment's binding and view
 * model, so the fragment's views must exist whenever a value is collected.
 */
internal class ResidentialBuildingFormFragmentBuildingStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<ResidentialBuilding?>,
    private val fragment: ResidentialBuildingFormFragment,
) {
    /**
     * Suspends until the owner reaches DESTROYED, so it must be launched in its own coroutine
     * rather than awaited ahead of other work.
     */
    suspend operator fun invoke() {
        // The block is cancelled when the owner drops below STARTED and runs again on return, so
        // the flow is collected afresh and the form is refilled each time.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                // A null value means there is no saved building; the else branch handles it.
                if (it != null) {
                    fragment.binding.apply {
                        // Timber.tag applies only to the next log call, which is the line below.
                        Timber.tag("BuildingState")
                        Timber.d("BTypeId; %s", it.buildingTypeId)
                        // Each field is written only when its value is non-null, so a null leaves
                        // whatever the view already shows.
                        it.buildingName?.let {
                            etBuildingName.setText(it)
                        }
                        it.buildingAddress?.let {
                            etBuildingAddress.setText(it)
                        }
                        //buildingType
                        it.buildingTypeId?.let {
                            // Reads the current snapshot, not a stream. If the types are not
                            // loaded yet, find returns null and indexOf gives -1, which is what
                            // setSelectedItem receives. For types with ids 4, 7 and 9 and a stored
                            // id of 7, the index passed is 1.
                            val buildingCoreDate = fragment.viewModel.residentialCoreDataState.value
                            buildingTypeACTV.setSelectedItem(
                                buildingCoreDate.buildingTypes.indexOf(
                                    buildingCoreDate.buildingTypes.find { type ->
                                        type.id == it
                                    }
                                )
                            )
                        }
                        //residentialBuildingType
                        it.residentialBuildingTypeId?.let {
                            // Same lookup as the building type, against the residential building
                            // type list.
                            val buildingCoreDate = fragment.viewModel.residentialCoreDataState.value
                            residentialBuildingTypeACTV.setSelectedItem(
                                buildingCoreDate.residentialBuildingTypes.indexOf(
                                    buildingCoreDate.residentialBuildingTypes.find { type ->
                                        type.id == it
                                    }
                                )
                            )
                        }
                        //ConstructionStatus
                        it.constructionStatusId?.let {
                            // Construction statuses are matched on statusId rather than id.
                            val constructionStatusId =
                                fragment.viewModel.residentialCoreDataState.value
                            constructionStatusACTV.setSelectedItem(
                                constructionStatusId.constructionStatusList.indexOf(
                                    constructionStatusId.constructionStatusList.find { type ->
                                        type.statusId == it
                                    }
                                )
                            )
                        }
                        // Numbers are shown as their decimal text, so 12 becomes "12".
                        it.floorCount?.let {
                            etFloors.setText(it.toString())
                        }
                        it.unitsPerFloor?.let {
                            etUnitsPerFloor.setText(it.toString())
                        }
                        //UnitType
                        it.unitTypeId?.let {
                            // Unit types are matched by id against the unit type list, like the
                            // building type above.
                            val unitTypeId = fragment.viewModel.residentialCoreDataState.value
                            unitTypeACTV.setSelectedItem(
                                unitTypeId.unitTypes.indexOf(
                                    unitTypeId.unitTypes.find { type ->
                                        type.id == it
                                    }
                                )
                            )
                        }

                        //isCommonAreaConnectivity
                        it.isCommonAreaConnectivity?.let {
                            // The stored boolean becomes the option text, true as "Yes" and false
                            // as "No", and that text's position in the options list is selected.
                            // If the list lacks the text, the index is -1.
                            val commonAreaConnectivityId =
                                fragment.viewModel.residentialCoreDataState.value
                            commonAreaConnectivityACTV.setSelectedItem(
                                commonAreaConnectivityId.commonAreaConnectivityOptions.indexOf(
                                    if (it) "Yes" else "No"
                                )
                            )
                        }

                        //isCommercialShopsConnectivity
                        it.isCommercialShopsConnectivity?.let {
                            val commercialShopsConnectivityId =
                                fragment.viewModel.residentialCoreDataState.value
                            commercialShopsConnectivityACTV.setSelectedItem(
                                commercialShopsConnectivityId.commercialShopsConnectivityOptions.indexOf(
                                    if (it) "Yes" else "No"
                                )
                            )
                        }

                        // The shop count is written to textInputEditText8 as decimal text.
                        it.commercialShopCount?.let {
                            textInputEditText8.setText(it.toString())
                        }

                        // An empty image list is skipped.
                        it.imagesEntityList?.let { imageEntityList ->
                            if (imageEntityList.isNotEmpty().let { if (it) imageEntityList else null } != null) {

                                // Seeds the view model's image list only while it is empty, so a
                                // later emission does not replace images already held there. The
                                // same list is passed to the pictures fragment for display.
                                if(fragment.viewModel.imagesEntityList.isEmpty()) {
                                    //Add image entity list
                                    fragment.viewModel.imagesEntityList =
                                        imageEntityList.toMutableList()

                                    //show the image
                                    fragment.viewModel.formPicturesFragment.getLocalImagesEntity(
                                        imageEntityList
                                    )
                                }
                            }
                        }

                        // Both stored timestamps are formatted through Utility.formatEpochMillis.
                        it.createAtTimeMillis?.let {
                            tvCreateTime.text = Utility.formatEpochMillis(it)
                        }

                        it.currentTimeMillis?.let {
                            tvCurrentTime.text = Utility.formatEpochMillis(it)
                        }
                    }
                } else {
                    // A form with no saved building shows the present moment as both the creation
                    // time and the current time.
                    fragment.binding.apply {
                        val currentTime = System.currentTimeMillis()
                        tvCreateTime.text = Utility.formatEpochMillis(currentTime)
                        tvCurrentTime.text = Utility.formatEpochMillis(System.currentTimeMillis())

                        Timber.tag("CollectBuildingState")
                        Timber.d("Residential Building is null")
                    }
                }
            }
        }
    }
}
