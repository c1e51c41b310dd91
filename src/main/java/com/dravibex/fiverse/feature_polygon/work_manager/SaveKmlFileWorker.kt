/*
 * Rebuilds the order's KML file from the files saved in the order folder. The sub-polygon list
 * arrives as JSON in the input data and is parsed with Gson. Only entries not marked deleted
 * supply valid ids, and only they go into the document. A non-PNG file name is kept when its
 * leading number is absent or is one of those ids. Utility then builds the KML and writes it as
 * "<orderId>.kml" in the same folder, and any exception is logged and ends in failure.
 */
package com.dravibex.fiverse.feature_polygon.work_manager

import timber.log.Timber
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.utils.utilities.Utility

class SaveKmlFileWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        return try {
            val orderId = inputData.getString("orderId").toString()
            val subPolygonListJson = inputData.getString("subPolygonListJson")

            // The TypeToken keeps the generic element type, so Gson builds SubPolygonEntity
            // objects rather than untyped maps.
            val listType = object : TypeToken<List<SubPolygonEntity>>() {}.type
            val subPolygonList: List<SubPolygonEntity> = Gson().fromJson(subPolygonListJson, listType)
            val validPolygonIds = subPolygonList.filter { !it.isDeleted }.map { it.subPolygonID }.toSet()

            val applicationContext = applicationContext
            val fileNameList = Utility.listNonPngFileNames(applicationContext, orderId).filter { fileName ->
                val fileId = Utility.extractLeadingNumber(fileName)
                fileId == null || fileId in validPolygonIds // drop files of deleted sub polygons
            }.toMutableList()


            Timber.tag("file name list")
            Timber.d(fileNameList.toString())
            Timber.tag("non-deleted sub polygons")
            Timber.d(subPolygonList.filter { !it.isDeleted }.toString())

            val kmlDoc = Utility.buildKmlDocument(
                fileNameList,
                applicationContext,
                orderId,
                subPolygonList.filter { !it.isDeleted })
            Utility.writeDataToFile(applicationContext, orderId, "$orderId.kml", kmlDoc)

            Result.success()
        } catch (e: Exception) {
            Timber.e(e, e.toString())
            Result.failure()
        }
    }


}
