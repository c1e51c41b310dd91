/*
 * Runs a foreground location service that feeds one shared LiveData stream, liveLocationObserver,
 * from either real fused-provider fixes or a timed replay of polygon coordinates from
 * CustomKmlData. onStartCommand shows the foreground notification and, unless mock data is already
 * pending, subscribes to fused updates. Posting non-null data to initializeMockMode switches to
 * mock mode, drops the fused subscription and replays coordinates whenever isTracking is true. All
 * state shared with other components lives in the companion object, and a broadcast receiver,
 * registered once isGpsLocationListenerEnabled turns true, reports GPS on/off toggles through
 * isLocationTurnedOffByUser.
 */
package com.dravibex.fiverse.feature_polygon.services.location_service

import timber.log.Timber

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomKmlData
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.CustomPolygon
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.model.ToolMode

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


@AndroidEntryPoint
class LocationService : Hilt_LocationService() {
    private var context: Context? = null

    /**
     * Companion state is process-wide and outlives any single service instance, so values such as
     * polygons, selectedPolygonIndex and the played indices persist when the service is destroyed
     * and started again.
     */
    companion object {
        private var fusedLocationClient: FusedLocationProviderClient? = null
        var isRunning = false
        val isTracking = MutableLiveData(true)

        /**
         * Holds the most recent fused fix only; mock replay writes to liveLocationObserver but
         * never updates this value.
         */
        var currentLocation: Location = Location("")
        var liveLocationObserver = MutableLiveData<Location>()
        var coordinateCounterObserver = MutableLiveData<String>()
        var currentToolMode: ToolMode = ToolMode.Gps
        var polygons: List<CustomPolygon> = emptyList()
        /**
         * Maps each polygon index to the index of the next coordinate to emit, with -1 marking a
         * polygon whose replay has finished; the map is replaced by a fresh copy on every step
         * rather than mutated.
         */
        var lastPlayedIndicesOfPolygons: Map<Int, Int> = emptyMap()
        /**
         * A value of -1 means no polygon is selected, and startEmission then logs and returns
         * without emitting; replay sets it back to -1 after a polygon's last coordinate.
         */
        var selectedPolygonIndex: Int = -1
        /**
         * Milliseconds waited before each mock coordinate is emitted, including the first one.
         */
        var delayInterval: Long = 5000
        lateinit var customKmlData: CustomKmlData
        /**
         * Read by createLocationRequest each time it builds a request, so changes only affect
         * later requests: milliseconds between fused updates and minimum metres moved.
         */
        var locationServiceUpdateTimeInterval = 8000L
        var locationServiceUpdateDistanceInterval = 5F

        /**
         * A non-null value switches the service into mock mode; if it is still null when a start
         * command runs, the service uses real GPS fixes.
         */
        val initializeMockMode = MutableLiveData<CustomKmlData?>(null)
        val isCoordinatesFinished = MutableLiveData(false)
        val isGpsLocationListenerEnabled = MutableLiveData(false)

        var isLocationTurnedOffByUser = MutableLiveData<Boolean>(false)
    }


