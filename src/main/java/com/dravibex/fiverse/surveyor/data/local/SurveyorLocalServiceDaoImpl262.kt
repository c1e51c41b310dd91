/*
 * Binds two Int statuses as longs to the statement pooled in updateStatusStatement. It then runs
 * _stmt.b() between __db.c() and a finally-guarded __db.k().
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl262(
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$fromStatus`: Int,
    private val `$toStatus`: Int,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateStatusStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // fromStatus fills position 1 and toStatus position 2; swapping these lines would swap
        // which placeholder each value reaches.
        _stmt.R(_argIndex++, `$fromStatus`.toLong())
        _stmt.R(_argIndex++, `$toStatus`.toLong())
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
