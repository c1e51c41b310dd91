package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.utilities.Utility
import android.content.Context
import java.io.File
import java.io.IOException
import timber.log.Timber

suspend fun saveCoordinatesAndUpdateList(
    viewModel: CreatePolygonViewModel,
    kookiName: String,
    fiberNumber: Int,
    address: String,
    context: Context,
    filename: String,
    latlong: MutableSet<LatLng>,
    number: Int
) {
    try {
        var fiberId =
            Utility.buildFileName(kookiName, fiberNumber, address)

        // The file sits in the app's internal files directory.
        var file = File(context.filesDir, filename)
        // Writes the first 'number' points in iteration order. They are dropped afterwards only
        // when more than number + 1 points are held.
        val content = Utility.latLngSetToString(latlong.take(number).toSet())

        viewModel.saveDataToFile(content, fiberId, file)
        viewModel.deleteCoordinateFromArray(latlong, number)
    } catch (e: IOException) {
        Timber.tag("save data in file fail").d(e.toString())
    }
}
