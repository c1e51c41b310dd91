/*
 * Runs its prepared statement on the DAO's __db and keeps only the first column of the first row.
 * The statement is released in the finally block, so calling again reuses a released statement.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

// Returns the first column of the first row as an Int, or null when absent.
@Suppress("unchecked_cast")
internal class CountHandholesQuery(
  val dao: SurveyorLocalServiceDao_Impl,
  val _statement: RoomSQLiteQuery,
) : Callable<Int?> {
  override fun call(): Int? {
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      // A single row holding 9 yields 9; no row, or a NULL there, yields null instead of 0.
      val _result: Int?
      if (_cursor.moveToFirst()) {
        val _tmp: Int?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
