package com.dravibex.fiverse.core.presentation.tools.kmlLayerManager

import Ba.c_2
import L6.d_2
import android.content.Context
import org.xmlpull.v1.XmlPullParserException
import app.map.callback.h
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class KmlLayerManager(private val context: Context, private val resources: h) {

    /**
     * Keyed by file path, not id. A layer is held only while shown and dropped on hide, so showing
     * it again reloads from disk.
     */
    private val layers: MutableMap<String, d_2?> = mutableMapOf()

    private val kmlDataList = mutableListOf<KmlData>()

    fun toggleVisibility(id: String) {
        val logger = c_2.a
        // Unknown ids are ignored without logging.
        val kmlData = kmlDataList.firstOrNull { it.id == id } ?: return
        val newVisibility = !kmlData.isVisible
        val kmlFile = kmlData.filePath

        logger.c("Setting KML visibility for file: $kmlFile to $newVisibility")

        if (newVisibility) {
            if (!layers.containsKey(kmlFile)) {
                // A missing file, an I/O error or a parse error gives null. Nothing is cached in
                // that case, but visibility still flips below.
                val kmlSource = try {
                    val file = File(kmlFile)
                    if (file.exists()) {
                        FileInputStream(file).let { inputStream ->
                            try {
                                d_2(resources, inputStream, context).apply {
                                    a()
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

                if (kmlSource != null) {
                    layers[kmlFile] = kmlSource
                    logger.c("Loaded and added KML layer to map: $kmlFile")
                } else {
                    logger.e("Failed to load KML layer: $kmlFile")
                }
            } else {
                layers[kmlFile]?.a()
                logger.c("Added KML layer to map: $kmlFile")
            }

        } else {
            // Remove the layer from the map
            layers[kmlFile]?.a?.let { document ->
                document.f(document.a.values)
                document.f.values.forEach { overlay -> overlay?.let { document.p.q(it) } }
                if (document.u.size > 0) {
                    document.q(document.u)
                }
                document.j = false
                document.c.clear()
            }
            // Runs even when no layer was cached, so the path is never left behind after a hide.
            layers.remove(kmlFile)
            logger.c("Removed KML layer from map: $kmlFile")
        }

        // Set even when loading failed, so the next toggle takes the hide branch.
        kmlDataList.firstOrNull { it.filePath == kmlFile }?.isVisible = newVisibility
        logger.c("KML visibility set to $newVisibility for file: $kmlFile")
    }
}
