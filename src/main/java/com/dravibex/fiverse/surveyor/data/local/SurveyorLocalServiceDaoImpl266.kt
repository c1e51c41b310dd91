/*
 * Binds a nullable code and then a time to the statement pooled in updateTimeStatement and
 * executes it. The statement goes back to the pool in a finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl266(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$code`: String?,
    private val `$time`: Long,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateTimeStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // The code takes position 1 whether null or not, because both branches increment; the time
        // is therefore always position 2.
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
        _stmt.R(_argIndex++, `$time`)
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
