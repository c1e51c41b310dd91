/*
 * Returns the first column of the first row of a bound query on the DAO's database, or null when
 * no row matches or that cell is NULL. Afterwards it closes the cursor and hands the query back to
 * its pool, so the query must not be touched again.
 */
package com.dravibex.fiverse.feature_user.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class FirstStringQuery(
  private val __dao: UserDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<String?> {
  public override fun call(): String? {
    val _cursor: Cursor = androidx.room.util.query(__dao.__db, query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      query.release()
    }
  }
}
