/*
 * Groups a tab's title, untyped item list, record type and campaign key.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.models

data class Tab(val title: String, val data: ArrayList<Any>?, val userRecType: String, val campaignKey: String)
