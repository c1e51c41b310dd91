/*
 * Reads every row of a prepared Room query into a list of HousingBuildingFormEntity objects,
 * packaged as a Callable. The constructor receives the DAO, whose database and converter call()
 * uses, and a RoomSQLiteQuery that call() takes over. call() opens a cursor on dao.__db and finds
 * all 24 column positions once. It then walks the rows, turning SQL NULLs into Kotlin nulls,
 * decoding the image-list and remarks text through dao.converter, and building one entity per row.
 * The cursor and the query are both released when call() ends, so each instance serves a single
 * call.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Both constructor values are set once and only read by call().
 */
class GetHousingBuildingFormEntities(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<List<HousingBuildingFormEntity>> {
  // Runs the query, resolves column indexes by name and maps each row to an entity.
  public override fun call(): List<HousingBuildingFormEntity> {
    // The cursor is opened before the try, so the finally block only runs once a cursor exists.
    val _tmp: Cursor = query(dao.__db, _statement, false)
    // The finally block closes the cursor and calls _statement.release() even when mapping a row throws.
    try {
      // Every index is looked up by name before the loop, so each row read is a plain positional
      // access. getColumnIndexOrThrow throws if a name is missing from the result, which fails the
      // whole call before any row is mapped.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_tmp, "id")
      val _cursorIndexOfBuildingTypeID: Int = getColumnIndexOrThrow(_tmp,
          "buildingTypeID")
      val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_tmp, "buildingName")
      val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_tmp, "noOfBuildings")
      val _cursorIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_tmp,
          "buildingAddress")
      val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_tmp, "imagesPath")
      val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_tmp,
          "imagesEntityList")
      val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_tmp, "floorCount")
      val _cursorIndexOfFloorWiseFlatCount: Int = getColumnIndexOrThrow(_tmp,
          "floorWiseFlatCount")
      val _cursorIndexOfIsCommonBasement: Int = getColumnIndexOrThrow(_tmp,
          "isCommonBasement")
      val _cursorIndexOfIsCommercialShopsConnectivity: Int = getColumnIndexOrThrow(_tmp,
          "isCommercialShopsConnectivity")
      val _cursorIndexOfCommercialShopCount: Int = getColumnIndexOrThrow(_tmp,
          "commercialShopCount")
      val _cursorIndexOfTowerCount: Int = getColumnIndexOrThrow(_tmp, "towerCount")
      val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_tmp, "buildingID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_tmp, "userID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_tmp, "orderID")
      val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_tmp, "latLng")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_tmp, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_tmp, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_tmp,
          "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_tmp,
          "currentTimeMillis")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_tmp, "source")
      val _cursorIndexOfBuildingPolygon: Int = getColumnIndexOrThrow(_tmp,
          "buildingPolygon")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_tmp, "remarks")
      // The list is presized to _tmp.count, so 12 rows give capacity 12 and add never grows the
      // array. Zero rows yield an empty list, not null.
      val _result: ArrayList<HousingBuildingFormEntity> = ArrayList<HousingBuildingFormEntity>(_tmp.count)
      while (_tmp.moveToNext()) {
        val _item: HousingBuildingFormEntity
        // Nullable columns all follow this pattern: isNull is checked first because getLong or
        // getInt cannot return null. A NULL id therefore stays null rather than becoming 0.
        val _tmpId: Long?
        if (_tmp.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _tmp.getLong(_cursorIndexOfId)
        }
        val _tmpBuildingTypeID: Long?
        if (_tmp.isNull(_cursorIndexOfBuildingTypeID)) {
          _tmpBuildingTypeID = null
        } else {
          _tmpBuildingTypeID = _tmp.getLong(_cursorIndexOfBuildingTypeID)
        }
        val _tmpBuildingName: String?
        if (_tmp.isNull(_cursorIndexOfBuildingName)) {
          _tmpBuildingName = null
        } else {
          _tmpBuildingName = _tmp.getString(_cursorIndexOfBuildingName)
        }
        val _tmpNoOfBuildings: String?
        if (_tmp.isNull(_cursorIndexOfNoOfBuildings)) {
          _tmpNoOfBuildings = null
        } else {
          _tmpNoOfBuildings = _tmp.getString(_cursorIndexOfNoOfBuildings)
        }
        val _tmpBuildingAddress: String?
        if (_tmp.isNull(_cursorIndexOfBuildingAddress)) {
          _tmpBuildingAddress = null
        } else {
          _tmpBuildingAddress = _tmp.getString(_cursorIndexOfBuildingAddress)
        }
        val _tmpImagesPath: String?
        if (_tmp.isNull(_cursorIndexOfImagesPath)) {
          _tmpImagesPath = null
        } else {
          _tmpImagesPath = _tmp.getString(_cursorIndexOfImagesPath)
        }
        // The raw text goes into a temporary because it is decoded next rather than stored as is.
        val _tmp_1: String?
        if (_tmp.isNull(_cursorIndexOfImagesEntityList)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _tmp.getString(_cursorIndexOfImagesEntityList)
        }
        // The converter gets the raw text even when it is null, and its result is typed as a
        // non-null list, so the entity always receives a list object.
        val _tmpImagesEntityList: List<LocalImageEntity> = dao.converter.toImagesEntityList(_tmp_1)
        val _tmpFloorCount: Int?
        if (_tmp.isNull(_cursorIndexOfFloorCount)) {
          _tmpFloorCount = null
        } else {
          _tmpFloorCount = _tmp.getInt(_cursorIndexOfFloorCount)
        }
        val _tmpFloorWiseFlatCount: Int?
        if (_tmp.isNull(_cursorIndexOfFloorWiseFlatCount)) {
          _tmpFloorWiseFlatCount = null
        } else {
          _tmpFloorWiseFlatCount = _tmp.getInt(_cursorIndexOfFloorWiseFlatCount)
        }
        // isCommonBasement and isCommercialShopsConnectivity stay as Int? rather than Boolean, so
        // 0, 1, other integers and NULL all pass through unchanged.
        val _tmpIsCommonBasement: Int?
        if (_tmp.isNull(_cursorIndexOfIsCommonBasement)) {
          _tmpIsCommonBasement = null
        } else {
          _tmpIsCommonBasement = _tmp.getInt(_cursorIndexOfIsCommonBasement)
        }
        val _tmpIsCommercialShopsConnectivity: Int?
        if (_tmp.isNull(_cursorIndexOfIsCommercialShopsConnectivity)) {
          _tmpIsCommercialShopsConnectivity = null
        } else {
          _tmpIsCommercialShopsConnectivity = _tmp.getInt(_cursorIndexOfIsCommercialShopsConnectivity)
        }
        val _tmpCommercialShopCount: Int?
        if (_tmp.isNull(_cursorIndexOfCommercialShopCount)) {
          _tmpCommercialShopCount = null
        } else {
          _tmpCommercialShopCount = _tmp.getInt(_cursorIndexOfCommercialShopCount)
        }
        val _tmpTowerCount: Int?
        if (_tmp.isNull(_cursorIndexOfTowerCount)) {
          _tmpTowerCount = null
        } else {
          _tmpTowerCount = _tmp.getInt(_cursorIndexOfTowerCount)
        }
        // buildingID and userID are read with no NULL check and fill non-null Long slots of the
        // entity.
        val _tmpBuildingID: Long
        _tmpBuildingID = _tmp.getLong(_cursorIndexOfBuildingID)
        val _tmpUserID: Long
        _tmpUserID = _tmp.getLong(_cursorIndexOfUserID)
        val _tmpOrderID: String?
        if (_tmp.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _tmp.getString(_cursorIndexOfOrderID)
        }
        val _tmpLatLng: String?
        if (_tmp.isNull(_cursorIndexOfLatLng)) {
          _tmpLatLng = null
        } else {
          _tmpLatLng = _tmp.getString(_cursorIndexOfLatLng)
        }
        // surveyTypeId likewise has no NULL check and is read as a plain Int.
        val _tmpSurveyTypeId: Int
        _tmpSurveyTypeId = _tmp.getInt(_cursorIndexOfSurveyTypeId)
        // Any non-zero integer counts as synced: 1 or 2 give true, and 0 gives false.
        val _tmpIsSynced: Boolean
        val _tmp_2: Int
        _tmp_2 = _tmp.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_2 != 0
        val _tmpCreateAtTimeMillis: Long?
        if (_tmp.isNull(_cursorIndexOfCreateAtTimeMillis)) {
          _tmpCreateAtTimeMillis = null
        } else {
          _tmpCreateAtTimeMillis = _tmp.getLong(_cursorIndexOfCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long?
        if (_tmp.isNull(_cursorIndexOfCurrentTimeMillis)) {
          _tmpCurrentTimeMillis = null
        } else {
          _tmpCurrentTimeMillis = _tmp.getLong(_cursorIndexOfCurrentTimeMillis)
        }
        val _tmpSource: String?
        if (_tmp.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _tmp.getString(_cursorIndexOfSource)
        }
        val _tmpBuildingPolygon: String?
        if (_tmp.isNull(_cursorIndexOfBuildingPolygon)) {
          _tmpBuildingPolygon = null
        } else {
          _tmpBuildingPolygon = _tmp.getString(_cursorIndexOfBuildingPolygon)
        }
        val _tmp_3: String?
        if (_tmp.isNull(_cursorIndexOfRemarks)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _tmp.getString(_cursorIndexOfRemarks)
        }
        // The remarks text goes through the converter the same way as the image list.
        val _tmpRemarks: List<Remark> = dao.converter.stringToRemarksList(_tmp_3)
        // Arguments are positional, so their order must match the entity constructor exactly.
        // Several neighbours share a type, such as the run of Int? counts, so a swap would compile
        // and silently store values in the wrong fields. orderID and latLng are asserted with !!,
        // so a row holding NULL in either column throws NullPointerException and the call returns
        // no list.
        _item = HousingBuildingFormEntity(_tmpId,_tmpBuildingTypeID,_tmpBuildingName,_tmpNoOfBuildings,_tmpBuildingAddress,_tmpImagesPath,_tmpImagesEntityList,_tmpFloorCount,_tmpFloorWiseFlatCount,_tmpIsCommonBasement,_tmpIsCommercialShopsConnectivity,_tmpCommercialShopCount,_tmpTowerCount,_tmpBuildingID,_tmpUserID,_tmpOrderID!!,_tmpLatLng!!,_tmpSurveyTypeId,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpSource,_tmpBuildingPolygon,_tmpRemarks)
        _result.add(_item)
      }
      // The list is returned only after every row is mapped; a failure on any row discards the
      // rows already built.
      return _result
    } finally {
      // The cursor is closed before _statement.release(), and both always run.
      _tmp.close()
      // release hands the RoomSQLiteQuery back to Room, which may reuse the object for another
      // query, so this Callable should not be called a second time.
      _statement.release()
    }
  }
}
