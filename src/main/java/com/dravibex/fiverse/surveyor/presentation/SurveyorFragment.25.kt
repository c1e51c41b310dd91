package com.dravibex.fiverse.surveyor.presentation

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.databinding.FragmentSurveyorBinding
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.feature_polygon.services.location_service.LocationService
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import com.dravibex.fiverse.utils.EasyDebounce
import com.dravibex.fiverse.utils.ScrollingGradient
import com.dravibex.fiverse.utils.maps.ShowPopUp
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnPolygonClickListener, OnMapReadyCallback, OnSaveFormActionInterface,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener, PermissionTrackingStateChangeListener, PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both are null until an auto-resume is scheduled and are cancelled in onDestroy.
     */
    var autoResumeSurveyTimer: Timer? = null
    var autoResumeSurveyTask: TimerTask? = null
    private var memoryInfoTimer: Timer? = null
    var currentPopupWindow: PopupWindow? = null
    lateinit var map: GoogleMap
    private lateinit var firstLocation: MutableLiveData
    lateinit var binding: FragmentSurveyorBinding
    private lateinit var observer: Observer
    private lateinit var onBackPressed: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSurveyorBinding.inflate(layoutInflater).also {
        // Assigned first because later steps in this block, such as the progress bar setup, read
        // binding.
        binding = it

        // Fused location client bound to the host activity
        val activity = requireActivity()
        u4.f_2.a
        fusedLocationClient =
            r4.a_2(
                activity,
                activity,
                r4.a_2.i,
                d4.b_2.a,
                d4.e_2.b
            )

        setSurveyTypeUser()
        setupGoogleMap()
        initProperties()
        setUiData()
        onBackPressed()
        // Height in dp, not pixels.
        val height = 200f
        // Converts 200 dp to pixels for the current screen density, e.g. 400 px at density 2.0, so
        // the gradient keeps the same physical size on every screen.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, height, resources.displayMetrics
        )
        val indeterminateDrawable = ScrollingGradient(pixels)
        binding.selectedPlaceSearchProgressbar.indeterminateDrawable = indeterminateDrawable

    }.root

    /**
     * Stops the handlers, timers and location service and dismisses the popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so delayed posts cannot run
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        laneSurveyHandler.removeCallbacksAndMessages(null)
        EasyDebounce.cancel(GIS_API_CALL)
        firstLocation.l(this)
        stopLocationService()
        cancelTimers()
        // These stay null until a timer is scheduled, so the safe calls skip cancelling when
        // nothing was started.
        autoResumeSurveyTimer?.cancel()
        autoResumeSurveyTask?.cancel()
        memoryInfoTimer?.cancel()
        // Reads the lateinit map and binding, so it throws if either was never assigned.
        ShowPopUp(
            requireContext(), map, binding.fragmentContainerView, currentPopupWindow
        ).dismissPopUp()
    }

    /**
     * Removes the observers and the back-press callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firstLocation.l(this)
        if (LocationService.liveLocationObserver.e()) LocationService.liveLocationObserver.k(
            observer
        )
        if (onBackPressed.isEnabled) onBackPressed.remove()
        LocationService.isTracking.j(true)
    }

}
