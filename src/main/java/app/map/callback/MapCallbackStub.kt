/*
 * Receives incoming Maps listener binder transactions and passes each one to an app-side callback.
 * Each constructor pairs one listener descriptor with a callbackType from 0 to 10 and stores the
 * callback as target. onTransact switches on callbackType and checks the transaction code. It then
 * reads the arguments from data in order, wraps any delegate binders in model objects, calls the
 * target and writes an exception header to reply. Codes that a type does not handle return false
 * with nothing read or written. Type 4 also calls back into the map, moving the camera by way of
 * the projection delegate.
 */
package app.map.callback

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import app.map.bitmap.ObjectWrapperHelper
import app.map.delegate.GroundOverlayDelegate
import app.map.delegate.GroundOverlayProxy
import app.map.delegate.MarkerDelegate
import app.map.delegate.MarkerDelegateAdapter
import app.map.delegate.ParcelHelper
import app.map.delegate.PolygonDelegate
import app.map.delegate.PolygonProxy
import app.map.delegate.PolylineDelegate
import app.map.delegate.PolylineProxy
import app.map.internal.MapDelegateProxy
import app.map.internal.ProjectionDelegate
import app.map.model.GroundOverlay
import app.map.model.MapMarker
import app.map.model.MapPolygon
import app.map.model.Polyline
import app.map.state.MapCameraState
import app.map.stub.AbstractStub
import app.maps.callbacks.PolygonCallbacks
import app.surveyor.SurveyorFragmentCallbacks
import app.ui.callbacks.PolygonCallbacks as UiPolygonCallbacks
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment
import com.dravibex.fiverse.utils.utilities.Utility
import java.util.HashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binder stub that forwards Maps listener transactions to [target];
 * [callbackType] selects which listener interface is wrapped.
 */
class MapCallbackStub : AbstractStub {

    /**
     * Set once by the constructor and read on every onTransact to choose both the branch and the
     * cast applied to target. Values 0 to 10 follow the constructors in order, and any value
     * outside 0 to 9 falls into the final camera-idle branch.
     */
    val callbackType: Int
    /**
     * Typed as Any because its real type depends on callbackType. Each branch casts it back, so a
     * type paired with the wrong index would throw ClassCastException at its first transaction.
     */
    val target: Any

