/*
 * Runs the surveyor map screen: it builds the map, its layers, filters and search, then starts and
 * clears one survey operation at a time, such as pole, FAT, manhole, road, restricted zone,
 * congested area or PD. onViewCreated hands off to setupUI, whose calls run in a fixed order:
 * navigation arguments and the view model fetch come first, and the map is set up before the calls
 * that read `map`. onContinueSurveyClicked starts an operation and then records it in
 * currentOperationType. clearOperationControl and clearPolyline undo the operation named in that
 * field, so they act on the previous operation when called from inside onContinueSurveyClicked.
 * The selected object's ID and position, the temporary road line and circle, and the accumulated
 * distance are fields shared across these paths.
 */
package com.dravibex.fiverse.surveyor.presentation

import A8.i
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.feature_search.presentation.SearchViewModel
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.MapUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

/**
 * Map, marker, polygon, polyline, bottom sheet, form and permission callbacks all arrive at this
 * one fragment. Several of these overrides have empty bodies, so those events cause no action
 * here.
 */
@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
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
    /**
     * Scoped to this fragment through viewModels. It supplies the user ID, the survey type, the
     * order ID, master-data validation values and the network data used throughout the class.
     */
    val viewModel by viewModels<SurveyorFragmentViewModel>()
    /**
     * Used only by the search view, which receives it in setupSearchView.
     */
    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Holds clearLaneSurveyTask. onDestroy removes that task from this handler, so a pending run
     * does not fire after the fragment is destroyed.
     */
    private val laneSurveyHandler = Handler()
    /**
     * Stays null until a task is assigned. onDestroy returns early when it is null, because there
     * is nothing to remove.
     */
    private var clearLaneSurveyTask: Runnable? = null
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * so setupUI can only run once the view exists.
     */
    lateinit var binding: FragmentSurveyorBinding
    private var checkInitializerSurvey = false
    private var isSurveyorUser: Boolean = false
    /**
     * Assigned in getSharedPreferences during setupUI, with a new instance each time the view is
     * created.
     */
    lateinit var persistenceManager: PersistenceManager
    /**
     * Created on first read from mapLayerController.getLayerManager(), so the controller must be
     * ready by then. showOperationControl reads it to find map objects by ID.
     */
    val mapLayerManager by lazy { this.mapLayerController.getLayerManager() }
    /**
     * setupUI calls setupGoogleMap before setMapUiSettings and setupSearchView, both of which read
     * this property. Moving them earlier would read it before it is assigned.
     */
    override lateinit var map: GoogleMap
    /**
     * The road line drawn for the current operation. clearPolyline removes it from the ROAD entity
     * and sets it back to null.
     */
    private var operationalRoadLine: Polyline? = null
    /**
     * The matching road circle, removed and set to null together with the line in clearPolyline.
     */
    private var operationalRoadCircle: Circle? = null
    private val operationalRoadMarkers: MutableList<Marker> = mutableListOf()
    /**
     * first is the first value of the MISSING_ROAD_ESTIMATE_WIDTH validation, second is the first
     * value of MISSING_ROAD_CIRCLE_RADIUS_MAX_TO_SURVEY_ROAD. The pair starts at (0.0, 0.0) and is
     * reloaded on every clearPolyline.
     */
    private var missingRoadValidationValue: Pair<Double, Double> = Pair(0.0, 0.0)
    /**
     * Non-null means a target position is chosen. The appCompatButton listener from
     * setupOnClickListener accepts either this value or a non-empty pdPointList. clearTarget
     * resets it.
     */
    private var selectedMapObjLatLng: LatLng? = null
    /**
     * Compared against the string form of a map item's d() in selectedLaneSurvey and
     * selectedRestrictedZone, and cleared together with the position in clearTarget.
     */
    private var selectedMapObjID: String? = null
    /**
     * Holds the active operation. clearOperationControl, cancelCongestedArea and onSaveButtonCLick
     * compare it against MutableLiveData.POLE, FAT, MANHOLE and the other constants.
     * onContinueSurveyClicked assigns it only after its per-operation work has finished.
     */
    private var currentOperationType: MutableLiveData = MutableLiveData()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentSurveyorBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All screen wiring happens here, after the view exists. savedInstanceState is not read,
        // so nothing is restored from it.
        setupUI()
    }
    //region Setup UI

    private fun setupUI() {
        // Runs first so the view model's initial fetch and the saved order ID are in place before
        // the listeners and the map are set up.
        getArgumentFromNavigation()
        // A survey is initialised only when the screen is opened for editing.
        if (!navArgs.isViewMode) {
            checkInitializerSurvey()
        }
        getSharedPreferences()
        // Registers this fragment on the controller before the filter collector starts calling
        // setBaseGoogleMapType and sortByEntityType.
        setupMapLayerController()
        setSurveyTypeUser()
        setupDefaultFilterItemChangeListener()
        // Must stay ahead of setMapUiSettings and setupSearchView, which read `map`.
        setupGoogleMap()
        setupMapLayerManager()
        setupActionControlOverlay()
        setMapUiSettings()
        setupMockCoordinatesFinished()
        setupSearchView()
        observeMarkerLocationUpdateState()
        setupOnBackPressed()
        setupOnClickListener()
        setUiData()
        setupGpsConnectionState()

        // In view mode the header's second button is hidden, the bottom sheet turns dark grey and
        // setViewOnlyState(true) locks the controls. This runs last, so it overrides anything the
        // earlier setup calls made visible.
        if (navArgs.isViewMode) {
            binding.surveyorLayoutHeaderBinding.button2.visibility = View.GONE
            binding.bottomsheetLaneSurveyControlBinding.bottomsheetOuterContainer.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.dark_gray)
            )
            setViewOnlyState(true)   // disables all toolbar + FAB buttons
        }
    }
    private fun getSharedPreferences(){
        // Needs the fragment to be attached, because requireContext throws otherwise.
        val sharePrefManager = PersistenceManager(requireContext())
        persistenceManager = sharePrefManager
    }
    private fun setupGpsConnectionState() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // false shows the no-GPS view and true removes it.
        viewModel.isGpsConnectionAvailable.observe(viewLifecycleOwner) {
            if (!it) {
                showNoGpsView()
            } else {
                removeNoGpsView()
            }
        }
    }
    private fun setupOnClickListener() {
        // This listener is replaced if handleClickPolygonTools later sets another one on the same
        // button.
        binding.appCompatButton.setOnClickListener {
            // Proceeds when either a selected position or at least one PD point exists. Otherwise
            // a non-cancelable error dialog is shown.
            if (selectedMapObjLatLng != null || !pdPointList.isNullOrEmpty()) {
                isPinActive = true
                showPDEntryBottomSheet()
                // The button is disabled and its text is emptied while the progress bar shows, so
                // a second tap cannot open the PD entry sheet again.
                binding.appCompatButton.isEnabled = false
                binding.progressBar2.visibility = View.VISIBLE
                binding.appCompatButton.text = ""
            } else {
                // Both cancelable flags are false, so only the Okay button closes this dialog.
                MessageDialog.Builder(requireContext())
                    .setTitle("Poly Line Error")
                    .setMessage(getString(R.string.manhole_no_polyline_show_error_message))
                    .setPositiveButtonLabel("Okay")
                    .setCancelOutside(false)
                    .setOnPositiveButtonClickedListener(MessageDialog.OnClickListener { dialog: MessageDialog ->
                        dialog.dismiss()
                    })
                    .setCancelable(false)
                    .showDialog()
            }
        }


    }
    //Removes road data from 'Restricted Zone'
    private fun clearNonEssentialData() {
        // Launched on Dispatchers.Main, so the body runs after the current main-thread work. In
        // clearOperationControl, clearTarget and the other calls that follow this one run first.
        CoroutineScope(Dispatchers.Main).launch {
            // The condition does not depend on the controller. The block runs only while a
            // restricted zone is held as selected.
            mapLayerController.takeIf {
                selectedRestrictedZonePolygon != null
            }?.let {
                // The held zone is put back into the controller cache, then unselected in the
                // editing manager, and then the field is cleared.
                selectedRestrictedZonePolygon?.let { alreadySelectedRestrictedZonePolygon ->
                    mapLayerController.addMapItemToCache(
                        alreadySelectedRestrictedZonePolygon
                    )
                    mapLayerController.getRestrictedZoneEditingManager()
                        ?.unSelect(alreadySelectedRestrictedZonePolygon)
                    // Put back once, so a later cancel does not cache it again.
                    selectedRestrictedZonePolygon = null
                }
            }

            // Runs whether or not a zone was selected, and removes every USER_DRIVEN
            // restricted-zone polygon for that source.
            mapLayerController.getMapLayers(
                LayerType.USER_DRIVEN, EntityType.RESTRICTED_ZONE, Source.FIBRE_AIRTEL
            )
                ?.filterIsInstance<Polygon>()?.takeIf { it.isNotEmpty() }
                ?.let { restrictedZonePolygons ->
                    mapLayerController.removeMapItems(restrictedZonePolygons)
                }
        }
    }
    //Removes road data from 'Lane Survey'
    private fun clearLaneSurveyOperationalData(deferredActionId: Int? = null) {
        // The list is built right away, but the removal happens later in the Main coroutine.
        val allRemovableLaneSurveyRoads = mapLayerController.getMapLayers(
            layerType = LayerType.LANE_SURVEY,
            entityType = EntityType.ROAD,
            currentUserSurveyType = viewModel.getCurrentUserSurveyType()
        )?.filterIsInstance<Polyline>()?.filter {
            // The elvis operator binds tighter than !in. With deferredActionId = 7, roads whose
            // d() equals 7 are kept on the map. With null, the exclusion list is empty and every
            // lane-survey road is removed.
            it.d() !in deferredActionId?.let { listOf(deferredActionId) } ?: emptyList()
        }

        CoroutineScope(Dispatchers.Main).launch {
            if (allRemovableLaneSurveyRoads?.isNotEmpty() == true) {
                // Removes the operational line and circle, and resets operation control, before
                // the lane roads are removed.
                clearPolyline()
                mapLayerController.removeMapItems(allRemovableLaneSurveyRoads)
            }
        }
    }
    private fun clearPolyline() {
        // The line and circle are removed separately, and each field is set to null only if it was
        // set.
        operationalRoadLine?.run {
            mapLayerController.removeMapItem<Polyline>(EntityType.ROAD, this)
            operationalRoadLine = null
        }
        operationalRoadCircle?.run {
            mapLayerController.removeMapItem<Circle>(EntityType.ROAD, this)
            operationalRoadCircle = null
        }
        // Reloaded from master data each time, so a change in the validation values takes effect
        // on the next operation.
        missingRoadValidationValue =
            viewModel.getMasterDataValidation(MasterDataIdentifier.MISSING_ROAD_ESTIMATE_WIDTH).first to viewModel.getMasterDataValidation(
                MasterDataIdentifier.MISSING_ROAD_CIRCLE_RADIUS_MAX_TO_SURVEY_ROAD
            ).first

        // Also clears the operation control. Because this happens before onContinueSurveyClicked
        // assigns currentOperationType, it clears the operation that was active before.
        clearOperationControl()
    }
    private fun setupActionControlOverlay() {
    }
    private fun setupPolylineEditingManager(mapFragment: SupportMapFragment) {
    }
    private fun setupPermissionTrackingManager(mapFragment: SupportMapFragment) {
    }
    private fun setupPolygonCreatingManager(mapFragment: SupportMapFragment) {
    }
    private fun setupSearchView() {
        // Passes null as the bottom sheet and reads `map`, which is why this must run after
        // setupGoogleMap.
        binding.searchView.setup(
            multiFlowViewModel = searchViewModel,
            currentUserId = viewModel.getCurrentUserID(),
            map = map,
            bottomSheet = null
        )
    }
    private fun setMapUiSettings(){
        map.r.apply {
            // The location button, my-location display, compass and zoom controls are all switched
            // off.
            isMyLocationButtonEnabled = false
            setShowMyLocation(false)
            setShowCompass(false)
            setShowZoomControls(false)
        }
    }
    private fun setupDefaultFilterItemChangeListener() {
        val onDefaultFilterChangeListener = viewModel.onDefaultFilterChangeListener
        lifecycleScope.launch {
            // collectLatest cancels the block still running for an older filter item when a new
            // one arrives, so only the latest item is applied.
            onDefaultFilterChangeListener.collectLatest { surveyorFilterItem ->
                val satelliteMapIcons = viewModel.getDefaultFilterItemValueByType(
                    DefaultFilterType.MAP_TYPE
                )?.filterIsInstance<SatelliteMapIcon>() ?: emptyList()

                // Uses the selected satellite icon's resource when there is one, and otherwise the
                // resource for the map's current mapType. If no icon has isSelected true, the base
                // map type stays at the current mode.
                val newMapTypeResId = satelliteMapIcons.find { it.isSelected }?.mipmapResId
                    ?: MapUtility.getCurrentMapModeResource(
                        requireContext(),
                        map.mapType
                    )

                // Runs for every filter item, before the per-type handling below.
                mapLayerController.setBaseGoogleMapType(newMapTypeResId)

                when (surveyorFilterItem) {
                    is SurveyorFilterItem.FilterAll -> {} //No specific operation
                    is SurveyorFilterItem.OnGeneralFilterChange -> {} //No specific operation
                    is SurveyorFilterItem.OnImportantPointFilterChange -> {}
                    is SurveyorFilterItem.OnSurveyProgressLayerChange -> {
                        // Shows or hides the survey-progress layer to match the item's isSelected.
                        mapLayerController.setSurveyProgressVisibility(surveyorFilterItem.isSelected)
                    }
                    is SurveyorFilterItem.OnNwLayerFilterChange -> {}


                    is SurveyorFilterItem.OnSurveyTypeFilterChange -> {
                        // Both branches re-sort the map layers by the item's selectedLayers.
                        if (surveyorFilterItem.satelliteMapIcons.any { mapIcon -> mapIcon.isSelected }) {
                            mapLayerController.sortByEntityType(
                                entityTypes = surveyorFilterItem.selectedLayers
                            )
                        } else {
                            mapLayerController.sortByEntityType(
                                entityTypes = surveyorFilterItem.selectedLayers,
                            )
                        }
                    }

                    is SurveyorFilterItem.OnUserLayerFilterChange -> {}
                }
            }
        }
    }
    private fun setupMapLayerController() {
        // The fragment itself is the state listener and the circle-click listener, which is why
        // onCircleClick and the map callbacks are overridden here.
        mapLayerController.setupMapStateListener(this)
        mapLayerController.setupCircleClickListener(this)
    }
    private fun setupOnBackPressed() {
        // The default back behaviour is replaced. Each press becomes an OnBackPressed event for
        // the view model, and the callback is dropped together with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onEvent(SurveyorEvents.OnBackPressed)
        }
    }
    private fun removeNoGpsView() {

    }
    private fun showNoGpsView() {

    }
    private fun getArgumentFromNavigation(){
        // A user ID of -1 becomes "0". An order ID that is null or -1 also becomes "0", so an
        // order ID of 42 gives "42" and a missing one gives "0".
        val userID = viewModel.getCurrentUserID().takeIf { it != -1 }?.toString() ?: "0"
        val surveyorOrderID = navArgs.orderID?.takeIf { it != -1}?.toString() ?: "0"
        // Fetches with these strings and then saves the order ID, which later calls read back
        // through getSurveyorOrderID.
        viewModel.initialFetch(surveyorOrderID, userID)
        viewModel.saveSurveyorOrderID(surveyorOrderID)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Sets the operation to NONE before the pending callbacks are removed.
        currentOperationType?.m(AddNwLayerType.NONE)
        // Stops a scheduled resetRunnable from touching binding after destruction.
        operationControlHandler.removeCallbacks(resetRunnable)
        // When clearLaneSurveyTask is null, `?: return` simply leaves onDestroy, because this is
        // its last statement.
        laneSurveyHandler.removeCallbacks(clearLaneSurveyTask ?: return)
    }
    override fun onSaveButtonCLick() {
        // Any operation other than POLE is titled "FAT", including manhole and every other type.
        val selectedPointFlowName = if (currentOperationType == MutableLiveData.POLE) "Pole" else "FAT"

        MessageDialog.Builder(requireActivity())
            .setTitle("$selectedPointFlowName Pin Location")
            .setMessage("Do you want to save this Pin Location?")
            .setPositiveButtonLabel("Save")
            .setNegativeButtonLabel("Cancel")
            .setCancelOutside(false)
            .setCancelable(false).setOnNegativeButtonClickedListener { dialog ->
                dialog.dismiss()
            }.setOnPositiveButtonClickedListener { dialog ->
                dialog.dismiss()
                // The dialog is dismissed before the save begins.
                onSavePinLocationButtonClick()
            }.showDialog()
    }
    override fun onCancelButtonClick() {
        MessageDialog.Builder(requireContext())
            .setTitle("Cancel")
            .setMessage("Are you sure you would like to cancel?")
            .setPositiveButtonLabel("Yes")
            .setNegativeButtonLabel("No")
            .setOnNegativeButtonClickedListener { messageDialog ->
                messageDialog.dismiss()
            }
            .setOnPositiveButtonClickedListener(MessageDialog.OnClickListener { dialog: MessageDialog? ->
                if (isPinLocationSaved) {
                    removeLastItemFromPDList {
                        maxDistance = 0.0
                    }
                }
                // Called right after removeLastItemFromPDList returns, without waiting for that
                // call's callback.
                removeCurrentOperationItem()
            })
            .setCancelable(false)
            .showDialog()
    }
    //region Lane Survey Control
    //User Control
    private fun clearTarget() {
        // The remember-target button is shown again once the target is cleared.
        showRememberTargetButton()
        selectedMapObjLatLng = null
        selectedMapObjID = null
        // Resets the selected-object data after both target fields are set to null.
        resetSelectedMapObjData()
    }
    private fun clearOperationControl() {
        // Marked CLEARED before any cleanup, so code triggered by the close-button click below
        // already sees the cleared state.
        curOperationControlState = OperationControlState.CLEARED

        binding.laneSurveyControls.closeButton.run {
            if (isEnabled) {
                // performClick runs the close button's listener synchronously, so its effects
                // happen before the cleanup that follows.
                performClick() // Click the close button if go back mode is active
            }
        }

        hideRememberTargetButton()

        when (currentOperationType) {
            // The point and area operations share a reset: after type-specific cleanup, the type
            // goes back to NONE and the bottom-sheet container is hidden.
            MutableLiveData.POLE, MutableLiveData.FAT, MutableLiveData.MANHOLE, MutableLiveData.RESTRICTED_ZONE, MutableLiveData.CONGESTED_AREA -> {

                when (currentOperationType) {
                    MutableLiveData.CONGESTED_AREA -> {
                        // Does nothing unless a congested-area centre pin exists.
                        cancelCongestedArea()
                    }

                    // A zone taken out of its layer for editing is put back and unselected.
                    MutableLiveData.RESTRICTED_ZONE -> {
                        // Puts the edited zone back, clears the target and distance, and hides the
                        // target button.
                        clearNonEssentialData()
                        clearTarget()
                        hideTargetButton()
                        clearDistance()
                    }

                    else -> {
                        clearTarget()
                        hideTargetButton()
                        clearDistance()
                    }
                }

                currentOperationType?.m(AddNwLayerType.NONE)
                binding.bottomsheetLaneSurveyControlBinding.containerConstraintLayout.visibility = View.GONE
                // The previous-operation view ID is cleared both on the container view and in
                // OPERATION_DATA, so neither still points at the finished operation.
                binding.bottomsheetLaneSurveyControlBinding.containerConstraintLayout.prevOperationByViewID =
                    None
                OPERATION_DATA.prevOperationByViewID = None
            }

            MutableLiveData.MISSING_ROAD -> {
                // A missing road also runs the restricted-zone cleanup before its own undo.
                clearNonEssentialData()
                clearTarget()
                undoMissingRoad()
            }

            // Road operations only clear the target; their lines are handled by clearPolyline and
            // clearLaneSurveyOperationalData.
            MutableLiveData.USER_DRIVEN_ROAD, MutableLiveData.LANE_SURVEY_ROAD -> {
                clearTarget()
            }

            else -> {
                clearTarget()
            }
        }
        // Runs for every operation type, including the else branch, so the buttons are always
        // re-enabled at the end.
        handleClearOperationControl()
    }
    private fun cancelCongestedArea() {
        // Both guards have to pass: the operation must be CONGESTED_AREA and a centre pin must
        // exist, or nothing is undone.
        if (currentOperationType != MutableLiveData.CONGESTED_AREA) return
        if (congestedAreaCenterPin == null) return
        // The centre pin is removed under the CENTER_PIN entity before the field is set to null
        // further down.
        mapLayerController.removeMapItem<Marker>(
            entityType = EntityType.CENTER_PIN, item = congestedAreaCenterPin!!
        )
        clearTarget()
        currentOperationType?.m(
            AddNwLayerType.NONE
        )
        mapIndoorSurvey.m(
            newMode = false
        )
        binding.bottomsheetLaneSurveyControlBinding.containerConstraintLayout.visibility = View.GONE
        binding.bottomsheetLaneSurveyControlBinding.containerConstraintLayout.prevOperationByViewID =
            None
        congestedAreaCenterPin = null
        hideTargetButton()
        hideService()
    }
    private fun handleClearOperationControl() {
        hideRememberTargetButton()

        // Re-enables the three FABs and hides the tagging overlay, so touches reach the screen
        // again.
        disableEnableAllContainer(isDisable = false, showTaggingOverlay = false)

        // Hides the operation card and disables the go-back container, which is the same view
        // state that resetRunnable sets.
        with(binding.bottomsheetLaneSurveyControlBinding.operationControlLayout) {
            laneSurveyOperationControlCard.visibility = View.GONE
            goBackModeContainer.isEnabled = false
            goBackModeContainer.isClickable = false
        }
    }
    private fun showOperationControl(mapObjID: String?) {

        mapLayerController.findMapItems(EntityType.POLE, LayerType.USER_DRIVEN)
        mapLayerController.findMapItems(EntityType.FAT, LayerType.USER_DRIVEN)
        mapLayerController.findMapItems(EntityType.MANHOLE, LayerType.USER_DRIVEN)

        // Marked SHOWN before the card is made visible.
        curOperationControlState = OperationControlState.SHOWN

        // The FABs are enabled, but showTaggingOverlay keeps its default of true, so the overlay
        // is shown and consumes touches.
        disableEnableAllContainer(isDisable = false)

        with(binding.bottomsheetLaneSurveyControlBinding.operationControlLayout) {
            laneSurveyOperationControlCard.visibility = View.VISIBLE
            goBackModeContainer.isEnabled = true
            goBackModeContainer.isClickable = true
            // Brings the card to the front, above the other views in its parent.
            bringToFront()
        }

        // If mapObjID is not null, highlight and focus the object and record it as selected.
        mapObjID?.let { nonNullMapObjId ->

            val mapObject = mapLayerManager.findMapObject(
                mapObjID, operationViewIDTypeMap[OPERATION_DATA.id]?.first
            )
            // The object's type comes from operationViewIDTypeMap for the current
            // OPERATION_DATA.id. If no object matches, the camera does not move.
            mapObject?.let { eachMapObjectNotNull ->
                eachMapObjectNotNull.i(5.0f)
                // Moves the camera to the object at MapDefinitions.POINT_ZOOM.
                map.animateTo(
                    eachMapObjectNotNull.d(),
                    MapDefinitions.POINT_ZOOM.toFloat()
                )
            }

            // The ID is recorded before the type lookup below. If no type is mapped, `?: return`
            // leaves after the ID has been added and before a type is added.
            selectedMapObjItemIDs.add(nonNullMapObjId)
            // Selects the object through disableSelectedObjectInteraction, using the same type key
            // and ID.
            disableSelectedObjectInteraction(
                map, operationViewIDTypeMap[OPERATION_DATA.id]?.first, nonNullMapObjId
            )
            selectedMapObjItemTypes.add(
                operationViewIDTypeMap[OPERATION_DATA.id]?.first ?: return
            )

        }
    }
    /**
     * Toggles the visibility of the "Go Back" button based on the selected operation editing state.
     */
    fun toggleGoBackButtonState(): Boolean {
        // With no edit state, "Done" is shown and the method returns false. With an edit state,
        // "Go Back" is shown and it returns true.
        return if (selectedOperationEditState == null) {
            // Show "Done" and "Undo" buttons
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.ivGoBackMode1.visibility =
                View.GONE
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.ivGoBackMode2.visibility =
                View.VISIBLE
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.boldMediumTextView.text =
                "Done"
            false
        } else {
            // Enable go back mode and show "Go Back" button
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.ivGoBackMode1.visibility =
                View.VISIBLE
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.ivGoBackMode2.visibility =
                View.GONE
            binding.bottomsheetLaneSurveyControlBinding.operationControlLayout.boldMediumTextView.text =
                "Go Back"
            true
        }
    }
    //Perform Operation
    private val operationControlHandler = Handler()
    /**
     * Summed in renderExistingGeoPoints and set back to 0.0 before each render and after a saved
     * PD pin is cancelled.
     */
    private var maxDistance = 0.0
    private var curOperationControlState = OperationControlState.CLEARED
    private var selectedOperationEditState: OperationEditState? = null
    /**
     * First closes and resets a visible search view, hides the container and pauses the survey.
     * Then it does the per-operation work and finally records the operation.
     */
    private fun onContinueSurveyClicked(operation: MutableLiveData) {
        if (binding.searchView.visibility == View.VISIBLE) {
            binding.searchView.reset(true)
            binding.searchView.visibility = View.GONE
        }
        binding.bottomsheetLaneSurveyControlBinding.containerConstraintLayout.visibility =
            View.GONE
        pauseSurvey()

        when (operation) {

            MutableLiveData.MANHOLE -> {
                binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.VISIBLE
                // clear polyline data
                clearPolyline()

                // This Main-dispatched fetch runs only after the current main-thread work, so
                // addManhole below runs first.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.getManholes()
                }

                viewModel.addManhole()
            }

            MutableLiveData.FAT -> {
                binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.VISIBLE

                // clear polyline data
                clearPolyline()

                // As with manholes, addFat runs before the FAT fetch body.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.getFats()
                }

                viewModel.addFat()

            }

            MutableLiveData.POLE -> {
                binding.bottomsheetLaneSurveyControlBinding.root.visibility = View.VISIBLE

                // clear polyline data
                clearPolyline()

                // As with manholes, addPole runs before the pole fetch body.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.getPoles()
                }

                viewModel.addPole()
            }

            MutableLiveData.LANE_SURVEY_ROAD -> {
                // All lane-survey roads are removed, with no deferred ID, before the selected road
                // is looked up.
                clearLaneSurveyOperationalData()
                onLaneSurveyRoad()
            }

            MutableLiveData.USER_DRIVEN_ROAD -> {
                // A user-driven survey starts with no target selected.
                clearTarget()
                startNormalSurvey()
            }

            MutableLiveData.MISSING_ROAD -> {
                onMissingRoad()
            }

            MutableLiveData.RESTRICTED_ZONE -> {
                onRestrictedZone()
            }

            MutableLiveData.CONGESTED_AREA -> {
                // The congested-area state is set right away, while the layer cleanup below
                // happens later on Main.
                viewModel.setCongestedAreaState(true)

                CoroutineScope(Dispatchers.Main).launch {

                    // The layers are cleared only when clearCandidate is true: previous network
                    // markers, user-driven restricted zones, congested circles and centre pins.
                    mapLayerController.takeIf { clearCandidate }?.let {
                        removeNetworkLayer(
                            currentUserSurveyType = viewModel?.getCurrentUserSurveyType()
                        )
                        mapLayerController.getMapLayers(
                                LayerType.USER_DRIVEN,
                                EntityType.RESTRICTED_ZONE,
                                viewModel.getCurrentUserSurveyType()
                            )?.filterIsInstance<Polygon>()?.takeIf { it.isNotEmpty() }
                            ?.let { restrictedZonePolygons ->
                                mapLayerController.removeMapItems(restrictedZonePolygons)
                            }
                        mapLayerController.getMapLayers(
                                LayerType.USER_DRIVEN,
                                EntityType.CONGESTED_AREA,
                                viewModel.getCurrentUserSurveyType()
                            )?.filterIsInstance<Circle>()?.takeIf { it.isNotEmpty() }
                            ?.let { congestedCircles ->
                                mapLayerController.removeMapItems(congestedCircles.toList())
                            }
                        mapLayerController.getMapLayers(
                                entityType = EntityType.CENTER_PIN,
                                currentUserSurveyType = viewModel.getCurrentUserSurveyType()
                            )?.filterIsInstance<Marker>()
                            ?.takeIf { it.isNotEmpty() }?.let { centerMarker ->
                                mapLayerController.removeMapItems(centerMarker.toList())
                            }
                    }
                    // Called after the cleanup block, whether or not that block ran.
                    mapIndoorSurvey.m(newMode = true)
                }

            }

            MutableLiveData.PD -> {
                clearPolyline()
                // Earlier operations are cleared in the view model before PD creation starts.
                viewModel.clearOperations()
                onCreatePDClicked()
            }

            else -> {}
        }
        hideTargetButton()
        // Assigned only after the per-operation work above, so every clear call inside that work
        // still sees the previous operation.
        currentOperationType = operation
        // Removes any pending resetRunnable, so it cannot hide the card of the operation that has
        // just started.
        operationControlHandler.removeCallbacks(resetRunnable)

        // Runs in a new standalone scope on Dispatchers.IO, not bound to the fragment lifecycle,
        // using the saved order ID and the current survey type's entity type.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.getNetworkData(
                surveyor_order_id = viewModel.getSurveyorOrderID(),
                surveyTypeId = viewModel.getCurrentUserSurveyType().getEntityType()
            )
        }
    }
    private fun removeNetworkLayer(currentUserSurveyType: SurveyType?) {
        // Covers seven network entity types in six previously-surveyed layers. Only the Marker
        // items found there are removed.
        val networkLayerTypes = listOf(
            EntityType.POLE,
            EntityType.FAT,
            EntityType.MARKETING_FAT,
            EntityType.MANHOLE,
            EntityType.HANDHOLE,
            EntityType.STRUCTURE,
            EntityType.ENCLOSURE
        )
        val networkLayerObjects = EnumSet.of(
            LayerType.PREVIOUSLY_SURVEYED_NETWORK,
            LayerType.PREVIOUSLY_SURVEYED_NETWORK_APPROVED_UNVERIFIED,
            LayerType.PREVIOUSLY_SURVEYED_NETWORK_APPROVED_VERIFIED,
            LayerType.PREVIOUSLY_SURVEYED_NETWORK_PENDING,
            LayerType.PREVIOUSLY_SURVEYED_NETWORK_REJECTED,
            LayerType.PREVIOUSLY_SURVEYED_NETWORK_VERIFIED_TOO_OTHER_ORDER_ID
        )
        mapLayerController.getMapLayers(networkLayerTypes, networkLayerObjects, currentUserSurveyType)
            ?.filterIsInstance<Marker>()?.takeIf { it.isNotEmpty() }
            ?.let { networkLayerMarkers ->
                mapLayerController.removeMapItems(networkLayerMarkers)
            }
    }
    fun showTaggingOverlay(show: Boolean) {
        if (show) {
            binding.taggingOverlay.visibility = View.VISIBLE
            // The touch listener returns true, so the overlay consumes every touch and the views
            // under it receive none.
            binding.taggingOverlay.setOnTouchListener { _, _ -> true }
        } else {
            binding.taggingOverlay.visibility = View.GONE
            // Removing the listener lets touches pass through again.
            binding.taggingOverlay.setOnTouchListener(null)
        }
    }
    private fun disableEnableAllContainer(
        isDisable: Boolean, showTaggingOverlay: Boolean = true
    ) {
        // FABs 13, 14 and 7 are switched together; isDisable = true turns both clickable and
        // enabled off.
        with(binding.floatingActionButton13) {
            isClickable = !isDisable
            isEnabled = !isDisable
        }

        with(binding.floatingActionButton14) {
            isClickable = !isDisable
            isEnabled = !isDisable
        }

        with(binding.floatingActionButton7) {
            isClickable = !isDisable
            isEnabled = !isDisable
        }

        // Shows the overlay by default. Callers pass false to keep it hidden.
        showTaggingOverlay(show = showTaggingOverlay)
    }
    /**
     * Posted to operationControlHandler. It hides the operation card and disables go-back without
     * re-enabling the FABs, unlike handleClearOperationControl.
     */
    private val resetRunnable = Runnable {
        with(binding.bottomsheetLaneSurveyControlBinding.operationControlLayout) {
            laneSurveyOperationControlCard.visibility = View.GONE
            goBackModeContainer.isEnabled = false
            goBackModeContainer.isClickable = false
        }


    }
    //endregion

    //region Lane Survey Road
    private var prevForwardDistance: Double = 0.0
    /**
     * Selects the lane survey road matching the selected map object.
     */
    private fun onLaneSurveyRoad() {
        val selectedLaneSurveyRoad =
            selectedMapObjID?.let { mapObjID -> selectedLaneSurvey() }

    }
    /**
     * Returns the selected lane survey road polyline, or null if not found
     */
    private fun selectedLaneSurvey(): Polyline? {
        // Returns the first lane-survey road for the current survey type whose d() string equals
        // selectedMapObjID. It returns null when there is no match, no layer, or no selected ID.
        return mapLayerController.findMapItems(
                entityType = EntityType.ROAD,
                layerType = LayerType.LANE_SURVEY,
                currentUserSurveyType = viewModel.getCurrentUserSurveyType()
            )
            ?.firstOrNull { it.d().toString() == selectedMapObjID }
    }
    //endregion

    //region Lane Survey Distance
    /* Resets the distance display for the given source. */
    fun setupDistanceObserver_onSearchView(
        source: LiveData<Distance>
    ) {

        // Resets the forward distance before the distance text is cleared.
        prevForwardDistance = 0.0
        // Clear any existing distance text
        binding.tvDistance.text = ""
    }
    //endregion
    /**
     * Renders existing pole/marker geo points that fall within the polygon bounds.
     */
    fun renderExistingGeoPoints(csvAdapterList: List<CsvTabModelAdapter>) {
        // An empty list returns before anything is cleared, so the map keeps its current items.
        if (csvAdapterList.isEmpty()) return
        clearPolyline()
        // The whole controller is cleared, after the operational line and circle have been
        // removed.
        mapLayerController.clear()
        val poleFeature = csvAdapterList.find { it.internalId == InternalIDCsv.POLE_ID }

        val fatFeature = csvAdapterList.find { it.internalId == InternalIDCsv.FAT_ID }

        // The distance is summed from zero on each render.
        maxDistance = 0.0

        val polylineItems = mapLayerController.getMapLayers(
            EntityType.POLYGON, LayerType.AIRTEL_ASSET, viewModel.getCurrentUserSurveyType()
        )
        polylineItems?.filterIsInstance<Polygon>()

        // Only POLE_ID and FAT_ID rows become markers. Only poles get an icon, an anchor and a
        // style, and other rows are dropped by mapNotNull.
        csvAdapterList.mapNotNull { csvEntry ->
            when (csvEntry.markerType) {
                InternalIDCsv.POLE_ID, InternalIDCsv.FAT_ID -> {
                    csvEntry.geoPoint.toLatLng().d(
                        title = null,
                        iconId = when (csvEntry.markerType) {
                            InternalIDCsv.POLE_ID -> R.drawable.ic_pole
                            else -> null
                        },
                        anchor = when (csvEntry.markerType) {
                            InternalIDCsv.POLE_ID -> Anchor.g

                            InternalIDCsv.FAT_ID -> null
                            else -> null
                        },
                        iconStyleType = when (csvEntry.markerType) {
                            InternalIDCsv.POLE_ID -> IconStyleType.CENTER_START_POLE
                            else -> null
                        },
                        isDraggable = false,
                        userID = viewModel.getCurrentUserID()
                    )
                }

                else -> {
                    null
                }
            }
        }.forEachIndexed { index, marker ->

            if (marker == null) return@forEachIndexed
            // Indexes count only the markers kept by mapNotNull. If the first marker is outside
            // the first asset polygon, it is removed from the POLYGON layer and skipped.
            if (index == 0 && polylineItems?.firstOrNull()?.contains(marker.k())
                    ?.not() == true
            ) {
                mapLayerController.removeMapItem<Marker>(
                    LayerType.POLYGON, marker
                )
                return@forEachIndexed
            }
            // Each remaining marker, FAT rows included, is added under the POLE entity.
            addMapItem(entityType = EntityType.POLE, item = marker)
            // The previous marker is looked up among USER_DRIVEN poles ordered by creation time.
            val previousMarkerItem = mapLayerController.findMapItems(
                    entityType = EntityType.POLE, layerType = LayerType.USER_DRIVEN
                )?.sortedBy { it.getCreatedAt() }?.d(index - 1)?.k()

            if (previousMarkerItem != null) {
                // When a previous marker is found, the distance from markerList's second-to-last
                // entry to it is added to maxDistance. This happens before the current marker is
                // appended.
                val distance = markerList.d(markerList.size - 2) distanceTo previousMarkerItem
                maxDistance += distance
            }
            markerList.add(marker)
        }

        // A separate draggable FAT marker is created only when the list has both a pole row and a
        // FAT row.
        if (poleFeature != null && fatFeature != null) {
            fatFeature.geoPoint
        } else {
            null
        }.also { fatLatLng ->
            if (fatLatLng != null) {
                val fatMarker = fatLatLng.d(
                    title = null,
                    iconId = null,
                    anchor = null,
                    iconStyleType = null,
                    isDraggable = true,
                    userID = viewModel.getCurrentUserID()
                )
                fatMarker?.let {
                    // The marker goes to the view model only if it was created.
                    viewModel.addFatLocation(fatMarker)
                }
            }
        }
    }
    //region Restricted Zone Interaction
    private var selectedRestrictedZonePolygon: Polygon? = null
    private fun onRestrictedZone() {
        // Earlier operations are cleared, and the previous selection is dropped before a new zone
        // is looked up.
        viewModel.clearOperations()
        selectedRestrictedZonePolygon = null

        // Only when the asset restricted zones are visible are they hidden and then removed from
        // the map.
        if (mapLayerController.isEntityVisible(
                EntityType.RESTRICTED_ZONE, LayerType.AIRTEL_ASSET
            ) == true
        ) {
            val restrictedZonePolyItems = mapLayerController.getMapLayers(
                EntityType.RESTRICTED_ZONE,
                LayerType.AIRTEL_ASSET,
                viewModel.getCurrentUserSurveyType()
            )?.filterIsInstance<Polygon>() ?: emptyList()

            mapLayerController.hideMapItemsByType(
                EntityType.RESTRICTED_ZONE,
                LayerType.AIRTEL_ASSET
            )

            mapLayerController.removeMapItems(restrictedZonePolyItems)
        }

        // If the selected ID matches a user-driven zone, that zone is removed from its layer and
        // selected in the editing manager. A later clear must therefore put it back.
        selectedRestrictedZonePolygon =
            selectedRestrictedZone()?.also { foundRestrictedZonePolygon ->

                mapLayerController.removeMapItem<Polygon>(
                    entityType = EntityType.RESTRICTED_ZONE,
                    item = foundRestrictedZonePolygon
                )

                mapLayerController.getRestrictedZoneEditingManager()
                    ?.selectPolygon(polygon = foundRestrictedZonePolygon)
            }

    }
    /**
     * Looks up the USER_DRIVEN restricted zone whose d() string equals selectedMapObjID. It
     * returns null when there is none.
     */
    private fun selectedRestrictedZone(): Polygon? {
        val restrictedZonePolygons = mapLayerController.findMapItems(
                EntityType.RESTRICTED_ZONE, LayerType.USER_DRIVEN
            )?.takeIf {
                it.isEmpty()
            } ?: mapLayerController.findMapItems(
                EntityType.RESTRICTED_ZONE, LayerType.USER_DRIVEN
            )

        return restrictedZonePolygons?.find { it.d().toString() == selectedMapObjID }
    }
    //endregion

    override fun onFragmentShow() {
        Timber.d("onFragmentShow()")

        // Snap changes on the lane-survey roads are undone before the user-driven road changes,
        // and this is done every time the fragment is shown.
        undoSnapChangesD(
            polylines = mapLayerController.findMapItems(
                entityType = EntityType.ROAD,
                layerType = LayerType.LANE_SURVEY,
                currentUserSurveyType = viewModel.getCurrentUserSurveyType()
            )?.toList() ?: emptyList())

        undoPreviouslySelectedUserDrivenRoadChanges()

        // The snackbar appears only while the view exists.
        view?.let {
            Snackbar.make(
                it, getString(R.string.data_upload_from_db_after_desync), Snackbar.LENGTH_LONG
            ).show()
        }
        LocationService.isCoordinatesFinished.j(false)
        LocationService.mockUpdateLocation.j(null)
        LocationService.mockManagerStateFlow.j(null)
        LocationService.locationCallbackStateFlow.j(null)
        updateLocationFlowRunning = false
        // The refetch is dispatched on Main, so it runs after doOnStart, scheduleImageSync,
        // checkAndResumeSurvey and the road restore below.
        CoroutineScope(Dispatchers.Main).launch {
            val userId = viewModel.getCurrentUserID()
            viewModel.initialFetch(surveyorOrderID = viewModel.getSurveyorOrderID(), userID = userId)
        }
        doOnStart()
        scheduleImageSync()
        checkAndResumeSurvey()
        restoreLaneSurveyRoadsToUserDrivenRoads()
    }
    override fun onFragmentHide() {
        Timber.d("onFragmentHide()")
        // The same undo steps as onFragmentShow run on hide, followed by a refetch.
        undoSnapChangesD(
            mapLayerController.findMapItems(
                entityType = EntityType.ROAD,
                layerType = LayerType.LANE_SURVEY,
                currentUserSurveyType = viewModel.getCurrentUserSurveyType()
            )?.toList() ?: emptyList()
        )

        undoPreviouslySelectedUserDrivenRoadChanges()
        CoroutineScope(Dispatchers.Main).launch {
            val userId = viewModel.getCurrentUserID()
            viewModel.initialFetch(surveyorOrderID = viewModel.getSurveyorOrderID(), userID = userId)
        }
    }
    override fun onMapClicked(latLng: LatLng) {
    }
    override fun onMapLongClicked(latLng: LatLng) {
    }
    /**
     * Always reads false; assigned values are ignored.
     */
    override var isPolygonActive: Boolean
        get() = false
        set(value) {}
    override fun onCircleClick(circle: Circle) {
    }
    override fun onFragmentClick(index: Int, parentViewId: Int, pos: Int) {
    }
    override fun onSaveBtnClick(feature: CoreEntity, geoPointLatLng: LatLng?) {
    }
    override fun onMarkerPositionChanged(
        marker: Marker,
        prevLatLng: LatLng,
        newLatLng: LatLng
    ){}
    override fun onMarkerDragStart(marker: Marker) {
    }
    override fun onMarkerDragCompleted(
        marker: Marker, oldLatLng: LatLng, newLatLng: LatLng, needToSwapToRoad: Boolean
    ) {
    }
    override fun onMapReady() {
    }
    override fun onStopRoadSurveyButtonClicked() {

    }
    override fun onNextButtonClickBottomSheet(
        currentStep: SaveFormActionButtonType,
        enclosureFields: EnclosureFields?,
        structureFields: StructureFields?,
        poleDetails: PoleDetails?,
        poleMarkerId: String?,
        poleLatLng: LatLng?,
        fatDetails: FatDetails?,
        fatID: String?,
        centerStartLatLng: LatLng?,
        centerEndLatLng: LatLng?,
        handHoleFields: HandoleFields?,
    ) {
    }
    override fun setCurrentStep(currentStep: SaveFormActionButtonType) {
    }
    /**
     * This and the other lifecycle overrides only add logging after calling super.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("SurveyorFragment onPause() called")
    }
    override fun onStart() {
        super.onStart()
        Timber.d("SurveyorFragment onStart() called")
    }
    override fun onResume() {
        super.onResume()
        Timber.d("SurveyorFragment onResume() called")

    }
    override fun onStop() {
        super.onStop()
        Timber.d("SurveyorFragment onStop() called")
    }
    override fun onPermissionStateChange(permissionState: PermissionState) {

    }
    override fun onDragCompleted(
        polygon: Polygon,
        oldLatLng: List<LatLng>,
        newLatLng: List<LatLng>,
        isRemoved: Boolean
    ) {
    }
    override fun onDragStart(
        polygon: Polygon, vertexIndex: Int, oldPolygonLatLng: List<LatLng>
    ) {
    }
    override fun onMarkerMovementEnd(
        marker: Marker,
        oldPosition: LatLng,
        newPosition: LatLng
    ) {
    }

    private fun collectState() {
        lifecycleScope.launch {
            val state = viewModel.state
            // Collects with viewLifecycleOwner through launchAndCollect. A loading state takes
            // priority, so an authentication time is ignored while isLoading is true.
            viewLifecycleOwner.launchAndCollect(state) { uiState ->
                when {
                    uiState.isLoading -> Unit
                    uiState.authenticationTime != null -> {
                        // The time is set before authInit is called.
                        navigationAuthenticator.setAuthenticationTime(uiState.authenticationTime)
                        navigationAuthenticator.authInit()
                    }
                }
            }
        }
    }


    // Polygon drawing tool buttons of the polygon screen, through SurveyorEvents no view model handles
    private fun handleClickPolygonTools() {
        binding.surveyorLayoutHeaderBinding.btnMenu.setOnClickListener {
        }
        // A successful boundary save asks for sub-polygons and shows FAB 13, which is the
        // building-save button.
        setSafeClickListener(binding.floatingActionButton7) {
            viewModel.onEvent(
                SurveyorEvents.SaveDrawnPolygon(
                    title = "Boundary Polygon",
                    onPolygonSaveSuccess = {
                        viewModel.onEvent(SurveyorEvents.GetSubPolygonEvent)
                        binding.floatingActionButton13.visibility = View.VISIBLE
                    },
                    routeEnable = false
                )
            )
        }
        // FAB 13 hides itself as soon as the event is sent, without waiting for the save result.
        setSafeClickListener(binding.floatingActionButton13) {
            viewModel.onEvent(
                SurveyorEvents.SaveDrawBuildingPolygon(
                    onPolygonSaveSuccess = {

                    }
                )
            )
            // Reset button visibility
            binding.floatingActionButton13.visibility = View.GONE
        }
        binding.surveyorLayoutHeaderBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        setSafeClickListener(binding.floatingActionButton12) {
            // Drawing is refused when a BUILDING layer already exists in the POLYGON layer type.
            if (mapLayerController.getLayer(
                    EntityType.BUILDING,
                    LayerType.POLYGON,
                    true
                ) != null
            ) {
                showFragmentToastMessage("This area has polygon, So cannot draw here")
                return@setSafeClickListener
            }
            viewModel.onEvent(SurveyorEvents.CreateBuildingPolygonEvent())
            // NODATAINSERTED starts drawing. The flag is true when there is no draft and false
            // when a draft exists.
            if (polygonCreatingManager.getState() == PolygonCreatingManager.State.NODATAINSERTED) {
                if (!polygonCreatingManager.isPolygonDraft()) {
                    polygonCreatingManager.startPolygonDrawingOrDraft(true)
                    // Hide the button when drawing starts
                    binding.floatingActionButton13.visibility = View.GONE
                } else {
                    polygonCreatingManager.startPolygonDrawingOrDraft(false)
                }
            }
            // The state is read again after the block above, so a start that leaves the manager in
            // DRAFT is finished within the same click. PolygonDrawnForBuilding is sent only if
            // finishPolygon leaves it in DRAWING.
            if (polygonCreatingManager.getState() == PolygonCreatingManager.State.DRAFT) {
                polygonCreatingManager.finishPolygon()
                if (polygonCreatingManager.getState() == PolygonCreatingManager.State.DRAWING) {
                    viewModel.onEvent(SurveyorEvents.PolygonDrawnForBuilding)
                }
                // Hide the button when drawing finishes
                binding.floatingActionButton13.visibility = View.GONE
            }
        }
        setSafeClickListener(binding.floatingActionButton2) {
            polyLineDrawingManager.handlePolyLinePolygonButtonClick(this)
        }
        setSafeClickListener(binding.appCompatButton2) {
            viewModel.onEvent(SurveyorEvents.SaveData)
        }
        setSafeClickListener(binding.floatingActionButton) {
            viewModel.onEvent(SurveyorEvents.ShowTools)
        }
        setSafeClickListener(binding.imageView2) {
            viewModel.onEvent(SurveyorEvents.HidePolygonEvent)
        }

        setSafeClickListener(binding.imageView3) {
            viewModel.onEvent(SurveyorEvents.HideDrawingToolsEvent)
        }



        binding.floatingActionButton8.setOnClickListener {
            polygonCreatingManager.clearPolygon()
        }
        // Replaces the PD listener set in setupOnClickListener, so after this runs the button
        // sends ClosePolygonEvent instead.
        binding.appCompatButton.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ClosePolygonEvent)
        }
        setSafeClickListener(binding.appCompatButton3) {
            viewModel.onEvent(SurveyorEvents.FlyToGpsLocation)
        }
        binding.floatingActionButton17.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ShowBoundaryPolygon)
        }
        binding.floatingActionButton10.setOnClickListener {
            polyLineDrawingManager.dropPoint(true)
        }
        binding.floatingActionButton11.setOnClickListener {
            polyLineDrawingManager.stopDrawing()
        }
        binding.imageView.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.BackOverRoute)
        }
        binding.imageView4.setOnClickListener {
            viewModel.onEvent(SurveyorEvents.ForwardOverRoute)
        }

        // Both listener arguments are ignored. Each toggle, on or off, sends the same
        // SnapToRoadSwitch event.
        binding.snapToRoadSwitchMenuBinding.switchSnapToRoad.setOnCheckedChangeListener { _, _ ->
            viewModel.onEvent(SurveyorEvents.SnapToRoadSwitch)
        }
    }

    private fun handleClick16One(v : View){
        // The loading state is shown and the view is locked before the resubmission starts.
        setLoadingState(true)
        setViewOnlyState()
        // Runs in the view lifecycle scope, so the resubmission is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            handleClick16OneReSubmitSurvey()
        }
    }

    // Stored options of the switch, closure, splitter, pit and cable markers, which the surveyor map draws no layer for
    private fun updateStoredMarkerOption(marker: Marker, markerKey: String) {
            val entityType = markerKey.toEntityType()
            val layerType = markerKey.toLayerType()
            // The map family is the opposite of the key's layer. A key in USER_DRIVEN selects the
            // MISSING map, and any other layer selects the USER_DRIVEN map.
            val secondaryLayerType = if (layerType == LayerType.USER_DRIVEN) LayerType.MISSING else LayerType.USER_DRIVEN

            // Matches on enum ordinals. An entity type that cannot be parsed gives a null ordinal
            // and falls to else, which yields null.
            val controllerVar: Map<Int, MutableMap<String, AirtelMarkerOptions>>? = when (entityType?.ordinal) {
                EntityType.SWITCH.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSwitchMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSwitchMarkers
                    else -> null
                }
                EntityType.HC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingHcMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenHcMarkers
                    else -> null
                }
                EntityType.JC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingJcMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenJcMarkers
                    else -> null
                }
                EntityType.FMS.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingFmsMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenFmsMarkers
                    else -> null
                }
                EntityType.SAC.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSacMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSacMarkers
                    else -> null
                }
                EntityType.SPL_END.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSplEndMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSplEndMarkers
                    else -> null
                }
                EntityType.SPL_START.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingSplStartMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenSplStartMarkers
                    else -> null
                }
                EntityType.JB.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingJbMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenJbMarkers
                    else -> null
                }
                EntityType.PIT.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingPitMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenPitMarkers
                    else -> null
                }
                EntityType.CABLE.ordinal -> when (secondaryLayerType) {
                    LayerType.MISSING -> MapLayerController.missingCableMarkers
                    LayerType.USER_DRIVEN -> MapLayerController.userDrivenCableMarkers
                    else -> null
                }
                else -> null
            }

            // Each level of the lookup (controller map, survey-type map, marker entry) logs a
            // warning and stops when it is missing.
            if (controllerVar != null) {
                val surveyTypeID = markerKey.toSurveyType().id

                // Marker maps are keyed by the survey type ID taken from the same markerKey.
                val markerMap = controllerVar[surveyTypeID]
                if (markerMap != null) {
                    val markerId = markerKey.split(*charArrayOf()).first()
                    val microController = markerMap[markerId]
                    if (microController != null) {
                        // Only the stored option's position is updated, to the marker's current
                        // position.
                        microController.position = marker.getPosition()
                        Timber.d("Updated position for marker with ID: ${markerId + ""}${marker.getPosition()}")
                    } else {
                        Timber.w("No marker found with key: $markerId in SurveyTypeID: $surveyTypeID")
                    }
                } else {
                    Timber.w("No markers found for SurveyTypeID: $surveyTypeID${markerKey.toEntityType()}")
                }
            } else {
                Timber.w("No controller variable found for EntityType")
            }
    }
}
