/*
 * Runs a prepared query and maps only the first row of the result into a VisionRoad, returning
 * null when the result is empty. call() resolves all column indexes by name, reads that row's
 * scalar columns with null checks, and gathers the road columns into a Road. It builds a LatLng
 * from latitude and longitude unless both are NULL. The cursor is closed and the statement
 * released in finally, so an instance should be called only once.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.remote.response.Road
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * dao provides the database handle (__db) and the converter (__converter) used for the polyline
 * column. _statement must already hold its bound arguments.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveExplicitTypeArguments",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
@SuppressWarnings("unchecked", "cast", "RedundantVisibilityModifier")
internal class VisionRoadQuery(
  public val dao: SurveyorLocalServiceDao_Impl,
  public val _statement: RoomSQLiteQuery,
) : Callable<VisionRoad?> {
  /**
   * Only the first row counts: any further rows in the result are ignored without error.
   */
  public override fun call(): VisionRoad? {
    // runs the query without copying the cursor
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      // Each of these seventeen names must be present in the result exactly as spelled. A missing
      // one throws here, before moveToFirst() is reached.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfIsTraversed: Int = getColumnIndexOrThrow(_cursor, "isTraversed")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfUpdatedTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "updatedTimeMillis")
      val _cursorIndexOfLaneId: Int = getColumnIndexOrThrow(_cursor, "laneId")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor,
          "surveyTypeId")
      val _cursorIndexOfMappedBuilding: Int = getColumnIndexOrThrow(_cursor,
          "mapped_building")
      val _cursorIndexOfRoadId: Int = getColumnIndexOrThrow(_cursor, "road_id")
      val _cursorIndexOfRoadLengthMt: Int = getColumnIndexOrThrow(_cursor,
          "road_length_mt")
      val _cursorIndexOfRoadPolylineData: Int = getColumnIndexOrThrow(_cursor,
          "road_polyline_data")
      val _cursorIndexOfRoadType: Int = getColumnIndexOrThrow(_cursor, "road_type")
      val _cursorIndexOfRoadWidthMt: Int = getColumnIndexOrThrow(_cursor,
          "road_width_mt")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _cursorIndexOfCurrentGeoCoordinateLat: Int = getColumnIndexOrThrow(_cursor,
          "latitude")
      val _cursorIndexOfCurrentGeoCoordinateLng: Int = getColumnIndexOrThrow(_cursor,
          "longitude")
      // This is set once by the branch below: a VisionRoad when moveToFirst() finds a row,
      // otherwise null.
      val _result: VisionRoad?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        // There is no null check because userId is a non-null Int, so a NULL column is read as
        // whatever getInt yields for it.
        val _tmpUserId: Int
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        val _tmpIsTraversed: Boolean
        // A stored 0 reads as false and any other integer reads as true; the same rule applies to
        // isSynced below.
        _tmpIsTraversed = _cursor.getInt(_cursorIndexOfIsTraversed) != 0
        val _tmpIsSynced: Boolean
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0
        val _tmpUpdatedTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfUpdatedTimeMillis)) {
          _tmpUpdatedTimeMillis = null
        } else {
          _tmpUpdatedTimeMillis = _cursor.getLong(_cursorIndexOfUpdatedTimeMillis)
        }
        val _tmpLaneId: Long?
        if (_cursor.isNull(_cursorIndexOfLaneId)) {
          _tmpLaneId = null
        } else {
          _tmpLaneId = _cursor.getLong(_cursorIndexOfLaneId)
        }
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        val _tmpMappedBuilding: String?
        if (_cursor.isNull(_cursorIndexOfMappedBuilding)) {
          _tmpMappedBuilding = null
        } else {
          _tmpMappedBuilding = _cursor.getString(_cursorIndexOfMappedBuilding)
        }
        val _tmpRoadId: Int?
        if (_cursor.isNull(_cursorIndexOfRoadId)) {
          _tmpRoadId = null
        } else {
          _tmpRoadId = _cursor.getInt(_cursorIndexOfRoadId)
        }
        val _tmpRoadLengthMt: Double?
        if (_cursor.isNull(_cursorIndexOfRoadLengthMt)) {
          _tmpRoadLengthMt = null
        } else {
          _tmpRoadLengthMt = _cursor.getDouble(_cursorIndexOfRoadLengthMt)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfRoadPolylineData)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoadPolylineData)
        }
        // The converter receives null for a NULL polyline column, and its own nullable result is
        // stored as-is.
        val _tmpRoadPolylineData: List<List<Double>>?
        _tmpRoadPolylineData = dao.__converter.stringToListOfListOfDouble(_tmp)
        val _tmpRoadType: String?
        if (_cursor.isNull(_cursorIndexOfRoadType)) {
          _tmpRoadType = null
        } else {
          _tmpRoadType = _cursor.getString(_cursorIndexOfRoadType)
        }
        val _tmpRoadWidthMt: Double?
        if (_cursor.isNull(_cursorIndexOfRoadWidthMt)) {
          _tmpRoadWidthMt = null
        } else {
          _tmpRoadWidthMt = _cursor.getDouble(_cursorIndexOfRoadWidthMt)
        }
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        // The Road is built even if all seven of its columns are NULL, so the returned VisionRoad
        // always has a road object.
        val _tmpGeofencedRoad: Road
        _tmpGeofencedRoad = Road(_tmpMappedBuilding,_tmpRoadId,_tmpRoadLengthMt,_tmpRoadPolylineData,_tmpRoadType,_tmpRoadWidthMt,_tmpSource)
        // Only both columns being NULL gives a null coordinate. With latitude 28.6 and longitude
        // NULL, a LatLng is still made from getDouble's value for the NULL side.
        val _tmpCurrentGeoCoordinate: LatLng?
        if (_cursor.isNull(_cursorIndexOfCurrentGeoCoordinateLat) &&
            _cursor.isNull(_cursorIndexOfCurrentGeoCoordinateLng)) {
          _tmpCurrentGeoCoordinate = null
        } else {
          val _tmpLat: Double
          _tmpLat = _cursor.getDouble(_cursorIndexOfCurrentGeoCoordinateLat)
          val _tmpLng: Double
          _tmpLng = _cursor.getDouble(_cursorIndexOfCurrentGeoCoordinateLng)
          // LatLng clamps latitude to -90 to 90 and wraps longitude into -180 to 180, so latitude
          // -100.0 becomes -90.0.
          _tmpCurrentGeoCoordinate = LatLng(_tmpLat,_tmpLng)
        }
        // If the row's orderId is NULL, the !! throws NullPointerException instead of returning a
        // VisionRoad. The finally block still runs.
        _result =
            VisionRoad(_tmpId,_tmpGeofencedRoad,_tmpCurrentGeoCoordinate,_tmpOrderId!!,_tmpUserId,_tmpIsTraversed,_tmpIsSynced,_tmpUpdatedTimeMillis,_tmpLaneId,_tmpSurveyTypeId)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup happens on return and on exception alike. After release() the statement is back in
      // the pool and must not be used again.
      _cursor.close()
      _statement.release()
    }
  }
}
