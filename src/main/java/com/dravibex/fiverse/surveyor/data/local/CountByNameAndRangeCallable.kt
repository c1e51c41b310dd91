/*
 * Runs the DAO's shared prepared statement __preparedStmtOfCountByNameAndRange with five bound
 * arguments inside a transaction. It returns how many rows that update/delete statement changed.
 * The statement is borrowed with acquire and always handed back with release.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class CountByNameAndRangeCallable(

    private var dao: SurveyorLocalServiceDao_Impl,

    private val name: String?,

    private var count: Int,

    private var startTimeMillis: Long,

    private var endTimeMillis: Long,

    private var syncTimeMillis: Long
) : Callable<Int?> {
    override fun call(): Int? {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfCountByNameAndRange.acquire()
        var _argIndex = 1
        // A null name is bound as SQL NULL rather than skipped, so placeholder positions stay
        // fixed.
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        // The Int count is widened to Long because SQLite binds integers as 64-bit values.
        _stmt.bindLong(_argIndex, count.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, startTimeMillis)
        _argIndex = 4
        _stmt.bindLong(_argIndex, endTimeMillis)
        _argIndex = 5
        _stmt.bindLong(_argIndex, syncTimeMillis)
        try {
            dao.__db.beginTransaction()
            try {
                // executeUpdateDelete yields the affected-row count, for example 3 if three rows
                // matched; an exception skips the success mark and rolls back.
                val _result: Int = _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
                return _result
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            // The outer finally releases the statement even when beginTransaction or execution
            // fails, so the shared statement is not left held.
            dao.__preparedStmtOfCountByNameAndRange.release(_stmt)

        }
    }

}
