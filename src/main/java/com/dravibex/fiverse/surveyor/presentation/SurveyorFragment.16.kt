package com.dravibex.fiverse.surveyor.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.domain.model.BuildingTypeModel
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toSurveyType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map.callback.SurveyorActionListener
import app.map.callback.SurveyorDialogListener
import app.map.callback.SurveyorFormListener
import app.map.callback.SurveyorLayerListener
import app.map.callback.SurveyorMapListener
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, SurveyorMapListener, SurveyorLayerListener,
    SurveyorFormListener,
    OnSaveFormActionInterface,
    SurveyorDialogListener, SurveyorActionListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {
    /**
     * This must be assigned before openBuildingDialog runs, otherwise reading it throws.
     */
    lateinit var selectedMapObjID: String
    private var onBackPressed: OnBackPressedCallback? = null

    /**
     * Null means no location is selected, and building forms refuse to open.
     */
    var selectedMapObjLatLng: LatLng? = null


    /**
     * Observes the sub-polygon states.
     *
     * Each of these states is collected in its own coroutine within the fragment's `lifecycleScope`:
     * - [subPolygonDetailsState]: the sub-polygon details, keeping only the latest value.
     * - [subPolygonViewCollapseState]: the collapse state of the sub-polygon view.
     * - [subPolygonViewExpandedState]: the expanded state of the sub-polygon view.
     */
    private fun observerSubPolygonState() {
        // Observe sub-polygon details state change
        lifecycleScope.launch {
            // collectLatest cancels a still-running observeSubPolygonDetails when a newer value
            // arrives. The emitted values are not passed to any of the handlers.
            viewModel.subPolygonDetailsState.collectLatest {
                observeSubPolygonDetails()
            }
        }
        // Observe sub-polygon collapse state change
        lifecycleScope.launch {
            viewModel.subPolygonViewCollapseState.collect {
                observeSubPolygonCollapse()
            }
        }

        // Observe sub-polygon expand state change
        lifecycleScope.launch {
            viewModel.subPolygonViewExpandedState.collect {
                observeSubPolygonExpanded()

            }
        }
    }

    private fun onBackPressed() {
        onBackPressed =
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), true) {
                // Launching in lifecycleScope ties the back action to the fragment, so it is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch {
                    onBackPressedAction()
                }
            }
    }

    private fun onLongPressedCreatePolygonVertices(center: LatLng): List<LatLng> {
        val vertices = mutableListOf<LatLng>()
        // Four corners at 5 m from the center
        for (angle in 45 until 360 step 90) {
            // The loop visits 45, 135, 225 and 315, so exactly four vertices come back, one per
            // diagonal, in that order.
            vertices.add(SphericalUtil.computeOffset(center, 5.0, angle.toDouble()))
        }
        return vertices
    }

    internal fun onSubmitButtonPressed() {
        setLoadingState(true)
        // The fragment is captured here so the coroutine can reach its resources and child
        // fragment manager.
        val context = this
        lifecycleScope.launch(context = Dispatchers.IO) {
            val interLinkedFatStatus = viewModel.getInterLinkedFatStatus()
            Timber.tag("onSubmitButtonPressed")
            Timber.e("interLinkedFatStatus: $interLinkedFatStatus")
            // A false first flag takes priority and gives the resource message. Otherwise the
            // message shows the truncated percentage, e.g. 79.6 becomes 79, and a null percentage
            // prints "null".
            if (!interLinkedFatStatus.first || !interLinkedFatStatus.second.status) {
                val message = if (!interLinkedFatStatus.first) {
                    context.getString(R.string.permissible_inter_fat_distance_is_not_valid)
                } else {
                    "The permissible inter-fat distance is less than ${
                        interLinkedFatStatus.second.percentage?.toInt()
                    }% of Planned Fat Box. Please make necessary changes before final submission."
                }
                CustomDialogFragment.newInstance(
                    iconRes = R.drawable.ic_info,
                    title = context.getString(R.string.final_validation),
                    message = message,
                    positiveButtonText = context.getString(R.string.validate),
                    negativeButtonText = context.getString(R.string.cancel),
                    hasNegativeButton = false,
                    onPositiveClick = {
                        context.showFinalValidation()
                    },
                    onNegativeClick = {

                    }
                ).show(context.childFragmentManager, "FinalValidationDialog")

                // The coverage percentage is only requested once both inter-fat checks pass.
                return@launch
            }
            val response = viewModel.getCoveredRoadsAndBuildingsPercentage()
            // Progress is updated on the main thread because the rest of this coroutine runs on
            // IO.
            withContext(Dispatchers.Main) {
                context.updateSubmitProgress(response)
            }
        }
    }


    private fun openBuildingDialog(
        buildingId: Long,
        orderId: String,
        buildingType: BuildingTypeModel,
        isEditMode: Boolean,
        isInstantiating: Boolean
    )

    {
        // This copies the property to a local so the null check smart-casts. With no selected
        // location, a toast is shown and no form opens.
        val latLng = selectedMapObjLatLng
        if (latLng == null) {
            showFragmentToastMessage("building_location_error", true)
            return
        }

        val latLngString = "${latLng.latitude},${latLng.longitude}"
        // A missing user ID becomes 0 rather than aborting.
        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType()) ?: 0
        val value = buildingType.name
        val id = selectedMapObjID

        // An ID part naming the vision or user-driven layer marks an object of the vision layer
        val source = if (id.split('_')
                .any { it.contains(LayerType.VISION.getLayerName()) || it.contains(LayerType.USER_DRIVEN.getLayerName()) }
        ) {
            Source.VISION_LAYER
        } else {
            Source.MISSING_LAYER
        }

        val sourceName = source.getLayerName()

        // Pick the building layers of the current user's survey type
        val list: List<Marker> = when (viewModel.getCurrentUserSurveyType().ordinal) {
            0 -> emptyList()
            1 -> {
                // Vision and user-driven buildings are searched together because the source check
                // above puts both under VISION_LAYER.
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.primaryVisionBuildings + mapLayerController.primaryUserDrivenBuildings
                else mapLayerController.primaryMissingBuildings
            }

            2 -> {
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.secondaryVisionBuildings + mapLayerController.secondaryUserDrivenBuildings
                else mapLayerController.secondaryMissingBuildings
            }

            3 -> {
                if (sourceName == Source.VISION_LAYER.getLayerName()) mapLayerController.tertiaryVisionBuildings + mapLayerController.tertiaryUserDrivenBuildings
                else mapLayerController.tertiaryMissingBuildings
            }

            else -> throw NoWhenBranchMatchedException()
        }

        Timber.d("Generated list: $list")
        // The lookup compares the marker ID as a string with selectedMapObjID. If nothing matches,
        // entity is null.
        val entity = list.find { it.id.toString() == selectedMapObjID }
        Timber.d("Building points: $entity")

        // Only the name prefix picks the form. A type starting with none of these three opens
        // nothing.
        when {
            value.startsWith("Housing") -> {
                val housingBuilding = HousingBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    // The Housing form receives userId as a Long, while the Residential and
                    // Commercial forms get an Int.
                    putLong("userId", userId.toLong())
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putParcelable("buildingType", buildingType)
                    putBoolean("isSurveyor", true)
                    // Edit mode needs both the caller's flag and the authorization check.
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                housingBuilding.arguments = bundle
                housingBuilding.setListener(this)
                // A type change reopens this dialog with the new type and edit flag, but keeps
                // buildingId, orderId and isInstantiating.
                housingBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                // If a newly created object's form closes unsaved, a warning is shown and then
                // building type selection reopens.
                housingBuilding.setupDialogListener { isSaved ->
                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }

                housingBuilding.show(
                    childFragmentManager,
                    "HousingBuildingFormFragment"
                )
            }

            value.startsWith("Residential") -> {
                val residentialBuilding = ResidentialBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    putInt("userId", userId)
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putParcelable("buildingType", buildingType)
                    putBoolean("isSurveyor", true)
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                residentialBuilding.arguments = bundle
                residentialBuilding.setListener(this)
                residentialBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                residentialBuilding.setupDialogListener { isSaved ->

                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }
                residentialBuilding.show(
                    childFragmentManager,
                    "ResidentialBuildingFormFragment"
                )
            }

            value.startsWith("Commercial") -> {
                val commercialBuilding = CommercialBuildingFormFragment()
                val bundle = Bundle().apply {
                    putString("orderId", orderId)
                    putInt("userId", userId)
                    putLong("entityId", buildingId)
                    putString("latLng", latLngString)
                    putBoolean("isSurveyor", true)
                    putBoolean(
                        "editMode",
                        isEditMode && isEditActionAuthorized()
                    )
                    putString("source", sourceName)
                    putInt("surveyTypeId", id.toSurveyType().id)
                    putString(
                        "polygon",
                        entity?.points?.map { "${it.latitude}-${it.longitude}" }.toString()
                    )
                }
                commercialBuilding.arguments = bundle
                commercialBuilding.setListener(this)
                commercialBuilding.setupDialogListenerOnBuildingTypeChange {
                    openBuildingDialog(buildingId, orderId, it.first, it.second, isInstantiating)
                }
                commercialBuilding.setupDialogListener { isSaved ->
                    if (isInstantiating && !isSaved) {
                        showWarningDialogOnCloseOfMissingLayerForm {
                            openSelectBuildingDialog(buildingId, orderId, isEditMode, true)
                        }
                    }
                }
                commercialBuilding.show(
                    childFragmentManager,
                    "CommercialBuildingFormFragment"
                )
            }
        }
    }

}
