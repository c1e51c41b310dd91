/*
 * Runs dao.__preparedStmtOfUpdateShaftCountByTowerId with towerId at position 1 and orderId at
 * position 2. The statement is executed inside a transaction and released in the outer finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl208(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `towerId`: Int,
    private val `orderId`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateShaftCountByTowerId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, towerId.toLong())
        _argIndex = 2
        // A null orderId is bound as SQL NULL rather than as a string.
        if (orderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, orderId)
        }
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
