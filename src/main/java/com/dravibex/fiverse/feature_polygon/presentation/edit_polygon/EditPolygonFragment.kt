/*
 * Shows the coordinate files saved for the current order on a Google map, and lets the user move
 * on to the competitor list. onCreateView inflates the layout, puts a new SupportMapFragment into
 * the map container and wires both buttons. The map itself arrives later through onMapReady.
 * There, showPolygon reads each file named by Utility.listNonPngFileNames for the order id, parses
 * its points, and draws either a polygon or a green polyline plus a marker per point. The camera
 * moves only after every file is drawn.
 */
package com.dravibex.fiverse.feature_polygon.presentation.edit_polygon

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dravibex.fiverse.R
import com.dravibex.fiverse.databinding.FragmentEditPolygonBinding
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.utilities.MapUtility
import com.dravibex.fiverse.utils.utilities.Utility
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class EditPolygonFragment : Hilt_EditPolygonFragment(R.layout.fragment_edit_polygon), OnMapReadyCallback {
    private lateinit var binding: FragmentEditPolygonBinding
    /**
     * Set only in onMapReady; until then every googleMap?. call in this class is skipped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Filled by showPolygon and read by onMapReady for the camera; stays null if no file yields a
     * point.
     */
    private var zoomAtCoordinate: LatLng? = null

    /**
     * Registered on the map in onMapReady; the callbacks only log, and a drag start also shows a
     * short toast.
     */
    private val dragMarker = object : GoogleMap.OnMarkerDragListener {
        override fun onMarkerDrag(dragMarker: Marker) {
            val logger = Timber
            logger.tag("TAG")
            logger.d("onMarkerDrag: ")
        }
        override fun onMarkerDragStart(dragMarker: Marker) {
            Toast.makeText(
                requireContext(),
                "click",
                Toast.LENGTH_SHORT
            ).show()
            val logger = Timber
            logger.tag("TAG")
            logger.d("onMarkerDragStart: ")

        }
        override fun onMarkerDragEnd(dragMarker: Marker) {
            val logger = Timber
            logger.tag("TAG")
            logger.d("onMarkerDragEnd: ")
        }
    }


    /**
     * "c" gives a clickable polygon with default styling; any other type gives a clickable green
     * polyline 10 pixels wide. Either is dropped if the map is not ready yet.
     */
    private fun drawGeometryOnMap(coordinateList: List<LatLng>, polygonType: String) {
        if (polygonType == "c") {
            val polygon = PolygonOptions()
            polygon.clickable(true)
            polygon.addAll(coordinateList)
            googleMap?.addPolygon(polygon)
        } else {
            val polyline = PolylineOptions()
            polyline.color(Color.GREEN)
            polyline.width(10f)
            polyline.clickable(true)
            polyline.addAll(coordinateList)
            googleMap?.addPolyline(polyline)
        }
    }

    /**
     * Both buttons fire the same navigation action to the competitor list, with no arguments.
     */
    private fun handleClicks() {
        binding.secondButton.setOnClickListener {
            onSecondButtonClick(it)
        }
        binding.firstButton.setOnClickListener {
            onFirstButtonClick(it)
        }
    }

    private fun onFirstButtonClick(view: View) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_editPolygonFragment_to_competitorListFragment,
            null
        )
    }

    private fun onSecondButtonClick(view: View) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_editPolygonFragment_to_competitorListFragment,
            null
        )
    }

    /**
     * The map fragment is added as a child of this fragment into the map_edit_polygon container,
     * replacing the one restored with this fragment's view.
     */
    private fun setUpGoogleMap() {
        val mapsOptions = GoogleMapOptions().mapToolbarEnabled(true)
        mapsOptions.zoomControlsEnabled(true)
        val mapFragment = SupportMapFragment.newInstance(mapsOptions)
        val supportFragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
                .replace(R.id.map_edit_polygon, mapFragment)
        fragmentTransaction.commit()
        // The map is requested right after commit, and onMapReady runs later on the main thread,
        // so nothing is drawn while onCreateView is still running.
        mapFragment.getMapAsync(this@EditPolygonFragment)
    }


    /**
     * The order id is read from a new PersistenceManager for the listing and again for each file
     * read.
     */
    private fun showPolygon() {
        val fileNames = Utility.listNonPngFileNames(
            requireContext(),
            PersistenceManager(requireContext()).getOrderId()
        )
        for (coordinateList in fileNames) {
            val coordinate = Utility.readFileText(
                requireContext(),
                coordinateList,
                PersistenceManager(requireContext()).getOrderId()
            )
            val logger = Timber
            logger.tag("TAG")
            logger.d("coordinateList: %s", coordinate)
            val latLangList = Utility.parseFlatFileCoordinates(coordinate)
            // Overwritten for each file, so the camera targets the first point of the last file.
            // A file with no coordinate leaves it as it was.
            latLangList.firstOrNull()?.let { zoomAtCoordinate = it }
            logger.tag("TAG")
            logger.d("latLangList: %s", latLangList)
            // The check is case-sensitive and matches "c" anywhere in the name: "area_c" and
            // "cell" both draw a polygon, while "AREA" draws a polyline.
            if (coordinateList.contains("c", false)) {
                drawGeometryOnMap(latLangList, "c")
            } else {
                drawGeometryOnMap(latLangList, "i")
            }
            // Each parsed point also gets a default marker, added after the shape.
            latLangList.forEach { latLng ->
                googleMap?.addMarker(MarkerOptions().apply { position(latLng) })
            }
        }
    }


     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_polygon, container, false)
        view.let {
            binding = FragmentEditPolygonBinding.bind(it)
        }
        setUpGoogleMap()
        handleClicks()
        return binding.root
    }

    /**
     * Order matters: the map must be stored before showPolygon draws on it, and showPolygon must
     * run before the camera move so that zoomAtCoordinate holds the last file's first point.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        showPolygon()
        googleMap?.setOnMarkerDragListener(dragMarker)
        // The !! cannot fail here because googleMap was just assigned from the non-null map
        // parameter.
        MapUtility.moveCamera(googleMap!!, zoomAtCoordinate, INITIAL_ZOOM_LEVEL)

    }

    companion object {
        /**
         * Zoom level used for the first camera move in onMapReady.
         */
        const val INITIAL_ZOOM_LEVEL: Float = 24f
    }


}
