/*
 * Executes the statement from __preparedStmtOfMarkStructureAsRevisit with six bound positions,
 * half of them fixed. It produces no value beyond finishing normally or throwing.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl298(
    val _tmpCableType: Int,
    val _tmpCoiledCableType: Int,
    val dao: SurveyorLocalServiceDao_Impl,
    val _tmpSurveyTypeId: String
) : Callable<Unit> {
    override fun call() {
        val _stmt: i = this.dao.__preparedStmtOfMarkStructureAsRevisit.a()
        // Positions 1 to 3 do not depend on the constructor: 1 always gets 0L through R, and 2 and
        // 3 always go through B. Only 4 to 6 carry inputs: the survey type id string, then cable
        // type, then coiled cable type. The last two are in the reverse of their constructor
        // order.
        var _argIndex = 1
        _stmt.R(_argIndex, 0L)
        _argIndex = 2
        _stmt.B(_argIndex)
        _argIndex = 3
        _stmt.B(_argIndex)
        _argIndex = 4
        _stmt.o(_argIndex, _tmpSurveyTypeId)
        _argIndex = 5
        _stmt.R(_argIndex, _tmpCableType.toLong())
        _argIndex = 6
        _stmt.R(_argIndex, _tmpCoiledCableType.toLong())
        // As in the sibling callables, k runs after b whatever its outcome, and d receives the
        // statement last.
        try {
            this.dao.__db.c()
            try {
                _stmt.b()
                this.dao.__db.p()
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfMarkStructureAsRevisit.d(_stmt)
        }
        return Unit
    }
}
