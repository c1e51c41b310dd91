/*
 * Reads one integer flag from the first result row of the bound statement and maps it to a
 * nullable Boolean. The cursor is closed and the statement released in finally, whatever the
 * outcome.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowStatusQuery(
    val `__dao_Impl`: SurveyorLocalServiceDao_Impl,
    val `__statement`: RoomSQLiteQuery,
) : Callable<Boolean?> {
    public override fun call(): Boolean? {
        // The statement's arguments must already be bound by the caller, because this method only
        // runs the statement and never binds anything.
        val _cursor: Cursor = query(`__dao_Impl`.`__db`, `__statement`, false)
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
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            `__statement`.release()
        }
    }
}
