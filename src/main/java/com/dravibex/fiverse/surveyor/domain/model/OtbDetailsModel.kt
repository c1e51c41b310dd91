/*
 * Holds one OTB's details: ids, cable name and type ids, location, home pass count, coordinates
 * and timestamps.
 */
package com.dravibex.fiverse.surveyor.domain.model

data class OtbDetailsModel(
    val id:String?,
    val otbId:String?,
    val cableNameId:String?,
    val cableTypeId:String?,
    val location:String?,
    val homePassCount:String?,
    val latLng:String?,
    val createAtTimeMillis:Long?,
    val updateAtTimeMillis:Long?
) {
    /**
     * The overridden toString prints id and otbId joined after id=.
     */
    override fun toString(): String =
        "OtbDetailsModel(id=$id$otbId, cableNameId=$cableNameId, cableTypeId=$cableTypeId, location=$location, " +
            "homePassCount=$homePassCount, latLng=$latLng, createAtTimeMillis=$createAtTimeMillis, " +
            "updateAtTimeMillis=$updateAtTimeMillis)"
}
