/*
 * Runs dao.__preparedStmtOfUpdateIsExpandedByTowerId, binding towerId, orderId and timeMillis to
 * positions 1 to 3. This order differs from the constructor, which takes timeMillis before
 * orderId. The update is wrapped in a transaction that rolls back on failure, and the statement is
 * released afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl207(
    private val `towerId`: Int,
    private val `timeMillis`: Long,
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `orderId`: String,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateIsExpandedByTowerId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, towerId.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, orderId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, timeMillis)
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
