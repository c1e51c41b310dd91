/*
 * Updates rows through dao.__preparedStmtOfUpdateFatListWithoutShaftId. The list is first
 * serialized into a single string for position 1, then firstCount, secondCount, timeMillis and
 * thirdCount fill positions 2 to 5. The statement runs in a transaction and is released
 * afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDao_Impl205(
    private val `dao`: SurveyorLocalServiceDao_Impl,
    private val items: List<*>,
    private val `firstCount`: Int,
    private val `secondCount`: Int,
    private val `timeMillis`: Long,
    private val `thirdCount`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool = dao.__preparedStmtOfUpdateFatListWithoutShaftId
        val _stmt = _stmtPool.acquire()
        var _argIndex = 1
        // RoomDbDataConvertor.serializeList turns the whole list into one value. If it returns
        // null, position 1 is bound as SQL NULL instead of a string.
        val _tmp: String? = RoomDbDataConvertor.serializeList(items)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, firstCount.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, secondCount.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, timeMillis)
        _argIndex = 5
        _stmt.bindLong(_argIndex, thirdCount.toLong())
        // A failure during execute leaves the transaction unmarked, so endTransaction rolls it
        // back.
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
