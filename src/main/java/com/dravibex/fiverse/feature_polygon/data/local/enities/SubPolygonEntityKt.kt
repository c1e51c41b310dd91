/*
 * Builds a SubPolygonEntity from non-null values; id stays null so Room assigns it, and isDeleted
 * stays false.
 */
@file:JvmName("SubPolygonEntityKt")

package com.dravibex.fiverse.feature_polygon.data.local.enities

fun createNewSubPolygonEntity(
    orderId:String,
    subPolygonId:Long,
    name:String,
    remarks:String,
    isSynced:Boolean,
) = SubPolygonEntity(
    subPolygonID = subPolygonId,
    orderID = orderId,
    name=name,
    remarks=remarks,
    isSynced=isSynced
)
