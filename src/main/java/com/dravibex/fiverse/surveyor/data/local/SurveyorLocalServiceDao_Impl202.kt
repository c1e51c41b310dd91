/*
 * Updates rows through dao.__preparedStmtOfUpdateShaftFatCountWithoutShaftId. Seven placeholders
 * are filled with key, a fixed NULL, a fixed 0, firstCount, secondCount, timeMillis and
 * thirdCount, so only five of them take caller values. The execution runs inside a transaction,
 * and the statement is released afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl202(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `key`: Long,
    private val `firstCount`: Int,
    private val `secondCount`: Int,
    private val `timeMillis`: Long,
    private val `thirdCount`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateShaftFatCountWithoutShaftId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, key)
        _argIndex = 2
        // Positions 2 and 3 receive the same values on every call (NULL, then 0), so no
        // constructor argument can change them.
        _stmt.bindNull(_argIndex)
        _argIndex = 3
        _stmt.bindLong(_argIndex, 0L)
        _argIndex = 4
        _stmt.bindLong(_argIndex, firstCount.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, secondCount.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 7
        _stmt.bindLong(_argIndex, thirdCount.toLong())
        // A throwing execute skips setTransactionSuccessful and is rolled back by endTransaction.
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          _stmtPool.release(_stmt)
        }
    }
}
