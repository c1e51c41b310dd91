/*
 * Runs a prepared query and returns the text from the first column of its first row. It returns
 * null when there are no rows or when that value is NULL. The column is taken by position 0, not
 * by name, and the cursor and query are released in finally.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

internal class GetStringCallable(
  private val __db: RoomDatabase,
  private val __query: RoomSQLiteQuery,
) : Callable<String?> {
  public override fun call(): String? {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      __query.release()
    }
  }
}
