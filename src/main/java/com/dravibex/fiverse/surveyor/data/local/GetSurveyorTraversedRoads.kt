package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs the prepared query and returns every row as an ArrayList<SurveyorTraversedRoadEntity>,
 * typed as Any.
 */
class GetSurveyorTraversedRoads(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: G_2
) : Callable<Any> {
  // Runs the query, resolves column indexes by name and maps each row to an entity.
  public override fun call(): Any {
    val _tmp: Cursor = i.t(dao.surveyorLocalServiceDao, _statement, false)
    // The finally block closes the cursor and calls _statement.e() even when a row fails to map.
    try {
      val _cursorIndexOfId: Int = c_2.m(_tmp, "id")
      val _cursorIndexOfOrderID: Int = c_2.m(_tmp, "orderID")
      val _cursorIndexOfRoadID: Int = c_2.m(_tmp, "roadID")
      val _cursorIndexOfUserID: Int = c_2.m(_tmp, "userID")
      val _cursorIndexOfTimeStamp: Int = c_2.m(_tmp, "timeStamp")
      val _cursorIndexOfLatLngStart: Int = c_2.m(_tmp, "latLngStart")
      val _cursorIndexOfLatLngEnd: Int = c_2.m(_tmp, "latLngEnd")
      val _cursorIndexOfSurveyTypeId: Int = c_2.m(_tmp, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = c_2.m(_tmp, "isSynced")
      val _cursorIndexOfLaneID: Int = c_2.m(_tmp, "laneID")
      val _cursorIndexOfIsStartNode: Int = c_2.m(_tmp, "isStartNode")
      val _cursorIndexOfIsEndNode: Int = c_2.m(_tmp, "isEndNode")
      val _result: ArrayList<SurveyorTraversedRoadEntity> =
          ArrayList<SurveyorTraversedRoadEntity>(_tmp.count)
      while (_tmp.moveToNext()) {
        val _item: SurveyorTraversedRoadEntity
        // id, orderID, roadID, userID and timeStamp are read without isNull checks. Only
        // latLngStart, latLngEnd and laneID can come back as null.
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
        val _tmpIsSynced: Boolean
        val _tmp_1: Int
        _tmp_1 = _tmp.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_1 != 0
        val _tmpLaneID: Long?
        if (_tmp.isNull(_cursorIndexOfLaneID)) {
          _tmpLaneID = null
        } else {
          _tmpLaneID = _tmp.getLong(_cursorIndexOfLaneID)
        }
        // isStartNode and isEndNode are plain Booleans. Non-zero gives true, and a NULL is not
        // told apart from a stored value.
        val _tmpIsStartNode: Boolean
        val _tmp_2: Int
        _tmp_2 = _tmp.getInt(_cursorIndexOfIsStartNode)
        _tmpIsStartNode = _tmp_2 != 0
        val _tmpIsEndNode: Boolean
        val _tmp_3: Int
        _tmp_3 = _tmp.getInt(_cursorIndexOfIsEndNode)
        _tmpIsEndNode = _tmp_3 != 0
        // The arguments are positional and must match the constructor's parameter order.
        _item = SurveyorTraversedRoadEntity(_tmpId,_tmpOrderID,_tmpRoadID,_tmpUserID,_tmpTimeStamp,_tmpLatLngStart,_tmpLatLngEnd,_tmpSurveyTypeId,_tmpIsSynced,_tmpLaneID,_tmpIsStartNode,_tmpIsEndNode)
        _result.add(_item)
      }
      return _result
    } finally {
      _tmp.close()
      _statement.e()
    }
  }
}
