package com.dravibex.fiverse.surveyor.domain.model

data class ManholeFormModel(
    val id:String?,
    val manholeId:String?,
    val remarks:String?,
    val imagesPath:String?,
    val latLng:String?,
    val remarkList:List<Any>?,
    val createAtTimeMillis:Long?,
    val updateAtTimeMillis:Long?
)
