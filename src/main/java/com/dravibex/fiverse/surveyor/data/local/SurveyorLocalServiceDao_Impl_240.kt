/*
 * Carries status and orderId into call, which fills positions 1 and 2 of a statement from
 * dao.statementPool240 and then calls b wrapped by c and k.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_240(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val status: Int,
    private val orderId: String?,
) : Callable<Unit> {
    override fun call() {
        val _stmtPool: K_2 = dao.statementPool240
        val _db: A_2 = dao.surveyorLocalServiceDao
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        _stmt.R(_argIndex, status.toLong())
        _argIndex = 2
        if (orderId == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, orderId)
        }
        // c is called before the inner try, so if it throws, neither b nor k runs, but the outer
        // finally still passes the statement to d.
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
