/*
 * Holds one manhole form entry: its ids, remarks, image paths, coordinates, remark list and
 * nullable create/update times.
 */
package com.dravibex.fiverse.surveyor.domain.model

import com.dravibex.fiverse.surveyor.data.local.entities.Remark

data class ManholeFormModel(
    val id:String?,
    val manholeId:String?,
    val remarks:String?,
    val imagesPath:String?,
    val latLng:String?,
    val remarkList:List<Remark>?,
    val createAtTimeMillis:Long?,
    val updateAtTimeMillis:Long?
)
