/*
 * A bottom sheet holds the controls for recording a polygon from location tracking. These controls
 * cover choosing the main polygon or a sub polygon, one button whose label acts as Pause, Resume,
 * Start or Edit, and the Complete and Submit buttons. Its state lives in the parent fragment's
 * CreatePolygonViewModel, so flags such as activePolygon, polygonCurrentEvent and
 * continuePolygonCurrentStatus outlast each opening of the sheet, and onCreateView rebuilds the
 * buttons from them. Clicks write those flags, switch LocationService.isTracking and report to the
 * host through string keys passed to onButtonClicked. Completing writes the main coordinates to a
 * KML file through WorkManager, then the view model's polygonState flow drives the form check, the
 * status sheet or the network-failure layout. Submitting a sub polygon merges its points into a
 * per-id map, queues a file write and hands control back to the main polygon.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.presentation.tools.dialogManager.AppDialogManager
import com.dravibex.fiverse.databinding.BottomsheetPolygonControlBinding
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.LocationWarningBottomSheet
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonEvents
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.PolygonUIState
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonEvent
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.showSnackbar
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * The layout id goes to the superclass, but onCreateView inflates and returns its own binding. The
 * optional events listener is kept only for the lifetime of this instance.
 */
@AndroidEntryPoint
class PolygonControlBottomFragment(private val events: BottomSheetEventInterface? = null) :
    Hilt_PolygonControlBottomFragment(R.layout.bottomsheet_polygon_control) {
    /**
     * The map screen the sheet is shown from. A sheet re-created by the system (rotation, restore)
     * is given none and reports to that screen, its parent.
     */
    val bottomSheetEventInterface: BottomSheetEventInterface
        get() = events ?: requireParentFragment() as BottomSheetEventInterface
    /**
     * TAG is the fragment tag. When IS_ORDER_FINAL_SUBMIT is true in the arguments, the sheet
     * completes the polygon as soon as its view is built.
     */
    companion object {
        const val TAG = "PolygonControlBottomFragment"
        const val IS_ORDER_FINAL_SUBMIT = "FinalSubmit"
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: BottomsheetPolygonControlBinding
    /**
     * The view model is scoped to the parent fragment, so it is the same instance the map screen
     * uses, and its flags survive this sheet being dismissed. requireParentFragment throws if the
     * sheet is not shown as a child fragment.
     */
    val createPolygonViewModel: CreatePolygonViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Empty until onCreateView reads the stored order id.
     */
    private var orderId: String = ""
    private var appDialogManager: AppDialogManager? = null

    /**
     * Drops every observer this view lifecycle placed on completePolygonObserver, which includes
     * the one from observeCompletePolygon. Without this, a later false value would hide the
     * Complete button that the network-failure layout shows.
     */
    private fun removeObserver() {
        createPolygonViewModel.completePolygonObserver.removeObservers(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetPolygonControlBinding.inflate(layoutInflater)
        orderId = PersistenceManager(requireContext()).getOrderId()
        // The coroutine runs in the fragment's lifecycleScope, not the view's, and sets visibility
        // once the suspend lookup returns.
        if (createPolygonViewModel.subPolygonUiHide && createPolygonViewModel.activePolygon != "subPolygon") {
            // show the sub polygon list button only when sub polygons exist for this order
            lifecycleScope.launch {
                binding.showSubPolygon.isVisible =
                    createPolygonViewModel.getSubPolygonList(orderId).isNotEmpty()
            }
        }
        // The order matters. observeCompletePolygon must be registered before
        // buttonStateOnSheetOpen, so that the network-failure branch can remove it.
        // autoSubmitPolygonIfRequired runs before any observer exists. LiveData observers first
        // get their current values once the view reaches STARTED, which is after this method
        // returns, so they can override visibility set directly here.
        setupUI()
        handleClicks()
        autoSubmitPolygonIfRequired()
        observeCompletePolygon()
        observePolygonButtonState()
        observeLocationWarningPopup()
        observeSubmitPolygon()
        buttonStateOnSheetOpen()
        observeStates()
        return binding.root
    }

    private fun setupUI() {
        appDialogManager = AppDialogManager(requireContext(),this@PolygonControlBottomFragment)
    }

    /**
     * Example: with arguments containing FinalSubmit=true, the polygon is completed at once. With
     * no arguments, the safe call yields null, which is not equal to true, so nothing happens.
     */
    private fun autoSubmitPolygonIfRequired(){
        if(arguments?.getBoolean(IS_ORDER_FINAL_SUBMIT, false)==true){
            onCompletePolygonClick()
        }
    }

    /**
     * Two separate chains run here. The first colours the buttons for the active polygon. The
     * second picks the first matching case. Because START is tested first, an event of START with
     * resumeWarningBtnClicked true still shows Start. continuePolygonCurrentStatus is only read
     * when the event matches none of the listed strings, for example the empty event set after
     * submitting a sub polygon on a completed main polygon.
     */
    private fun buttonStateOnSheetOpen() {
        if (createPolygonViewModel.activePolygon == "mainPolygon") {
            manageActiveButtonColorState(binding.mainPolygonBtn, binding.subPolygonBtn)
            // Makes the main button unclickable while the main polygon is already active, so its
            // handler cannot reset the state again.
            createPolygonViewModel.mainPolygonButtonState.postValue(false)
        }
        // a sub polygon has been started
        else if (createPolygonViewModel.activePolygon == "subPolygon") {
            manageActiveButtonColorState(binding.subPolygonBtn, binding.mainPolygonBtn)
            createPolygonViewModel.subPolygonButtonState.postValue(false)
            createPolygonViewModel.mainPolygonButtonState.postValue(false)
            // Shown only while a sub polygon is active. submitSubPolygon hides it again.
            binding.cancelSubPolygonBtn.visibility = View.VISIBLE
        }
        // polygonCurrentEvent holds the action the button should offer next. "PAUSE" is stored
        // while tracking runs, and "RESUME" while it is stopped.
        if (createPolygonViewModel.polygonCurrentEvent == "START") {
            binding.pause.text = getString(R.string.start)
            binding.submit.isVisible = false
            createPolygonViewModel.mainPolygonButtonState.postValue(true)
            createPolygonViewModel.mainPolygonButtonState.postValue(true)
        } else if (createPolygonViewModel.resumeWarningBtnClicked == true || createPolygonViewModel.currentPolygonStatus == getString(R.string.resume)) {
            binding.pause.text = getString(R.string.resume)
            binding.submit.isVisible = false
            binding.complete.isVisible = false
        } else if (createPolygonViewModel.polygonCurrentEvent == "PAUSE") {
            binding.pause.text = getString(R.string.pause)
        } else if (createPolygonViewModel.polygonCurrentEvent == "RESUME") {
            binding.pause.text = getString(R.string.resume)
        } else if (createPolygonViewModel.polygonCurrentEvent == "COMPLETE") {
            showHideControlUI(true)
        } else if (createPolygonViewModel.polygonCurrentEvent == "NETWORK_FAIL_ON_COMPLETE") {
            // Shows the layout with only the Complete button. Pressing it then shows a snackbar
            // instead of checking the form.
            createPolygonViewModel.minimumCoordinateFetched = true
            removeObserver()
            showHideControlUIForNetworkFail()
        } else if (createPolygonViewModel.continuePolygonCurrentStatus != "") {
            when (createPolygonViewModel.continuePolygonCurrentStatus) {
                "saveAsDraft" -> {
                    binding.complete.isVisible = false
                    binding.submit.isVisible = false
                    binding.mainPolygonBtn.isEnabled = false
                    binding.pause.text = getString(R.string.edit)
                    createPolygonViewModel.subPolygonButtonState.postValue(true)
                }

                "mainPendingSubComplete" -> {
                    binding.complete.isVisible = false
                    binding.submit.isVisible = false
                    binding.pause.text = getString(R.string.resume)
                    createPolygonViewModel.subPolygonButtonState.postValue(true)
                }

                "subPolygonPending" -> {
                    binding.complete.isVisible = false
                    binding.submit.isVisible = false
                    binding.pause.text = getString(R.string.resume)
                }
            }
        }
    }

    /**
     * The answer does not come back here. It arrives as state.isFormFilled in
     * handlePolygonUiState, where "Yes" completes the polygon and any other value opens the form.
     */
    private fun checkFormFilledOrNot() {
        createPolygonViewModel.onEvent(
            CreatePolygonEvents.IsPolygonFormFilled(
                PersistenceManager(
                    requireContext()
                ).getOrderId()
            )
        )
    }

    private fun handleClicks() {
        // Cancels the sub polygon whose id is held in subPolygonCnt. startSubPolygonCreationByGps
        // sets that id.
        binding.cancelSubPolygonBtn.setOnClickListener {
            createPolygonViewModel.onEvent(
                SubPolygonEvent.CancelSubPolygonEvent(
                    createPolygonViewModel.subPolygonCnt
                )
            )
        }
        // Switching back to the main polygon stops tracking, clears the distance flag and hides
        // Complete until the view model posts true again. It sets the label to Resume, so the next
        // press goes through the location check. It also clears the continue status, so a reopened
        // sheet follows the event chain.
        binding.mainPolygonBtn.setOnClickListener {
            LocationService.isTracking.postValue(false)
            createPolygonViewModel.activePolygon = "mainPolygon"
            createPolygonViewModel.setDistanceGreaterThanRange(false)
            manageActiveButtonColorState(binding.mainPolygonBtn, binding.subPolygonBtn)
            createPolygonViewModel.subPolygonButtonState.postValue(true)
            createPolygonViewModel.mainPolygonButtonState.postValue(false)
            createPolygonViewModel.completePolygonObserver.postValue(false)
            binding.pause.text = getString(R.string.resume)
            createPolygonViewModel.polygonCurrentEvent = "RESUME"
            createPolygonViewModel.continuePolygonCurrentStatus = ""
        }
        // Tracking stops before the dialog opens. Only the dialog's choice decides whether a sub
        // polygon starts.
        binding.subPolygonBtn.setOnClickListener {
            //here we are starting the new subPolygon
            createPolygonViewModel.minimumCoordinateFetched = false
            LocationService.isTracking.postValue(false)
            showStartSubPolygonDialog()
        }
        binding.showSubPolygon.setOnClickListener {
            Timber.tag("showSubPolygon").e("check the jetpack compose")

            // The list sheet gets uiScreen=false and the order id. When its dialog listener fires,
            // this control sheet is dismissed.
            val fragment = SubPolygonBottomSheetFragment()
            val args = Bundle().apply {
                putBoolean("uiScreen", false)
                putString("orderId", orderId)
            }
            fragment.arguments = args
            fragment.setupDialogListener {
                dismiss()
            }
            fragment.show(
                childFragmentManager,
                SubPolygonBottomSheetFragment::class.java.simpleName
            )
        }
        // The action depends on the current label, compared against localized strings, so the
        // label set by buttonStateOnSheetOpen or by the sub polygon start acts as the state.
        // Example: a press on Pause changes the label to Resume with tracking off. A press on
        // Resume runs the location check and closes the sheet.
        binding.pause.setOnClickListener {
            // Every press marks the screen so that back press offers save-and-exit.
            createPolygonViewModel.setShowSaveNExitOnBackPress(true)
            LocationService.isTracking.postValue(false)
            Timber.tag("pause btn clicked").d(binding.pause.text.toString())
            if (binding.pause.text.toString() == getString(R.string.pause)) {
                binding.editButton.isEnabled = true
                binding.editButton.isClickable = true
                LocationService.isTracking.postValue(false)
                binding.pause.text = getString(R.string.resume)
                createPolygonViewModel.polygonCurrentEvent = "RESUME"
            } else if (binding.pause.text.toString() == getString(R.string.resume)) {
                // Only the main polygon checks its closing distance before resuming. The result is
                // passed to setDistanceGreaterThanRange negated.
                if(createPolygonViewModel.activePolygon=="mainPolygon"){
                    val isInRange = createPolygonViewModel.isCompletePolygonDistanceInRange()
                    createPolygonViewModel.setDistanceGreaterThanRange(!isInRange)
                }
                // LocationService.currentLocation may be null. That counts as out of range, and
                // the host is told "resumeBtn".
                checkUserLocationOnResume(
                    createPolygonViewModel.activePolygon,
                    LocationService.currentLocation
                )
                createPolygonViewModel.resumeWarningBtnClicked = false
                dismiss()
            } else if (binding.pause.text.toString() == getString(R.string.start)) {
                binding.editButton.isEnabled = true
                binding.editButton.isClickable = true
                showStartSubPolygonDialog()
            } else if (binding.pause.text.toString() == getString(R.string.edit)) {
                // The Edit label only comes from the saveAsDraft state, and pressing it completes
                // the polygon.
                onCompletePolygonClick()
            }
        }
        binding.complete.setOnClickListener {
            if (createPolygonViewModel.polygonCurrentEvent != "NETWORK_FAIL_ON_COMPLETE") {
                checkFormFilledOrNot()
            } else {
                showSnackbar("Minimum path not achieved to submit the polygon", false)
            }
        }
        // Setting subPolygonUiHide makes later sheets check for the sub polygon list button. The
        // submit work runs in a coroutine because submitSubPolygon is a suspend function.
        binding.submit.setOnClickListener {
            binding.showSubPolygon.isVisible = true
            createPolygonViewModel.subPolygonUiHide = true
            val orderId = PersistenceManager(requireContext()).getOrderId()
            LocationService.isTracking.postValue(false)
            lifecycleScope.launch {
                submitSubPolygon(orderId)
            }
        }
        // Editing is refused while the label reads Pause, that is, while the button offers to stop
        // tracking. Otherwise the host gets "editButton" and the sheet closes.
        binding.editButton.setOnClickListener {
            if (binding.pause.text == getString(R.string.pause)) {
                showSnackbar("Kindly Pause the polygon first", false)
            } else {
                bottomSheetEventInterface.onButtonClicked("editButton", true)
                dismiss()
            }

        }
    }

    /**
     * The active button gets the yellow tint and the other a muted tint. This only changes
     * appearance; clickability is set through the button-state LiveData.
     */
    private fun manageActiveButtonColorState(activeButton: Button, otherButton: Button) {
        activeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.fiverse_yellow_color)
        activeButton.setTextColor(requireContext().getColor(R.color.button_text_color))
        otherButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.black_25)
        otherButton.setTextColor(requireContext().getColor(R.color.gray_text_color_2))
    }

    /**
     * Example: true while activePolygon is "subPolygon" keeps Complete hidden. Only the main
     * polygon can be completed from this sheet.
     */
    private fun observeCompletePolygon() {
        createPolygonViewModel.completePolygonObserver.observe(viewLifecycleOwner) { isCompleteEnable ->
            if (isCompleteEnable) {
                binding.complete.isVisible = createPolygonViewModel.activePolygon == "mainPolygon"
            } else {
                binding.complete.isVisible = false
            }
        }
    }

    private fun observeLocationWarningPopup() {
        createPolygonViewModel.showLocationWarningPopup.observe(viewLifecycleOwner) { isThereIssue ->
            Timber.tag("showLocationWarningPopup").d(isThereIssue.toString())
            if (isThereIssue) {
                // Shown in this sheet's child fragment manager, so it closes when this sheet is
                // dismissed.
                LocationWarningBottomSheet(
                    bottomSheetEventInterface,
                    createPolygonViewModel
                ).show(childFragmentManager, "LocationWarningBottomSheet")
                // Shown once per warning; a sheet opened later must not show it again.
                createPolygonViewModel.showLocationWarningPopup.value = false
            }
        }
    }

    /**
     * Only clickable and focusable follow the LiveData; isEnabled is untouched, so a locked button
     * still looks enabled.
     */
    private fun observePolygonButtonState() {
        createPolygonViewModel.mainPolygonButtonState.observe(viewLifecycleOwner) {
            binding.mainPolygonBtn.isClickable = it
            binding.mainPolygonBtn.isFocusable = it
        }
        createPolygonViewModel.subPolygonButtonState.observe(viewLifecycleOwner) {
            binding.subPolygonBtn.isClickable = it
            binding.subPolygonBtn.isFocusable = it
        }
    }

    /**
     * Both collectors run in the fragment's lifecycleScope until it is destroyed. The first passes
     * this fragment to SubPolygonHideCollector. The second sends each state to
     * handlePolygonUiState.
     */
    private fun observeStates() {
        lifecycleScope.launch {
            createPolygonViewModel.subPolygonDetailsFilledState.collect(SubPolygonHideCollector(this@PolygonControlBottomFragment))
        }
        lifecycleScope.launch {
            createPolygonViewModel.polygonState.collectLatest { state ->
                handlePolygonUiState(state)
            }
        }
    }

    /**
     * Mirrors observeCompletePolygon. Submit is shown only when the value is true and a sub
     * polygon is active.
     */
    private fun observeSubmitPolygon() {
        createPolygonViewModel.submitSubPolygonObserver.observe(viewLifecycleOwner) { isSubmitEnable ->
            if (isSubmitEnable) {
                binding.submit.isVisible = createPolygonViewModel.activePolygon == "subPolygon"
            } else {
                binding.submit.isVisible = false
            }
        }
    }

    private fun showStartSubPolygonDialog() {
        // The dialog cannot be cancelled, so one of its two buttons must close it.
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.sub_polygon_start_dialog, null)
        dialog.setView(dialogView)
        dialog.setCancelable(false)

        dialogView.findViewById<MaterialButton>(R.id.resumeBtn).setOnClickListener {
            Timber.tag("showSubPolygon").e("check the jetpack compose")

            // Opens the sub polygon sheet without arguments. When its dialog listener fires, this
            // sheet is dismissed.
            val fragment = SubPolygonBottomSheetFragment()
            fragment.setupDialogListener {
                dismiss()
            }
            fragment.show(
                childFragmentManager,
                SubPolygonBottomSheetFragment::class.java.simpleName
            )
            dialog.dismiss()
        }
        // Declining returns to the main polygon. A saved draft keeps its Edit label and event.
        // Other states get the Resume label, so the next press runs the location check.
        dialogView.findViewById<MaterialButton>(R.id.dontResumeBtn).setOnClickListener {
            createPolygonViewModel.activePolygon = "mainPolygon"
            createPolygonViewModel.subPolygonButtonState.postValue(true)
            if (createPolygonViewModel.continuePolygonCurrentStatus != "saveAsDraft") {
                binding.pause.text = getString(R.string.resume)
                createPolygonViewModel.polygonCurrentEvent = "RESUME"
            }
            LocationService.isTracking.postValue(false)
            dismiss()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Starts a new sub polygon with a fresh id. It locks both polygon buttons, hides Submit,
     * clears the previous points and resets the distance and first-coordinate flags. Tracking
     * starts only in GPS tool mode. In other modes the label still becomes Pause and the event
     * "PAUSE". The draft updates run before the colour change and only touch state when a main
     * polygon is completed or a draft is pending.
     */
    fun startSubPolygonCreationByGps() {
        createPolygonViewModel.activePolygon = "subPolygon"
        createPolygonViewModel.subPolygonCnt = SubPolygonEntity.generateID()
        createPolygonViewModel.subPolygonButtonState.postValue(false)
        createPolygonViewModel.mainPolygonButtonState.postValue(false)
        createPolygonViewModel.submitSubPolygonObserver.postValue(false)
        createPolygonViewModel.setDistanceGreaterThanRange(false)
        createPolygonViewModel.setSubPolylineFirstCordFetched(false)
        createPolygonViewModel.subPolygonCoordinateList.clear()
        setSubPolygonStateOnSaveAsDraft(false)
        setContinuePolygonCurrentStateOnSaveAsDraft()
        manageActiveButtonColorState(binding.subPolygonBtn, binding.mainPolygonBtn)
        if (LocationService.currentToolMode == ToolMode.Gps) {
            LocationService.isTracking.postValue(true)
            createPolygonViewModel.setShowSaveNExitOnBackPress(true)
        }
        binding.pause.text = getString(R.string.pause)
        createPolygonViewModel.polygonCurrentEvent = "PAUSE"
    }

    /**
     * Checks whether the current location is close enough to the recorded coordinates of the active polygon
     * and notifies the listener whether tracking can resume.
     */
    fun checkUserLocationOnResume(activePolygon: String, currentLocation: Location?) {
        val isLocationInRange = when (activePolygon) {
            "mainPolygon" -> {
                checkLocationIsInRange(
                    currentLocation,
                    createPolygonViewModel.mainPolygonCoordinateList
                )
            }

            "subPolygon" -> {
                // A sub polygon with no points yet has nothing to compare against. The check falls
                // back to the main polygon and switches activePolygon to it.
                if (createPolygonViewModel.subPolygonCoordinateList.isNotEmpty()) {
                    checkLocationIsInRange(
                        currentLocation,
                        createPolygonViewModel.subPolygonCoordinateList
                    )
                } else {
                    createPolygonViewModel.activePolygon = "mainPolygon"
                    createPolygonViewModel.currentPolygonStatus = "RESUME"
                    checkLocationIsInRange(
                        currentLocation,
                        createPolygonViewModel.mainPolygonCoordinateList
                    )
                }
            }

            else -> {
                // Any other activePolygon value, including the empty string set by
                // completePolygon, counts as out of range.
                false
            }
        }

        // Out of range, the host gets "resumeBtn". In range, the host gets "insideResumeRange",
        // tracking restarts and the event becomes "PAUSE", so the button offers Pause next.
        if (!isLocationInRange) {
            bottomSheetEventInterface.onButtonClicked("resumeBtn", true)
        } else {
            bottomSheetEventInterface.onButtonClicked("insideResumeRange", true)
            createPolygonViewModel.resumeWarningBtnClicked = false
            LocationService.isTracking.postValue(true)
            createPolygonViewModel.polygonCurrentEvent = "PAUSE"
        }

    }

    /**
     * Measures the distance in metres from the current location to the last coordinate in the
     * set's iteration order. It returns true at 30 m or less. Example: 25.4 m gives true, 30.0 m
     * gives true and 31.2 m gives false. A null location or an empty set gives false without
     * measuring.
     */
    private fun checkLocationIsInRange(
        currPolyLocation: Location?,
        mainPolyCordList: MutableSet<LatLng>
    ): Boolean {
        if (currPolyLocation != null && mainPolyCordList.isNotEmpty()) {
            val distanceInCurrentAndFirstLocation =
                currPolyLocation.distanceTo(
                    Utility.toLocation(
                        mainPolyCordList.last()
                    )
                )
            Timber.d(" ref distance ${30.0f}")
            Timber.d("distance from current to ref $distanceInCurrentAndFirstLocation")
            return distanceInCurrentAndFirstLocation <= 30.0f
        }
        return false
    }

    /**
     * Example: a status of "saveAsDraft" becomes "subPolygonPending" and clears the edited-order
     * sync flag. Any other status is left unchanged.
     */
    private fun setContinuePolygonCurrentStateOnSaveAsDraft() {
        if (createPolygonViewModel.continuePolygonCurrentStatus == "saveAsDraft") {
            createPolygonViewModel.continuePolygonCurrentStatus =
                "subPolygonPending"
            createPolygonViewModel.setEditedOrderToBeSynced(false)
        }
    }

    /**
     * Writes isOrderToBeSync only when the main polygon is completed. Otherwise the flag keeps its
     * value.
     */
    private fun setSubPolygonStateOnSaveAsDraft(isOrderToBeSync: Boolean) {
        if (createPolygonViewModel.isMainPolygonCompleted()) {
            createPolygonViewModel.isOrderToBeSync = isOrderToBeSync
        }
    }

    /**
     * Clears activePolygon, makes the sheet non-cancellable, stops tracking and swaps the controls
     * for the loader. The KML file is at filesDir/<orderId>/<orderId>.kml. If it exists, the host
     * is told "completeBtn" at once. Otherwise a write of the main coordinates is queued, and the
     * result is watched.
     */
    fun completePolygon(){
        createPolygonViewModel.activePolygon = ""
        isCancelable = false
        createPolygonViewModel.polygonCurrentEvent = "COMPLETE"
        LocationService.isTracking.postValue(false)
        createPolygonViewModel.completePolygonObserver.postValue(false)
        showHideControlUI(true)
        val polygonDirectory =
            File(requireContext().filesDir, PersistenceManager(requireContext()).getOrderId())
        val fileName = PersistenceManager(requireContext()).getOrderId() + ".kml"
        val file = File(
            polygonDirectory, fileName
        )
        if (file.exists()) {
            bottomSheetEventInterface.onButtonClicked("completeBtn", true)
        } else {
            val coordinatesString = Utility.latLngSetToString(
                createPolygonViewModel.mainPolygonCoordinateList
            )
            val kmlRequest = Utility.enqueueCoordFileWork(
                coordinatesString,
                "main",
                0,
                "c",
                requireContext(),
                PersistenceManager(requireContext()).getOrderId()
            )
            // Observed with the fragment as lifecycle owner, so the callback stops when the
            // fragment is destroyed. Only SUCCEEDED and FAILED act; queued and running states are
            // ignored.
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(kmlRequest.id).observe(this) { workInfo ->
                    if (workInfo != null) {
                        when (workInfo.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                lifecycleScope.launch {
                                    bottomSheetEventInterface.onButtonClicked("completeBtn", true)
                                }
                            }

                            WorkInfo.State.FAILED -> {
                                showSnackbar(
                                    "fail to save coordinates. Try again",
                                    false
                                )
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Passing true hides every control and shows the progress bar with its message. Passing false
     * does the reverse.
     */
    private fun showHideControlUI(isHide: Boolean) {
        binding.pause.isVisible = !isHide
        binding.complete.isVisible = !isHide
        binding.submit.isVisible = !isHide
        binding.showSubPolygon.isVisible = !isHide
        binding.mainPolygonBtn.isVisible = !isHide
        binding.subPolygonBtn.isVisible = !isHide
        binding.editButton.isVisible = !isHide
        binding.resume.isVisible = !isHide
        binding.controlProgressBar.isVisible = isHide
        binding.tvLoaderMessage.isVisible = isHide
    }

    /**
     * Only Complete stays visible. The polygon buttons use isInvisible, so they keep their space
     * in the layout while hidden.
     */
    private fun showHideControlUIForNetworkFail() {
        binding.pause.isVisible = false
        binding.complete.isVisible = true
        binding.submit.isVisible = false
        binding.mainPolygonBtn.isInvisible = true
        binding.subPolygonBtn.isInvisible = true
        binding.editButton.isVisible = false
        binding.resume.isVisible = false
        binding.controlProgressBar.isVisible = false
        binding.tvLoaderMessage.isVisible = false
    }

    /**
     * Sets the status to "complete" before completePolygon runs. completePolygon sets the event
     * and hides the controls again itself.
     */
    fun onCompletePolygonClick() {
        createPolygonViewModel.currentPolygonStatus = "complete"
        createPolygonViewModel.polygonCurrentEvent = "COMPLETE"
        showHideControlUI(true)
        completePolygon()
    }

    /**
     * Each field is checked on its own, so a single state can show the loader, open a sheet and
     * switch to the failure layout together.
     */
    private fun handlePolygonUiState(state: PolygonUIState) {

        if (state.isLoading) {
            showHideControlUI(true)
        }

        // The status sheet goes to the activity's fragment manager so it outlives this sheet. It
        // opens only when the event is COMPLETE. Any response dismisses this sheet.
        state.polygonResponse?.let {
            Timber.tag("observeStates")
            Timber.d("check the polygon response: $it")
            if (createPolygonViewModel.polygonCurrentEvent == "COMPLETE") {
                val submitAttendanceBottomSheet = UpdateOrderStatusBottomsheet(createPolygonViewModel.isOrderFromReSubmitted)
                submitAttendanceBottomSheet.show(requireActivity().supportFragmentManager, "SubmitPolygonBottomSheet")
            }

            dismiss()

        }



        state.isFormFilled?.let {

            // Any value other than "Yes" shows a toast and opens the form on the activity's
            // fragment manager.
            if (it == "Yes") {

                completePolygon()
            } else {
                val message = getString(R.string.form_is_not_filled)
                showFragmentToastMessage(message, false)
                val formBottomSheet = FormBottomSheet(
                    createPolygonViewModel.orderDetail?.localityName,
                    createPolygonViewModel.isEditable, needCompetitor = true
                )
                formBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    ""
                )

            }
        }
        // A non-empty error stores NETWORK_FAIL_ON_COMPLETE, so a reopened sheet shows the failure
        // layout. It also makes the sheet cancellable again and passes the response code to the
        // unauthorized-token handler.
        if (state.error.isNotEmpty()) {
            createPolygonViewModel.polygonCurrentEvent="NETWORK_FAIL_ON_COMPLETE"
            isCancelable=true
            Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
            Routers.getUnAuthorizedToken().onUnAuthorizedToken(state.code)
            showHideControlUIForNetworkFail()
        }


    }

    /**
     * Name and remarks come from static fields on SubPolygonBottomSheetFragment. The order is
     * saved only when a name is set, and both fields are then cleared, so the next sub polygon
     * does not reuse them.
     */
    private suspend fun submitSubPolygon(orderId: String) {
        Timber.tag("submit")
        Timber.d("check the submit: ${SubPolygonBottomSheetFragment.subPolygonName}, ${SubPolygonBottomSheetFragment.subPolygonRemarks} ${createPolygonViewModel.subPolygonCnt}")
        Timber.tag("submit")
        Timber.d("check the subPolygonCoordinateList size: subPolygonCoordinateList: ${createPolygonViewModel.subPolygonCoordinateList.size}")
        createPolygonViewModel.subPolygonCoordinateList.forEach {
            Timber.tag("submit")
            Timber.d("check the subPolygonCoordinateList : subPolygonCoordinateList: $it")
        }

        if (SubPolygonBottomSheetFragment.subPolygonName.isNotEmpty()) {
            createPolygonViewModel.saveSubPolygonOrder(
                orderId,
                createPolygonViewModel.subPolygonCnt,
                SubPolygonBottomSheetFragment.subPolygonName,
                SubPolygonBottomSheetFragment.subPolygonRemarks
            )
            SubPolygonBottomSheetFragment.subPolygonName = ""
            SubPolygonBottomSheetFragment.subPolygonRemarks = ""

        }
        // Example: a map entry of {A, B} and a current list of {B, C} give {A, B, C}, in insertion
        // order.
        val existingSet = LinkedHashSet<LatLng>()
        createPolygonViewModel.subPolygonCoordinateMap[createPolygonViewModel.subPolygonCnt]?.let { existingSet.addAll(it) }
    // Add new items (automatically dedups)
        existingSet.addAll(createPolygonViewModel.subPolygonCoordinateList)
    // Store the merged set for the current key
        createPolygonViewModel.subPolygonCoordinateMap[createPolygonViewModel.subPolygonCnt] = existingSet

        Timber.tag("submit")
        Timber.d("check the subPolygonCoordinateMap: subPolygonCoordinateList: size: ${createPolygonViewModel.subPolygonCoordinateList.size}")
        // The file work receives only this session's list, while the map keeps the merged set. The
        // string is built before the list is cleared at the end.
        Utility.enqueueCoordFileWork(
            Utility.latLngSetToString(createPolygonViewModel.subPolygonCoordinateList),
            "sub",
            createPolygonViewModel.subPolygonCnt,
            "c",
            requireContext(),
            orderId
        )
        // Uses setValue rather than postValue, which needs the main thread. lifecycleScope runs on
        // the main dispatcher, so that holds here.
        createPolygonViewModel.submitSubPolygonObserver.value = false
        createPolygonViewModel.isDistanceGreaterThanRange = false
        createPolygonViewModel.mainPolygonButtonState.value = true
        createPolygonViewModel.subPolygonButtonState.value = true
        // With the main polygon completed, the status becomes "saveAsDraft" and the event is
        // cleared, so a reopened sheet reaches the draft branch and shows Edit. Otherwise the
        // event becomes "RESUME".
        if(createPolygonViewModel.isMainPolygonCompleted){
            createPolygonViewModel.continuePolygonCurrentStatus = "saveAsDraft"
            createPolygonViewModel.polygonCurrentEvent = ""
            setSubPolygonStateOnSaveAsDraft(true)
        }else{
            createPolygonViewModel.polygonCurrentEvent="RESUME"
        }
        createPolygonViewModel.activePolygon = "mainPolygon"
        binding.cancelSubPolygonBtn.visibility = View.GONE

        createPolygonViewModel.subPolygonCoordinateList.clear()
        dismiss()
    }
}


// The sheet sets and reads the polygon screen's flags through these calls.
private var CreatePolygonViewModel.minimumCoordinateFetched: Boolean
    get() = isMinimumCoordinateFetched
    set(value) { isMinimumCoordinateFetched = value }
/**
 * Each wrapper reads or writes a single view model property and computes nothing itself.
 */
private fun CreatePolygonViewModel.setDistanceGreaterThanRange(value: Boolean) { isDistanceGreaterThanRange = value }
private fun CreatePolygonViewModel.setShowSaveNExitOnBackPress(value: Boolean) { showSaveNExitOnBackPress = value }
private fun CreatePolygonViewModel.setSubPolylineFirstCordFetched(value: Boolean) { isSubPolylineFirstCordFetched = value }
private fun CreatePolygonViewModel.setEditedOrderToBeSynced(value: Boolean) { editedOrderToBeSynced = value }
/**
 * Returns the flag the view model last stored. No distance is measured here.
 */
private fun CreatePolygonViewModel.isCompletePolygonDistanceInRange() = isCompletePolygonDistanceInRange
private fun CreatePolygonViewModel.isMainPolygonCompleted() = isMainPolygonCompleted
