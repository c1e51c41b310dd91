/*
 * Binds a nullable code followed by two Int limits to the statement pooled in
 * updateCodeForLimitsStatement and executes it. The constructor lists the limits before the code,
 * but the code is bound first.
 */
package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2
import s2.i
import java.util.concurrent.Callable

internal class SurveyorLocalServiceDaoImpl273(
    private val `$minLimit`: Int,
    private val `$maxLimit`: Int,
    private val `this$0`: SurveyorLocalServiceDao_Impl,
    private val `$code`: String?,
) : Callable<Unit> {
    public override fun call() {
        val _stmtPool: K_2 = `this$0`.updateCodeForLimitsStatement
        val __db: A_2 = `this$0`.__db
        val _stmt: i = _stmtPool.a()
        var _argIndex: Int = 1
        // Order: code 1, minLimit 2, maxLimit 3. A null code still advances the index, so the
        // limits keep their positions.
        if (`$code` == null) {
            _stmt.B(_argIndex++)
        } else {
            _stmt.o(_argIndex++, `$code`)
        }
        _stmt.R(_argIndex++, `$minLimit`.toLong())
        _stmt.R(_argIndex++, `$maxLimit`.toLong())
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
