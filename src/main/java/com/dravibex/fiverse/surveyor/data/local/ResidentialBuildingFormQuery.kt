/*
 * Runs a Room query on the DAO's database and builds one ResidentialBuildingFormEntity per row, in
 * cursor order. Column indexes are resolved by name before the single pass over the cursor.
 * imagesEntityList and remarks are decoded by the DAO's converter, two integer flags become
 * nullable Booleans, and the other columns are read directly. Cursor closing and query release
 * happen in finally, whether the pass completes or a row throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Maps each row to a ResidentialBuildingFormEntity. query.release() runs at the end of call(), so each
 * instance serves one call.
 */
internal class ResidentialBuildingFormQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<ResidentialBuildingFormEntity>> {

    override fun call(): List<ResidentialBuildingFormEntity> {
        val converter = dao.converter
        val component = dao.database
        // maybeCopy is false, so Room returns the database cursor itself rather than an in-memory
        // copy.
        val cursor: Cursor = query(
            component,
            query,
            false
        )
        return try {
            // Each lookup throws if its column is absent from the result, so the query must select
            // every column named here even when it returns no rows.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val buildingTypeIdIndex = getColumnIndexOrThrow(cursor, "buildingTypeID")
            val buildingNameIndex = getColumnIndexOrThrow(cursor, "buildingName")
            val noOfBuildingsIndex = getColumnIndexOrThrow(cursor, "noOfBuildings")
            val buildingAddressIndex = getColumnIndexOrThrow(cursor, "buildingAddress")
            val residentialBuildingTypeIdIndex = getColumnIndexOrThrow(cursor, "residentialBuildingTypeID")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val floorCountIndex = getColumnIndexOrThrow(cursor, "floorCount")
            val constructionStatusIdIndex = getColumnIndexOrThrow(cursor, "constructionStatusID")
            val unitsPerFloorIndex = getColumnIndexOrThrow(cursor, "unitsPerFloor")
            val unitTypeIdIndex = getColumnIndexOrThrow(cursor, "unitTypeID")
            val isCommonAreaConnectivityIndex = getColumnIndexOrThrow(cursor, "isCommonAreaConnectivity")
            val isCommercialShopsConnectivityIndex = getColumnIndexOrThrow(cursor, "isCommercialShopsConnectivity")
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
            // Sized to the row count; an empty result gives an empty list.
            val arrayList = ArrayList<ResidentialBuildingFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                // buildingTypeID is read as a Long here, while the commercial query reads a column
                // of the same name as Int.
                val buildingTypeId: Long? = if (!cursor.isNull(buildingTypeIdIndex)) cursor.getLong(buildingTypeIdIndex) else null
                val buildingName = if (cursor.isNull(buildingNameIndex)) null else cursor.getString(buildingNameIndex)
                val noOfBuildings = if (cursor.isNull(noOfBuildingsIndex)) null else cursor.getString(noOfBuildingsIndex)
                val buildingAddress = if (cursor.isNull(buildingAddressIndex)) null else cursor.getString(buildingAddressIndex)
                // residentialBuildingTypeID, constructionStatusID and unitTypeID are likewise read
                // as nullable Longs after an isNull check.
                val residentialBuildingTypeId: Long? = if (!cursor.isNull(residentialBuildingTypeIdIndex)) cursor.getLong(residentialBuildingTypeIdIndex) else null
                val imagesPath = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                val imagesEntityList = converter.toImagesEntityList(
                    if (!cursor.isNull(
                            imagesEntityListIndex
                        )
                    ) cursor.getString(imagesEntityListIndex) else null
                )
                val floorCount: Int? = if (!cursor.isNull(floorCountIndex)) cursor.getInt(floorCountIndex) else null
                val constructionStatusId: Long? = if (!cursor.isNull(constructionStatusIdIndex)) cursor.getLong(constructionStatusIdIndex) else null
                val unitsPerFloor: Int? = if (!cursor.isNull(unitsPerFloorIndex)) cursor.getInt(unitsPerFloorIndex) else null
                val unitTypeId: Long? = if (!cursor.isNull(unitTypeIdIndex)) cursor.getLong(unitTypeIdIndex) else null
                // Both connectivity flags are stored as integers. NULL stays null, 0 becomes
                // false, and any other value becomes true, so 1 or 3 give true.
                val isCommonAreaConnectivityValue: Int? = if (!cursor.isNull(isCommonAreaConnectivityIndex)) cursor.getInt(isCommonAreaConnectivityIndex) else null
                val isCommonAreaConnectivity: Boolean? = isCommonAreaConnectivityValue?.let { it != 0 }
                val isCommercialShopsConnectivityValue: Int? = if (!cursor.isNull(isCommercialShopsConnectivityIndex)) cursor.getInt(isCommercialShopsConnectivityIndex) else null
                val isCommercialShopsConnectivity: Boolean? = isCommercialShopsConnectivityValue?.let { it != 0 }
                val commercialShopCount: Int? = if (!cursor.isNull(commercialShopCountIndex)) cursor.getInt(commercialShopCountIndex) else null
                // buildingID, userID and orderID are read with no isNull check and feed non-null
                // entity fields, unlike the commercial query where all three are nullable.
                val buildingId = cursor.getLong(buildingIdIndex)
                val userId = cursor.getInt(userIdIndex)
                val orderId = cursor.getInt(orderIdIndex)
                val latLng = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                // isSynced is also read without an isNull check; any nonzero value gives true.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? = if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                // surveyTypeId is nullable here, unlike the commercial query, and is checked with
                // isNull first.
                val surveyTypeId: Int? = if (!cursor.isNull(surveyTypeIdIndex)) cursor.getInt(surveyTypeIdIndex) else null
                val source = if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex)
                val buildingPolygon = if (cursor.isNull(buildingPolygonIndex)) null else cursor.getString(buildingPolygonIndex)
                val remarks = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarksIndex
                        )
                    ) cursor.getString(remarksIndex) else null
                )
                // Arguments are positional and must match the constructor's order, which puts
                // surveyTypeId after the two time fields. Only latLng uses !!, so a NULL latLng
                // throws NullPointerException after the finally block has run, while NULL source
                // or buildingPolygon become null fields.
                arrayList.add(
                    ResidentialBuildingFormEntity(
                        id, buildingTypeId, buildingName, noOfBuildings, buildingAddress,
                        residentialBuildingTypeId, imagesPath, imagesEntityList, floorCount, constructionStatusId, unitsPerFloor,
                        unitTypeId, isCommonAreaConnectivity, isCommercialShopsConnectivity, commercialShopCount, buildingId, userId, orderId,
                        latLng!!, isSynced, createAtTimeMillis, currentTimeMillis, surveyTypeId,
                        source, buildingPolygon, remarks
                    )
                )
            }
            // This list is the try expression's value and is returned only when every row has
            // mapped without throwing.
            arrayList
        } finally {
            // The cursor is closed and query.release() is called even when a row throws.
            cursor.close()
            query.release()
        }
    }
}
