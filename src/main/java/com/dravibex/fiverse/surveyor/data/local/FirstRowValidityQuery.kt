/*
 * Runs the held statement on the DAO's database and returns the first row's column 0 as a
 * Boolean?, with nonzero giving true, zero giving false and NULL or empty giving null. Cleanup
 * runs in finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowValidityQuery(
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
                    _tmp = _cursor.getInt(0)
                }
                // For example, 1 gives true and 0 gives false, while a NULL column skips the let
                // block and leaves the result null.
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
