/*
 * Creates an unsaved modified-FAT row for a point the surveyor places that is missing from the
 * layers.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.surveyor.data.remote.response.Fat

/**
 * The Fat gets fatId, the position as a "lat,lng" string and the missing-layer source, and the
 * entity's init derives originalLocation from that string.
 */
fun createNewMissingFromModifiedFat(userId: Int, orderId: String, fatId: Int, position: LatLng): VisionModifiedFat {
    return VisionModifiedFat(
        fatData = Fat(null, null, null, fatId, "${position.latitude},${position.longitude}", emptyList(), null, null, Source.MISSING_LAYER.layerName),
        originalLocation = position,
        updatedLat = position.latitude,
        updatedLng = position.longitude,
        orderId = orderId,
        userId = userId
    )
}
