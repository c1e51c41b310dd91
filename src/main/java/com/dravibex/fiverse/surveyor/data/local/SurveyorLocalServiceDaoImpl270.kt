/*
 * Binds an id, a nullable code and a new restart time to the statement pooled in
 * updateRestartTimeStatement and executes it. The bind order and try/finally layout match the
 * start-time callable.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl270(
    private val `$id`: Long,
    private val `$newRestartTime`: Long,
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$code`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateRestartTimeStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Order: id 1, code 2, newRestartTime 3. This differs from the constructor, which lists
        // the restart time second.
        _stmt.R(_argIndex++, `$id`)
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
        _stmt.R(_argIndex++, `$newRestartTime`)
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
