/*
 * Maps every row of a prepared Room query into a list of SurveyorTraversedRoadEntity objects. It
 * follows the same sequence as the other cursor readers: run the query, find the column indexes,
 * map each row, then clean up. Most columns are read straight into non-null Int, Long or Boolean
 * values; only latLngStart, latLngEnd and laneID go through an isNull check. The cursor comes from
 * dao.__db and is released together with the RoomSQLiteQuery when call() finishes, so each
 * instance serves one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable

class GetSurveyorTraversedRoads(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<List<SurveyorTraversedRoadEntity>> {
  // Runs the query, resolves column indexes by name and maps each row to an entity.
  public override fun call(): List<SurveyorTraversedRoadEntity> {
    val _tmp: Cursor = query(dao.__db, _statement, false)
    // The finally block closes the cursor and calls _statement.release() even when a row fails to map.
    try {
      // All twelve indexes are found by name up front, and a missing column throws before any row
      // is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_tmp, "id")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_tmp, "orderID")
      val _cursorIndexOfRoadID: Int = getColumnIndexOrThrow(_tmp, "roadID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_tmp, "userID")
      val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_tmp, "timeStamp")
      val _cursorIndexOfLatLngStart: Int = getColumnIndexOrThrow(_tmp, "latLngStart")
      val _cursorIndexOfLatLngEnd: Int = getColumnIndexOrThrow(_tmp, "latLngEnd")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_tmp, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_tmp, "isSynced")
      val _cursorIndexOfLaneID: Int = getColumnIndexOrThrow(_tmp, "laneID")
      val _cursorIndexOfIsStartNode: Int = getColumnIndexOrThrow(_tmp, "isStartNode")
      val _cursorIndexOfIsEndNode: Int = getColumnIndexOrThrow(_tmp, "isEndNode")
      // The list is presized to the cursor's row count; an empty result gives an empty list.
      val _result: ArrayList<SurveyorTraversedRoadEntity> =
          ArrayList<SurveyorTraversedRoadEntity>(_tmp.count)
      while (_tmp.moveToNext()) {
        val _item: SurveyorTraversedRoadEntity
        // id, orderID, roadID and userID have no NULL check and are read as plain Int values.
        val _tmpId: Int
        _tmpId = _tmp.getInt(_cursorIndexOfId)
        val _tmpOrderID: Int
        _tmpOrderID = _tmp.getInt(_cursorIndexOfOrderID)
        val _tmpRoadID: Int
        _tmpRoadID = _tmp.getInt(_cursorIndexOfRoadID)
        val _tmpUserID: Int
        _tmpUserID = _tmp.getInt(_cursorIndexOfUserID)
        val _tmpTimeStamp: Long
        _tmpTimeStamp = _tmp.getLong(_cursorIndexOfTimeStamp)
        val _tmpLatLngStart: String?
        if (_tmp.isNull(_cursorIndexOfLatLngStart)) {
          _tmpLatLngStart = null
        } else {
          _tmpLatLngStart = _tmp.getString(_cursorIndexOfLatLngStart)
        }
        val _tmpLatLngEnd: String?
        if (_tmp.isNull(_cursorIndexOfLatLngEnd)) {
          _tmpLatLngEnd = null
        } else {
          _tmpLatLngEnd = _tmp.getString(_cursorIndexOfLatLngEnd)
        }
        val _tmpSurveyTypeId: Int
        _tmpSurveyTypeId = _tmp.getInt(_cursorIndexOfSurveyTypeId)
        // The three flags isSynced, isStartNode and isEndNode each turn any non-zero integer into
        // true and 0 into false.
        val _tmpIsSynced: Boolean
        val _tmp_1: Int
        _tmp_1 = _tmp.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_1 != 0
        // laneID is the only nullable numeric column here, so a NULL stays null rather than
        // becoming 0.
        val _tmpLaneID: Long?
        if (_tmp.isNull(_cursorIndexOfLaneID)) {
          _tmpLaneID = null
        } else {
          _tmpLaneID = _tmp.getLong(_cursorIndexOfLaneID)
        }
        val _tmpIsStartNode: Boolean
        val _tmp_2: Int
        _tmp_2 = _tmp.getInt(_cursorIndexOfIsStartNode)
        _tmpIsStartNode = _tmp_2 != 0
        val _tmpIsEndNode: Boolean
        val _tmp_3: Int
        _tmp_3 = _tmp.getInt(_cursorIndexOfIsEndNode)
        _tmpIsEndNode = _tmp_3 != 0
        // Arguments are positional and must match the entity's constructor order. latLngStart and
        // latLngEnd are asserted with !!, so a NULL in either throws NullPointerException and no
        // list is returned.
        _item = SurveyorTraversedRoadEntity(_tmpId,_tmpOrderID,_tmpRoadID,_tmpUserID,_tmpTimeStamp,_tmpLatLngStart!!,_tmpLatLngEnd!!,_tmpSurveyTypeId,_tmpIsSynced,_tmpLaneID,_tmpIsStartNode,_tmpIsEndNode)
        _result.add(_item)
      }
      return _result
    } finally {
      _tmp.close()
      // This runs after close, even on an exception. Once released, the query object may be reused
      // by Room.
      _statement.release()
    }
  }
}
