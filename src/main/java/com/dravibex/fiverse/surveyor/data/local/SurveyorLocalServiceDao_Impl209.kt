/*
 * Updates rows through dao.__preparedStmtOfUpdateFatPlacementDisplayStatusByOrderId using seven
 * parameters. The bind order is: the three nullable counts, flag, timeMillis, text, then
 * updatedTimeMillis. The execution is wrapped in a transaction that rolls back if it throws, and
 * the statement is released afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl209(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val `firstNullableCount`: Int?,
    private val `secondNullableCount`: Int?,
    private val `thirdNullableCount`: Int?,
    private val `flag`: Boolean?,
    private val `timeMillis`: Long,
    private val `text`: String?,
    private val `updatedTimeMillis`: Long,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateFatPlacementDisplayStatusByOrderId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        // Each nullable count becomes SQL NULL when absent. For example, counts (3, null, 7) are
        // bound as 3, NULL, 7 at positions 1 to 3.
        if (firstNullableCount == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, firstNullableCount.toLong())
        }
        _argIndex = 2
        if (secondNullableCount == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, secondNullableCount.toLong())
        }
        _argIndex = 3
        if (thirdNullableCount == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, thirdNullableCount.toLong())
        }
        _argIndex = 4
        // flag is declared nullable but must not be null here, because the !! throws. true is
        // stored as 1 and false as 0.
        _stmt.bindLong(_argIndex, if (flag!!) 1L else 0L)
        _argIndex = 5
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 6
        // A null text is bound as SQL NULL.
        if (text == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, text)
        }
        _argIndex = 7
        _stmt.bindLong(_argIndex, updatedTimeMillis)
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
