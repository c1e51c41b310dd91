package com.dravibex.fiverse.surveyor.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.MapDrawablesType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_playback.ToolPlaybackFragment
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyItem
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog
import com.dravibex.fiverse.utils.toLatLng
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    /**
     * In this class it becomes true only when live user mode is chosen.
     */
    private var checkInitializerSurvey = false

    lateinit var map: GoogleMap

    private lateinit var polylineEditingManager: PolylineEditingManager

    private lateinit var isSurveyorAutoPaused: MutableLiveData<Boolean>

    /**
     * Starts null, becomes "" when a road editing session is closed, and holds the START_SURVEY
     * type once a survey starts.
     */
    internal var selectedMapObjID: String? = null

    internal lateinit var currentOperationType: MutableLiveData<Any>

    private lateinit var isPlaybackDialogOpen: MutableLiveData<Boolean>

    @SuppressLint("RestrictedApi")
    private fun showOverflowMenu() {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PopupMenuTheme)
        val popupMenu = PopupMenu(wrapper, binding.surveyorLayoutHeaderBinding.imageView)
        popupMenu.menuInflater.inflate(R.menu.surveyor_menu, popupMenu.menu)
        // PopupMenu hides item icons by default, and this forces them to show.
        popupMenu.setForceShowIcon(true)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.help -> {
                    val intent = Intent(requireContext(), OnboardingActivity::class.java)
                    intent.putExtra("isFirstTime", true)
                    requireContext().startActivity(intent)
                    true
                }
                R.id.pin -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                    }

                    true
                }
                R.id.sub_polygon -> {
                    val subPolygonFragment = SubPolygonBottomSheetFragment()
                    val args = Bundle().apply {
                        val uiScreenParam = false
                        putBoolean("uiScreen", uiScreenParam)
                        putString("orderId", viewModel.orderID)
                        putBoolean("editMode", false)
                    }
                    subPolygonFragment.arguments = args
                    subPolygonFragment.show(childFragmentManager, "SubPolygonBottomSheetFragment")
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    internal fun showResumeSurveyDialog() {
        // This runs before and apart from the range check, so being inside the polygon clears the
        // auto-pause flag even when no dialog is shown.
        if (isLocationInsidePolygon(LocationService.currentLocation.toLatLng())) {
            isSurveyorAutoPaused.j(false)
        }
        // if the location is in range open the resume dialog
        val isLocationInRange = isLocationInPolygonRange(LocationService.currentLocation.toLatLng()).first
        // The dialog is shown only while the fragment is attached to an activity.
        if (activity != null && isLocationInRange){ 
            // return if the resume dialog is already visible or added
            for (fragment in childFragmentManager.fragments) {
                if (fragment is CustomDialogFragment && fragment.tag == "SurveyResumeDialog" &&
                    (fragment.isVisible || fragment.isAdded)
                ) return
            }

            // An exception while building or showing the dialog is caught and passed on here, so
            // it does not leave this method.
            try {
                val dig = CustomDialogFragment.newInstance(
                    R.drawable.dialog_survey_icon,
                    getString(R.string.warning),
                    getString(R.string.resume_survey_dialog_message),
                    getString(R.string.exit),
                    getString(R.string.resume),
                    true,
                    {
                        // The first callback pauses the survey before clearing the auto-pause flag
                        // and creating the start point. The second skips the pause and does the
                        // other two steps in the same order.
                        pauseSurvey()
                        isSurveyorAutoPaused.j(false)
                        createStartPoint()
                    },
                    {
                        isSurveyorAutoPaused.j(false)
                        createStartPoint()
                    }
                )
                // This tag must match the one checked in the loop above, or repeated calls would
                // stack several resume dialogs.
                dig.show(childFragmentManager, "SurveyResumeDialog")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }


    internal fun showRoadEditingSessionDialog() {
        val dig = CustomDialogFragment.newInstance(
            R.drawable.dialog_survey_icon,
            getString(R.string.road_editing),
            getString(R.string.do_you_want_to_start_road_editing_session),
            getString(R.string.cancel),
            getString(R.string.start),
            true,
            {
                // Close the road editing session and restore the map listeners
                selectedMapObjID = ""
                polylineEditingManager.apply {
                    editingUIChangeListener?.updateEditingUI(null, false, false, false, false, false, false)
                    editingState = EditingState.Save
                    isEditing = false
                    googleMap.j().w(true)
                    selectedPolyline?.f()
                    selectedMarker?.f()
                    anchorMarker?.f()
                    vertexMarkers?.clear()
                    previewPolyline?.f()
                    vertexMarkers?.clear()
                }
                // Layers become clickable again only after the editing polyline and markers have
                // been removed.
                mapLayerController.setLayersClickable(true)
                map.q(this)
                map.r(this)
            }
        )
        dig.show(childFragmentManager, "RoadEditingSessionDialog")
    }

    private fun showPolygonPlaybackDialog(
        customKmlData: CustomKmlData,
        oldDelayInterval : Long,
        oldSelectedPolygonIndex : Int,
        lastPlayedIndicesOfPolygons : MutableMap<Int, Int>
    ) {
        val customToolPlaybackFragment = ToolPlaybackFragment(
            customKmlData,
            oldSelectedPolygonIndex,
            oldDelayInterval,
            { selectedPolygonIndex: Int, delayInterval: Long ->
                LocationService.delayInterval = delayInterval
                LocationService.selectedPolygonIndex = selectedPolygonIndex
                binding.apply {
                    tvSelectedPolygonName.setText(getSelectedPolygonName(selectedPolygonIndex))
                    // The counter shows the last played index plus one over the polygon's
                    // coordinate count, so index 4 of 10 coordinates reads "5/10". With no map
                    // entry for that polygon, the `?.` yields null and the template prints it as
                    // text.
                    tvPlaybackCount.setText("${LocationService.lastPlayedIndicesOfPolygons[selectedPolygonIndex]?.plus(1)}/${LocationService.polygons[selectedPolygonIndex].coordinates.size}")
                }
                viewModel.updatePlaybackData(selectedPolygonIndex, delayInterval)
                isPlaybackDialogOpen.j(false)
            },
            lastPlayedIndicesOfPolygons
        )

        customToolPlaybackFragment.show(childFragmentManager, "ToolPlaybackDialog")
    }

    private fun showToolSetupDialog(){
        val customToolSetupFragment = ToolSetupFragment { toolMode: ToolMode, customKmlData: CustomKmlData? ->
            when (toolMode) {
                ToolMode.LIVE_USER_MODE -> {
                    selectedMapObjID = MapDrawablesType.START_SURVEY.type
                    checkInitializerSurvey = true
                    binding.searchView.setActive(true)
                    binding.searchView.setVisibility(View.GONE)
                }
                ToolMode.PLAYBACK_MODE -> {
                    selectedMapObjID = MapDrawablesType.START_SURVEY.type
                    observePlaybackCounter()
                    // Earlier entries in locationList are dropped before the new KML data is set
                    // up.
                    viewModel.locationList.clear()
                    LocationService.initializeMockMode.j(customKmlData)
                    // Playback mode requires customKmlData. A null value throws here, after it has
                    // already been passed to initializeMockMode.
                    viewModel.setupKmlData(customKmlData!!)
                    isPlaybackDialogOpen.j(true)
                }
            }
            // Both tool modes end by clicking this button programmatically, so live and playback
            // starts share its click handler.
            binding.appCompatButton2.performClick()
        }
        customToolSetupFragment.show(childFragmentManager, "ToolSetupDialog")
    }

    internal fun showUnsyncDataDialog(allUnSyncData: List<UnSyncSurveyItem>) {
        val unSyncDialog = UnSyncSurveyorDialog()
        val bundle = Bundle().apply {
            // putParcelableArrayList needs an ArrayList, so the list is copied into one.
            putParcelableArrayList("un_sync_items_list", ArrayList(allUnSyncData))
        }
        unSyncDialog.arguments = bundle
        unSyncDialog.show(childFragmentManager, "UnSyncSurveyorDialog")
        androidx.fragment.app.a_2(childFragmentManager).f(false)
    }

    @SuppressLint("RestrictedApi")
    internal fun showUnsyncDataSnackbar() {
        // With a null parent, the root layout params of custom_snackbar_layout are not applied
        // when inflating.
        val customSnackView: View = layoutInflater.inflate(R.layout.custom_snackbar_layout, null)

        // The text is empty because the default snackbar content is removed below and replaced
        // with the custom layout.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG)
        snackbar.duration = Snackbar.LENGTH_LONG
        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackBarLayout.removeAllViews()
        snackBarLayout.addView(customSnackView)

        snackbar.show()
    }

    private fun showWarningDialogOnAddingMissingLayer(
        onPositiveAction: () -> Unit = {}
    ) {
        CustomDialogFragment.newInstance(
            0,
            getString(R.string.warning),
            getString(R.string.warning_missing_layer_task_addition, currentOperationType.d().toString().lowercase().replace("_", " ")),
            getString(R.string.cancel),
            getString(R.string.proceed),
            true,
            {
                // Missing-building and missing-road data are both cleared, whichever operation
                // type is active, before the caller's action runs.
                removeMissingBuildingOperationalData()
                clearMissingRoadOperationalData()
                onPositiveAction()
            },
            {
            }
        ).show(childFragmentManager, "AddMissingLayerWarningDialog")
    }

    private fun showWarningDialogOnCloseOfMissingLayerForm(
        onFailure: () -> Unit
    ) {
        CustomDialogFragment.newInstance(
            R.drawable.dialog_survey_icon,
            getString(R.string.warning),
            getString(R.string.save_your_work_message),
            getString(R.string.exit),
            getString(R.string.save),
            true,
            {
                // The first callback discards the map drawables, and the caller's onFailure is
                // used as the second.
                deleteMapDrawables()
            },
            onFailure
        ).show(childFragmentManager, "CloseBuildingTypeSelectionWarningDialog")
    }
}
