/*
 * Holds optional filters for a planning lead query; every field defaults to null, so callers set
 * only what a request needs.
 */
package com.dravibex.fiverse.feature_home.data.remote.request

data class PlanningLeadRequest (
    val circleId:String? = null,
    val orderId:String? = null,
    val userId:String? = null,
    val searchKeyword:String? = null,
    val roleCode:String? = null,
    val assignType:String? = null,
    var reporteesOf:Int? = null,
    val isReassign: Boolean? = null,
    val isPaginationRequired:Boolean? = null,
    val tier:Int? = null,
    val pageNumber:Int? = null,
    val existingUserId:Int?= null,
    val requestType:String?=null

)
