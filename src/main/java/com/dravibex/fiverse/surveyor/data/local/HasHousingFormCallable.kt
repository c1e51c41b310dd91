/*
 * Runs a Room query on the DAO's database and turns the first column of the first row into a
 * nullable Boolean. The query is released after the cursor closes.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

internal class HasHousingFormCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery,
) : Callable<Boolean?> {
  public override fun call(): Boolean? {
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      val _result: Boolean?
      if (_cursor.moveToFirst()) {
        val _tmp: Int?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(0)
        }
        _result = _tmp?.let { it != 0 }
      } else {
        // An empty result also gives null, so a caller cannot tell no row apart from a NULL value.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed even when reading the row throws.
      _cursor.close()
      query.release()
    }
  }
}
