/*
 * Builds a list of VisionFat objects from database rows, one per cursor row. call() takes a cursor
 * from i.t with the DAO and _statement, then reads each row's values, mostly with an isNull check
 * first. For each row it groups nine of the values into a FatNew, pairs latitude and longitude
 * into a LatLng, and passes the rest directly to VisionFat. The two connection columns are text
 * that dao.converter decodes into lists. The declared return type is Any, but the value returned
 * is the ArrayList<VisionFat>, so callers must cast it.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.ArrayList
import java.util.concurrent.Callable

class GetVisionFats(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: G_2
) : Callable<Any> {
  // Runs the query, resolves column indexes by name and maps each row to a VisionFat.
  public override fun call(): Any {
    val _tmp: Cursor = i.t(dao.surveyorLocalServiceDao, _statement, false)
    try {
      // The eighteen Int values computed here are the column positions passed to isNull and the
      // getters for every row in the loop.
      val _cursorIndexOfId: Int = c_2.m(_tmp, "id")
      val _cursorIndexOfUpdatedLat: Int = c_2.m(_tmp, "updatedLat")
      val _cursorIndexOfUpdatedLng: Int = c_2.m(_tmp, "updatedLng")
      val _cursorIndexOfIsFormFilled: Int = c_2.m(_tmp, "isFormFilled")
      val _cursorIndexOfSurveyTypeId: Int = c_2.m(_tmp, "surveyTypeId")
      val _cursorIndexOfOrderId: Int = c_2.m(_tmp, "orderId")
      val _cursorIndexOfUserId: Int = c_2.m(_tmp, "userId")
      val _cursorIndexOfCapacity: Int = c_2.m(_tmp, "capacity")
      val _cursorIndexOfConnectedOdfId: Int = c_2.m(_tmp,
          "connected_odf_id")
      val _cursorIndexOfFatConnection: Int = c_2.m(_tmp, "fatConnection")
      val _cursorIndexOfFatId: Int = c_2.m(_tmp, "fat_id")
      val _cursorIndexOfFatLatLong: Int = c_2.m(_tmp, "fat_lat_long")
      val _cursorIndexOfFatName: Int = c_2.m(_tmp, "fat_name")
      val _cursorIndexOfOtbConnection: Int = c_2.m(_tmp, "otbConnection")
      val _cursorIndexOfSecondarySplitter: Int = c_2.m(_tmp, "secondarySplitter")
      val _cursorIndexOfSource: Int = c_2.m(_tmp, "source")
      val _cursorIndexOfLatitude: Int = c_2.m(_tmp, "latitude")
      val _cursorIndexOfLongitude: Int = c_2.m(_tmp, "longitude")
      // The list is presized to the cursor's row count, so zero rows give an empty list.
      val _result: ArrayList<VisionFat> = ArrayList<VisionFat>(_tmp.count)
      while (_tmp.moveToNext()) {
        val _item: VisionFat
        // Every column except userId is checked with isNull first, so NULL becomes a Kotlin null
        // instead of 0 or 0.0.
        val _tmpId: Int?
        if (_tmp.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _tmp.getInt(_cursorIndexOfId)
        }
        val _tmpUpdatedLat: Double?
        if (_tmp.isNull(_cursorIndexOfUpdatedLat)) {
          _tmpUpdatedLat = null
        } else {
          _tmpUpdatedLat = _tmp.getDouble(_cursorIndexOfUpdatedLat)
        }
        val _tmpUpdatedLng: Double?
        if (_tmp.isNull(_cursorIndexOfUpdatedLng)) {
          _tmpUpdatedLng = null
        } else {
          _tmpUpdatedLng = _tmp.getDouble(_cursorIndexOfUpdatedLng)
        }
        // isFormFilled keeps three states: NULL stays null, 0 becomes false, and any other integer
        // becomes true.
        val _tmp_1: Int?
        if (_tmp.isNull(_cursorIndexOfIsFormFilled)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _tmp.getInt(_cursorIndexOfIsFormFilled)
        }
        val _tmpIsFormFilled: Boolean?
        _tmpIsFormFilled = _tmp_1?.let { it != 0 }
        val _tmpSurveyTypeId: Int?
        if (_tmp.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _tmp.getInt(_cursorIndexOfSurveyTypeId)
        }
        val _tmpOrderId: String?
        if (_tmp.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _tmp.getString(_cursorIndexOfOrderId)
        }
        // userId alone is read without a NULL check, as a plain Int.
        val _tmpUserId: Int
        _tmpUserId = _tmp.getInt(_cursorIndexOfUserId)
        val _tmpCapacity: String?
        if (_tmp.isNull(_cursorIndexOfCapacity)) {
          _tmpCapacity = null
        } else {
          _tmpCapacity = _tmp.getString(_cursorIndexOfCapacity)
        }
        val _tmpConnectedOdfId: Long?
        if (_tmp.isNull(_cursorIndexOfConnectedOdfId)) {
          _tmpConnectedOdfId = null
        } else {
          _tmpConnectedOdfId = _tmp.getLong(_cursorIndexOfConnectedOdfId)
        }
        // The fatConnection text, null included, is handed to the converter, and the result goes
        // straight into FatNew; otbConnection is handled the same way below.
        val _tmp_2: String?
        if (_tmp.isNull(_cursorIndexOfFatConnection)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _tmp.getString(_cursorIndexOfFatConnection)
        }
        val _tmpFatConnection =
            dao.converter.stringToFatConnectionList(_tmp_2)
        val _tmpFatId: Long?
        if (_tmp.isNull(_cursorIndexOfFatId)) {
          _tmpFatId = null
        } else {
          _tmpFatId = _tmp.getLong(_cursorIndexOfFatId)
        }
        val _tmpFatLatLong: String?
        if (_tmp.isNull(_cursorIndexOfFatLatLong)) {
          _tmpFatLatLong = null
        } else {
          _tmpFatLatLong = _tmp.getString(_cursorIndexOfFatLatLong)
        }
        val _tmpFatName: String?
        if (_tmp.isNull(_cursorIndexOfFatName)) {
          _tmpFatName = null
        } else {
          _tmpFatName = _tmp.getString(_cursorIndexOfFatName)
        }
        val _tmp_3: String?
        if (_tmp.isNull(_cursorIndexOfOtbConnection)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _tmp.getString(_cursorIndexOfOtbConnection)
        }
        val _tmpOtbConnection =
            dao.converter.stringToOtbConnectionList(_tmp_3)
        val _tmpSecondarySplitter: String?
        if (_tmp.isNull(_cursorIndexOfSecondarySplitter)) {
          _tmpSecondarySplitter = null
        } else {
          _tmpSecondarySplitter = _tmp.getString(_cursorIndexOfSecondarySplitter)
        }
        val _tmpSource: String?
        if (_tmp.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _tmp.getString(_cursorIndexOfSource)
        }
        // A FatNew is built for every row, even when all nine of its columns are NULL, so
        // VisionFat never gets a null here despite the nullable type.
        val _tmpFatNew: FatNew? = FatNew(_tmpCapacity,_tmpConnectedOdfId,_tmpFatConnection,_tmpFatId,_tmpFatLatLong,_tmpFatName,_tmpOtbConnection,_tmpSecondarySplitter,_tmpSource)
        // LatLng is null only when latitude and longitude are both NULL. A row with just one NULL
        // coordinate takes the else branch and builds a LatLng from both getDouble reads.
        val _tmpLocationLatLng: LatLng?
        if (_tmp.isNull(_cursorIndexOfLatitude) && _tmp.isNull(_cursorIndexOfLongitude)) {
          _tmpLocationLatLng = null
        } else {
          val _tmpLatitude: Double
          _tmpLatitude = _tmp.getDouble(_cursorIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _tmp.getDouble(_cursorIndexOfLongitude)
          _tmpLocationLatLng = LatLng(_tmpLatitude, _tmpLongitude)
        }
        // Arguments are positional and must follow VisionFat's constructor order. updatedLat and
        // updatedLng are both Double?, so swapping them would still compile.
        _item = VisionFat(_tmpId,_tmpFatNew,_tmpLocationLatLng,_tmpUpdatedLat,_tmpUpdatedLng,_tmpIsFormFilled,_tmpSurveyTypeId,_tmpOrderId,_tmpUserId)
        _result.add(_item)
      }
      // The list is returned as Any, although the object itself is an ArrayList<VisionFat>.
      return _result
    } finally {
      // close runs before _statement.e(), and both run whether the mapping succeeds or throws.
      _tmp.close()
      _statement.e()
    }
  }
}
