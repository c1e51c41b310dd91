/*
 * Wraps one run of the statement held in the DAO's __preparedStmtOfUpdateAudioUri field as a
 * Callable returning Unit. call takes the statement with a, fills three positions from the
 * constructor values, and executes it with b between the database calls c and p, with k in a
 * finally. Once binding is done, the statement goes back through d.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable
import s2.i

class SurveyorLocalServiceDaoImpl296(
    val dao: SurveyorLocalServiceDao_Impl,
    val _tmpShaftEntityId: Long,
    val _tmpAudioFile: String?,
    val _tmpSilentAudioFile: String?
) : Callable<Unit> {
    override fun call() {
        val _stmt: i = this.dao.__preparedStmtOfUpdateAudioUri.a()
        // The positions do not follow the constructor order: audio file at 1, shaft id at 2,
        // silent audio file at 3. A null string goes through B, and a non-null one goes through o.
        var _argIndex = 1
        if (_tmpAudioFile == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmpAudioFile)
        }
        _argIndex = 2
        _stmt.R(_argIndex, _tmpShaftEntityId)
        _argIndex = 3
        if (_tmpSilentAudioFile == null) {
            _stmt.B(_argIndex)
        } else {
            _stmt.o(_argIndex, _tmpSilentAudioFile)
        }
        // The outer finally hands the statement back with d even if c, b, p or k throws. p is
        // reached only when b returns, while k runs whether or not b succeeded.
        try {
            this.dao.__db.c()
            try {
                _stmt.b()
                this.dao.__db.p()
            } finally {
                this.dao.__db.k()
            }
        } finally {
            this.dao.__preparedStmtOfUpdateAudioUri.d(_stmt)
        }
        return Unit
    }
}
