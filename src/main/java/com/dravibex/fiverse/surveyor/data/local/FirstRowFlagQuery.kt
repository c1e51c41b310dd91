/*
 * Turns a one-value query result into a nullable Boolean. The cursor comes from the DAO's
 * database, only its first row is examined, and the cursor and statement are both released in
 * finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowFlagQuery(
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
                _result = _tmp?.let { it != 0 }
            } else {
                // Reached when moveToFirst() returns false, which means the query matched no rows.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            `__statement`.release()
        }
    }
}
