/*
 * Reads a single integer from the first row of the statement's result and maps it to a nullable
 * Boolean. The cursor and statement are both cleaned up in finally, even when reading throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowConfirmedQuery(
    val `__dao_Impl`: SurveyorLocalServiceDao_Impl,
    val `__statement`: RoomSQLiteQuery,
) : Callable<Boolean?> {
    public override fun call(): Boolean? {
        val _cursor: Cursor = query(`__dao_Impl`.`__db`, `__statement`, false)
        try {
            val _result: Boolean?
            if (_cursor.moveToFirst()) {
                val _tmp: Int?
                if (_cursor.isNull(0)) {
                    _tmp = null
                } else {
                    // Only index 0 is read, so any other columns in the SELECT and any rows after
                    // the first are ignored.
                    _tmp = _cursor.getInt(0)
                }
                _result = _tmp?.let { it != 0 }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            `__statement`.release()
        }
    }
}
