/*
 * Binds a nullable code and a stop time to the statement pooled in updateStopTimeStatement and
 * executes it. The statement returns to the pool once execution has been attempted.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl269(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$code`: String?,
    private val `$stopTime`: Long,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateStopTimeStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Both branches increment the index, so the stop time lands at position 2 whether or not
        // the code is null.
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
        _stmt.R(_argIndex++, `$stopTime`)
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
