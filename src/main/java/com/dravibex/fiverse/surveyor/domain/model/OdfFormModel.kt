/*
 * Holds one ODF form entry: ids, cable type, remarks, image paths and image entities, coordinates,
 * remarks list and timestamps.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark

data class OdfFormModel(
    val id:String?,
    val odfId:String?,
    val cableType:String?,
    val remarks:String?,
    val imagesPath:String?,
    val imagesEntityList:List<LocalImageEntity>?,
    val latLng:String?,
    val remarkList:List<Remark>?,
    val createAtTimeMillis:Long?,
    val updateAtTimeMillis:Long?
) {
    /**
     * In the overridden toString, id and odfId are printed back to back after id=, followed by the
     * other fields.
     */
    override fun toString(): String =
        "OdfFormModel(id=$id$odfId, cableType=$cableType, remarks=$remarks, imagesPath=$imagesPath, " +
            "imagesEntityList=$imagesEntityList, latLng=$latLng, remarkList=$remarkList, " +
            "createAtTimeMillis=$createAtTimeMillis, updateAtTimeMillis=$updateAtTimeMillis)"
}
