/*
 * Runs a RoomSQLiteQuery built by the caller on the DAO's database and turns the result into a
 * list of CommercialBuildingFormEntity objects. The DAO supplies two things: the database handle
 * for the query, and the shared RoomDbDataConvertor that rebuilds the image list and remarks from
 * their stored text. Each row is read column by column into nullable temporaries. A few of these
 * are converted, integer to Boolean or text through the converter, before the single constructor
 * call. The object owns the query: call() closes the cursor and releases the query when it
 * finishes, so one instance serves one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Which rows come back depends only on the SQL and arguments in the query passed in; nothing in
 * this class filters rows.
 */
class UnSyncedCommercialBuildingsCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) :
    Callable<List<CommercialBuildingFormEntity>> {
    /**
     * Maps 27 columns per row into one CommercialBuildingFormEntity in cursor order; an empty
     * result gives an empty list, never null.
     */
    override fun call(): List<CommercialBuildingFormEntity> {
        // Passing false tells Room not to copy the cursor into memory first, so rows are read
        // straight from the database cursor.
        val _cursor: Cursor = query(dao.__db, query, false)
        // Everything after the cursor is opened sits inside try, so any later exception, including
        // a missing column or a failed row, still reaches the finally block.
        try {
            // Indices are looked up once by column name before the loop, so the query's column
            // order may differ, but each index must feed the matching constructor argument.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            // If a column is absent from the result, getColumnIndexOrThrow throws before any row
            // is read, so the query must select every one of these names.
            val _cursorIndexOfBuildingTypeId: Int = getColumnIndexOrThrow(_cursor, "buildingTypeID")
            // imagesPath is kept as the raw stored string, while imagesEntityList is a separate
            // column that goes through the converter below.
            val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_cursor, "imagesPath")
            val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor, "imagesEntityList")
            val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_cursor, "buildingName")
            val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_cursor, "noOfBuildings")
            val _cursorIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_cursor, "buildingAddress")
            val _cursorIndexOfPlaceTypeId: Int = getColumnIndexOrThrow(_cursor, "placeTypeID")
            val _cursorIndexOfPlaceType: Int = getColumnIndexOrThrow(_cursor, "placeType")
            val _cursorIndexOfNameTypeId: Int = getColumnIndexOrThrow(_cursor, "nameTypeID")
            val _cursorIndexOfOtherNameType: Int = getColumnIndexOrThrow(_cursor, "otherNameType")
            val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_cursor, "floorCount")
            val _cursorIndexOfShopCount: Int = getColumnIndexOrThrow(_cursor, "shopCount")
            val _cursorIndexOfHomePassCount: Int = getColumnIndexOrThrow(_cursor, "homePassCount")
            val _cursorIndexOfTotalUnit: Int = getColumnIndexOrThrow(_cursor, "totalUnit")
            val _cursorIndexOfCommonArea: Int = getColumnIndexOrThrow(_cursor, "commonArea")
            val _cursorIndexOfBuildingId: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCreateAtTimeMillis: Int =
                getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfBuildingPolygon: Int = getColumnIndexOrThrow(_cursor, "buildingPolygon")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            // The list is sized from cursor.count up front, so adding rows does not make it grow.
            val _result: ArrayList<CommercialBuildingFormEntity> =
                ArrayList<CommercialBuildingFormEntity>(_cursor.count)
            // moveToNext() starts before the first row and returns false once past the last, so an
            // empty result never runs the loop body.
            while (_cursor.moveToNext()) {
                // _item is declared without a value and assigned exactly once, at the constructor
                // call after every column of the row has been read.
                val _item: CommercialBuildingFormEntity
                // Each nullable column follows the same pattern: a primitive getInt or getLong
                // cannot return null, so isNull is checked first and a NULL cell stays null in the
                // entity.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpBuildingTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfBuildingTypeId)) {
                    _tmpBuildingTypeId = null
                } else {
                    _tmpBuildingTypeId = _cursor.getInt(_cursorIndexOfBuildingTypeId)
                }
                val _tmpImagesPath: String?
                if (_cursor.isNull(_cursorIndexOfImagesPath)) {
                    _tmpImagesPath = null
                } else {
                    _tmpImagesPath = _cursor.getString(_cursorIndexOfImagesPath)
                }
                // _tmpImagesEntityList holds only the raw text; the value that reaches the entity
                // is the converted _tmpImagesEntityList_1.
                val _tmpImagesEntityList: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                    _tmpImagesEntityList = null
                } else {
                    _tmpImagesEntityList = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                // dao.__roomDbDataConvertor handles both imagesEntityList and remarks for this row.
                val _tmp: RoomDbDataConvertor = dao.__roomDbDataConvertor
                // The converter runs for every row and receives null when the imagesEntityList
                // column is NULL, so it must accept null input.
                val _tmpImagesEntityList_1 =
                    _tmp.toImagesEntityList(_tmpImagesEntityList)
                val _tmpBuildingName: String?
                if (_cursor.isNull(_cursorIndexOfBuildingName)) {
                    _tmpBuildingName = null
                } else {
                    _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName)
                }
                // noOfBuildings is read as text, not as a number.
                val _tmpNoOfBuildings: String?
                if (_cursor.isNull(_cursorIndexOfNoOfBuildings)) {
                    _tmpNoOfBuildings = null
                } else {
                    _tmpNoOfBuildings = _cursor.getString(_cursorIndexOfNoOfBuildings)
                }
                val _tmpBuildingAddress: String?
                if (_cursor.isNull(_cursorIndexOfBuildingAddress)) {
                    _tmpBuildingAddress = null
                } else {
                    _tmpBuildingAddress = _cursor.getString(_cursorIndexOfBuildingAddress)
                }
                // placeTypeID and nameTypeID are read as text, unlike buildingTypeID, which is
                // read as Int.
                val _tmpPlaceTypeId: String?
                if (_cursor.isNull(_cursorIndexOfPlaceTypeId)) {
                    _tmpPlaceTypeId = null
                } else {
                    _tmpPlaceTypeId = _cursor.getString(_cursorIndexOfPlaceTypeId)
                }
                val _tmpPlaceType: String?
                if (_cursor.isNull(_cursorIndexOfPlaceType)) {
                    _tmpPlaceType = null
                } else {
                    _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType)
                }
                val _tmpNameTypeId: String?
                if (_cursor.isNull(_cursorIndexOfNameTypeId)) {
                    _tmpNameTypeId = null
                } else {
                    _tmpNameTypeId = _cursor.getString(_cursorIndexOfNameTypeId)
                }
                val _tmpOtherNameType: String?
                if (_cursor.isNull(_cursorIndexOfOtherNameType)) {
                    _tmpOtherNameType = null
                } else {
                    _tmpOtherNameType = _cursor.getString(_cursorIndexOfOtherNameType)
                }
                // floorCount, shopCount, homePassCount and totalUnit are each read as Int?, so a
                // NULL count stays null instead of becoming 0.
                val _tmpFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfFloorCount)) {
                    _tmpFloorCount = null
                } else {
                    _tmpFloorCount = _cursor.getInt(_cursorIndexOfFloorCount)
                }
                val _tmpShopCount: Int?
                if (_cursor.isNull(_cursorIndexOfShopCount)) {
                    _tmpShopCount = null
                } else {
                    _tmpShopCount = _cursor.getInt(_cursorIndexOfShopCount)
                }
                val _tmpHomePassCount: Int?
                if (_cursor.isNull(_cursorIndexOfHomePassCount)) {
                    _tmpHomePassCount = null
                } else {
                    _tmpHomePassCount = _cursor.getInt(_cursorIndexOfHomePassCount)
                }
                val _tmpTotalUnit: Int?
                if (_cursor.isNull(_cursorIndexOfTotalUnit)) {
                    _tmpTotalUnit = null
                } else {
                    _tmpTotalUnit = _cursor.getInt(_cursorIndexOfTotalUnit)
                }
                // commonArea is first read as a plain Int? and is turned into Boolean? only in the
                // next step.
                val _tmpCommonArea: Int?
                if (_cursor.isNull(_cursorIndexOfCommonArea)) {
                    _tmpCommonArea = null
                } else {
                    _tmpCommonArea = _cursor.getInt(_cursorIndexOfCommonArea)
                }
                // commonArea is stored as an integer but passed on as Boolean?: NULL gives null, 0
                // gives false, any other value such as 1 or 5 gives true.
                val _tmp_1: Boolean?
                if (_tmpCommonArea == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _tmpCommonArea != 0
                }
                // buildingID is read as Long, while id, userID and orderID are read as Int.
                val _tmpBuildingId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingId)) {
                    _tmpBuildingId = null
                } else {
                    _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId)
                }
                val _tmpUserId: Int?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                }
                val _tmpOrderId: Int?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId)
                }
                // latLng is read as nullable here, but the constructor call applies !!, so a NULL
                // latLng throws NullPointerException on that row and ends the whole call.
                val _tmpLatLng: String?
                if (_cursor.isNull(_cursorIndexOfLatLng)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
                }
                // isSynced and surveyTypeId are the only columns read with no null check; isSynced
                // maps nonzero to true and zero to false.
                val _tmpIsSynced: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp_2 != 0
                val _tmpSurveyTypeId: Int
                // surveyTypeId goes straight into a non-null Int, with no step that could keep a
                // NULL cell as null.
                _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                // Both time columns keep NULL as null instead of turning it into 0.
                val _tmpCreateAtTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCreateAtTimeMillis)) {
                    _tmpCreateAtTimeMillis = null
                } else {
                    _tmpCreateAtTimeMillis = _cursor.getLong(_cursorIndexOfCreateAtTimeMillis)
                }
                val _tmpCurrentTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
                }
                // source and buildingPolygon are read as nullable, yet both pass through !! at the
                // constructor, so a NULL in either throws for the row, just as latLng does.
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpBuildingPolygon: String?
                if (_cursor.isNull(_cursorIndexOfBuildingPolygon)) {
                    _tmpBuildingPolygon = null
                } else {
                    _tmpBuildingPolygon = _cursor.getString(_cursorIndexOfBuildingPolygon)
                }
                // remarks is read as plain text first; only the converted _tmpRemarks_1 reaches
                // the entity, and the raw string is then dropped.
                val _tmpRemarks: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmpRemarks = null
                } else {
                    _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks)
                }
                // The remarks text also goes through the converter, null included, so a NULL
                // column reaches stringToRemarksList as null.
                val _tmpRemarks_1 = _tmp.stringToRemarksList(_tmpRemarks)
                // Arguments are positional and must match the constructor's parameter order;
                // swapping same-typed neighbours such as floorCount and shopCount would still
                // compile but fill the wrong fields.
                _item = CommercialBuildingFormEntity(
                    _tmpId,
                    _tmpBuildingTypeId,
                    _tmpImagesPath,
                    _tmpImagesEntityList_1,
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
                    _tmp_1,
                    _tmpBuildingId,
                    _tmpUserId,
                    _tmpOrderId,
                    _tmpLatLng!!,
                    _tmpIsSynced,
                    _tmpSurveyTypeId,
                    _tmpCreateAtTimeMillis,
                    _tmpCurrentTimeMillis,
                    _tmpSource!!,
                    _tmpBuildingPolygon!!,
                    _tmpRemarks_1
                )
                // Rows are added in the order the cursor returns them; nothing here sorts or
                // removes duplicates, so duplicate rows give duplicate entities.
                _result.add(_item)
            }
            // The list is returned only after every row has been mapped; if any row throws, the
            // rows already read are discarded and no partial list comes back.
            return _result
        } finally {
            // Runs on return and on exception, including one thrown by the converter, so the
            // cursor is always closed and query.release() always called.
            _cursor.close()
            // release() returns the RoomSQLiteQuery to Room's shared pool, so this instance's
            // query must not be run again once call() has returned.
            query.release()
        }
    }
}
