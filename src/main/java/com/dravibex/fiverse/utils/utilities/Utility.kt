/*
 * Gathers stateless helpers for a map-based polygon workflow: files under the app's internal files
 * directory, KML built as text and loaded onto a GoogleMap, WorkManager requests, AES and RSA
 * string encryption, date formatting, dialogs and bold text spans. Coordinates travel as text.
 * latLngSetToString writes "lng,lat,0 " tuples, enqueueCoordFileWork hands them to a worker as
 * input data, parseFlatFileCoordinates reads such text back, and buildKmlDocument pastes stored
 * files into KML Placemarks. It reads their names the way buildFileName shapes them. Polygon
 * highlighting restyles, in place, a caller-owned map of ids to Polygon objects. The object keeps
 * no state of its own, though a few methods read FTTHApplication.appContext instead of taking a
 * context.
 */
package com.dravibex.fiverse.utils.utilities

import timber.log.Timber
import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Xml
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.kml.KmlLayer
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.work_manager.CreateAndSaveCoordFlatFileWorker
import com.dravibex.fiverse.feature_polygon.work_manager.SaveKmlFileWorker
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.normalizeSpaces
import org.apache.tika.detect.DefaultDetector
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.AutoDetectParser
import org.apache.tika.sax.BodyContentHandler
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Utility {

    /**
     * Opens folder/fileName twice. One stream goes through Tika's AutoDetectParser only to fill
     * the metadata's Content-Type, and the other is handed to KmlLayer, which adds the layer to
     * the map. A null fileName or a missing file shows "File not found" and returns null. Any
     * other detected type shows a toast and throws. Every exception is logged and rethrown.
     * Because it shows Toasts and touches the map, call it on the main thread.
     */
    fun loadKmlLayer(context: Context, googleMap: GoogleMap, fileName: String?, folder: File?): KmlLayer? {
        try {
            val kmlFile = if (fileName != null) File(folder, fileName) else null
            Timber.d("file size 124 ${kmlFile?.absolutePath}")
            if (kmlFile != null && kmlFile.exists()) {
                val inputStream = FileInputStream(kmlFile)
                val detector = DefaultDetector()
                val metadata = Metadata()
                val parser = AutoDetectParser(detector)
                // A second stream is used only for content type detection
                val detectStream = FileInputStream(kmlFile)
                try {
                    // Tika sets Content-Type only by parsing the whole file. On failure the other
                    // stream is closed here too, since it would never reach KmlLayer.
                    parser.parse(detectStream, BodyContentHandler(), metadata)
                } catch (e: Exception) {
                    inputStream.close()
                    throw e
                } finally {
                    detectStream.close()
                }
                val contentType = metadata.get("Content-Type")
                Timber.d("contentType: $contentType")
                // Only this exact string passes, so a type with parameters appended or a KMZ type
                // is rejected.
                if (contentType != "application/vnd.google-earth.kml+xml") {
                    inputStream.close()
                    Toast.makeText(context, "Polygon kml format exception", Toast.LENGTH_SHORT).show()
                    throw Exception("KML format exception")
                }
                // KmlLayer receives the still-unread stream, and this method does not close it
                // afterwards.
                val kmlLayer = KmlLayer(googleMap, inputStream, context)
                kmlLayer.addLayerToMap()
                return kmlLayer
            }
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
            return null
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Looks up the platform's own navigation_bar_height dimension by name. An id of 0 means the
     * resource was not found, and then 0 pixels is returned.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resourceId = context.resources?.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId != null && resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Collects the name of every entry directly under filesDir/folderName whose extension is not
     * exactly "png". The match is case-sensitive, so "a.PNG" is kept, and subdirectories count as
     * entries too. A missing folder makes listFiles return null and gives an empty list.
     */
    fun listNonPngFileNames(context: Context, folderName: String): ArrayList<String> {
        val fileNames = ArrayList<String>()
        val directory = File(context.filesDir, folderName)

        directory.listFiles()?.forEach { file ->
            Timber.d("file name ${file.name}")
            if(file.extension != "png"){
                fileNames.add(file.name)
            }
        }

        return fileNames
    }

    /**
     * Expects "lat,lng", e.g. "12.5,77.25" gives LatLng(12.5, 77.25). An empty string gives null
     * and a third part is ignored. A non-number, or a single part with no comma, throws instead of
     * returning null.
     */
    fun parseLatLng(latLng: String): LatLng? {
        var latLongFilePath : LatLng? = null
        if(latLng.isNotEmpty()){
            val (lat, long) = latLng.split(",").map { it.toDouble() }
            latLongFilePath = LatLng(lat, long)

        }

        return latLongFilePath
    }

    /**
     * Reads the "lng,lat,alt" tuples that latLngSetToString writes and swaps them into LatLng(lat,
     * lng). The loop stops one short of the end because every tuple is followed by a space, so
     * splitting leaves a trailing empty token. "77.5,12.9,0 77.6,13.0,0 " splits into three tokens
     * and yields two points. Text without the trailing space loses its last point, and a token
     * with fewer than two comma parts throws.
     */
    fun parseFlatFileCoordinates(flatFile: String): ArrayList<LatLng>{
        Timber.d("flat file coordinates $flatFile")
        val latLongArray = flatFile.split(" ")
        Timber.d("lat long array ${latLongArray[0]}")
        val latLongList = arrayListOf<LatLng>()
        for (i in 0 ..latLongArray.size-2) {
            val currLatLong = latLongArray[i].split(",")
            val currLatLongCoord = LatLng(currLatLong[1].toDouble(), currLatLong[0].toDouble())
            Timber.d("currLatLong $currLatLongCoord")
            latLongList.add(currLatLongCoord)
            Timber.d("latLongList $latLongList")
        }
        Timber.d("latLongList outside $latLongList")
        return latLongList
    }

    /**
     * Joins each point as longitude, latitude and a zero altitude, with one space after each
     * tuple, in the set's iteration order. LatLng(12.9, 77.5) becomes "77.5,12.9,0 ", and an empty
     * set gives an empty string.
     */
    fun latLngSetToString(latLongList: Set<LatLng>): String {
        var subPolygonCoordinatesString = ""
        latLongList.forEach { latLong ->
            subPolygonCoordinatesString += "${latLong.longitude},${latLong.latitude},0 "
        }
        return subPolygonCoordinatesString
    }

    /**
     * Inserts the counter only when it is positive: ("sub", 2, "c") gives "sub_2_c.txt" and
     * ("main", 0, "c") gives "main_c.txt". buildKmlDocument splits such names on "_", so an
     * underscore inside inputFileName changes how they are read there.
     */
    fun buildFileName(inputFileName: String, counter: Int, type: String): String {
        return "${inputFileName}" + ( if(counter > 0){"_${counter}"} else {""} ) + "_${type}.txt"
    }

    /**
     * Only resolves path under filesDir and neither checks nor creates the file.
     */
    fun getInternalFile(context: Context, path: String): File {
        return try {
            val cacheDir = context.filesDir
            File(cacheDir, path)
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Reads the whole of filesDir/folderName/fileName as UTF-8 text and closes the stream. A
     * missing file throws FileNotFoundException.
     */
    fun readFileText(context: Context, fileName: String, folderName: String): String {
        val filesDir = File(context.filesDir, folderName)
        val kmlFile = File(filesDir, fileName)
        val inputStream: InputStream = FileInputStream(kmlFile)
        val content = inputStream.use { stream ->
            stream.bufferedReader().use(BufferedReader::readText)
        }
        return content

    }

    /**
     * Produces the full KML text in memory, one Placemark per name in filePathList. Each is read
     * from polygonFolderName through readFileText, so every name must exist there or the call
     * throws. The name is split on "_". With three or more parts, the first three are rejoined as
     * the id value and the line colour is 2D85FF. Otherwise the first two are used and the colour
     * is 0101B0. A final part "c.txt" gives a Polygon's outer LinearRing, anything else a
     * LineString. So "sub_2_c.txt" yields id "sub_2_c.txt", colour 2D85FF and a polygon.
     */
    @Throws(IOException::class)
    fun buildKmlDocument(
        filePathList: List<String>,
        context: Context,
        polygonFolderName: String,
        subPolygonList: List<SubPolygonEntity>
    ): String {

        // The serializer writes into the StringWriter, whose text is complete only after
        // endDocument has closed and flushed the output.
        val xmlSerializer = Xml.newSerializer()
        val writer = StringWriter()
        xmlSerializer.setOutput(writer)

        // Declares UTF-8 and standalone="yes" in the XML header.
        xmlSerializer.startDocument("UTF-8", true)

        // KML root tag
        xmlSerializer.startTag("", "kml")
        // Namespaces are written as plain attributes because every startTag here uses an empty
        // namespace.
        xmlSerializer.attribute("", "xmlns", "http://www.opengis.net/kml/2.2")
        xmlSerializer.attribute("", "xmlns:gx", "http://www.google.com/kml/ext/2.2")
        xmlSerializer.attribute("", "xmlns:kml", "http://www.opengis.net/kml/2.2")
        xmlSerializer.attribute("", "xmlns:atom", "http://www.w3.org/2005/Atom")

        // Document tag
        xmlSerializer.startTag("", "Document")

        // Tags open and close in strict pairs inside each iteration. An exception from
        // readFileText leaves the serializer mid-document and propagates out of the method.
        filePathList.forEach { path ->

            var filepathList = path.split("_")
            // PLACE MARK TAG
            xmlSerializer.startTag("", "Placemark")

            // EXTENDED DATA TAG
            xmlSerializer.startTag("", "ExtendedData")
            xmlSerializer.startTag("", "Data")
            xmlSerializer.attribute("", "name", "id")
            xmlSerializer.startTag("", "value")
            // A name without any "_" has one part, so reading the second one throws
            // IndexOutOfBoundsException.
            var name = "${filepathList[0]}_${filepathList[1]}"
            if(filepathList.size > 2) {
                name = "${filepathList[0]}_${filepathList[1]}_${filepathList[2]}"
            }
            xmlSerializer.text(name)
            xmlSerializer.endTag("", "value")
            xmlSerializer.endTag("", "Data")

            Timber.tag("createKML")
            Timber.d("subPolygonList: $subPolygonList")
            Timber.tag("createKML")
            Timber.d("subPolygonList file name: $path")
            // Matches an entity by the first run of digits anywhere in the name, so "sub_2_c.txt"
            // finds subPolygonID 2. A name with no digits looks up null, and the id check below
            // then adds no sub-polygon data, whatever was found.
            val subPolygonObject = subPolygonList.find { it.subPolygonID == extractLeadingNumber(path) }
            Timber.tag("createKML")
            Timber.d("subPolygonObject: $subPolygonObject")

            subPolygonObject?.let{
                Timber.tag("createKML")
                Timber.d("subPolygonObject data condition: ${!it.name.isNullOrEmpty() && it.subPolygonID != null}")
                // Sub-polygon id, name and remarks are written as three more Data entries only
                // when the name is non-empty and the id is set.
                if(!it.name.isNullOrEmpty() && it.subPolygonID != null) {
                    Timber.tag("createKML")
                    Timber.d("subPolygonObject data: ${it.name}, ${it.subPolygonID}, ${it.remarks}")
                    xmlSerializer.startTag("", "Data")
                    xmlSerializer.attribute("", "name", "subPolygonId")
                    xmlSerializer.startTag("", "value")

                    xmlSerializer.text("${it.subPolygonID}")

                    xmlSerializer.endTag("", "value")
                    xmlSerializer.endTag("", "Data")

                    xmlSerializer.startTag("", "Data")
                    xmlSerializer.attribute("", "name", "subPolygonName")
                    xmlSerializer.startTag("", "value")

                    xmlSerializer.text("${it.name}")

                    xmlSerializer.endTag("", "value")
                    xmlSerializer.endTag("", "Data")

                    xmlSerializer.startTag("", "Data")
                    xmlSerializer.attribute("", "name", "subPolygonRemarks")
                    xmlSerializer.startTag("", "value")

                    xmlSerializer.text(it.remarks)

                    xmlSerializer.endTag("", "value")
                    xmlSerializer.endTag("", "Data")
                }
            }


            xmlSerializer.endTag("", "ExtendedData")

            xmlSerializer.startTag("", "Style")
            xmlSerializer.startTag("", "LineStyle")
            xmlSerializer.startTag("", "color")
            xmlSerializer.text(if(filepathList.size > 2) { "2D85FF" } else { "0101B0" })
            xmlSerializer.endTag("", "color")
            xmlSerializer.endTag("", "LineStyle")
            xmlSerializer.endTag("", "Style")

            // Only the last "_" part is compared, so the type segment must be exactly "c". The
            // same test below closes the matching tags.
            if( filepathList.last() == "c.txt" ) {
                xmlSerializer.startTag("", "Polygon")
                xmlSerializer.startTag("", "outerBoundaryIs")
                xmlSerializer.startTag("", "LinearRing")
            } else {
                xmlSerializer.startTag("", "LineString")
            }

            xmlSerializer.startTag("", "coordinates")
            // The file text is inserted verbatim as the coordinate list, so it must already be in
            // KML tuple form like the text latLngSetToString produces.
            xmlSerializer.text(readFileText(context, path, polygonFolderName))
            xmlSerializer.endTag("", "coordinates")

            if( filepathList.last() == "c.txt" ) {
                xmlSerializer.endTag("", "LinearRing")
                xmlSerializer.endTag("", "outerBoundaryIs")
                xmlSerializer.endTag("", "Polygon")
            } else {
                xmlSerializer.endTag("", "LineString")
            }

            xmlSerializer.endTag("", "Placemark")

        }

        // End Document tag
        xmlSerializer.endTag("", "Document")
        xmlSerializer.endTag("", "kml")

        xmlSerializer.endDocument()

        return writer.toString()
    }

    /**
     * Reverses encryptAes. It Base64-decodes encryptedText and decrypts it with AES in CBC mode
     * with PKCS5 padding, taking key and IV from the strings' UTF-8 bytes. The key must therefore
     * be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. Failures are logged and rethrown.
     * Leading and trailing characters with codes up to the space are trimmed from the result.
     */
    fun decryptAes(encryptKey: String, iv: String, encryptedText: String) : String {

        val message: String
        try {
            val secretKey: SecretKey = SecretKeySpec(encryptKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            val ivParameterSpec = IvParameterSpec(iv.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)

            val decryptedText = cipher.doFinal(Base64.getDecoder().decode(encryptedText))

            message = String(decryptedText, StandardCharsets.UTF_8)

            Timber.tag("message")
            Timber.d(message)
        } catch (e: Exception) {
            Timber.e(e, e.message.toString())
            throw e
        }

        return message.trim { it <= ' ' }

    }

    /**
     * Returns true only when a running process named exactly like the package, the app's default
     * process, has foreground importance. A null process list from ActivityManager means false.
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /**
     * Takes an absolute or working-directory path, not a name under filesDir. It empties the
     * folder recursively, deleting files and then each subfolder after its own contents. It
     * returns whether the folder is empty afterwards. A path that does not exist or is a plain
     * file returns true without doing anything. Failed deletions show up only through that final
     * check.
     */
    fun deleteDirectoryContents(folderName: String): Boolean {

        val folder = File(folderName)
        var returnValue = true

        if (folder.exists() && folder.isDirectory) {
            folder.listFiles()?.forEach { file ->
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirectoryContents(file.absolutePath)
                    file.delete()
                }
            }
            returnValue = folder.listFiles().isNullOrEmpty()
        }
        return returnValue
    }

    /**
     * Deletes folder/fileName when present and does nothing otherwise. File.delete's result is not
     * checked, and a non-empty directory of that name stays.
     */
    fun deleteFileIfExists(polygonFolderName: File, fileName: String) {

        Timber.d("Folder name3: ${polygonFolderName}/${fileName}")

        val file = File(polygonFolderName, fileName)
        Timber.d("Folder name4: ${file.absolutePath}")
        if (file.exists()) {
            Timber.d("existing... true")
            file.delete()
        }else{
            Timber.d("existing... false")

        }
    }

    /**
     * Deletes the direct entries of filesDir/folderName and then the folder itself. File.delete
     * removes a directory only when it is empty, so a non-empty subfolder survives and keeps the
     * folder too. For an absent folder, listFiles is null, count is 0, and the final delete does
     * nothing.
     */
    fun deleteFolder(context: Context, folderName: String) {
        val filesDir = context.filesDir
        val folder = File(filesDir, folderName)
        val files = folder.listFiles()
        val count = folder.listFiles()?.size ?: 0
        for (i in 0 until count) {
            val name = files!![i].name
            File(folder, name).delete()
        }
        folder.delete()
    }

    /**
     * From Android 14 (UPSIDE_DOWN_CAKE) the request also asks for FOREGROUND_SERVICE_LOCATION.
     * The answer arrives in the activity's permission-result callback with the same requestCode.
     */
    fun requestLocationPermission(fragmentActivity: FragmentActivity, requestCode: Int) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ) {
            ActivityCompat.requestPermissions(
                fragmentActivity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE_LOCATION
                ), requestCode
            )
        }else {
            ActivityCompat.requestPermissions(
                fragmentActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                requestCode
            )
        }
    }

    /**
     * Packs the coordinate text and metadata into WorkManager input Data under fixed keys, with
     * polygonType stored as "fileName". It enqueues a one-off request without constraints and
     * returns it, so callers can follow it by id. A null polygonStatus or orderId is stored as a
     * null value.
     */
    fun enqueueCoordFileWork(
        latLongList: String,
        polygonType: String,
        subPolygonCount: Long,
        polygonStatus: String?,
        context: Context,
        orderId: String?
    ) : OneTimeWorkRequest {

        val input = workDataOf(
            "fileName" to polygonType,
            "subPolygonCount" to subPolygonCount,
            "polygonStatus" to polygonStatus,
            "coordinatesList" to latLongList,
            "orderId" to orderId
        )

        Timber.d("save file $orderId")

        val polygonCoordWork = OneTimeWorkRequestBuilder<CreateAndSaveCoordFlatFileWorker>()
            .setInputData(input)
            .build()

        WorkManager.getInstance(context).enqueue(polygonCoordWork)

        return polygonCoordWork
    }
    /**
     * Enqueues separate, unchained requests for the main and sub sets, each only when non-empty,
     * with status "i" and the order id held by PersistenceManager. When both are enqueued only the
     * sub request is returned, and nothing orders the two. When both sets are empty, the returned
     * request was built but never enqueued.
     */
    fun enqueueCoordFilesWork(
        context: Context,
        mainCordList: Set<LatLng>,
        subCordList: Set<LatLng>,
        subPolygonCount: Long
    ) : OneTimeWorkRequest {

        var polygonWork = OneTimeWorkRequestBuilder<CreateAndSaveCoordFlatFileWorker>()
            .build()
        if(mainCordList.isNotEmpty()) {

            val plainPolygonCoordinatesString = latLngSetToString(mainCordList)
            polygonWork = enqueueCoordFileWork(plainPolygonCoordinatesString, "main", 0, "i", context, PersistenceManager(context).orderId)
        }

        if(subCordList.isNotEmpty()){
            val subPolygonCoordinatesString = latLngSetToString(subCordList)
            polygonWork = enqueueCoordFileWork(subPolygonCoordinatesString, "sub", subPolygonCount, "i", context, PersistenceManager(context).orderId)
        }

        return polygonWork
    }

    /**
     * Serialises the list to JSON with Gson and passes it, with the order id, as input to
     * SaveKmlFileWorker. WorkManager caps input Data at 10 KB, so a long list makes creating the
     * input data throw.
     */
    fun enqueueSaveKmlWork(context: Context, orderId: String?, getSubPolygons: List<*>): OneTimeWorkRequest {
        val subPolygonListJson = Gson().toJson(getSubPolygons)

        val input = workDataOf(
            "orderId" to orderId,
            "subPolygonListJson" to subPolygonListJson
        )

        val saveKmlWork = OneTimeWorkRequestBuilder<SaveKmlFileWorker>()
            .setInputData(input)
            .build()

        WorkManager.getInstance(context).enqueue(saveKmlWork)

        return saveKmlWork
    }

    /**
     * Creates filesDir/folderName when missing, one level only through mkdir. It writes kmlData as
     * UTF-8, replacing any earlier content of the file.
     */
    @Throws(IOException::class)
    fun writeDataToFile(context: Context, folderName: String, fileName: String, kmlData: String) {
        Timber.d("inside writedatatofile called")
        val folder = File(context.filesDir, folderName)
        if (!folder.exists()) {
            folder.mkdir()
        }
        val file = File(folder, fileName)
        Timber.d("file path ${file.absolutePath}")
        file.createNewFile()
        file.writeText(kmlData)
    }

    /**
     * Looks for a file named after its own folder plus suffix: ("order1", "_main.txt") checks
     * filesDir/order1/order1_main.txt. Returns null when that file is absent.
     */
    fun getFolderFile(context: Context, folderName: String, suffix: String): File? {
        val folder = File(context.filesDir, folderName)
        val file = File(folder, folderName + suffix)
        return if (!file.exists()) null else file
    }

    /**
     * Joins the parts in order under filesDir, e.g. ["a", "b", "c.kml"] gives filesDir/a/b/c.kml.
     * An empty list throws, and nothing is checked on disk.
     */
    fun buildNestedFile(context: Context, pathParts: ArrayList<String>): File {
        var file = File(context.filesDir, pathParts[0])
        for (i in 1 until pathParts.size) {
            file = File(file, pathParts[i])
        }
        return file
    }

    /**
     * Works like getFolderFile with the suffix ".kml".
     */
    fun getKmlFile(context: Context, folderName: String): File? {
        val folder = File(context.filesDir, folderName)
        val file = File(folder, "$folderName.kml")
        return if (!file.exists()) null else file
    }

    /**
     * Parses yyyy-MM-ddTHH:mm:ss in the default time zone and writes the day, short month name and
     * two-digit year. parse reads only the leading match, so trailing fractions or zone text are
     * ignored. Text that does not start with that pattern gives an empty string. Month names
     * follow the default locale.
     */
    fun formatDateShort(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = try { inputFormat.parse(dateString) } catch (e: Exception) { Timber.d(e) ; return "" }
        val outputFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * Resolves a drawable in this package by its lowercased resource name through the application
     * context, so "MyIcon" looks up "myicon". The lookup returns 0 when nothing matches, and then
     * ftth_onu is returned, as it also is after any exception.
     */
    fun getDrawableIdByName(id: String): Int {
        Timber.d("Requested drawableId: $id")
        var drawableId = R.drawable.ftth_onu // default drawable

        val context : Context = FTTHApplication.appContext
        try {
            val resourceId = context.resources.getIdentifier(
                id.lowercase(), "drawable", context.packageName
            )
            if (resourceId != 0) {
                drawableId = resourceId
            } else {
                Timber.tag("getDrawableId")
                Timber.e("Drawable resource not found for id: $id")
            }
        }catch (e: Exception){
            Timber.e(e, "Error while getting drawable resource for id: $id")
        }
        return drawableId
    }

    // The same helpers under the names other callers use
    fun getColor(id: String): Int = getDrawableIdByName(id)
    /**
     * Like getColor, this returns a drawable resource id from getDrawableIdByName, not a colour
     * value.
     */
    fun getColorFromUniqueKeyForLayer(id: String): Int = getDrawableIdByName(id)
    /**
     * Delegates to parseLatLngOrNull, so bad input gives null rather than the exception
     * parseLatLng can throw.
     */
    fun stringToLatLng(latLngStr: String): LatLng? = parseLatLngOrNull(latLngStr)
    fun getFile(context: Context, path: String): File = getInternalFile(context, path)
    fun findExistingFile(context: Context, folderName: String, suffix: String): File? =
        getFolderFile(context, folderName, suffix)
    fun findKmlFile(context: Context, folderName: String): File? = getKmlFile(context, folderName)
    fun getOrderPolygon(context: Context, folderName: String): File? = getKmlFile(context, folderName)
    fun getKmlFiles(context: Context, pathParts: ArrayList<String>): File = buildNestedFile(context, pathParts)
    /**
     * The argument is passed on, but formatCurrentTime never reads it.
     */
    fun formatTimestamp(date: String): String = formatCurrentTime(date)
    fun handleLocationDisabled(context: Context) = showLocationRequiredDialog(context)
    fun clearPolygons(polygonMap: MutableMap<Long, Polygon>) = resetPolygonStyles(polygonMap)
    fun showSubPolygon(
        subPolygonUid: Long,
        polygonMap: MutableMap<Long, Polygon>,
        map: GoogleMap?,
        resetPolygonStyles: () -> Unit
    ) = highlightSelectedPolygon(subPolygonUid, polygonMap, map, resetPolygonStyles)

    /**
     * The colour with its alpha set to the given fraction, e.g. 0.5f gives 0x7F.
     */
    fun colorWithAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())

    /**
     * Formats as day/month/year with a 12-hour clock and an English AM/PM marker, in the device's
     * current zone. Any failure is logged and gives an empty string.
     */
    fun formatEpochMillis(epochMillis: Long): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
                .withZone(ZoneId.systemDefault())
            formatter.format(Instant.ofEpochMilli(epochMillis))
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.w(e, "Error formatting epoch millis: $epochMillis")
            ""
        }
    }

    /**
     * Writes each top-level key as "key: value" on its own line with the key part in bold, in the
     * order keys() returns them. optString turns nested objects and arrays into their JSON text.
     * For example, {"a":1} gives "a: 1\n" with "a: " bold. Any exception yields a single error
     * line instead.
     */
    fun jsonToSpannable(jsonObject: JSONObject): SpannableStringBuilder {
        return try {
            val spannable = SpannableStringBuilder()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.optString(key, "null")  // default 'null' if missing

                // Start the bold segment for the key
                val start = spannable.length
                spannable.append("${normalizeSpaces(key)}: ")
                // The span covers exactly the key and its ": ". Being exclusive at both ends, it
                // does not spread over the value appended next.
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Append the value (not bold)
                spannable.append("$value\n")
            }
            spannable
        } catch (e: Exception) {
            SpannableStringBuilder("Error formatting JSON: ${e.message}")
        }
    }

    /**
     * Parses like formatDateShort but also writes the hour, minute and AM/PM marker. A null
     * argument makes parse throw, which is caught, so null also gives an empty string.
     */
    fun formatDateTime(dateString: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = try { inputFormat.parse(dateString) } catch (e: Exception) { Timber.d(e) ; return "" }
        val outputFormat = SimpleDateFormat("dd MMM yy . hh:mm aa", Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * Opens this app's system details page. The intent has no FLAG_ACTIVITY_NEW_TASK, so the
     * context should be an Activity, since starting it from another kind of context can throw.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * Shows the dialog and returns at once, before the user chooses, so the result is always false;
     * a Yes reaches the caller through onConfirm.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onConfirm: () -> Unit = {},
    ): Boolean {
        var proceed = false
        MaterialAlertDialogBuilder(context)
            .setTitle( title )
            .setMessage( message )
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->

            }
            .setPositiveButton( context.getString(R.string.yes)) { _, _ ->
                proceed = true
                onConfirm()
            }
            .show()
        return proceed
    }

    /**
     * Shows a dialog that back presses and outside taps cannot close, whose only button opens the
     * system location settings. As with openAppSettings, the context should be an Activity, both
     * for the dialog and for the intent.
     */
    fun showLocationRequiredDialog(context: Context) {

        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setMessage("This service is mandatory for this application to work")
            .setTitle(context.getString(2132017541))
            .setPositiveButton(context.getString(R.string.settings)) { dialog, _ ->
                dialog.dismiss()
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .create()
            .show()
    }

    /**
     * One of the app's settings (res/values/settings.xml: server addresses and keys). A system
     * property of the same name, set by a test or the start, takes its place.
     */
    fun getSetting(context: Context, resId: Int): String =
        System.getProperty(context.resources.getResourceEntryName(resId)) ?: context.getString(resId)

    /**
     * Decrypts Base64 RSA ciphertext with PKCS1 padding. It uses the PKCS#8 private key stored
     * Base64-encoded in the settings and read through getSetting, and returns the plaintext as
     * UTF-8. Malformed Base64, a bad key or a wrong ciphertext make the call throw, since nothing
     * is caught here.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun decryptWithPrivateKey(encryptedText: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(getSetting(FTTHApplication.appContext, R.string.rsa_private_key)))
        val privateKey = keyFactory.generatePrivate(keySpec)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        // Decrypt the data
        val decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText))
        Timber.tag("decrypted message")
        // Return the decrypted data as a UTF-8 string
        return decryptedBytes.toString(Charsets.UTF_8)
    }

    /**
     * This encrypts the input with the X.509 RSA public key of the settings and returns Base64. PKCS1
     * padding limits the input to the key's modulus length minus 11 bytes, and longer input makes
     * doFinal throw.
     */
    fun encryptWithPublicKey(decryptUserKey: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(java.util.Base64.getDecoder().decode(getSetting(FTTHApplication.appContext, R.string.rsa_public_key)))
        val publicKey = keyFactory.generatePublic(keySpec)
        Timber.d("public key $publicKey")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // Encrypt the data
        val decryptedBytes = cipher.doFinal(decryptUserKey.toByteArray())
        Timber.d("encrypted message ${Base64.getEncoder().encodeToString(decryptedBytes)}")
        // Return the encrypted data as a Base64-encoded string
        return Base64.getEncoder().encodeToString(decryptedBytes)
    }

    /**
     * Encrypts the request's UTF-8 bytes with AES/CBC/PKCS5Padding and returns Base64, the form
     * decryptAes accepts with the same key and IV. The key and IV length rules are the same as
     * there. Exceptions are logged and rethrown.
     */
    fun encryptAes(encryptKey: String, iv: String, request: String): String {

        val encodedMessage: String
        try {
            val secretKey: SecretKey = SecretKeySpec(encryptKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray()))
            val encryptedMessage = cipher.doFinal(request.toByteArray())

            encodedMessage = Base64.getEncoder().encodeToString(encryptedMessage).trim()
        } catch (e: Exception) {
            Timber.tag("exception")
            Timber.d(e.message.toString())
            throw e
        }

        return encodedMessage.trim { it <= ' ' }
    }

    /**
     * Accepts "lat,lng" with optional spaces around each number, e.g. " 12.5 , 77.25 " gives
     * LatLng(12.5, 77.25). Anything else prints a message and returns null. "" and "12.5,abc" fail
     * on the number, and "1,2,3" fails on the count.
     */
    fun parseLatLngOrNull(latLngStr: String): LatLng? {
        return try {
            val latLngParts = latLngStr.split(",")
                .map { it.trim().toDouble() }
            if (latLngParts.size != 2) {
                throw IllegalArgumentException("LatLng string must contain exactly two values")
            }
            LatLng(latLngParts[0], latLngParts[1])

        } catch (e: NumberFormatException) {
            println("Error: Invalid number format in LatLng string: $latLngStr")
            null
        } catch (e: IndexOutOfBoundsException) {
            println("Error: LatLng string is missing coordinates: $latLngStr")
            null
        } catch (e: IllegalArgumentException) {
            println("Error: ${e.message}")
            null
        }
    }

    /**
     * Builds a new object from the keys present in both inputs. Each result key is json1's value
     * for that key, read as a string, and each result value is json2's value. A key that equals an
     * excluded key after trimming and lowercasing is dropped again. For example, json1
     * {"a":"Area"} and json2 {"a":5} give {"Area":5}. Any exception gives null.
     */
    fun mergeJsonExcludingKeys(json1: JSONObject, json2: JSONObject, excludedKeys: Set<String>): JSONObject? {
        return try {
            val result = JSONObject()

            val keys1 = json1.keys()
            while (keys1.hasNext()) {
                val key = keys1.next()
                if (json2.has(key)) {
                    val value = json1.getString(key)
                    result.put(value, json2.opt(key))
                    for (keyToRemove in excludedKeys) {
                        if (keyToRemove.trim().lowercase() == key.trim().lowercase()) {
                            result.remove(value  )
                        }
                    }
                }
            }

            result
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies only latitude and longitude into a new Location, so its time, accuracy and other
     * fields stay unset.
     */
    fun toLocation(latLong: LatLng): Location {
        val fortum = Location("")
        fortum.latitude = latLong.latitude
        fortum.longitude = latLong.longitude
        Timber.d("location $fortum")
        return fortum
    }

    /**
     * Adds a new marker at the position on every call without removing earlier ones. 240 is the
     * hue the library names HUE_BLUE. A null collection does nothing.
     */
    fun setCurrentLocationMarker(markerCollection: MarkerManager.Collection?, currentLatLng: LatLng) {
        markerCollection?.apply {
            val customMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(240f))
                .position(currentLatLng)

            addMarker(customMarkerOptions)
        }
    }

    /**
     * Returns true only for non-null values within [-90, 90] and [-180, 180], bounds included,
     * that are not both exactly zero. (0.0, 0.0) is rejected but (0.0, 10.0) passes, and NaN fails
     * the range checks.
     */
    fun isValidLatLng(lat: Double?, lng: Double?): Boolean {

        if (lat != null && (lat in -90.0..90.0) && lng != null && (lng in -180.0..180.0) && (lat != 0.0 || lng != 0.0)) {
            return true
        } else {
            return false
        }
    }

    /**
     * Picks uniformly from 10^15 to 10^16 - 1 with Kotlin's default Random, so the text always has
     * 16 digits and never a leading zero.
     */
    fun generateSixteenDigitId(): String {
        val start = 1_000_000_000_000_000L // Smallest 16-digit number
        val end = 9_999_999_999_999_999L // Largest 16-digit number
        val randomId = (start..end).random()
        return randomId.toString()
    }

    /**
     * Draws 16 characters with SecureRandom from a 63-character alphabet of letters, digits and
     * '-'.
     */
    fun generateRandomToken(): String {
        val charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-"
        val random = SecureRandom()
        val sb = StringBuilder(16)
        repeat(16) { sb.append(charset[random.nextInt(charset.length)]) }
        return sb.toString()
    }

    /**
     * Bolds the first boldLength characters. boldLength must lie between 0 and text.length, or
     * setSpan throws.
     */
    fun createSpannableText(boldLength: Int, text: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Finds the first run of digits anywhere in the text: "sub_12_c.txt" and "a12b34" both give
     * 12. No digits, or a run too long for Long, give null.
     */
    fun extractLeadingNumber(text: String): Long? {
        val regex = """\d+""".toRegex()
        val match = regex.find(text)
        return match?.value?.toLongOrNull()
    }


    /**
     * Hides every polygon in the map by zeroing its stroke, making stroke and fill transparent and
     * resetting its z-index. The polygons stay on the map.
     */
    fun resetPolygonStyles(polygonMap: MutableMap<Long, Polygon>) {
        polygonMap.forEach { (_, polygon) ->
            polygon.apply {
                strokeWidth = 0f
                strokeColor = Color.TRANSPARENT
                strokePattern = null
                fillColor = Color.TRANSPARENT
                zIndex = 0f
            }
        }
    }

    /**
     * Gives the polygon with selectedId a 6 px red dashed outline, a red fill at alpha 0x44 and
     * z-index 10 above the rest. Every other polygon is hidden as resetPolygonStyles does. If
     * selectedId is not in the map, every polygon ends up hidden and no camera callback is set.
     */
    fun highlightSelectedPolygon(
        selectedId: Long,
        polygonMap: MutableMap<Long, Polygon>,
        googleMap: GoogleMap?,
        resetPolygonStyles: () -> Unit
    ) {
        polygonMap.forEach { (id, polygon) ->
            val isSelected = id == selectedId
            polygon.apply {
                strokeWidth = if (isSelected) 6f else 0f
                strokeColor = if (isSelected) Color.RED else Color.TRANSPARENT
                strokePattern = if (isSelected) listOf(
                    Dash(20f),
                    Gap(20f)
                ) else null
                fillColor = if (isSelected) 0x44FF0000 else Color.TRANSPARENT
                zIndex = if (isSelected) 10f else 0f
            }
            if (isSelected && polygon.points.isNotEmpty()) {
                // The centre is the plain average of the vertices, not the area centroid. A square
                // with corners (0,0), (0,2), (2,2), (2,0) gives (1,1).
                val latAvg = polygon.points.map { it.latitude }.average()
                val lngAvg = polygon.points.map { it.longitude }.average()
                val center = LatLng(latAvg, lngAvg)
                // Move the camera once the map has finished loading
                googleMap?.setOnMapLoadedCallback {
                    // The camera move to zoom 18 and the passed lambda run later, inside the
                    // map-loaded callback, not during this call, and the lambda runs after the
                    // move.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 18f))
                    resetPolygonStyles()
                }
            }
        }
    }

    /**
     * The date argument is never read. The result is always the current device time as day, month
     * name, two-digit year, then hour, minute and AM/PM.
     */
    fun formatCurrentTime(date: String): String {
        val value = SimpleDateFormat(
            "dd MMM yy . hh:mm aa",
            Locale.getDefault()
        ).format(Date().time)
        return value
    }

    /**
     * Parses date with pattern part1 and rewrites it with pattern part2, both in the default
     * locale. An unparseable date gives an empty string, but an invalid pattern throws, because
     * both formatters are built outside the try.
     */
    fun reformatDate(part1: String, part2: String, date: String): String {
        val inputFormat = SimpleDateFormat(part1, Locale.getDefault())
        val parsedDate = try { inputFormat.parse(date) } catch (_: Exception) { return "" }
        val outputFormat = SimpleDateFormat(part2, Locale.getDefault())
        return outputFormat.format(parsedDate)
    }
}