    private var coordinateEmissionJob: Job? = null
    /**
     * Keeps the receiver from being registered twice and keeps unregisterReceiver from being
     * called on an unregistered receiver, which would throw.
     */
    private var isReceiverRegistered = false
    /**
     * onStartCommand can run many times per instance, so this keeps the initializeMockMode
     * observer from being added more than once.
     */
    private var isMockModeCollected = false
    /**
     * Delivered on the main looper passed to requestLocationUpdates, so LiveData.value can be set
     * directly; only the newest location of a batched result is published.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.lastOrNull()?.let { location ->
                Timber.tag("live location")
                Timber.d(location.toString())
                currentLocation = location
                liveLocationObserver.value = location
            }
        }
    }


    /**
     * PROVIDERS_CHANGED_ACTION fires for any provider change, so the GPS state is compared with
     * lastGpsState and only real GPS toggles are published; because lastGpsState starts null, the
     * first broadcast always publishes.
     */
    private val locationSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                val locationManager = context
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // Check whether GPS is turned on
                val gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (lastGpsState != gpsEnabled) {
                    lastGpsState = gpsEnabled
                    if (gpsEnabled == true) {
                        Timber.d("GPS enabled")
                        isLocationTurnedOffByUser.value = false
                    } else {
                        Timber.d("GPS disabled")
                        isLocationTurnedOffByUser.value = true
                    }
                }
            }
        }
    }

    private var lastGpsState: Boolean? = null


    /**
     * Each non-null CustomKmlData resets mock state through setupMockMode and then ties emission
     * to isTracking; the observer is bound to the service lifecycle.
     */
    private fun collectInitializeMockMode() {
        initializeMockMode.observe(this@LocationService) {
            it?.let { kmlData ->
                setupMockMode(kmlData)
                collectMockLocation()

            }
        }
    }

    private fun collectMockLocation() {
        // isTracking starts true, so the observer gets true at once and replay begins as soon as
        // mock mode is set up; false only cancels the job, and the stored index lets a later true
        // resume.
        isTracking.observe(this@LocationService) { isTracking ->
            if (isTracking) {
                startEmission()
            } else {
                stopEmission()
            }
        }
    }


    /**
     * High accuracy with a minimum update interval of 0 lets faster fixes through when available,
     * and setWaitForAccurateLocation holds back the first update until an accurate fix exists.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest
            .Builder(Priority.PRIORITY_HIGH_ACCURACY, locationServiceUpdateTimeInterval)
            .setMinUpdateDistanceMeters(locationServiceUpdateDistanceInterval)
            .setMinUpdateIntervalMillis(0)
            .setWaitForAccurateLocation(true)
            .build()
    }

    private fun createNotification(): Notification {
        val channelId = "1"
        val channelName = "Fiverse"

        // Create the notification channel
        val notificationManager = getSystemService(NotificationManager::class.java)
        // Creating a channel whose id already exists does not add a second channel, so rebuilding
        // it on every start command keeps a single channel.
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(channel)

        return NotificationCompat.Builder(this, channelId).setContentTitle("Fiverse")
            .setContentText("Polygon in progress").setSmallIcon(R.drawable.sat_icon).setOngoing(true) // Makes it persistent
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH).build()
    }

    private fun observeGpsStatus() {
        // Only a true value has an effect; false does nothing, and the receiver stays registered
        // until onDestroy.
        isGpsLocationListenerEnabled.observe(this@LocationService) { isGpsTurnedOn ->
            if (isGpsTurnedOn) {
                Timber.d("GPS Registered")
                if (!isReceiverRegistered) {
                    registerLocationSwitchReceiver()
                    isReceiverRegistered = true
                }
            }
        }
    }

    private fun registerLocationSwitchReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(locationSwitchStateReceiver, intentFilter)
    }

    private fun setupMockMode(kmlData: CustomKmlData) {
        // Stops real fixes so they do not interleave with replayed coordinates on
        // liveLocationObserver.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        currentToolMode = ToolMode.Mock
        customKmlData = kmlData
        // Every polygon restarts from its first coordinate, for example three polygons give {0=0,
        // 1=0, 2=0}, which also clears any -1 finished markers left from earlier data.
        lastPlayedIndicesOfPolygons = kmlData.polygons.indices.associateWith { 0 }
        polygons = customKmlData.polygons
    }

    private fun startEmission() {
        // Cancels any running replay first so only one job advances the shared indices.
        coordinateEmissionJob?.cancel()

        var location: Location? = null

        coordinateEmissionJob = lifecycleScope.launch {

            // Index of the polygon being played when the emission started
            val polygonIndex = selectedPolygonIndex

            if (polygonIndex == -1) {
                Timber.tag("StartEmission")
                Timber.e("Error: Current Polygon Index is -1")
                return@launch
            }

            val currentPolygon = polygons[polygonIndex]

            if (currentPolygon.coordinates.isEmpty()) {
                Timber.tag("StartDrawing")
                Timber.e("Polygon[${selectedPolygonIndex}] : Coordinates are empty")
                return@launch
            }


            Timber.tag("StartDrawing")
            Timber
                .e("Polygon: $selectedPolygonIndex  : LastPlayedIndex = ${lastPlayedIndicesOfPolygons[polygonIndex]}, ${currentPolygon.coordinates.size}")

            // A stored index equal to the size or to -1 means this polygon was already fully
            // replayed, so nothing is emitted.
            if (lastPlayedIndicesOfPolygons[polygonIndex] == currentPolygon.coordinates.size) {
                return@launch
            }
            if (lastPlayedIndicesOfPolygons[polygonIndex] == -1) {
                return@launch
            }

            // Same value as polygonIndex here, since the coroutine has not suspended since reading
            // it.
            var i =
                lastPlayedIndicesOfPolygons[selectedPolygonIndex]!!
            var coordinate = currentPolygon.coordinates[i]
            // Each mock Location uses the coordinate index as text for its provider name.
            location = Location(i.toString()).apply {
                latitude = coordinate.latitude
                longitude = coordinate.longitude
            }

            delay(delayInterval)
            // Trace for three coordinates with stored index 0: after one delay the counter shows
            // 1/3, the index becomes 1 and coordinate 0 is emitted; then 2/3, index 2, coordinate
            // 1; then 3/3, finished, index -1, isCoordinatesFinished true, selectedPolygonIndex
            // -1, coordinate 2 emitted and the loop breaks.
            do {
                coordinateCounterObserver.value =
                    "${i + 1}/${polygons[polygonIndex].coordinates.size}"
                val isCoordinatesFinished =
                    lastPlayedIndicesOfPolygons[polygonIndex] == currentPolygon.coordinates.size - 1
                if (isCoordinatesFinished) {
                    LocationService.isCoordinatesFinished.value =
                        true
                    i = -1
                } else {
                    ++i
                }

                // Storing the next index before emitting means a cancel during the following delay
                // leaves the index of the prepared but unemitted coordinate, so a restart emits
                // that coordinate first.
                lastPlayedIndicesOfPolygons = lastPlayedIndicesOfPolygons.toMutableMap().apply {
                    put(polygonIndex, i)
                }

                if (isCoordinatesFinished) {
                    selectedPolygonIndex = -1
                }
                // Emits the location prepared in the previous step, which belongs to the index
                // before i was advanced.
                liveLocationObserver.value = location

                if (lastPlayedIndicesOfPolygons[polygonIndex] == currentPolygon.coordinates.size) break

                // This break must stay before the lookup below, which would otherwise read the
                // stored index -1.
                if (lastPlayedIndicesOfPolygons[polygonIndex] == -1) break

                coordinate = currentPolygon.coordinates[
                    lastPlayedIndicesOfPolygons[polygonIndex]!!
                ]
                location = Location(i.toString()).apply {
                    latitude = coordinate.latitude
                    longitude = coordinate.longitude
                }
                delay(delayInterval)
            } while (true)
        }
    }

    private fun stopEmission() {
        // Only cancels the job; the position in lastPlayedIndicesOfPolygons is kept so replay can
        // resume.
        coordinateEmissionJob?.cancel()
    }

    private fun unRegisterLocationSwitchReceiver() {
        if (isReceiverRegistered) {
            unregisterReceiver(locationSwitchStateReceiver)
            isReceiverRegistered = false
        }
    }


    override fun onCreate() {
        super.onCreate()
        context = this
        // Set here and cleared only at the end of onDestroy, after super.onDestroy.
        isRunning = true
    }

    override fun onDestroy() {
        // Cancels fused updates, the replay job and the GPS receiver so none of them outlives this
        // instance.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        coordinateEmissionJob?.cancel()
        stopSelf()
        stopForeground(STOP_FOREGROUND_REMOVE)
        unRegisterLocationSwitchReceiver()
        super.onDestroy()
        isRunning = false
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start command begins in GPS mode and switches to Mock below only if mock data is
        // already pending.
        currentToolMode = ToolMode.Gps
        // Kept in the companion so setupMockMode and onDestroy can remove updates from the same
        // client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        createLocationRequest()

        if (!isMockModeCollected) {
            collectInitializeMockMode()
            isMockModeCollected = true
        }
        // Start foreground service
        // Ensure Foreground Service is started correctly for API 29+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without fine location permission on API 29+, the service stops itself and returns
            // START_NOT_STICKY so the system does not recreate it.
            val permissionCheck = ContextCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Timber.e("Location permission not granted, stopping service.")
                stopSelf() // Stop service if permission is not granted
                return START_NOT_STICKY
            }

            startForeground(
                1,
                createNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(1, createNotification())
        }

        // Only one source feeds liveLocationObserver: fused updates are requested only when no
        // mock data is pending.
        if (initializeMockMode.value == null) {
            fusedLocationClient?.let { locationClient ->
                locationClient.requestLocationUpdates(
                    createLocationRequest(), locationCallback, Looper.getMainLooper()
                )
            }
        } else {
            currentToolMode = ToolMode.Mock
        }

        observeGpsStatus()

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again with a null intent.
        return START_STICKY
    }
}
