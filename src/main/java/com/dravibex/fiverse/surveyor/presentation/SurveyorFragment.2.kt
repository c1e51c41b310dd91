package com.dravibex.fiverse.surveyor.presentation

import android.graphics.Color
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.presentation.tools.createPolygon.PolygonCreatingManager
import com.dravibex.fiverse.feature_permission_tracker.presentation.interfaces.PermissionTrackingStateChangeListener
import com.dravibex.fiverse.interfaces.BottomSheetEventInterface
import com.dravibex.fiverse.interfaces.OnSaveFormActionInterface
import com.dravibex.fiverse.surveyor.presentation.buildings.SurveyorAlertSheet
import dagger.hilt.android.AndroidEntryPoint
import app.map.callback.GoogleMapEventHandler
import app.map.callback.MapReadyListener
import app.map.callback.MarkerDragListener
import app.map.callback.OnCircleClickListener
import app.map.callback.OnMapStateListener
import com.google.android.gms.maps.GoogleMap

@AndroidEntryPoint
class SurveyorFragment : Hilt_SurveyorFragment(), BottomSheetEventInterface,
    SurveyorAlertSheet.BottomSheetListener, GoogleMapEventHandler, OnCircleClickListener,
    MapReadyListener, OnSaveFormActionInterface,
    MarkerDragListener, OnMapStateListener,
    PermissionTrackingStateChangeListener,
    PolygonCreatingManager.PolygonCreatingManagerStateChangeListener {


    /**
     * Must be assigned before addCircle or addCircleFat runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map : GoogleMap


    /**
     * Holds the only circle drawn here, so each new circle replaces the last one.
     */
    private var circle : Circle? = null

    private fun addCircle(latLng: LatLng) {
        // Removes the previous circle so at most one stays on the map.
        if (circle != null) {
            circle?.remove()
        }
        circle = map.addCircle(CircleOptions().also {
            it.center(latLng)
            // CircleOptions radius is in metres, so this marks a 50 m area.
            it.radius(50.0)
            // Alpha 128 of 255 gives a half-transparent red outline, and alpha 32 a faint red
            // fill.
            it.strokeColor(Color.argb(128, 255, 0, 0))
            it.fillColor(Color.argb(32, 255, 0, 0))
            it.strokeWidth(4.0f)
        })
    }
    /**
     * Same as addCircle but with a 100 m radius, and it also replaces any existing circle.
     */
    private fun addCircleFat(latLng: LatLng) {
        if (circle != null) {
            circle?.remove()
        }
        circle = map.addCircle(CircleOptions().also {
            it.center(latLng)
            it.radius(100.0)
            it.strokeColor(Color.argb(128, 255, 0, 0))
            it.fillColor(Color.argb(32, 255, 0, 0))
            it.strokeWidth(4.0f)
        })
    }

}
