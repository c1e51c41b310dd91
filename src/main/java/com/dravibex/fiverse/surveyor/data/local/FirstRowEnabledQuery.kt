/*
 * Runs the statement through the DAO's database and maps the first row's column 0 to Boolean?.
 * Zero gives false, any other integer gives true, and a NULL value or an empty result gives null.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowEnabledQuery(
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
                // The test is `it != 0` rather than `it == 1`, so a negative value such as -1 also
                // becomes true.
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
