package com.dravibex.fiverse.surveyor.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.AddNwLayerType
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.surveyor.presentation.dialog.CustomDialogFragment
import com.dravibex.fiverse.utils.launchAndCollect
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random
import kotlinx.coroutines.launch
import app.cache.keys.StringMatcher
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.ui.IconGenerator
import kotlinx.coroutines.Job
import timber.log.Timber

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(),
    BottomSheetEventInterface, SurveyorAlertSheet.BottomSheetListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback,
    OnSaveFormActionInterface, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    lateinit var binding: FragmentSurveyorBinding
    lateinit var map: GoogleMap
    private var syncLocalImageTimer: Timer? = null
    private var selectedMapObjLatLng: LatLng? = null
    private var selectedMapObjID: String = ""

    private lateinit var currentOperationType: MutableLiveData<AddNwLayerType?>

    private lateinit var operationalRoadMarkers: MutableList<Marker>
    private var operationalRoadLine: Polyline? = null
    private var operationalRoadCircle: Circle? = null
    private lateinit var missingRoadValidationValue: Pair<Double, Double>
    private lateinit var buildingCreationMarkers: MutableLiveData<MutableList<Marker>>

    private var isFirstDistanceLimitReached = false

    private var memoryInfoTimer: Timer? = null

    private fun collectState() {
        lifecycleScope.launch {
            val state = viewModel.state
            viewLifecycleOwner.launchAndCollect(state) { uiState ->
                when {
                    // Loading takes precedence. Authentication runs only when not loading and a
                    // time is present.
                    uiState.isLoading -> Unit
                    uiState.authenticationTime != null -> {
                        navigationAuthenticator.setAuthenticationTime(uiState.authenticationTime)
                        navigationAuthenticator.authInit()
                    }
                }
            }
        }
    }

    private fun createDialogForGettingMarkerLocation(layerType: AddNwLayerType) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.info))
            setMessage(getString(R.string.to_place_a_marker_please_long_press_on_the_map))
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // The operation type is set only after OK is pressed, so dismissing the dialog any
                // other way leaves no placement mode active.
                currentOperationType.m(layerType)
                if (layerType == AddNwLayerType.BUILDING) {
                    selectedMapObjID = EntityType.BUILDING.getValue() + '_' + LayerType.MISSING.getValue() + '_' + StringMatcher.getSurveyorId(this@SurveyorFragment)
                    Timber.d("DialogForGetting : selectedMapObjID - $selectedMapObjID , current -${
                        StringMatcher.getSurveyorId(this@SurveyorFragment)
                    }")
                    binding.floatingActionButton7.visibility = View.VISIBLE
                } else if (layerType == AddNwLayerType.MISSING_ROAD) {
                    binding.floatingActionButton7.visibility = View.VISIBLE
                    mapLayerController.setMissingLayersVisible(false)
                    val title = getString(R.string.plan_missing_road)
                    // replace swaps every occurrence of "30" in the resource text, not just the
                    // distance figure.
                    val message = getString(R.string.missing_road_placement_info).replace(
                        "30",
                        missingRoadValidationValue.second.toString()
                    )

                    CustomDialogFragment.newInstance(
                        R.drawable.ic_surveyor_selection_info,
                        title,
                        message,
                        getString(2132017280),
                        getString(R.string.ok),
                        false,
                        {
                            showFragmentToastMessage(
                                this@SurveyorFragment,
                                getString(R.string.missing_road_placement_info_full).replace(
                                    "30",
                                    missingRoadValidationValue.second.toString()
                                ),
                                false
                            )
                        },
                        {}
                    ).show(childFragmentManager, "MissingRoadInfoDialog")
                }
            }
        }.create().show()
    }

    private fun createHousePin(
        markerLocation: LatLng,
        randomID: Long
    ) {
        val markerHouseAccess =
            navigationAuthenticator.allowedCodes.contains("HINY2534T11821YL")
        val markerLocationValidation: Boolean =
            validateOperation("ZWUJHV", getString(R.string.marker_location_status), 50.0)

        // Both the allowed code and the location validation must pass. Otherwise the method does
        // nothing and gives no message.
        if (markerLocationValidation && markerHouseAccess) {
            if (currentOperationType.d() != null) {
                mapLayerController.setMissingLayersVisible(true)
            }
            // Clearing the operation type ends placement mode. Missing layers are shown again only
            // when an operation had been active.
            currentOperationType.m(null)
            val layerType = LayerType.MISSING
            val iconNameTag =
                EntityType.HOUSE_PIN.getValue() + '_' + layerType.getValue() + '_' + StringMatcher.getSurveyorId(this)
            val iconDrawableResID: Int =
                Utility.getDrawableIdByName(iconNameTag)
            val context = FTTHApplication.getAppContext()
            val markerIconFactory = IconGenerator(context, 4)
            markerIconFactory.m(
                FTTHApplication.getAppContext().getDrawable(iconDrawableResID)
            ).also {
                (markerIconFactory.y as TextView?)?.setTextAppearance(
                    context, R.style.MarkerCustomLabel
                )
            }

            val markerOptions2 = MarkerOptions().apply {
                w = markerLocation
                z = BitmapDescriptorFactory.fromBitmap(markerIconFactory.g(" "))
                C = true
                A = .5f
                B = 1.0f
            }

            val missingHousePin = map.b(markerOptions2)

            if (missingHousePin != null) {
                if (isLocationValid(missingHousePin.a())) {
                    val deleteBtnStr: String = getString(R.string.delete)
                    binding.appCompatButton2.setText(deleteBtnStr)
                    changeDeleteButtonRole()
                    // Tag format is entity_layer_surveyorId@randomID, so the same randomID links
                    // the map pin to the database record added below.
                    missingHousePin.k(
                        EntityType.HOUSE_PIN.getValue() + '_' + layerType.getValue() + '_' + StringMatcher.getSurveyorId(
                            this
                        ) + '@' + randomID
                    )
                    selectedMapObjID = missingHousePin.c().toString()
                    selectedMapObjLatLng = missingHousePin.a()

                    when (viewModel.currentUserSurveyType) {
                        SurveyType.BUILDING -> {}
                        SurveyType.GROUND -> {}
                        SurveyType.MARKETING -> {
                            Timber.tag("AddNwLayerType")
                            Timber.e("HousePin Marketing Missing")
                            mapLayerController.marketingMissingHousePins.add(missingHousePin)
                        }

                        SurveyType.PLANNING -> {
                            Timber.tag("AddNwLayerType")
                            Timber.e("HousePin Planning Missing")
                            mapLayerController.planningMissingHousePins.add(missingHousePin)
                        }

                        else -> {}
                    }

                    viewModel.addMissingHousePinInDB(randomID, missingHousePin.a())

                    map.q(this)
                    map.r(this)
                    validateHousePinForm(true)
                } else {
                    missingHousePin.f()
                    showFragmentToastMessage(
                        this,
                        "you_are_outside_the_polygon_area",
                        true
                    )
                }
            } else {
                showFragmentToastMessage(
                    this,
                    "you_are_outside_the_polygon_area",
                    true
                )
            }
        }
    }

    private fun createLocalImageSyncPeriodicTimer() {
        val localImageSyncProcessTime: Int =
            viewModel.getMasterDataValidation(
                "LIPSYT",
                2.0
            ).first.toInt()

        var counter = 0
        syncLocalImageTimer = Timer()
        // delay and period are given in minutes
        syncLocalImageTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    counter++
                    viewModel.syncLocalImages()
                }
            },
            localImageSyncProcessTime * 60 * 1000L,
            localImageSyncProcessTime * 60 * 1000L
        )
    }

    private fun createMemoryInfoTimer() {
        memoryInfoTimer = Timer()

        // checkMemory runs on the Timer thread every 2000 ms after an initial 2000 ms delay.
        memoryInfoTimer?.schedule(object : TimerTask() {
            override fun run() {
                checkMemory()
            }
        }, 2000, 2000) // Update every 2 seconds
    }

    private fun createMissingBuilding(allLatLng: MutableList<LatLng>): Job? {
        var buildingJob: Job? = null
        try {
            // The ID is in the range 0 until Int.MAX_VALUE. It becomes the suffix after '@' in the
            // polygon tag and is also passed to addBuildingInVision.
            val randomID = Random.nextInt(Int.MAX_VALUE)
            val buildingCreationMissingPolygon = map.c(
                PolygonOptions().apply { c(allLatLng) }
            )
            buildingCreationMissingPolygon.k(EntityType.BUILDING.getValue() + '_' + LayerType.MISSING.getValue() + '_' + viewModel.currentUserSurveyType.getValue() + '@' + randomID)
            selectedMapObjID = buildingCreationMissingPolygon.b().toString()
            buildingCreationMissingPolygon.f(true)
            buildingCreationMissingPolygon.h(
                requireContext().getColor(R.color.polygon_stroke_color)
            )
            buildingCreationMissingPolygon.g(
                Color.parseColor(
                    if (viewModel.currentUserSurveyType == SurveyType.MARKETING) {
                        "#FFB1B1"
                    } else {
                        "#EBD3E1"
                    }
                )
            )
            buildingCreationMissingPolygon.m(10f)

            // A BUILDING survey type adds the polygon to no controller list.
            when (viewModel.currentUserSurveyType) {
                SurveyType.BUILDING -> {}
                SurveyType.GROUND -> mapLayerController.thirdMissingBuildings.add(buildingCreationMissingPolygon)
                SurveyType.MARKETING -> mapLayerController.marketingMissingBuildings.add(
                    buildingCreationMissingPolygon
                )

                SurveyType.PLANNING -> mapLayerController.planningMissingBuildings.add(
                    buildingCreationMissingPolygon
                )

                else -> {}
            }
            map.s(this)
            // Each marker is removed from the map before the list is cleared; clearing first would
            // drop the only references to them.
            buildingCreationMarkers.d()?.forEach { marker ->
                marker.f()
            }
            buildingCreationMarkers.d()?.clear()

            val allPoints = buildingCreationMissingPolygon.a()

            viewModel.addBuildingInVision(
                allPoints, randomID
            )
            buildingJob = viewModel.prepareBuildingData(selectedMapObjID, true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return buildingJob
    }

    private fun createMissingRoad(latLng: LatLng) {
        val maxLimit: Double = viewModel.getMasterDataValidation(
            "MMRDLM",
            200.0
        ).first
        // Sum of segment lengths along the existing markers plus the new point. For markers 0 m
        // and 10 m apart and a new point 15 m further on, the sum is 10 + 15 = 25.
        var lineDistance = 0.0
        if (operationalRoadMarkers.size >= 1) {
            val allPolyPoints = operationalRoadMarkers.map { it.a() }.toMutableList()
            allPolyPoints.add(latLng)
            for (i in allPolyPoints.indices) {
                if (i < allPolyPoints.size - 1) {
                    lineDistance += MapUtility.distance(
                        allPolyPoints[i],
                        allPolyPoints[i + 1]
                    )
                }
            }
            // The button appears only once at least one marker exists.
            binding.floatingActionButton13.visibility = View.VISIBLE
        }
        // With no markers yet, the first point is placed with no distance checks.
        if (operationalRoadMarkers.isEmpty()) {
            addMissingRoadLayerOverMap(latLng)
        } else if (operationalRoadCircle != null && MapUtility.distance(
                operationalRoadCircle!!.a(),
                latLng
            ) < operationalRoadCircle!!.b()
        ) {
            if (lineDistance <= missingRoadValidationValue.first) {
                operationalRoadCircle?.c()
                operationalRoadCircle = null
                operationalRoadLine?.f()
                operationalRoadLine = null
                addMissingRoadLayerOverMap(latLng)
            } else if (lineDistance > missingRoadValidationValue.first && lineDistance < maxLimit) {
                if (!isFirstDistanceLimitReached) {

                    val title = getString(R.string.sufficiency_limit_title)
                    // Every "100" in the resource text is replaced by the first threshold.
                    val message = getString(R.string.sufficiency_limit_message).replace(
                        "100",
                        missingRoadValidationValue.first.toString()
                    )
                    CustomDialogFragment.newInstance(
                        2131231421,
                        title,
                        message,
                        getString(2132017407),
                        getString(2132017397),
                        true,
                        {
                            if (operationalRoadMarkers.size > 1) {
                                submitMissingRoadData()
                            }
                        },
                        {
                            isFirstDistanceLimitReached = true
                        }
                    ).show(childFragmentManager, "MissingRoadFirstLimitDialog")
                } else {
                    operationalRoadCircle?.c()
                    operationalRoadCircle = null
                    operationalRoadLine?.f()
                    operationalRoadLine = null
                    addMissingRoadLayerOverMap(latLng)
                }
            } else if (lineDistance >= maxLimit) {

                val title = getString(R.string.sufficiency_limit_title)

                // Every "200" in the resource text is replaced by maxLimit as a Double, for
                // example "200.0".
                val message = getString(R.string.sufficiency_second_limit_message).replace(
                    "200", maxLimit.toString()
                )

                CustomDialogFragment.newInstance(
                    2131231421,
                    title,
                    message,
                    "",
                    getString(2132017397),
                    false,
                    {
                        if (operationalRoadMarkers.size > 1) {
                            submitMissingRoadData()
                        }
                    },
                    {}
                ).show(childFragmentManager, "MissingRoadSecondLimitDialog")
            }
        } else {

            val title = getString(R.string.proximity_limit_title)
            val message =
                "Your distance from previous marker\n" +
                        "to new marker should be within 30m."
            CustomDialogFragment.newInstance(
                R.drawable.ic_surveyor_selection_info,
                title,
                message,
                getString(2132017280),
                getString(R.string.ok),
                false,
                {},
                {}
            ).show(childFragmentManager, "MissingRoadMaxLimitDialog")
        }
    }

    fun createPopupText(roadObject: VisionRoad?): String {
        // roadObject must be non-null; !! throws NullPointerException otherwise. A blank or
        // whitespace-only type is shown as "Street".
        val type = if (roadObject!!.getRoadData().road_type.toString().trim().length == 0) {
            "Street"
        } else {
            roadObject.getRoadData().road_type
        }
        var roadPopup = "Road Information:, Road Type: " + type
        val roadWidth = roadObject.getRoadData().road_width_mt
        if (roadWidth != null) {
            val roadWidthMt = roadWidth.toDouble()
            try {
                // At most two decimals, with trailing zeros dropped: 3.456 gives "3.46" and 4.0
                // gives "4".
                val df = DecimalFormat("#.##")
                val formattedWidth = df.format(roadWidthMt)

                roadPopup += ", Road Width (mt): $formattedWidth"
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return roadPopup
    }
}
