/*
 * Merges a space-separated list of coordinate tokens into a text file inside the order's folder
 * under the app's files directory. doWork reads the name, status, sub-polygon id and order id from
 * the input data, builds the file name with buildFileName and hands the tokens to
 * mergeCoordinates. mergeCoordinates appends only the tokens the file does not already hold. When
 * the status is "c", the file written under status "i" is first renamed to the completed name, so
 * the earlier points carry over. Any exception gives a failed result.
 */
package com.dravibex.fiverse.feature_polygon.work_manager

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import java.io.File

class CreateAndSaveCoordFlatFileWorker(context: Context, workParam: WorkerParameters) :
    Worker(context, workParam) {

    override fun doWork(): Result {


        return try {

            val newCoordinatesList = inputData.getString("coordinatesList")
            val fileNam = inputData.getString("fileName")
            val fileStatus = inputData.getString("polygonStatus")
            val subpolygonId = inputData.getLong("subPolygonCount", SubPolygonEntity.generateID())
            val orderId = inputData.getString("orderId")

            // With file name "12", status "i" and id 3, this gives "12_3_i.txt".
            val fileName = buildFileName(fileNam.toString(), fileStatus.toString(), subpolygonId)

            val dir = File(applicationContext.filesDir, orderId.toString())

            // A missing coordinates string skips the merge, but the worker still reports success.
            newCoordinatesList?.let { mergeCoordinates(dir, fileName, it) }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    fun mergeCoordinates(
        dir: File, fileName: String, newCoordinates: String
    ) {
        if (!dir.exists()) dir.mkdir()

        // A completed polygon takes over the file written while it was incomplete
        if (inputData.getString("polygonStatus") == "c") {
            val fileNam = inputData.getString("fileName")
            val subpolygonId =
                inputData.getLong("subPolygonCount", SubPolygonEntity.generateID())
            val f = buildFileName(fileNam.toString(), "i", subpolygonId)
            File(dir, f).renameTo(File(dir, fileName))
        }


        val file = File(dir, fileName)

        // Existing tokens go into a set, so the duplicate check below is one lookup per new token.
        val existingCoordinates: Set<String> = if (file.exists()) {

            file.readText().trim().split(" ").toSet()
        } else {
            emptySet()
        }

        // Filter out coordinates that already exist
        val newCoordList =
            newCoordinates.trim().split(" ").filterNot {
                it.isBlank() || existingCoordinates.contains(
                    it
                )
            }

        if (newCoordList.isNotEmpty()) {
            if (!file.exists()) {
                file.createNewFile()
                file.writeText(newCoordList.joinToString(" ", "", " "))
            } else {
                // The leading space keeps the appended run apart from the earlier text, which
                // already ends in a space.
                file.appendText(newCoordList.joinToString(" ", " ", " "))
            }
        }
    }


    companion object {
        fun buildFileName(fileNam: String, fileStatus: String, subpolygonId: Long): String {
            // An id of zero or less adds no suffix, so "12", "c" and 0 give "12_c.txt".
            val suffix = if (subpolygonId > 0) {
                "_$subpolygonId"
            } else ""

            return "${fileNam}${suffix}_$fileStatus.txt"
        }
    }


}
