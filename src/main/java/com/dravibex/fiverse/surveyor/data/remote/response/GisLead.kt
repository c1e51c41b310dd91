/*
 * Holds one GIS point with required coordinates; all other fields are nullable and default to
 * null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class GisLead(
    val circle: String? = null,
    val id: Int? = null,
    val lat: Double,
    val long: Double,
    val msisdn:String?=null,
    val imsi:String?=null,
    val isp_name: String? = null,
    val cli_name: String? = null,
    val qid: String? = null
)
