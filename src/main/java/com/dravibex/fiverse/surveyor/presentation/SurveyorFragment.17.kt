package com.dravibex.fiverse.surveyor.presentation

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.models.LaneSegmentNode
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyDialogFragment
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toLatLng
import com.dravibex.fiverse.utils.toSurveyType
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import app.map.callback.GoogleMapEventHandler
import app.map.callback.MapReadyListener
import app.map.callback.MarkerDragListener
import app.map.callback.OnCircleClickListener
import app.map.callback.OnMapStateListener

/**
 * Map screen for surveyors. Every form opener follows the same steps: skip if a major dialog is
 * already showing, resolve the user id, then build the dialog's arguments and show it on the child
 * fragment manager.
 */
@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMapEventHandler, OnCircleClickListener,
    MapReadyListener, OnSaveFormActionInterface, MarkerDragListener, OnMapStateListener,
    PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    private var selectedMapObjLatLng: LatLng? = null
    private var selectedMapObjID: String? = null
    var selectedRoadSegments: LinkedHashMap<Long, LaneSegmentNode> = LinkedHashMap()

    private fun openBuildingForm() {
        viewModel.buildingDataStatus.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val (isInstantiating, resultData) = result
                val (isDataAvailable, buildingTypeModel) = resultData
                val validation = viewModel.getMasterDataValidation("ZWUJHV", 50.0)
                // Outside survey type NONE, the selected object must lie within the validated distance of the current location
                val canOpen = if (viewModel.currentUserSurveyType != SurveyType.NONE) {
                    // A missing selected position falls back to LatLng(0.0, 0.0), so the distance
                    // is always computed and never sees null.
                    val distance = MapUtility.distance(
                        selectedMapObjLatLng ?: LatLng(0.0, 0.0),
                        LocationService.currentLocation.toLatLng()
                    )
                    // The limit is inclusive: with a first value of 50, an object exactly 50.0
                    // away can still be opened, but one 50.1 away cannot.
                    distance <= validation.first.toDouble()
                } else {
                    true
                }
                // With building data available the dialog opens even when out of range; it is only
                // editable when the object is in range and editing is authorized.
                if (isDataAvailable) {
                    if (buildingTypeModel != null) {
                        val id = viewModel.buildingID ?: 0L
                        // orderID is non-null asserted here, so a null order id throws rather than
                        // opening with a default.
                        val orderId = viewModel.orderID!!
                        openBuildingDialog(
                            id,
                            orderId,
                            buildingTypeModel,
                            canOpen && isEditActionAuthorized(),
                            isInstantiating
                        )
                    } else {
                        showFragmentToastMessage(this, "building_type_error", true)
                    }
                } else if (canOpen) {
                    if (!anyMajorDialogVisible()) {
                        openSelectBuildingDialog(
                            viewModel.buildingID ?: 0L,
                            viewModel.orderID!!,
                            true,
                            isInstantiating
                        )
                    }
                } else {
                    // When the validation pair carries no message, the generic string resource is
                    // used instead.
                    val message = validation.second ?: getString(R.string.select_a_building_to_open)
                    showFragmentToastMessage(this, message, false)
                }
            }
        }
    }

    private fun openFatBoxForm(
        id: String,
        source: Source,
        isEditMode: Boolean,
        isInstantiating: Boolean = false,
        innerFatList: ArrayList<LinkedMarker>? = null
    ) {
        // Returning early keeps at most one major dialog open at a time.
        if (anyMajorDialogVisible()) return

        // The user id depends on the survey type derived from the selected object id. If it cannot
        // be resolved, a toast is shown and no dialog opens.
        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = FatBoxDialogFragment()
        val bundle = Bundle().apply {
            // Edit mode needs both the caller's request and the authorization check; either one
            // false opens the form read-only.
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            // When the nav arg is null, the order id is sent as the string "0".
            putString("orderId", navArgs.orderID ?: "0")
            putInt("userId", userId)
            // The same (0.0, 0.0) fallback applies when no object position is selected.
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
            putString("source", source.layerName)
            // Logged at error level, so the inner marker count shows up even when lower log levels
            // are filtered out.
            Timber.tag("openFatBoxForm").e("innerFatList size: " + innerFatList?.size)
            putParcelableArrayList("innerMarker", innerFatList)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            // A failed close of a form opened during instantiation shows a warning whose action
            // reopens the form. The reopened form also passes isInstantiating = true, so every
            // further failed close warns again.
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openFatBoxForm(id, source, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "FatBoxDialogFragment")
    }

    private fun openHandholeForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = HandholeFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openHandholeForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "HandholeFormFragment")
    }

    private fun openHousePinForm(
        id: Long,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }

        val dialog = HousePinFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            // House pins are the only forms keyed by a Long entity id. The other forms use String
            // ids.
            putLong("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess, homePassCount ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openHousePinForm(id, isEditMode, true)
                    }
                }
                // The house pin marker is refreshed only after a successful save that also
                // returned a home-pass count.
                if (isSuccess && homePassCount != null) {
                    updateHousePinMarker(homePassCount)
                }
            }
        }.show(childFragmentManager, "HousePinFormFragment")
    }

    private fun openLaneSurveyForm(laneID: Long?, isEditMode: Boolean) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        // Keys come from a LinkedHashMap, so node ids keep the order in which segments were
        // selected. The list is presized to the map size.
        val startingNodeIds: ArrayList<Long> = ArrayList(selectedRoadSegments.size)
        for (entry in selectedRoadSegments) {
            startingNodeIds.add(entry.key)
        }
        // The lane form has no instantiation retry. Its callback clears the lane operation data
        // and hides the card view.
        LaneSurveyDialogFragment(
            context = this,
            startingNodeIds = startingNodeIds,
            laneId = laneID,
            userId = userId,
            orderId = navArgs.orderID?.toIntOrNull() ?: 0,
            surveyTypeId = selectedMapObjID.toSurveyType().id,
            isSurveyor = true,
            operationMode = isEditMode && isEditActionAuthorized(),
            preSelectedLatLng = selectedMapObjLatLng
                ?: LatLng(0.0, 0.0),
            callback = {
                clearLaneSurveyOperationalData()
                binding.cardView.visibility = View.GONE
            }
        ).show(childFragmentManager, "LaneSurveyDialogFragment")
    }

    private fun openManholeForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        val dialog = ManholeFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putInt("userId", userId)
            putString("orderId", navArgs.orderID ?: "0")
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openManholeForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "ManholeFormFragment")
    }

    private fun openOdfForm(
        id: String,
        isEditMode: Boolean,
        isInstantiating: Boolean = false
    ) {
        if (anyMajorDialogVisible()) return

        val userId = viewModel.getUserID(selectedMapObjID.toSurveyType())
        if (userId == null) {
            showFragmentToastMessage(this, "UserId not found", false)
            return
        }
        val dialog = OdfFormFragment()
        val bundle = Bundle().apply {
            putBoolean("editMode", isEditMode && isEditActionAuthorized())
            putString("orderId", navArgs.orderID ?: "0")
            putInt("userId", userId)
            putParcelable("latLng", selectedMapObjLatLng ?: LatLng(0.0, 0.0))
            putString("entityId", id)
            putInt("surveyTypeId", selectedMapObjID.toSurveyType().id)
            putBoolean("isSurveyor", true)
        }
        dialog.apply {
            arguments = bundle
            setListener(this@SurveyorFragment)
            setupDialogListener { isSuccess ->
                if (isInstantiating && !isSuccess) {
                    showWarningDialogOnCloseOfMissingLayerForm {
                        openOdfForm(id, isEditMode, true)
                    }
                }
            }
        }.show(childFragmentManager, "OdfFormFragment")
    }

}
