package com.dravibex.fiverse.feature_polygon.data.remote.request

/**
 * All fields default to null, so isSynced has three states: true, false or unset.
 */
data class SubPolygonInfo(
    val subPolygonId:Long?=null, val name:String?=null, val remark:String?=null, val isSynced:Boolean?=null) {
    // The order update names the id and remark as the sub-polygon row does.
    constructor(name: String?, id: Long?, remarks: String?, isSynced: Boolean?) :
        this(subPolygonId = id, name = name, remark = remarks, isSynced = isSynced)
}
