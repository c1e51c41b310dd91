/*
 * Runs dao.__preparedStmtOfUpdateFatPlacementSubmitStatusByOrderId with firstId at position 1 and
 * secondId at position 2. It uses the same flow as the other callables: begin a transaction,
 * execute, mark it successful, end it, then release the pooled statement. A throw before
 * setTransactionSuccessful rolls the change back.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl204(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `firstId`: Int,
    private val `secondId`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateFatPlacementSubmitStatusByOrderId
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
