/*
 * Runs as a WorkManager job that turns a child order's coordinate strings into KML text. It writes
 * that text to childOrderId.kml under childOrders/orderId in the app's files directory. A missing
 * orderId or childOrderId throws at the !!, and like any other exception ends in Result.failure,
 * so the work is not retried.
 */
package com.dravibex.fiverse.core.presentation.tools.kmlOperations

import timber.log.Timber
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dravibex.fiverse.utils.utilities.Utility
import java.io.File

class SaveChildKMLFileWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        return try {

            val applicationContext = applicationContext
            val orderId = inputData.getString("orderId")!!
            val childOrderId = inputData.getString("childOrderId")!!
            // A missing or non-array coordinates value becomes an empty list, and the file is
            // still written.
            val coordinates =
                (inputData.keyValueMap["coordinates"] as? Array<*>)?.map { it as String }
                    ?: emptyList()
            // The tag applies only to the next Timber call, the debug line below.
            Timber.tag("SaveChildKMLFileWorker")
            Timber.d("orderId: $orderId, childOrderId: $childOrderId, coordinates: $coordinates")
            val kmlString = KMLOperations.buildKml(coordinates)
            val dir = File(applicationContext.filesDir, "childOrders/$orderId")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            Utility.writeDataToFile(
                applicationContext,
                "childOrders/$orderId",
                "$childOrderId.kml",
                kmlString
            )
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, e.toString())
            Result.failure()
        }
    }

    companion object
}
