/*
 * Shows and hides KML overlays on a GoogleMap, with each file named by an entry in kmlDataList.
 * Callers fill kmlDataList first. toggleVisibility then looks an entry up by id, flips its flag,
 * and either parses the file into a KmlLayer and adds it to the map, or removes the loaded layer.
 * The layers map holds loaded layers by file path between a show and the next hide.
 */
package com.dravibex.fiverse.core.presentation.tools.kmlLayerManager

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.kml.KmlLayer
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class KmlLayerManager(private val context: Context, private val resources: GoogleMap) {

    /**
     * Keyed by file path, not id; a path gets an entry only after a successful load and loses it
     * when hidden.
     */
    private val layers: MutableMap<String, KmlLayer?> = mutableMapOf()

    val kmlDataList = mutableListOf<KmlData>()

    fun toggleVisibility(id: String) {
        val logger = Timber
        // An unknown id returns without changing anything.
        val kmlData = kmlDataList.firstOrNull { it.id == id } ?: return
        val newVisibility = !kmlData.isVisible
        val kmlFile = kmlData.filePath

        logger.d("Setting KML visibility for file: $kmlFile to $newVisibility")

        if (newVisibility) {
            // A path already in layers is added to the map again rather than parsed again.
            if (!layers.containsKey(kmlFile)) {
                val kmlSource = try {
                    val file = File(kmlFile)
                    if (file.exists()) {
                        FileInputStream(file).let { inputStream ->
                            try {
                                // Any exception from parsing or adding is caught here as null, so
                                // the outer handlers only see errors from opening the file.
                                KmlLayer(resources, inputStream, context).apply {
                                    addLayerToMap()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                    null
                }

                // Only a successful load is stored, so a later show parses the file again.
                if (kmlSource != null) {
                    layers[kmlFile] = kmlSource
                    logger.d("Loaded and added KML layer to map: $kmlFile")
                } else {
                    logger.e("Failed to load KML layer: $kmlFile")
                }
            } else {
                layers[kmlFile]?.addLayerToMap()
                logger.d("Added KML layer to map: $kmlFile")
            }

        } else {
            // Remove the layer from the map
            layers[kmlFile]?.removeLayerFromMap()
            // Dropping the entry means the next show reparses the file instead of reusing this
            // layer.
            layers.remove(kmlFile)
            logger.d("Removed KML layer from map: $kmlFile")
        }

        // Updates the first entry with this path, which is the id-matched entry unless two entries
        // share a path.
        kmlDataList.firstOrNull { it.filePath == kmlFile }?.isVisible = newVisibility
        logger.d("KML visibility set to $newVisibility for file: $kmlFile")
    }
}
