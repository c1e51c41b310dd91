/*
 * Room row for a vision ODF, with its OdfNew fields and LatLng embedded as visionOdf columns, plus
 * order, user and survey type.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import com.dravibex.fiverse.utils.utilities.Utility

@Entity(tableName = "visionOdf")
data class VisionOdf(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @Embedded
    val odfData: OdfNew,
    @Embedded
    var location: LatLng? = null,
    val surveyTypeId: Int? = null,
    val orderId: String,
    val userId: Int
) {
    /**
     * Any location argument is replaced by the parse of odf_lat_long, which must not be null.
     */
    init {
        location = Utility
            .parseLatLng(odfData.odf_lat_long!!)
    }
}
