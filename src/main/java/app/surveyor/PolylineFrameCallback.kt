/*
 * Bridges a Choreographer frame to MapLayerController.plotNextPolylineFrame, passing all nine
 * captured values unchanged and ignoring the frame time. Choreographer runs a posted callback
 * once, so another frame is plotted only if a callback is posted again.
 */
package app.surveyor

import android.view.Choreographer
import com.google.android.gms.maps.GoogleMap
import com.dravibex.fiverse.surveyor.presentation.MapLayerController
import kotlin.jvm.internal.Ref

class PolylineFrameCallback(
    private val frameCounter: Ref.IntRef, 
    private val frameIndex: Int, 
    private val polylines: List<*>, 
    private val points: ArrayList<*>, 
    private val mapView: GoogleMap, 
    private val layerController: MapLayerController, 
    private val polylineState: LayerPlottedAction, 
    private val pendingLayers: List<*>, 
    private val cache: LinkedHashMap<*, *>
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        MapLayerController.plotNextPolylineFrame(frameCounter, frameIndex, polylines, points, mapView, layerController, polylineState, pendingLayers, cache)
    }
}
