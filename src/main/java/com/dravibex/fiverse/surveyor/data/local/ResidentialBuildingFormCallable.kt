/*
 * Loads the first row of a query result as a ResidentialBuildingFormEntity, or returns null when
 * there is none. call() resolves every column index by name and reads each column with a getter
 * and null check matching the entity field. It converts two integer flags to nullable Booleans and
 * passes the image-list and remarks strings through daoImpl.roomDbDataConvertor. All values then
 * go by position into the constructor. Cleanup in finally closes the cursor and releases
 * roomQuery, so an instance supports one call().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Pairs the DAO implementation, which gives access to the database and the converter, with a
 * prepared query whose bound arguments choose the residential form row.
 */
internal class ResidentialBuildingFormCallable(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: RoomSQLiteQuery
) :Callable<ResidentialBuildingFormEntity?> {
    /**
     * Maps only the first row, and any further rows are ignored. Errors from the query, a missing
     * column, a converter or the latLng assertion propagate after cleanup.
     */
    override fun call(): ResidentialBuildingFormEntity? {
        // Executes roomQuery on daoImpl.__db and keeps the cursor open until the finally block.
        val cursor = query(daoImpl.__db, roomQuery, false)
        try {
            // Indexes are resolved by name up front, independent of SELECT order. A column absent
            // from the result throws here, before any row is examined.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val buildingTypeIdIndex = getColumnIndexOrThrow(cursor, "buildingTypeID")
            val buildingNameIndex = getColumnIndexOrThrow(cursor, "buildingName")
            val noOfBuildingsIndex = getColumnIndexOrThrow(cursor, "noOfBuildings")
            val buildingAddressIndex = getColumnIndexOrThrow(cursor, "buildingAddress")
            val residentialBuildingTypeIdIndex =
                getColumnIndexOrThrow(cursor, "residentialBuildingTypeID")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val floorCountIndex = getColumnIndexOrThrow(cursor, "floorCount")
            val constructionStatusIdIndex = getColumnIndexOrThrow(cursor, "constructionStatusID")
            val unitsPerFloorIndex = getColumnIndexOrThrow(cursor, "unitsPerFloor")
            val unitTypeIdIndex = getColumnIndexOrThrow(cursor, "unitTypeID")
            val isCommonAreaConnectivityIndex =
                getColumnIndexOrThrow(cursor, "isCommonAreaConnectivity")
            val isCommercialShopsConnectivityIndex =
                getColumnIndexOrThrow(cursor, "isCommercialShopsConnectivity")
            val commercialShopCountIndex = getColumnIndexOrThrow(cursor, "commercialShopCount")
            val buildingIdIndex = getColumnIndexOrThrow(cursor, "buildingID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val sourceIndex = getColumnIndexOrThrow(cursor, "source")
            val buildingPolygonIndex = getColumnIndexOrThrow(cursor, "buildingPolygon")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            // moveToFirst() is false for an empty result, which sets result to null.
            val result = if (cursor.moveToFirst()) {
                // id is a nullable Int here, while buildingTypeID and the other type IDs below are
                // nullable Longs. Each getter has to match the type the constructor expects at
                // that position.
                val tmpId: Int?
                if (cursor.isNull(idIndex)) {
                    tmpId = null
                } else {
                    tmpId = cursor.getInt(idIndex)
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
                // residentialBuildingTypeID is read as a Long? with a NULL check, like
                // buildingTypeID.
                val tmpResidentialBuildingTypeId: Long?
                if (cursor.isNull(residentialBuildingTypeIdIndex)) {
                    tmpResidentialBuildingTypeId = null
                } else {
                    tmpResidentialBuildingTypeId = cursor.getLong(residentialBuildingTypeIdIndex)
                }
                val tmpImagesPath: String?
                if (cursor.isNull(imagesPathIndex)) {
                    tmpImagesPath = null
                } else {
                    tmpImagesPath = cursor.getString(imagesPathIndex)
                }
                // The stored image list is a string, read as nullable before conversion.
                val imagesEntityListJson: String?
                if (cursor.isNull(imagesEntityListIndex)) {
                    imagesEntityListJson = null
                } else {
                    imagesEntityListJson = cursor.getString(imagesEntityListIndex)
                }
                // toImagesEntityList gets the raw string, null included. Its treatment of null or
                // malformed input belongs to the converter.
                val tmpImagesEntityList = daoImpl.roomDbDataConvertor.toImagesEntityList(imagesEntityListJson)
                val tmpFloorCount: Int?
                if (cursor.isNull(floorCountIndex)) {
                    tmpFloorCount = null
                } else {
                    tmpFloorCount = cursor.getInt(floorCountIndex)
                }
                // constructionStatusID and unitTypeID are nullable Longs, while floorCount and
                // unitsPerFloor are nullable Ints. Keeping these getters distinct preserves the
                // entity's field types.
                val tmpConstructionStatusId: Long?
                if (cursor.isNull(constructionStatusIdIndex)) {
                    tmpConstructionStatusId = null
                } else {
                    tmpConstructionStatusId = cursor.getLong(constructionStatusIdIndex)
                }
                val tmpUnitsPerFloor: Int?
                if (cursor.isNull(unitsPerFloorIndex)) {
                    tmpUnitsPerFloor = null
                } else {
                    tmpUnitsPerFloor = cursor.getInt(unitsPerFloorIndex)
                }
                val tmpUnitTypeId: Long?
                if (cursor.isNull(unitTypeIdIndex)) {
                    tmpUnitTypeId = null
                } else {
                    tmpUnitTypeId = cursor.getLong(unitTypeIdIndex)
                }
                // The connectivity flags are stored as integers and converted in two steps so that
                // NULL is not lost. NULL gives null, 0 gives false, and any other value, such as 1
                // or 3, gives true.
                val commonAreaConnectivityValue: Int?
                if (cursor.isNull(isCommonAreaConnectivityIndex)) {
                    commonAreaConnectivityValue = null
                } else {
                    commonAreaConnectivityValue = cursor.getInt(isCommonAreaConnectivityIndex)
                }
                val tmpIsCommonAreaConnectivity: Boolean?
                if (commonAreaConnectivityValue == null) {
                    tmpIsCommonAreaConnectivity = null
                } else {
                    tmpIsCommonAreaConnectivity = commonAreaConnectivityValue != 0
                }
                // isCommercialShopsConnectivity follows the same conversion: NULL gives null, 0
                // gives false, and any non-zero value gives true.
                val commercialShopsConnectivityValue: Int?
                if (cursor.isNull(isCommercialShopsConnectivityIndex)) {
                    commercialShopsConnectivityValue = null
                } else {
                    commercialShopsConnectivityValue = cursor.getInt(isCommercialShopsConnectivityIndex)
                }
                val tmpIsCommercialShopsConnectivity: Boolean?
                if (commercialShopsConnectivityValue == null) {
                    tmpIsCommercialShopsConnectivity = null
                } else {
                    tmpIsCommercialShopsConnectivity = commercialShopsConnectivityValue != 0
                }
                val tmpCommercialShopCount: Int?
                if (cursor.isNull(commercialShopCountIndex)) {
                    tmpCommercialShopCount = null
                } else {
                    tmpCommercialShopCount = cursor.getInt(commercialShopCountIndex)
                }
                // buildingID, userID and orderID are read without isNull checks, so this mapping
                // treats them as always present. buildingID is read as a Long, while userID and
                // orderID are Ints.
                val tmpBuildingID: Long
                tmpBuildingID = cursor.getLong(buildingIdIndex)
                val tmpUserID: Int
                tmpUserID = cursor.getInt(userIdIndex)
                val tmpOrderID: Int
                tmpOrderID = cursor.getInt(orderIdIndex)
                val tmpLatLng: String?
                if (cursor.isNull(latLngIndex)) {
                    tmpLatLng = null
                } else {
                    tmpLatLng = cursor.getString(latLngIndex)
                }
                // isSynced has no NULL check and becomes true for any non-zero integer. For
                // example, 1 gives true and 0 gives false.
                val tmpIsSynced: Boolean
                val isSyncedValue: Int
                isSyncedValue = cursor.getInt(isSyncedIndex)
                tmpIsSynced = isSyncedValue != 0
                // Both timestamps remain nullable, so a NULL column produces null rather than 0.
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
                // surveyTypeId is nullable in this mapping and checked with isNull, unlike the
                // non-null surveyTypeId of the other building forms.
                val tmpSurveyTypeId: Int?
                if (cursor.isNull(surveyTypeIdIndex)) {
                    tmpSurveyTypeId = null
                } else {
                    tmpSurveyTypeId = cursor.getInt(surveyTypeIdIndex)
                }
                // source and buildingPolygon pass through as nullable, so NULL in either column
                // still produces an entity.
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
                // Remarks are converted by stringToRemarksList, and null handling is again left to
                // the converter.
                val tmpRemarks = daoImpl.roomDbDataConvertor.stringToRemarksList(
                    remarksJson
                )
                // Arguments are positional and must keep the ResidentialBuildingFormEntity
                // parameter order. Neighbours share types, such as the Long IDs and the two
                // Boolean? flags, so a swap would still compile. latLng is asserted with !!, so a
                // NULL latLng makes call() throw NullPointerException instead of returning.
                ResidentialBuildingFormEntity(
                    tmpId,
                    tmpBuildingTypeId,
                    tmpBuildingName,
                    tmpNoOfBuildings,
                    tmpBuildingAddress,
                    tmpResidentialBuildingTypeId,
                    tmpImagesPath,
                    tmpImagesEntityList,
                    tmpFloorCount,
                    tmpConstructionStatusId,
                    tmpUnitsPerFloor,
                    tmpUnitTypeId,
                    tmpIsCommonAreaConnectivity,
                    tmpIsCommercialShopsConnectivity,
                    tmpCommercialShopCount,
                    tmpBuildingID,
                    tmpUserID,
                    tmpOrderID,
                    tmpLatLng!!,
                    tmpIsSynced,
                    tmpCreateAtTimeMillis,
                    tmpCurrentTimeMillis,
                    tmpSurveyTypeId,
                    tmpSource,
                    tmpBuildingPolygon,
                    tmpRemarks
                )
            } else {
                // No matching row yields null rather than an error.
                null
            }
            // The return inside try still lets the finally block run its cleanup afterwards.
            return result
        } finally {
            // This runs on every exit, including a thrown exception. The cursor is closed even
            // when mapping fails, and before roomQuery.release() is called.
            cursor.close()
            // release() gives roomQuery back to Room's shared pool, so this instance must not run
            // call() a second time.
            roomQuery.release()
        }
    }

}
