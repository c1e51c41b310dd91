package com.dravibex.fiverse.surveyor.presentation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.core.presentation.tools.editPolygon.EditingState
import com.dravibex.fiverse.core.presentation.tools.editPolyline.PolylineEditingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment
import com.dravibex.fiverse.feature_permission_tracker.presentation.AppearanceConfig
import com.dravibex.fiverse.feature_permission_tracker.presentation.PermissionTrackingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonScreenState
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.models.CurrentSurveyorProgressData
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.findNavController
import com.dravibex.fiverse.utils.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Fragment(),
    BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolygonClickListener,
    OnMapReadyCallback,
    OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding

    private lateinit var mapLayerControlFragment: MapLayerBottomFragment

    private lateinit var addMissingElementsFragment: AddMissingElementsFragment
    private var isPlaybackDialogOpen: MutableLiveData<Boolean>

    private lateinit var polylineEditingManager: PolylineEditingManager

    private lateinit var polygonCreatingManager: PolygonCreatingManager
    internal val mapLayerChangeQueue: MapLayerChangeQueue
    lateinit var permissionTrackingManager: PermissionTrackingManager

    private val polylineEditingUIChangeListener: PolylineEditingManager.EditingUIChangeListener

    private fun setupMockToolbarButtons() {
        binding.apply {
            floatingActionButton14.setOnClickListener { showPlaybackDialogOrError(this@SurveyorFragment, it) }
            floatingActionButton5.setOnClickListener { startPressed(this@SurveyorFragment, it) }
            floatingActionButton6.setOnClickListener { stopPressed(this@SurveyorFragment, it) }
        }
    }

    private fun setupPermissionTrackingManager(mapFragment: SupportMapFragment) {
        permissionTrackingManager =
            PermissionTrackingManager(this, mapFragment, repository)
        permissionTrackingManager.apply {
            stateChangeListener = this@SurveyorFragment
            appearanceConfig = AppearanceConfig()
        }
        binding.apply {
            // These two buttons are hidden whenever permission tracking is set up.
            floatingActionButton11.setVisibility(View.GONE)
            floatingActionButton9.setVisibility(View.GONE)
        }
    }

    /**
     * Also tied to viewLifecycleOwner, so it carries the same view-lifetime precondition.
     */
    private fun setupPolygonCreatingManager(mapFragment: SupportMapFragment) {
        polygonCreatingManager = PolygonCreatingManager(
            requireContext(),
            mapFragment,
            this,
            viewLifecycleOwner
        )
    }

    /**
     * Uses viewLifecycleOwner, so it may only run while the fragment's view exists.
     */
    private fun setupPolylineEditingManager(mapFragment: SupportMapFragment) {
        val lifecycleOwner = viewLifecycleOwner
        polylineEditingManager = PolylineEditingManager().apply {
            layerType = LayerType.MISSING
            surveyType = SurveyType.PLANNING
            points = ArrayList()
            dragAction = ""
            segmentPoints = ArrayList()
            // Bounds start as a single point at (0,0).
            bounds = LatLngBounds(
                LatLng(0.0, 0.0), LatLng(0.0, 0.0)
            )
            editingState = EditingState.Save
            // The manager receives the map when it is ready and observes the view lifecycle, not
            // the fragment's.
            mapFragment.getMapAsync(this)
            lifecycleOwner.lifecycle.addObserver(this)
        }
        // The UI listener is attached after the manager is registered with the map and lifecycle.
        polylineEditingManager.uiChangeListener = polylineEditingUIChangeListener
    }

    private fun setupQueueListener() {
        // Each queued layer change is handed to executeMapLayerChange with its selection flag.
        mapLayerChangeQueue.actionExecutor = { mapLayerItem, isSelected ->
            executeMapLayerChange(this, mapLayerItem, isSelected)
        }
        Timber.e("onExecuteAction: Action set for MapLayer changes.")
    }

    private fun showDeleteMissingRoadCoordinateDialog() {
        CustomDialogFragment.newInstance(
            R.drawable.ic_garbage,
            getString(R.string.dialog_title_delete_missing_road_coordinate),
            getString(R.string.dialog_msg_delete_missing_road_coordinate),
            getString(R.string.yes),
            getString(R.string.no),
            positiveButtonEnabled = true,
            actionPositive = {
                deleteMissingRoadCoordinate(this)
            }
        ).show(childFragmentManager, "DeleteMissingRoadCoordinateDialog")
    }

    private fun showDeleteMissingRoadDialog() {
        CustomDialogFragment.newInstance(
            R.drawable.ic_garbage,
            getString(R.string.dialog_title_delete_missing_road_coordinate),
            getString(R.string.dialog_msg_delete_missing_road),
            getString(R.string.yes),
            getString(R.string.no),
            positiveButtonEnabled = true,
            actionPositive = {
                deleteMissingRoad(this)
            }
        ).show(childFragmentManager, "DeleteMissingRoadDialog")
    }

    private fun showEditingUI(status: Boolean) {
        // Done and Clear are always shown or hidden together.
        binding.btnDone.setVisibility(if (status) View.VISIBLE else View.GONE)
        binding.btnClear.setVisibility(if (status) View.VISIBLE else View.GONE)
    }

    internal fun showFinalSubmitDialog() {
        CustomDialogFragment.newInstance(
            R.drawable.ic_garbage,
            title = getString(R.string.dialog_title_final_submit),
            message = getString(R.string.dialog_msg_final_submit),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no_keep_working),
            positiveButtonEnabled = true,
            actionPositive = { finishFinalSubmit(this) }).show(childFragmentManager, "FinalSubmitDialog")
    }

    internal fun showFinalValidationDialog(surveyorProgressData: CurrentSurveyorProgressData) {
        val isEligibleForFinalSubmit = surveyorProgressData.minimumAchieved
        val coveredRoadPercentage = surveyorProgressData.coveredRoadsPercentage
        // minimumAchieved drives the message, the negative button label and whether Submit is
        // enabled. toInt truncates, so 79.9 shows as 79%.
        val message = if (isEligibleForFinalSubmit) {
            "You have covered ${
                coveredRoadPercentage.toInt()
            }% roads.\nAre you sure you want to submit it?"
        } else {
            "You have covered ${
                coveredRoadPercentage.toInt()
            }% of roads. Please cover at least ${surveyorProgressData.minimumCoveredRoadPercentage}% of roads to submit the final survey."
        }
        CustomDialogFragment.newInstance(
            iconResId = R.drawable.ic_garbage,
            title = getString(R.string.dialog_title_final_validation),
            message = message,
            positiveButtonText = getString(R.string.submit),
            negativeButtonText = getString(if (surveyorProgressData.minimumAchieved) R.string.sync_now else R.string.cancel),
            positiveButtonEnabled = surveyorProgressData.minimumAchieved,
            actionPositive = { confirmFinalValidation(surveyorProgressData, this) },
            actionNegative = { cancelFinalValidation(this) }).show(
            childFragmentManager, "FinalValidationDialog"
        )
    }

    private fun showLoadingDialog(message: String): AlertDialog {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_loading, null)

        val loadingMessage = dialogView.findViewById<TextView>(R.id.loadingMessage)
        loadingMessage.text = message

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false) // Prevent dismiss on outside touch
            .create()

        dialog.show()
        // The dialog cannot be cancelled, so the caller must keep it and dismiss it.
        return dialog
    }


    private fun showMapLayersFragment() {
        // Neither sheet is shown while a major dialog is visible.
        if (!anyMajorDialogVisible()) {
            // A new sheet is built on each call. The map type defaults to 0 when the view model
            // holds no value.
            mapLayerControlFragment = MapLayerBottomFragment()
            mapLayerControlFragment.arguments = Bundle().apply {
                putInt("mapType", viewModel.mapType.value ?: 0)
            }
            mapLayerControlFragment.setListener(this)
            mapLayerControlFragment.show(childFragmentManager, "MapLayerBottomFragment")
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "InflateParams", "MissingInflatedId")
    private fun showMarkerDetailsDialog(markerId: String, latLng: LatLng) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_marker_details, null)
        val dialog = Dialog(requireContext()).apply {
            setContentView(dialogView)
            // The window fills the screen width with a transparent background, so only the
            // inflated layout's own background is visible.
            window?.let {
                val width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                val height = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                it.setLayout(width, height)
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        val editTextLatLng = dialogView.findViewById<TextInputEditText>(R.id.markerLatLng)
        val textInputLayoutLatLng =
            dialogView.findViewById<TextInputLayout>(R.id.markerLatLngLayout)
        val textInputEditTextMarkerId =
            dialogView.findViewById<TextInputEditText>(R.id.markerId)
        val textInputEditTextMarkerDetails =
            dialogView.findViewById<TextInputEditText>(R.id.markerDetails)
        val closeButton = dialogView.findViewById<ImageView>(R.id.buttonClose)

        // Written as "lat,lng" with no space, which is the exact text later copied to the
        // clipboard.
        editTextLatLng.setText("${latLng.latitude},${latLng.longitude}")
        // The dialog is shown before this load finishes. When it returns null, the ID and details
        // fields stay empty.
        lifecycleScope.launch {
            viewModel.loadMissingPointInfo(markerId)?.let {
                textInputEditTextMarkerId.setText(it.locationId)
                textInputEditTextMarkerDetails.setText(it.description)
            }
        }

        editTextLatLng.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable. It is null when the
                // field shows none, and then no copy happens.
                val drawableEnd = 2
                val drawable = editTextLatLng.compoundDrawables[drawableEnd]
                // Only a tap within the drawable's width from the field's right edge copies. For
                // example, with right = 1000 and a 48 px drawable, rawX must be at least 952.
                if (drawable != null && event.rawX >= editTextLatLng.right - drawable.bounds.width()) {
                    // If editText is null, the nullable toString yields the text "null", and that
                    // is copied.
                    val latLngText = textInputLayoutLatLng.editText?.text.toString()
                    val clipboard =
                        requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("LatLng", latLngText)
                    clipboard.setPrimaryClip(clip)
                    showFragmentToastMessage(this, "Location copied", false)
                    // Returning true consumes the up event so the field does not also handle it.
                    // Every other touch returns false and keeps normal behaviour.
                    return@setOnTouchListener true
                }
            }
            false
        }

        closeButton.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()
    }

    internal fun showNetworkElementsBottomSheet() {
        if (!anyMajorDialogVisible()) {
            addMissingElementsFragment.show(childFragmentManager, "AddMissingElementsFragment")
        }
    }

    companion object {
        private fun showPlaybackDialogOrError(
            fragthis: SurveyorFragment,
            it: View
        ) {
            // This cast assumes the state holds a CreatePolygonScreenState. Any other value,
            // including null, throws here.
            if ((fragthis.viewModel.state.value as CreatePolygonScreenState).kmlData != null) {
                // LiveData.setValue must run on the main thread, which holds for a click listener.
                fragthis.isPlaybackDialogOpen.setValue(java.lang.Boolean.valueOf(true))
            } else {
                showFragmentToastMessage(fragthis, "kml_custom_data_error", true)
            }
        }

        /**
         * Method called when Start button pressed by Surveyor
         */
        private fun startPressed(
            fragthis: SurveyorFragment,
            it: View
        ) {
            fragthis.viewModel.onEvent(SurveyorEvents.OnStartButtonPressed)
        }

        /**
         * Method called when Stop button pressed by Surveyor
         */
        private fun stopPressed(
            fragthis: SurveyorFragment,
            it: View
        ) {
            fragthis.viewModel.onEvent(SurveyorEvents.OnStopButtonPressed)
        }

        private fun executeMapLayerChange(
            fragthis: SurveyorFragment,
            mapLayerItem: MapLayerItem,
            isSelected: Boolean
        ) {
            val logger = Ba.c_2.a
            logger.l("onExecuteAction")
            logger.e("Next Execution start :" + mapLayerItem.entityType.displayName() + ", isSelected: " + isSelected)
            fragthis.viewModel.onEvent(
                SurveyorEvents.TriggerMapLayerStateEvent(
                    fragthis.requireContext(), mapLayerItem, isSelected
                )
            )
        }

        private fun deleteMissingRoadCoordinate(fragthis: SurveyorFragment) {
            val manager = fragthis.polylineEditingManager
            try {
                val logger = Ba.c_2.a
                logger.l("delete point")
                logger.c(manager.points.toString())
                // This runs before dragAction or the preview change, so if a later step throws,
                // only this first UI state stays applied.
                manager.uiChangeListener?.applyUiState(
                    null, null, null, false, false, false, null
                )
                manager.dragAction = "Delete"
                manager.selectedMarker?.f()
                val i = manager.selectedIndex
                // segmentPoints is cleared so the preview holds exactly the two neighbours,
                // joining across the point being deleted.
                manager.segmentPoints.clear()
                // The bridge spans the neighbours at selectedIndex - 1 and + 1. For the first or
                // last point one neighbour is out of range, get throws, and the catch below logs
                // it after dragAction is already "Delete".
                manager.segmentPoints.add(manager.points.get(i - 1))
                manager.segmentPoints.add(manager.points.get(i + 1))
                manager.previewPolyline =
                    manager.googleMap.d(
                        PolylineOptions().apply {
                            c(
                                manager.segmentPoints
                            )
                            y = -16776961
                        })
                // The second UI state is applied only after the preview polyline exists.
                manager.uiChangeListener?.applyUiState(
                    null,
                    true,
                    true,
                    null,
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun deleteMissingRoad(fragthis: SurveyorFragment) {
            // Map drawables are removed before the lane survey sheet is hidden.
            fragthis.deleteMapDrawables()
            fragthis.binding.bottomsheetLaneSurveyControlBinding.root.setVisibility(View.GONE)
        }

        private fun finishFinalSubmit(fragthis: SurveyorFragment) {
            // The flag is cleared even when findNavController returns null and no navigation
            // follows.
            fragthis.viewModel.setFinalSubmitClicked(false)

            val navController = fragthis.findNavController()
            navController?.l()
        }

        private fun confirmFinalValidation(
            surveyorProgressData: CurrentSurveyorProgressData,
            fragthis: SurveyorFragment
        ) {
            // When the minimum is missed, view-only state is turned off. When it is met, sync
            // errors are observed before the sync event is sent. Either way the sync event carries
            // the same flag.
            if (!surveyorProgressData.minimumAchieved) {
                fragthis.setViewOnlyState(false)
            }

            if (surveyorProgressData.minimumAchieved) {
                fragthis.observeSyncDataError()
            }
            fragthis.viewModel.onEvent(
                SurveyorEvents.TriggerSyncDataEvent(
                    fragthis.requireContext(), surveyorProgressData.minimumAchieved
                )
            )
        }

        private fun cancelFinalValidation(fragthis: SurveyorFragment) {
            fragthis.setViewOnlyState(false)
        }

        private fun dismissDialog(
            myDialog: Dialog,
            it: View
        ) {
            myDialog.dismiss()
        }
    }

}