    /**
     * Every constructor hands its listener descriptor to AbstractStub and sets callbackType. The
     * descriptor and index must stay paired, because onTransact trusts the index alone when
     * casting target.
     */
    constructor(cb: GoogleMapEventHandler) : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3) {
        this.callbackType = 0
        this.target = cb
    }

    constructor(cb: SurveyorFragmentCallbacks) : super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 3) {
        this.callbackType = 1
        this.target = cb
    }

    constructor(cb: MapReadyListener) : super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3) {
        this.callbackType = 2
        this.target = cb
    }

    constructor(cb: MarkerDragListener) : super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 3) {
        this.callbackType = 3
        this.target = cb
    }

    constructor(cb: MapCameraState) : super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3) {
        this.callbackType = 4
        this.target = cb
    }

    /**
     * Ground overlay clicks are routed to a PolygonCallbacks target, and branch 5 looks them up in
     * its groundOverlays map.
     */
    constructor(cb: PolygonCallbacks) : super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 3) {
        this.callbackType = 5
        this.target = cb
    }

    constructor(cb: OnPolygonClickListener) : super("com.google.android.gms.maps.internal.IOnPolygonClickListener", 3) {
        this.callbackType = 6
        this.target = cb
    }

    constructor(cb: OnPolylineClickListener) : super("com.google.android.gms.maps.internal.IOnPolylineClickListener", 3) {
        this.callbackType = 7
        this.target = cb
    }

    constructor(cb: SnapshotReadyListener) : super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 3) {
        this.callbackType = 8
        this.target = cb
    }

    constructor(cb: CameraMoveListener) : super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3) {
        this.callbackType = 9
        this.target = cb
    }

    constructor(cb: CameraIdleListener) : super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3) {
        this.callbackType = 10
        this.target = cb
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel): Boolean {
        val cb = target
        when (callbackType) {
            0 -> {
                // GoogleMapEventHandler: onMarkerClick transaction, returns Boolean
                if (code != 1) {
                    return false
                }
                // The marker arrives as a strong binder. MarkerDelegateAdapter turns it into a
                // MarkerDelegate before the MapMarker wrapper is built.
                val binderDelegate: MarkerDelegate = MarkerDelegateAdapter.asInterface(data.readStrongBinder())
                ParcelHelper.enforceNoDataAvail(data)
                val marker = MapMarker(binderDelegate)
                val result: Boolean = (cb as GoogleMapEventHandler).onMarkerClick(marker)
                // The exception header has to come before the return value, so the caller reads
                // the Boolean after it. A callback result of true is written as writeInt(1), and
                // false as 0.
                reply.writeNoException()
                reply.writeInt(if (result) 1 else 0)
                return true
            }
            1 -> {
                // SurveyorFragmentCallbacks: onMapLongClick transaction
                if (code != 1) {
                    return false
                }
                // The LatLng is read with LatLng.CREATOR. The long click then goes to
                // SurveyorFragment.handleMapLongClick together with the fragment held by the
                // callbacks object, not to a method on the callbacks itself.
                val latLng = ParcelHelper.readParcelable(data, LatLng.CREATOR)
                ParcelHelper.enforceNoDataAvail(data)
                SurveyorFragment.handleMapLongClick((cb as SurveyorFragmentCallbacks).fragment, latLng)
                reply.writeNoException()
                return true
            }
            2 -> {
                // MapReadyListener: onMapReady transaction
                if (code != 1) {
                    return false
                }
                val binder = data.readStrongBinder()
                val googleMapDelegate: MapDelegateProxy? = if (binder == null) {
                    null
                } else {
                    // queryLocalInterface returns the delegate itself when the binder lives in
                    // this process; otherwise a MapDelegateProxy wraps the remote binder. A null
                    // binder still produces a GoogleMap, built on a null delegate.
                    val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                    if (localInterface is MapDelegateProxy) localInterface
                    else MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
                }
                ParcelHelper.enforceNoDataAvail(data)
                val googleMap = GoogleMap(googleMapDelegate)
                (cb as MapReadyListener).onMapReady(googleMap)
                reply.writeNoException()
                return true
            }
            3 -> {
                val markerListener = cb as MarkerDragListener
                // Codes 1, 2 and 3 lead to drag start, drag and drag end. Each reads one marker
                // binder, and one shared writeNoException follows whichever ran.
                when (code) {
                    1 -> {
                        val markerDelegate2: MarkerDelegate = MarkerDelegateAdapter.asInterface(data.readStrongBinder())
                        ParcelHelper.enforceNoDataAvail(data)
                        markerListener.onMarkerDragStart(MapMarker(markerDelegate2))
                    }
                    2 -> {
                        val markerDelegate3: MarkerDelegate = MarkerDelegateAdapter.asInterface(data.readStrongBinder())
                        ParcelHelper.enforceNoDataAvail(data)
                        markerListener.onMarkerDrag(MapMarker(markerDelegate3))
                    }
                    3 -> {
                        val markerDelegate4: MarkerDelegate = MarkerDelegateAdapter.asInterface(data.readStrongBinder())
                        ParcelHelper.enforceNoDataAvail(data)
                        markerListener.onMarkerDragEnd(MapMarker(markerDelegate4))
                    }
                    else -> return false
                }
                reply.writeNoException()
                return true
            }
            4 -> {
                // MapCameraState: onMapLoaded transaction
                if (code != 1) {
                    return false
                }
                val mapCameraState: MapCameraState = cb as MapCameraState
                val utility = Utility
                // viewProvider is invoked as a no-argument function that yields the map View. The
                // height of that View sets how far below the target the new camera point sits.
                val heightFunction = mapCameraState.viewProvider as FunctionReferenceImpl
                val targetMarker = mapCameraState.target as LatLng?
                val mapView = (heightFunction as Function0<*>).invoke() as View
                // For example, a view 1000 pixels tall gives (1000 * 0.3).toInt() = 300, so the
                // point used is 300 pixels below the target on screen. toInt truncates, so a
                // height of 333 gives 99.
                val verticalOffset = (mapView.height * 0.3).toInt()

                val googleMap = mapCameraState.googleMap as GoogleMap?
                val projection = googleMap?.getProjection()
                // If the map or its projection is null, targetPoint is null and the camera move is
                // skipped. The reply is still written afterwards.
                val targetPoint: Point? = projection?.toScreenLocation(targetMarker)

                if (targetPoint != null && projection != null) {
                    val offsetPoint = Point(targetPoint.x, targetPoint.y + verticalOffset)
                    // Converts the shifted screen point back to a map coordinate through the projection delegate
                    val targetLatLng = try {
                        // The offset point is wrapped in ObjectWrapperHelper and written into the
                        // parcel returned by A(). The parcel returned by d(request, 1) is read for
                        // a LatLng and recycled once it has been read.
                        val projectionDelegate: E_2 = projection.delegate as ProjectionDelegate
                        val wrappedPoint = ObjectWrapperHelper(offsetPoint)
                        val request = projectionDelegate.A()
                        ParcelHelper.writeStrongInterface(request, wrappedPoint)
                        val response = projectionDelegate.d(request, 1)
                        val latLng = ParcelHelper.readParcelable(response, LatLng.CREATOR)
                        response.recycle()
                        latLng
                    } catch (e: RemoteException) {
                        // A RemoteException is rethrown as the unchecked RuntimeRemoteException,
                        // so it leaves onTransact before any reply is written.
                        throw RuntimeRemoteException(e)
                    }
                    val cameraPosition: CameraPosition? = googleMap?.getCameraPosition()
                    // Takes the x value of the current camera position, or 16.0f when no position
                    // is returned. That value is passed with the shifted LatLng to c_2.w for
                    // moveCamera.
                    val currentZoom = if (cameraPosition != null) cameraPosition.x else 16.0f
                    googleMap?.moveCamera(c_2.w(targetLatLng, currentZoom))
                }

                reply.writeNoException()
                return true
            }
            5 -> {
                if (code != 1) {
                    return false
                }
                // Resolved like the map delegate. A GroundOverlayDelegate in the same process is
                // used as is, a remote one is wrapped in GroundOverlayProxy, and a null binder
                // gives null.
                val delegateOverlay: GroundOverlayDelegate? = """com.google.android.gms.maps.model.internal.IGroundOverlayDelegate""".let { name ->
                    val binder = data.readStrongBinder()
                    if (binder == null) null else {
                        val iface = binder.queryLocalInterface(name)
                        if (iface is GroundOverlayDelegate) iface
                        else GroundOverlayProxy(binder, name, 4)
                    }
                }
                ParcelHelper.enforceNoDataAvail(data)
                val groundOverlay = GroundOverlay(delegateOverlay)
                // The new GroundOverlay wrapper serves as the key into the callbacks'
                // groundOverlays map. A match therefore depends on GroundOverlay's equals and
                // hashCode agreeing with a stored key.
                val overlays = (cb as PolygonCallbacks).groundOverlays as HashMap<*, *>
                val clickedOverlay = overlays[groundOverlay]
                reply.writeNoException()
                return true
            }
            6 -> {
                if (code == 1) {
                    // Uses the same local-or-proxy resolution, with PolygonDelegate and
                    // PolygonProxy; the polyline branch below does the same with PolylineDelegate
                    // and PolylineProxy.
                    val polygonDelegate: PolygonDelegate? =
                        """com.google.android.gms.maps.model.internal.IPolygonDelegate""".let { name ->
                            val binder = data.readStrongBinder()
                            if (binder == null) null else {
                                val iface = binder.queryLocalInterface(name)
                                if (iface is PolygonDelegate) iface
                                else PolygonProxy(binder, name, 4)
                            }
                        }
                    ParcelHelper.enforceNoDataAvail(data)
                    val polygon = MapPolygon(polygonDelegate)
                    (cb as OnPolygonClickListener).onPolygonClick(polygon)
                    reply.writeNoException()
                    return true
                }
                return false
            }
            7 -> {
                if (code == 1) {
                    val polylineDelegate: PolylineDelegate? =
                        """com.google.android.gms.maps.model.internal.IPolylineDelegate""".let { name ->
                            val binder = data.readStrongBinder()
                            if (binder == null) null else {
                                val iface = binder.queryLocalInterface(name)
                                if (iface is PolylineDelegate) iface
                                else PolylineProxy(binder, name, 4)
                            }
                        }
                    ParcelHelper.enforceNoDataAvail(data)
                    val polyline = Polyline(polylineDelegate)
                    (cb as OnPolylineClickListener).onPolylineClick(polyline)
                    reply.writeNoException()
                    return true
                }
                return false
            }
            8 -> {
                // SnapshotReadyListener: onSnapshotReady transaction
                val snapshotListener = cb as SnapshotReadyListener
                // Code 1 carries the Bitmap as a parcelable. Code 2 carries it as a wrapped object
                // binder, which is unwrapped and cast, so a null unwrap result passes a null
                // bitmap. Both cast the listener to the ui PolygonCallbacks type and pass its
                // fragment to CreatePolygonFragment.onSnapshotReady.
                when (code) {
                    1 -> {
                        val bitmap = ParcelHelper.readParcelable(data, Bitmap.CREATOR)
                        ParcelHelper.enforceNoDataAvail(data)
                        CreatePolygonFragment.onSnapshotReady((snapshotListener as UiPolygonCallbacks).fragment, bitmap)
                    }
                    2 -> {
                        val bitmapWrapper = ObjectWrapperHelper.asInterface(data.readStrongBinder())
                        ParcelHelper.enforceNoDataAvail(data)
                        val obj = ObjectWrapperHelper.unwrap(bitmapWrapper)
                        val bitmap = obj as Bitmap?
                        CreatePolygonFragment.onSnapshotReady((snapshotListener as UiPolygonCallbacks).fragment, bitmap)
                    }
                    else -> return false
                }
                reply.writeNoException()
                return true
            }
            9 -> {
                // Camera move and idle transactions carry no arguments, so nothing is read from
                // data before the callback runs.
                if (code != 1) {
                    return false
                }
                (cb as CameraMoveListener).onCameraMove()
                reply.writeNoException()
                return true
            }
            else -> {
                // Reached for callbackType 10 and for any value the earlier branches do not list.
                if (code != 1) {
                    return false
                }
                (cb as CameraIdleListener).onCameraIdle()
                reply.writeNoException()
                return true
            }
        }
    }
}
