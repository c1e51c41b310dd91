/*
 * Executes the statement against the DAO's database and answers with the first row's first column
 * as a Boolean?, where null covers both a NULL column and no rows. Cleanup runs in finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirstRowPresenceQuery(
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
                _result = null
            }
            return _result
        } finally {
            // Closing comes before release, so the cursor is finished with before the statement is
            // handed back.
            _cursor.close()
            `__statement`.release()
        }
    }
}
