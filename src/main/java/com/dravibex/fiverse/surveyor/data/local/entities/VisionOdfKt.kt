/*
 * Creates placeholder vision ODF rows for points the surveyor places that are missing from the
 * layers, and maps stored ODFs to search results. The position is stored as a "lat,lng" string
 * tagged with the missing-layer source, and toSearchOdfDbResult splits it back into a LatLng.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.feature_search.presentation.SearchItem
import com.dravibex.fiverse.feature_search.presentation.SearchLayer
import com.dravibex.fiverse.feature_search.presentation.SearchResult
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import kotlin.random.Random

fun createTentativeOdfNew(
    orderId: String,
    userId: Int,
    odfId: Long,
    position: LatLng,
    surveyTypeId: Int
): VisionOdf {
    val odf = OdfNew(
        null,
        null,
        null,
        null,
        odfId,
        "${position.latitude},${position.longitude}",
        null,
        null,
        Source.MISSING_LAYER.layerName
    )

    // The id stays null so Room assigns one on insert, and VisionOdf's init recomputes location
    // from the string.
    return VisionOdf(
        id = null,
        odfData = odf,
        location = position,
        surveyTypeId = surveyTypeId,
        orderId = orderId,
        userId = userId
    )
}

/**
 * Returns null when the ODF has no id or no coordinate string. For example, "12.5,77.25" yields
 * LatLng(12.5, 77.25), and an unsaved row gets a random id.
 */
fun VisionOdf.toSearchOdfDbResult(): SearchResult? {
    val odfId = odfData.odf_id ?: return null
    val latLongStr = odfData.odf_lat_long ?: return null
    val parts = latLongStr.split(",")

    val lat = parts[0].toDouble()
    val lng = parts[1].toDouble()

    return SearchResult(
        id = this.id?.toString() ?: Random.nextInt().toString(),
        iconResId = R.drawable.ic_search_odf,
        primaryText = odfId.toString(),
        location = LatLng(lat, lng),
        layer = SearchLayer.VISION,
        type = SearchItem.ODF
    )
}
