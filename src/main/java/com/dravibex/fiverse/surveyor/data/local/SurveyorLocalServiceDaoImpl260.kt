/*
 * Binds a status and a nullable code to the statement pooled in updateStatusByCodeStatement and
 * executes it with the same nested try/finally used by the other callables in this package.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl260(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$status`: Int,
    private val `$code`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateStatusByCodeStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        _stmt.R(_argIndex++, `$status`.toLong())
        // Both branches advance the index, so the code sits at position 2 whether it is null or
        // not, after the status at 1.
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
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
