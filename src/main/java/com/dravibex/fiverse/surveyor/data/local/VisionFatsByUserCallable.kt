/*
 * Executes a Room query and converts each row into a VisionFat, returning all of them in cursor
 * order. call() looks up eighteen column indices once, then per row reads the scalar fields,
 * builds a FatNew from nine columns (fatConnection and otbConnection decoded by
 * RoomDbDataConvertor), and turns latitude and longitude into an optional LatLng. updatedLat and
 * updatedLng are kept as separate nullable doubles beside that LatLng. The supplied statement
 * alone decides which rows are read; the cursor is closed and the statement released in finally
 * whatever the outcome.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable

/**
 * The DAO serves only to reach its database; arguments must already be bound on _statement before
 * call().
 */
internal class VisionFatsByUserCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<VisionFat>> {
  public override fun call(): List<VisionFat> {
    // Runs the statement on the DAO's database; the finally block closes this cursor even when
    // mapping throws.
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      // Indices are fetched once up front; getColumnIndexOrThrow throws if any of the eighteen
      // names is absent from the query's result.
      val idIndex: Int = getColumnIndexOrThrow(_cursor, "id")
      val updatedLatIndex: Int = getColumnIndexOrThrow(_cursor, "updatedLat")
      val updatedLngIndex: Int = getColumnIndexOrThrow(_cursor, "updatedLng")
      val isFormFilledIndex: Int = getColumnIndexOrThrow(_cursor, "isFormFilled")
      val surveyTypeIdIndex: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
      val orderIdIndex: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val userIdIndex: Int = getColumnIndexOrThrow(_cursor, "userId")
      val capacityIndex: Int = getColumnIndexOrThrow(_cursor, "capacity")
      val connectedOdfIdIndex: Int = getColumnIndexOrThrow(_cursor, "connected_odf_id")
      val fatConnectionIndex: Int = getColumnIndexOrThrow(_cursor, "fatConnection")
      val fatIdIndex: Int = getColumnIndexOrThrow(_cursor, "fat_id")
      val fatLatLongIndex: Int = getColumnIndexOrThrow(_cursor, "fat_lat_long")
      val fatNameIndex: Int = getColumnIndexOrThrow(_cursor, "fat_name")
      val otbConnectionIndex: Int = getColumnIndexOrThrow(_cursor, "otbConnection")
      val secondarySplitterIndex: Int = getColumnIndexOrThrow(_cursor, "secondarySplitter")
      val sourceIndex: Int = getColumnIndexOrThrow(_cursor, "source")
      val latitudeIndex: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val longitudeIndex: Int = getColumnIndexOrThrow(_cursor, "longitude")
      // Presized to the row count; zero rows give an empty list.
      val _result: MutableList<VisionFat> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: VisionFat
        val _tmpId: Int?
        if (_cursor.isNull(idIndex)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(idIndex)
        }
        // updatedLat and updatedLng are each checked on their own, so one may be null while the
        // other has a value, unlike the paired latitude and longitude.
        val _tmpUpdatedLat: Double?
        if (_cursor.isNull(updatedLatIndex)) {
          _tmpUpdatedLat = null
        } else {
          _tmpUpdatedLat = _cursor.getDouble(updatedLatIndex)
        }
        val _tmpUpdatedLng: Double?
        if (_cursor.isNull(updatedLngIndex)) {
          _tmpUpdatedLng = null
        } else {
          _tmpUpdatedLng = _cursor.getDouble(updatedLngIndex)
        }
        val _tmpIsFormFilled: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(isFormFilledIndex)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(isFormFilledIndex)
        }
        // NULL gives null, 0 gives false and any other integer gives true, e.g. 1 gives true.
        _tmpIsFormFilled = _tmp?.let { it != 0 }
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(surveyTypeIdIndex)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(surveyTypeIdIndex)
        }
        val _tmpOrderId: String?
        if (_cursor.isNull(orderIdIndex)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(orderIdIndex)
        }
        val _tmpUserId: Int
        // Read with no isNull check; userId is passed on as a plain Int.
        _tmpUserId = _cursor.getInt(userIdIndex)
        val _tmpData: FatNew
        val _tmpCapacity: String?
        if (_cursor.isNull(capacityIndex)) {
          _tmpCapacity = null
        } else {
          _tmpCapacity = _cursor.getString(capacityIndex)
        }
        val _tmpConnected_odf_id: Long?
        if (_cursor.isNull(connectedOdfIdIndex)) {
          _tmpConnected_odf_id = null
        } else {
          _tmpConnected_odf_id = _cursor.getLong(connectedOdfIdIndex)
        }
        val _tmp_1: String?
        if (_cursor.isNull(fatConnectionIndex)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(fatConnectionIndex)
        }
        // The convertor receives null when the column is NULL, and otherwise the stored text to
        // decode into the connection list.
        val _tmpFatConnection = RoomDbDataConvertor.stringToFatConnectionList(_tmp_1)
        val _tmpFat_id: Long?
        if (_cursor.isNull(fatIdIndex)) {
          _tmpFat_id = null
        } else {
          _tmpFat_id = _cursor.getLong(fatIdIndex)
        }
        val _tmpFat_lat_long: String?
        if (_cursor.isNull(fatLatLongIndex)) {
          _tmpFat_lat_long = null
        } else {
          _tmpFat_lat_long = _cursor.getString(fatLatLongIndex)
        }
        val _tmpFat_name: String?
        if (_cursor.isNull(fatNameIndex)) {
          _tmpFat_name = null
        } else {
          _tmpFat_name = _cursor.getString(fatNameIndex)
        }
        val _tmp_2: String?
        if (_cursor.isNull(otbConnectionIndex)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(otbConnectionIndex)
        }
        // Same pattern as fatConnection: null or raw text goes to the convertor for decoding.
        val _tmpOtbConnection = RoomDbDataConvertor.stringToOtbConnectionList(_tmp_2)
        val _tmpSecondarySplitter: String?
        if (_cursor.isNull(secondarySplitterIndex)) {
          _tmpSecondarySplitter = null
        } else {
          _tmpSecondarySplitter = _cursor.getString(secondarySplitterIndex)
        }
        val _tmpSource: String?
        if (_cursor.isNull(sourceIndex)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(sourceIndex)
        }
        // Arguments are positional and must keep FatNew's constructor order across all nine
        // columns.
        _tmpData = FatNew(_tmpCapacity, _tmpConnected_odf_id, _tmpFatConnection, _tmpFat_id,
            _tmpFat_lat_long, _tmpFat_name, _tmpOtbConnection, _tmpSecondarySplitter,
            _tmpSource)
        // The position is only left out when both coordinate columns are null
        val _tmpLatLng: LatLng?
        if (_cursor.isNull(latitudeIndex) && _cursor.isNull(longitudeIndex)) {
          _tmpLatLng = null
        } else {
          val _tmp_3: Double
          _tmp_3 = _cursor.getDouble(latitudeIndex)
          val _tmp_4: Double
          _tmp_4 = _cursor.getDouble(longitudeIndex)
          // LatLng takes latitude first, clamps it to -90..90 and wraps longitude into -180..180,
          // so 190 becomes -170.
          _tmpLatLng = LatLng(_tmp_3, _tmp_4)
        }
        // The VisionFat argument order differs from the column read order and must follow its
        // constructor; the !! on orderId throws NullPointerException for a NULL orderId and ends
        // the call.
        _item =
            VisionFat(_tmpId, _tmpData, _tmpLatLng, _tmpUpdatedLat, _tmpUpdatedLng, _tmpIsFormFilled,
            _tmpSurveyTypeId, _tmpOrderId!!, _tmpUserId)
        _result.add(_item)
      }
      return _result
    } finally {
      // Cleanup happens on return and on exceptions alike; release() returns the RoomSQLiteQuery
      // to Room.
      _cursor.close()
      _statement.release()
    }
  }
}
