/*
 * Keeps five values until call runs. call fills a statement drawn from dao.statementPool229 with
 * orderId, timestamp, status, markerId and userId in that order, then calls b between c and k on
 * dao.surveyorLocalServiceDao.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDao_Impl_229(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val orderId: String?,
    private val timestamp: Long,
    private val status: Int,
    private val markerId: String,
    private val userId: String,
) : Callable<Unit> {
    override fun call() {
        val _stmtPool: K_2 = dao.statementPool229
        val _db: A_2 = dao.surveyorLocalServiceDao
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // When orderId is null, position 1 gets B rather than o; the other four values have
        // non-null types and skip this check.
        if (orderId == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, orderId)
        }
        _argIndex = 2
        _stmt.R(_argIndex, timestamp)
        _argIndex = 3
        // status is an Int and is widened with toLong before R, while timestamp is already a Long.
        _stmt.R(_argIndex, status.toLong())
        _argIndex = 4
        _stmt.o(_argIndex, markerId)
        _argIndex = 5
        _stmt.o(_argIndex, userId)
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
