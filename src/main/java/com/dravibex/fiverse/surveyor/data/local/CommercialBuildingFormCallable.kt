/*
 * Reads the first row of a query result and builds a CommercialBuildingFormEntity from it, or
 * returns null when the result is empty. call() runs roomQuery against daoImpl's database and
 * looks up every column index by name. It then reads each column with its own NULL check and turns
 * the image-list and remarks strings into lists through daoImpl.roomDbDataConvertor. Finally it
 * passes every value by position to the entity constructor. Cleanup in finally closes the cursor
 * and releases roomQuery, so each instance supports a single call().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Holds two things: the DAO implementation, which supplies both the database and the converter,
 * and a prepared query whose bound arguments decide which row comes back. Nothing here changes
 * either one, except that call() releases the query.
 */
internal class CommercialBuildingFormCallable(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: RoomSQLiteQuery
) :Callable<CommercialBuildingFormEntity?> {
    /**
     * Returns at most one entity, because only the first row is mapped and any later rows are
     * ignored. Exceptions from the query, a missing column, a converter or a !! assertion reach
     * the caller after cleanup has run.
     */
    override fun call(): CommercialBuildingFormEntity? {
        // Runs roomQuery on daoImpl.__db. The returned cursor belongs to this method until the
        // finally block closes it.
        val cursor = query(daoImpl.__db, roomQuery, false)
        try {
            // Indexes are resolved once by column name before the cursor moves, so the reads below
            // do not depend on column order in the SELECT. A column missing from the result throws
            // here, even when the result has no rows at all.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val buildingTypeIdIndex = getColumnIndexOrThrow(cursor, "buildingTypeID")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val buildingNameIndex = getColumnIndexOrThrow(cursor, "buildingName")
            val noOfBuildingsIndex = getColumnIndexOrThrow(cursor, "noOfBuildings")
            val buildingAddressIndex = getColumnIndexOrThrow(cursor, "buildingAddress")
            val placeTypeIdIndex = getColumnIndexOrThrow(cursor, "placeTypeID")
            val placeTypeIndex = getColumnIndexOrThrow(cursor, "placeType")
            val nameTypeIdIndex = getColumnIndexOrThrow(cursor, "nameTypeID")
            val otherNameTypeIndex = getColumnIndexOrThrow(cursor, "otherNameType")
            val floorCountIndex = getColumnIndexOrThrow(cursor, "floorCount")
            val shopCountIndex = getColumnIndexOrThrow(cursor, "shopCount")
            val homePassCountIndex = getColumnIndexOrThrow(cursor, "homePassCount")
            val totalUnitIndex = getColumnIndexOrThrow(cursor, "totalUnit")
            val commonAreaIndex = getColumnIndexOrThrow(cursor, "commonArea")
            val buildingIdIndex = getColumnIndexOrThrow(cursor, "buildingID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val sourceIndex = getColumnIndexOrThrow(cursor, "source")
            val buildingPolygonIndex = getColumnIndexOrThrow(cursor, "buildingPolygon")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            // moveToFirst() returns false on an empty result. That makes result null instead of
            // causing a read from a missing row.
            val result = if (cursor.moveToFirst()) {
                // Every nullable column follows the same pattern: isNull is checked first, and
                // only then is the typed getter used. This way SQL NULL becomes Kotlin null rather
                // than a default such as 0.
                val _tmpId: Int?
                if (cursor.isNull(idIndex)) {
                    _tmpId = null
                } else {
                    _tmpId = cursor.getInt(idIndex)
                }
                val _tmpBuildingTypeId: Int?
                if (cursor.isNull(buildingTypeIdIndex)) {
                    _tmpBuildingTypeId = null
                } else {
                    _tmpBuildingTypeId = cursor.getInt(buildingTypeIdIndex)
                }
                val _tmpImagesPath: String?
                if (cursor.isNull(imagesPathIndex)) {
                    _tmpImagesPath = null
                } else {
                    _tmpImagesPath = cursor.getString(imagesPathIndex)
                }
                // The image list is stored as a string column, so it is read as a nullable String
                // before conversion.
                val imagesEntityListJson: String?
                if (cursor.isNull(imagesEntityListIndex)) {
                    imagesEntityListJson = null
                } else {
                    imagesEntityListJson = cursor.getString(imagesEntityListIndex)
                }
                // The raw string, null included, goes to roomDbDataConvertor.toImagesEntityList.
                // What a null or malformed string produces is decided by that converter, not here.
                val _tmpImagesEntityList =
                    daoImpl.roomDbDataConvertor.toImagesEntityList(imagesEntityListJson)
                val _tmpBuildingName: String?
                if (cursor.isNull(buildingNameIndex)) {
                    _tmpBuildingName = null
                } else {
                    _tmpBuildingName = cursor.getString(buildingNameIndex)
                }
                val _tmpNoOfBuildings: String?
                if (cursor.isNull(noOfBuildingsIndex)) {
                    _tmpNoOfBuildings = null
                } else {
                    _tmpNoOfBuildings = cursor.getString(noOfBuildingsIndex)
                }
                val _tmpBuildingAddress: String?
                if (cursor.isNull(buildingAddressIndex)) {
                    _tmpBuildingAddress = null
                } else {
                    _tmpBuildingAddress = cursor.getString(buildingAddressIndex)
                }
                // placeTypeID and nameTypeID are read as Strings, unlike the integer
                // buildingTypeID, so their getters must stay in step with the entity's field
                // types.
                val _tmpPlaceTypeId: String?
                if (cursor.isNull(placeTypeIdIndex)) {
                    _tmpPlaceTypeId = null
                } else {
                    _tmpPlaceTypeId = cursor.getString(placeTypeIdIndex)
                }
                val _tmpPlaceType: String?
                if (cursor.isNull(placeTypeIndex)) {
                    _tmpPlaceType = null
                } else {
                    _tmpPlaceType = cursor.getString(placeTypeIndex)
                }
                val _tmpNameTypeId: String?
                if (cursor.isNull(nameTypeIdIndex)) {
                    _tmpNameTypeId = null
                } else {
                    _tmpNameTypeId = cursor.getString(nameTypeIdIndex)
                }
                val _tmpOtherNameType: String?
                if (cursor.isNull(otherNameTypeIndex)) {
                    _tmpOtherNameType = null
                } else {
                    _tmpOtherNameType = cursor.getString(otherNameTypeIndex)
                }
                val _tmpFloorCount: Int?
                if (cursor.isNull(floorCountIndex)) {
                    _tmpFloorCount = null
                } else {
                    _tmpFloorCount = cursor.getInt(floorCountIndex)
                }
                val _tmpShopCount: Int?
                if (cursor.isNull(shopCountIndex)) {
                    _tmpShopCount = null
                } else {
                    _tmpShopCount = cursor.getInt(shopCountIndex)
                }
                val _tmpHomePassCount: Int?
                if (cursor.isNull(homePassCountIndex)) {
                    _tmpHomePassCount = null
                } else {
                    _tmpHomePassCount = cursor.getInt(homePassCountIndex)
                }
                val _tmpTotalUnit: Int?
                if (cursor.isNull(totalUnitIndex)) {
                    _tmpTotalUnit = null
                } else {
                    _tmpTotalUnit = cursor.getInt(totalUnitIndex)
                }
                // commonArea is stored as an integer and converted in two steps so that NULL
                // survives as null. NULL gives null, 0 gives false, and any other value, for
                // example 1 or 2, gives true.
                val commonAreaValue: Int?
                if (cursor.isNull(commonAreaIndex)) {
                    commonAreaValue = null
                } else {
                    commonAreaValue = cursor.getInt(commonAreaIndex)
                }
                val _tmpCommonArea: Boolean?
                if (commonAreaValue == null) {
                    _tmpCommonArea = null
                } else {
                    _tmpCommonArea = commonAreaValue != 0
                }
                // buildingID is read with getLong, while id, userID and orderID use getInt. Each
                // getter has to match the type the entity constructor expects at that position.
                val _tmpBuildingID: Long?
                if (cursor.isNull(buildingIdIndex)) {
                    _tmpBuildingID = null
                } else {
                    _tmpBuildingID = cursor.getLong(buildingIdIndex)
                }
                val _tmpUserID: Int?
                if (cursor.isNull(userIdIndex)) {
                    _tmpUserID = null
                } else {
                    _tmpUserID = cursor.getInt(userIdIndex)
                }
                val _tmpOrderID: Int?
                if (cursor.isNull(orderIdIndex)) {
                    _tmpOrderID = null
                } else {
                    _tmpOrderID = cursor.getInt(orderIdIndex)
                }
                val _tmpLatLng: String?
                if (cursor.isNull(latLngIndex)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng = cursor.getString(latLngIndex)
                }
                // isSynced and surveyTypeId are read without an isNull check, so this mapping
                // treats both as always present. isSynced maps 0 to false and any other integer,
                // such as 1, to true.
                val _tmpIsSynced: Boolean
                val isSyncedValue: Int
                isSyncedValue = cursor.getInt(isSyncedIndex)
                _tmpIsSynced = isSyncedValue != 0
                val _tmpSurveyTypeId: Int
                _tmpSurveyTypeId = cursor.getInt(surveyTypeIdIndex)
                // Both timestamp columns stay nullable, so a NULL gives null rather than 0
                // milliseconds.
                val _tmpCreateAtTimeMillis: Long?
                if (cursor.isNull(createAtTimeMillisIndex)) {
                    _tmpCreateAtTimeMillis = null
                } else {
                    _tmpCreateAtTimeMillis = cursor.getLong(createAtTimeMillisIndex)
                }
                val _tmpCurrentTimeMillis: Long?
                if (cursor.isNull(currentTimeMillisIndex)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = cursor.getLong(currentTimeMillisIndex)
                }
                val _tmpSource: String?
                if (cursor.isNull(sourceIndex)) {
                    _tmpSource = null
                } else {
                    _tmpSource = cursor.getString(sourceIndex)
                }
                val _tmpBuildingPolygon: String?
                if (cursor.isNull(buildingPolygonIndex)) {
                    _tmpBuildingPolygon = null
                } else {
                    _tmpBuildingPolygon = cursor.getString(buildingPolygonIndex)
                }
                val remarksJson: String?
                if (cursor.isNull(remarksIndex)) {
                    remarksJson = null
                } else {
                    remarksJson = cursor.getString(remarksIndex)
                }
                // Remarks go through stringToRemarksList in the same way as the image list, so
                // null handling is again left to the converter.
                val _tmpRemarks =
                    daoImpl.roomDbDataConvertor.stringToRemarksList(remarksJson)
                // Arguments are positional, so their order must match the
                // CommercialBuildingFormEntity constructor exactly. Neighbouring values often
                // share a type, such as the four Int counts, so a swap would still compile.
                // latLng, source and buildingPolygon are asserted non-null with !!, so a NULL in
                // any of them makes call() throw NullPointerException instead of returning an
                // entity.
                CommercialBuildingFormEntity(
                    _tmpId,
                    _tmpBuildingTypeId,
                    _tmpImagesPath,
                    _tmpImagesEntityList,
                    _tmpBuildingName,
                    _tmpNoOfBuildings,
                    _tmpBuildingAddress,
                    _tmpPlaceTypeId,
                    _tmpPlaceType,
                    _tmpNameTypeId,
                    _tmpOtherNameType,
                    _tmpFloorCount,
                    _tmpShopCount,
                    _tmpHomePassCount,
                    _tmpTotalUnit,
                    _tmpCommonArea,
                    _tmpBuildingID,
                    _tmpUserID,
                    _tmpOrderID,
                    _tmpLatLng!!,
                    _tmpIsSynced,
                    _tmpSurveyTypeId,
                    _tmpCreateAtTimeMillis,
                    _tmpCurrentTimeMillis,
                    _tmpSource!!,
                    _tmpBuildingPolygon!!,
                    _tmpRemarks
                )
            } else {
                // An empty result yields null rather than an exception, so callers must handle the
                // missing-row case.
                null
            }
            // The return sits inside try, so the finally block still runs after result has been
            // computed.
            return result
        } finally {
            // The finally block closes the cursor on every exit, including an exception while
            // mapping. It does so before roomQuery.release() is called.
            cursor.close()
            // release() hands roomQuery back to Room's shared query pool. After that this instance
            // must not be called again, because it would reuse a released query.
            roomQuery.release()
        }
    }

}
