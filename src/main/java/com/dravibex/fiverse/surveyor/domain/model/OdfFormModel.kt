package com.dravibex.fiverse.surveyor.domain.model

data class OdfFormModel(
    val id:String?,
    val odfId:String?,
    val cableType:String?,
    val remarks:String?,
    val imagesPath:String?,
    val imagesEntityList:List<Any>?,
    val latLng:String?,
    val remarkList:List<Any>?,
    val createAtTimeMillis:Long?,
    val updateAtTimeMillis:Long?
) {
    override fun toString(): String =
        "OdfFormModel(id=$id$odfId, cableType=$cableType, remarks=$remarks, imagesPath=$imagesPath, " +
            "imagesEntityList=$imagesEntityList, latLng=$latLng, remarkList=$remarkList, " +
            "createAtTimeMillis=$createAtTimeMillis, updateAtTimeMillis=$updateAtTimeMillis)"
}
