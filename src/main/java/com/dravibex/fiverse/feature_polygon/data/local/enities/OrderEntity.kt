/*
 * Maps one polygon order to a Room row in the PolygonOrder table and back to the remote
 * OrderResponse shape.
 */
package com.dravibex.fiverse.feature_polygon.data.local.enities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.feature_home.data.remote.response.OrderResponse

@Entity(tableName = "PolygonOrder")
data class OrderEntity(
    @PrimaryKey(true) val id: Int? = null,
    val orderId: String? = null,
    val uniqueId: String? = null,
    val polygonName: String? = null,
    val kmlFilePath: String? = null,
    val imgUrl: String? = null,
    var isSynced: Boolean = false,
    val subPolygonCount: Int = 0,
    val circleName: String? = null,
    val statusName: String? = null,
    val createdDate: String? = null
){
    /**
     * Copies seven fields, renaming polygonName to localityName and imgUrl to thumbnailFilePath;
     * id, uniqueId, isSynced and subPolygonCount are not carried over.
     */
    fun toOrderResponse() = OrderResponse(
        orderId = orderId,
        orderKmlFilePath = kmlFilePath,
        thumbnailFilePath = imgUrl,
        localityName = polygonName,
        statusName = statusName,
        circleName = circleName,
        createdDate = createdDate
    )
}
