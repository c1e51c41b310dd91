/*
 * Runs the statement from __preparedStmtOfGetCountOfUniqueDraftsPerBlock as a Callable returning
 * Unit. call binds two nullable Int values and a nullable Long, then executes the statement with b
 * inside the c / p / k sequence. Finally it returns the statement through d, so the caller sees
 * only completion or an exception.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl297(
    val dao: SurveyorLocalServiceDao_Impl,
    val _tmpCoiledCableType: Int?,
    val _tmpCableType: Int?,
    val _tmpSurveyTypeId: Long?
) : Callable<Unit> {
    override fun call() {
        val _stmt: i = this.dao.__preparedStmtOfGetCountOfUniqueDraftsPerBlock.a()
        // The order is coiled cable type at 1, cable type at 2 and survey type id at 3. Int values
        // are widened with toLong before R, so 4 becomes 4L. A null in any of them goes through B
        // instead.
        var _argIndex = 1
        if (_tmpCoiledCableType == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.R(_argIndex, _tmpCoiledCableType.toLong())
        }
        _argIndex = 2
        if (_tmpCableType == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.R(_argIndex, _tmpCableType.toLong())
        }
        _argIndex = 3
        if (_tmpSurveyTypeId == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.R(_argIndex, _tmpSurveyTypeId)
        }
        // The value from b is discarded. p follows b only on success, and k in the inner finally
        // runs either way, before d.
        try {
            this.dao.__db.c()
            try {
                _stmt.b()
                this.dao.__db.p()
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfGetCountOfUniqueDraftsPerBlock.d(_stmt)
        }
        return Unit
    }
}
