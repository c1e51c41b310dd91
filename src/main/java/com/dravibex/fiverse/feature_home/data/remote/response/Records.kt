/*
 * Flat record of one order: ids, locality and circle, status names, KML, thumbnail and folder
 * paths, last-update audit fields and history. Every property is nullable and defaults to null, so
 * any field may be left out.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

data class Records (
    var orderId:Int?=null,
    var mwoId:Int?=null,
    var localityName:String?=null,
    var circleName:String?=null,
    var createdDate:String?=null,
    var statusName:String?=null,
    var displayStatusName:String?=null,
    var orderKmlFilePath:String?=null,
    var thumbnailFilePath:String?=null,
    var createdBy:String?=null,
    var lastUpdatedBy:String?=null,
    var lastUpdatedAt:String?=null,
    var lastUpdatedRole:String?=null,
    var folderPath:String?=null,
    var circleId:Int?=null,
    var historyStatus:String?=null,
    var historyId:Int?=null,
    var uniqueOrderId:String?=null,
    var platform:String?=null,
    var isChildOrder:Boolean?=null,
)
