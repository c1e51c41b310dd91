/*
 * Holds status, timestamp and orderId until call runs. call sets three positions of a statement
 * from dao.statementPool234 and calls b inside c and k.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_234(
    private val status: Int,
    private val timestamp: Long,
    private val dao: SurveyorLocalServiceDao_Impl,
    private val orderId: String,
) : Callable<Unit> {
    override fun call() {
        val _stmtPool: K_2 = dao.statementPool234
        val _db: A_2 = dao.surveyorLocalServiceDao
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Binding order differs from constructor order: timestamp goes to position 1, and status,
        // widened to Long, goes to position 2.
        _stmt.R(_argIndex, timestamp)
        _argIndex = 2
        _stmt.R(_argIndex, status.toLong())
        _argIndex = 3
        _stmt.o(_argIndex, orderId)
        try {
            _db.c()
            try {
                _stmt.b()
                _db.p()
            } finally {
                _db.k()
            }
        } finally {
            _stmtPool.d(_stmt)
        }
    }
}
