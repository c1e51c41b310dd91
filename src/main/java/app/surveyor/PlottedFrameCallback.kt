package app.surveyor

import android.view.Choreographer
import logging.Logger
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.surveyor.presentation.MapLayerController

/**
 * Logs that a layer transaction was plotted or removed on the next frame
 * and refreshes the map of the controller.
 */
class PlottedFrameCallback(
    private val transaction: LayerTransaction,
    private val controller: MapLayerController, private val mode: Int
) :
    Choreographer.FrameCallback {
    override fun doFrame(p0: Long) {
        when (mode) {
            0 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            1 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            2 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            3 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            4 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            5 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            6 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            7 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            8 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            9 -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            else -> {
                Logger.tag("MapLayerController")
                Logger.log(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                controller.mapRefresher.refresh()
            }
        }
    }
}
