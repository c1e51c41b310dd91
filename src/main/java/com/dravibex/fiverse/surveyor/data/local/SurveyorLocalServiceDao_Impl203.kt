/*
 * Runs dao.__preparedStmtOfUpdateFatPlacementSubmitStatus with firstId at position 1 and secondId
 * at position 2. The update happens inside a transaction that rolls back if executeUpdateDelete
 * throws. The pooled statement is released in the outer finally, and the affected-row count is not
 * returned.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl203(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `firstId`: Int,
    private val `secondId`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateFatPlacementSubmitStatus
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, firstId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, secondId.toLong())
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
