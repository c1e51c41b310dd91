/*
 * Creates the order's folder under the app's files directory, named after the "orderId" input,
 * when it is not already there. A missing order id does nothing but still returns success, and an
 * exception returns failure.
 */
package com.dravibex.fiverse.feature_polygon.work_manager

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

class CreateOrderFolderWorker(context: Context, workParam: WorkerParameters) :
    Worker(context, workParam) {

    override fun doWork(): Result {
        return try {

            val orderId = inputData.getString("orderId")

            orderId?.let {
                val dir = File(applicationContext.filesDir, orderId)
                if (!dir.exists()) dir.mkdir()


            }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }


}
