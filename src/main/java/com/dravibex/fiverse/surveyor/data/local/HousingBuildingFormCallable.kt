/*
 * Reads the first row of a query result into a HousingBuildingFormEntity, or returns null when no
 * row matches. call() resolves each column index by name and reads each value with the getter and
 * nullability the entity expects. The image-list and remarks strings pass through
 * daoImpl.roomDbDataConvertor before everything goes positionally into the constructor. Unlike the
 * other building-form mappings, this one keeps isCommonBasement and isCommercialShopsConnectivity
 * as raw nullable integers and reads orderID as a String. The cursor is closed and roomQuery
 * released in finally, so one instance serves one call().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Combines the DAO implementation, which supplies the database handle and the converter, with a
 * prepared query whose bound arguments select the housing form to load.
 */
internal class HousingBuildingFormCallable(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: RoomSQLiteQuery
) :Callable<HousingBuildingFormEntity?> {
    /**
     * Only the first row is mapped, and extra rows are ignored. Failures from the query, a missing
     * column, a converter or a !! assertion propagate to the caller after cleanup.
     */
    override fun call(): HousingBuildingFormEntity? {
        // Runs roomQuery on daoImpl.__db. This method owns the cursor and must close it.
        val cursor = query(daoImpl.__db, roomQuery, false)
        try {
            // All indexes are looked up by name before the cursor moves, so SELECT column order
            // does not matter. A missing column throws here, even when the result would be empty.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val buildingTypeIdIndex = getColumnIndexOrThrow(cursor, "buildingTypeID")
            val buildingNameIndex = getColumnIndexOrThrow(cursor, "buildingName")
            val noOfBuildingsIndex = getColumnIndexOrThrow(cursor, "noOfBuildings")
            val buildingAddressIndex = getColumnIndexOrThrow(cursor, "buildingAddress")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val floorCountIndex = getColumnIndexOrThrow(cursor, "floorCount")
            val floorWiseFlatCountIndex = getColumnIndexOrThrow(cursor, "floorWiseFlatCount")
            val isCommonBasementIndex = getColumnIndexOrThrow(cursor, "isCommonBasement")
            val isCommercialShopsConnectivityIndex =
                getColumnIndexOrThrow(cursor, "isCommercialShopsConnectivity")
            val commercialShopCountIndex = getColumnIndexOrThrow(cursor, "commercialShopCount")
            val towerCountIndex = getColumnIndexOrThrow(cursor, "towerCount")
            val buildingIdIndex = getColumnIndexOrThrow(cursor, "buildingID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val sourceIndex = getColumnIndexOrThrow(cursor, "source")
            val buildingPolygonIndex = getColumnIndexOrThrow(cursor, "buildingPolygon")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            // An empty result makes moveToFirst() return false, and result becomes null.
            val result = if (cursor.moveToFirst()) {
                // Here id and buildingTypeID are nullable Longs, read with getLong after an isNull
                // check, so a SQL NULL stays null instead of turning into 0.
                val tmpId: Long?
                if (cursor.isNull(idIndex)) {
                    tmpId = null
                } else {
                    tmpId = cursor.getLong(idIndex)
                }
                val tmpBuildingTypeId: Long?
                if (cursor.isNull(buildingTypeIdIndex)) {
                    tmpBuildingTypeId = null
                } else {
                    tmpBuildingTypeId = cursor.getLong(buildingTypeIdIndex)
                }
                val tmpBuildingName: String?
                if (cursor.isNull(buildingNameIndex)) {
                    tmpBuildingName = null
                } else {
                    tmpBuildingName = cursor.getString(buildingNameIndex)
                }
                val tmpNoOfBuildings: String?
                if (cursor.isNull(noOfBuildingsIndex)) {
                    tmpNoOfBuildings = null
                } else {
                    tmpNoOfBuildings = cursor.getString(noOfBuildingsIndex)
                }
                val tmpBuildingAddress: String?
                if (cursor.isNull(buildingAddressIndex)) {
                    tmpBuildingAddress = null
                } else {
                    tmpBuildingAddress = cursor.getString(buildingAddressIndex)
                }
                val tmpImagesPath: String?
                if (cursor.isNull(imagesPathIndex)) {
                    tmpImagesPath = null
                } else {
                    tmpImagesPath = cursor.getString(imagesPathIndex)
                }
                // The image list is stored as a string, read with its own NULL check and then
                // converted.
                val imagesEntityListJson: String?
                if (cursor.isNull(imagesEntityListIndex)) {
                    imagesEntityListJson = null
                } else {
                    imagesEntityListJson = cursor.getString(imagesEntityListIndex)
                }
                // toImagesEntityList receives the raw string, null included. Its result for null
                // or unexpected input is decided by the converter.
                val tmpImagesEntityList = daoImpl.roomDbDataConvertor.toImagesEntityList(imagesEntityListJson)
                val tmpFloorCount: Int?
                if (cursor.isNull(floorCountIndex)) {
                    tmpFloorCount = null
                } else {
                    tmpFloorCount = cursor.getInt(floorCountIndex)
                }
                val tmpFloorWiseFlatCount: Int?
                if (cursor.isNull(floorWiseFlatCountIndex)) {
                    tmpFloorWiseFlatCount = null
                } else {
                    tmpFloorWiseFlatCount = cursor.getInt(floorWiseFlatCountIndex)
                }
                // isCommonBasement is kept as an Int? and not turned into a Boolean, so 0, 1 or
                // any other stored integer reaches the entity unchanged, and NULL stays null.
                val tmpIsCommonBasement: Int?
                if (cursor.isNull(isCommonBasementIndex)) {
                    tmpIsCommonBasement = null
                } else {
                    tmpIsCommonBasement = cursor.getInt(isCommonBasementIndex)
                }
                // isCommercialShopsConnectivity is also passed through as an Int? here. Changing
                // it to a Boolean would also require changing the entity's constructor parameter.
                val tmpIsCommercialShopsConnectivity: Int?
                if (cursor.isNull(isCommercialShopsConnectivityIndex)) {
                    tmpIsCommercialShopsConnectivity = null
                } else {
                    tmpIsCommercialShopsConnectivity = cursor.getInt(isCommercialShopsConnectivityIndex)
                }
                val tmpCommercialShopCount: Int?
                if (cursor.isNull(commercialShopCountIndex)) {
                    tmpCommercialShopCount = null
                } else {
                    tmpCommercialShopCount = cursor.getInt(commercialShopCountIndex)
                }
                val tmpTowerCount: Int?
                if (cursor.isNull(towerCountIndex)) {
                    tmpTowerCount = null
                } else {
                    tmpTowerCount = cursor.getInt(towerCountIndex)
                }
                // buildingID and userID are read as Longs with no isNull check, so this mapping
                // treats both columns as always present.
                val tmpBuildingID: Long
                tmpBuildingID = cursor.getLong(buildingIdIndex)
                val tmpUserID: Long
                tmpUserID = cursor.getLong(userIdIndex)
                // orderID is read as a String in this mapping, unlike the integer orderID of the
                // other building forms, so the getter must match this entity's field type.
                val tmpOrderID: String?
                if (cursor.isNull(orderIdIndex)) {
                    tmpOrderID = null
                } else {
                    tmpOrderID = cursor.getString(orderIdIndex)
                }
                val tmpLatLng: String?
                if (cursor.isNull(latLngIndex)) {
                    tmpLatLng = null
                } else {
                    tmpLatLng = cursor.getString(latLngIndex)
                }
                // surveyTypeId and isSynced skip the NULL check. isSynced becomes false only for
                // 0, and any other integer, such as 1, gives true.
                val tmpSurveyTypeId: Int
                tmpSurveyTypeId = cursor.getInt(surveyTypeIdIndex)
                val tmpIsSynced: Boolean
                val isSyncedValue: Int
                isSyncedValue = cursor.getInt(isSyncedIndex)
                tmpIsSynced = isSyncedValue != 0
                // Both timestamps stay nullable, so NULL gives null rather than 0 milliseconds.
                val tmpCreateAtTimeMillis: Long?
                if (cursor.isNull(createAtTimeMillisIndex)) {
                    tmpCreateAtTimeMillis = null
                } else {
                    tmpCreateAtTimeMillis = cursor.getLong(createAtTimeMillisIndex)
                }
                val tmpCurrentTimeMillis: Long?
                if (cursor.isNull(currentTimeMillisIndex)) {
                    tmpCurrentTimeMillis = null
                } else {
                    tmpCurrentTimeMillis = cursor.getLong(currentTimeMillisIndex)
                }
                // source and buildingPolygon are passed on as nullable here, so a NULL in either
                // one does not stop the mapping.
                val tmpSource: String?
                if (cursor.isNull(sourceIndex)) {
                    tmpSource = null
                } else {
                    tmpSource = cursor.getString(sourceIndex)
                }
                val tmpBuildingPolygon: String?
                if (cursor.isNull(buildingPolygonIndex)) {
                    tmpBuildingPolygon = null
                } else {
                    tmpBuildingPolygon = cursor.getString(buildingPolygonIndex)
                }
                val remarksJson: String?
                if (cursor.isNull(remarksIndex)) {
                    remarksJson = null
                } else {
                    remarksJson = cursor.getString(remarksIndex)
                }
                // Remarks are converted by stringToRemarksList in the same way as the image list,
                // with null handling left to that converter.
                val tmpRemarks = daoImpl.roomDbDataConvertor.stringToRemarksList(remarksJson)
                // Values are passed by position and must follow the HousingBuildingFormEntity
                // parameter order. Several neighbours share a type, such as the Int counts, so a
                // swap would compile silently. orderID and latLng are asserted with !!, so NULL in
                // either column makes call() throw NullPointerException instead of returning.
                HousingBuildingFormEntity(
                    tmpId,
                    tmpBuildingTypeId,
                    tmpBuildingName,
                    tmpNoOfBuildings,
                    tmpBuildingAddress,
                    tmpImagesPath,
                    tmpImagesEntityList,
                    tmpFloorCount,
                    tmpFloorWiseFlatCount,
                    tmpIsCommonBasement,
                    tmpIsCommercialShopsConnectivity,
                    tmpCommercialShopCount,
                    tmpTowerCount,
                    tmpBuildingID,
                    tmpUserID,
                    tmpOrderID!!,
                    tmpLatLng!!,
                    tmpSurveyTypeId,
                    tmpIsSynced,
                    tmpCreateAtTimeMillis,
                    tmpCurrentTimeMillis,
                    tmpSource,
                    tmpBuildingPolygon,
                    tmpRemarks
                )
            } else {
                // With no matching row the result is null, not an exception.
                null
            }
            // Returning inside try still lets the finally block close the cursor and release the
            // query.
            return result
        } finally {
            // Closing happens in finally, so it runs on every exit, including a failure while
            // mapping. It also runs before roomQuery.release().
            cursor.close()
            // release() returns roomQuery to Room's shared query pool. Calling call() again on
            // this instance would reuse a released query.
            roomQuery.release()
        }
    }

}
