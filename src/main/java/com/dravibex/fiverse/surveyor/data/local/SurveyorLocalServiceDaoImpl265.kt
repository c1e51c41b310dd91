/*
 * Binds an id, a nullable code, two timing longs and nullable error messages to the statement
 * pooled in updateCompletionStatement and executes it. The two nullable values each get a null
 * check, so none of the five positions is skipped.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl265(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$id`: Long,
    private val `$code`: String?,
    private val `$endTime`: Long,
    private val `$timeSpent`: Long,
    private val `$errorMessages`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateCompletionStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        _stmt.R(_argIndex++, `$id`)
        // Worked order: id 1, code 2, endTime 3, timeSpent 4, errorMessages 5. Every branch
        // increments the index, so a null code does not shift the later values.
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
        _stmt.R(_argIndex++, `$endTime`)
        _stmt.R(_argIndex++, `$timeSpent`)
        // The same null-or-value choice as for the code, here at position 5.
        if (`$errorMessages` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$errorMessages`)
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
