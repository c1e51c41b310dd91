/*
 * Holds a zero notification id and builds a logger tag when the companion loads.
 */
package work.runner

import worker.Logger

abstract class WorkForegroundRunnable {

    companion object {
        @JvmField
        val notificationId: Int = 0

        init {
            Logger.tagWithPrefix("WorkForegroundRunnable")
        }
    }
}
