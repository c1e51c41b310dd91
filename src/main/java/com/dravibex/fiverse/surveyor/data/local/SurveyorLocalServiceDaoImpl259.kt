/*
 * Binds roadId, status and remark to a statement from the outer DAO's
 * updateRoadStatusRemarkStatement pool, executes it inside the __db.c()/__db.k() pair, and returns
 * the statement to the pool.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl259(
    private val `$status`: Int,
    private val `$roadId`: Long,
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$remark`: String,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateRoadStatusRemarkStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Positions follow these calls, not the constructor order: roadId is 1, status 2 and
        // remark 3.
        _stmt.R(_argIndex++, `$roadId`)
        _stmt.R(_argIndex++, `$status`.toLong())
        _stmt.o(_argIndex++, `$remark`)
        try {
            __db.c()
            try {
                _stmt.b()
                __db.p()
                return
            } finally {
                __db.k()
            }
        } finally {
            _stmtPool.d(_stmt)
        }
    }
}
