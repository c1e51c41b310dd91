/*
 * Runs a Room query against the DAO's database and turns every result row into a
 * CommercialBuildingFormEntity, keeping the cursor's row order. call() first looks up each column
 * index by name, then walks the cursor once. In that pass, plain columns are read with a null
 * check and the imagesEntityList and remarks text columns go through the DAO's converter. Cursor
 * closing and query release happen in finally, so the instance holds the query only until call()
 * ends.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Maps each row to a CommercialBuildingFormEntity. query.release() runs at the end of call(), so each
 * instance serves one call.
 */
internal class CommercialBuildingFormQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<CommercialBuildingFormEntity>> {

    override fun call(): List<CommercialBuildingFormEntity> {
        val component: AirtelFtthDbSchema_Impl = dao.database
        val converter = dao.converter
        // maybeCopy is false, so Room hands back the database cursor itself rather than an
        // in-memory copy; every row is read from it directly, which is why closing it in finally
        // matters.
        val cursor: Cursor = query(
            component,
            query,
            false
        )
        try {
            // Indexes are resolved once, before the loop, and each lookup throws if the result
            // lacks that column. A SELECT feeding this class must name all of these columns, and a
            // missing one fails even when the query matches zero rows.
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
            // Pre-sized to the row count so adding rows never regrows the list; a query with no
            // matches returns an empty list, never null.
            val arrayList = ArrayList<CommercialBuildingFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Cursor getters for numbers return primitives, so each nullable column is tested
                // with isNull first; without it a NULL id would come back as a number instead of
                // null.
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                val buildingTypeId: Int? = if (!cursor.isNull(buildingTypeIdIndex)) cursor.getInt(buildingTypeIdIndex) else null
                val imagesPath = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                // The raw text, or null when the column is NULL, goes to
                // converter.toImagesEntityList; how null or unexpected text is mapped is decided
                // by the converter.
                val imagesEntityList = converter.toImagesEntityList(
                    if (!cursor.isNull(
                            imagesEntityListIndex
                        )
                    ) cursor.getString(imagesEntityListIndex) else null
                )
                val buildingName = if (cursor.isNull(buildingNameIndex)) null else cursor.getString(buildingNameIndex)
                val noOfBuildings = if (cursor.isNull(noOfBuildingsIndex)) null else cursor.getString(noOfBuildingsIndex)
                val buildingAddress = if (cursor.isNull(buildingAddressIndex)) null else cursor.getString(buildingAddressIndex)
                val placeTypeId = if (cursor.isNull(placeTypeIdIndex)) null else cursor.getString(placeTypeIdIndex)
                val placeType = if (cursor.isNull(placeTypeIndex)) null else cursor.getString(placeTypeIndex)
                val nameTypeId = if (cursor.isNull(nameTypeIdIndex)) null else cursor.getString(nameTypeIdIndex)
                val otherNameType = if (cursor.isNull(otherNameTypeIndex)) null else cursor.getString(otherNameTypeIndex)
                val floorCount: Int? = if (!cursor.isNull(floorCountIndex)) cursor.getInt(floorCountIndex) else null
                val shopCount: Int? = if (!cursor.isNull(shopCountIndex)) cursor.getInt(shopCountIndex) else null
                val homePassCount: Int? = if (!cursor.isNull(homePassCountIndex)) cursor.getInt(homePassCountIndex) else null
                val totalUnit: Int? = if (!cursor.isNull(totalUnitIndex)) cursor.getInt(totalUnitIndex) else null
                val commonAreaValue: Int? = if (!cursor.isNull(commonAreaIndex)) cursor.getInt(commonAreaIndex) else null
                // The flag is stored as an integer: NULL stays null, 0 becomes false, and any
                // other value becomes true, so 1 or 5 both give true.
                val commonArea: Boolean? = commonAreaValue?.let { it != 0 }
                // buildingID is the only identifier in this query read as a Long; buildingTypeID,
                // userID and orderID are read as Int.
                val buildingId: Long? = if (!cursor.isNull(buildingIdIndex)) cursor.getLong(buildingIdIndex) else null
                val userId: Int? = if (!cursor.isNull(userIdIndex)) cursor.getInt(userIdIndex) else null
                val orderId: Int? = if (!cursor.isNull(orderIdIndex)) cursor.getInt(orderIdIndex) else null
                val latLng = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                // isSynced and surveyTypeId are read without an isNull check and feed non-null
                // entity fields; for isSynced any nonzero value means true.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val surveyTypeId: Int = cursor.getInt(surveyTypeIdIndex)
                val createAtTimeMillis: Long? = if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? = if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                val source = if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex)
                val buildingPolygon = if (cursor.isNull(buildingPolygonIndex)) null else cursor.getString(buildingPolygonIndex)
                // The remarks column is stored as text and rebuilt into the entity's remarks type
                // by converter.stringToRemarksList, which also receives null when the column is
                // NULL.
                val remarks = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarksIndex
                        )
                    ) cursor.getString(remarksIndex) else null
                )
                // Arguments are positional and must match the entity constructor's order exactly.
                // latLng, source and buildingPolygon are asserted with !!, so a NULL in any of
                // them throws NullPointerException out of call(), after finally has closed the
                // cursor.
                arrayList.add(
                    CommercialBuildingFormEntity(
                        id, buildingTypeId, imagesPath, imagesEntityList, buildingName,
                        noOfBuildings, buildingAddress, placeTypeId, placeType, nameTypeId, otherNameType,
                        floorCount, shopCount, homePassCount, totalUnit, commonArea, buildingId,
                        userId, orderId, latLng!!, isSynced, surveyTypeId, createAtTimeMillis, currentTimeMillis,
                        source!!, buildingPolygon!!, remarks
                    )
                )
            }
            // The list is returned only after every row has been mapped; if any row throws, no
            // partial list reaches the caller.
            return arrayList
        } finally {
            // close runs before query.release(), and both run even if a row throws.
            cursor.close()
            query.release()
        }
    }
}
