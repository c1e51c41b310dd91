/*
 * Runs when the Choreographer delivers the frame it was posted for, writes a debug log line about
 * the layer transaction, and then asks the controller's map refresher to refresh. The mode chosen
 * at construction only changes the wording of the log. Modes 0 to 7 log PLOTTED, while modes 8, 9
 * and any other value log REMOVAL. The transaction is only printed and is not changed.
 */
package app.surveyor

import android.view.Choreographer
import timber.log.Timber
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
    /**
     * The frame time argument, in nanoseconds, is not used; the callback only uses the frame to
     * defer its work.
     */
    override fun doFrame(p0: Long) {
        // Each branch logs first and refreshes second, so the log line always comes before the
        // refresh call.
        when (mode) {
            0 -> {
                // Timber.tag applies its tag only to the next log call, so it has to come directly
                // before Timber.d in each branch.
                Timber.tag("MapLayerController")
                // The message text comes from the transaction's toString output followed by the
                // fixed suffix.
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            1 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            2 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            3 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            4 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            5 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            6 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            7 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": PLOTTED and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            // From mode 8 on, the message reports a removal instead of a plot.
            8 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            9 -> {
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                controller.mapRefresher.refresh()
            }

            else -> {
                // Negative modes and any value above 9 land here and log a removal.
                Timber.tag("MapLayerController")
                Timber.d(
                    "${transaction}: " +
                            ": REMOVAL and map updated!"
                )
                // Every branch ends with this same refresh call, so the map is refreshed whatever
                // the mode.
                controller.mapRefresher.refresh()
            }
        }
    }
}
