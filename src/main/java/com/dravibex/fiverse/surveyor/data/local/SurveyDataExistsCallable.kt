/*
 * Runs a single-value Room query and maps its first column to a three-state Boolean, closing the
 * cursor and releasing the query afterwards, even when an exception is thrown.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

class SurveyDataExistsCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) :
    Callable<Boolean?> {
    override fun call(): Boolean? {
        val _resultCursor = query(dao.__db, query, false)
        try {
            val _result: Boolean?
            if (_resultCursor.moveToFirst()) {
                val _tmp: Int?
                if (_resultCursor.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _resultCursor.getInt(0)
                }
                if (_tmp == null) {
                    _result = null
                } else {
                    // Any nonzero value counts as true, for example a count of 3 gives true and 0
                    // gives false.
                    _result = _tmp != 0
                }
            } else {
                // An empty result also gives null, the same as a NULL in the first row.
                _result = null
            }
            return _result
        } finally {
            _resultCursor.close()
            query.release()
        }
    }
}
