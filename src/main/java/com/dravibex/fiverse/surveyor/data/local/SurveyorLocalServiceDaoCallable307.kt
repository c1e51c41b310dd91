package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

/**
 * Callable that runs a shared update statement with three bound values inside a transaction.
 *
 * @property value The value bound to the first parameter.
 * @property text The optional value bound to the second parameter.
 * @property key The value bound to the third parameter.
 */
class SurveyorLocalServiceDaoCallable307(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val value: Long,
    private val text: String?,
    private val key: String
) : Callable<Unit> {
    /**
     * Binding happens before the outer try, so the statement is already filled with value, text
     * and key when the nested blocks start; a null text binds through B rather than o.
     */
    override fun call() {
        // Acquire a statement from the statement pool
        val stmt = dao.statementPool1.a()
        // Bind the first value
        stmt.R(1, value)
        // Bind the second value (or null if text is null)
        if (text == null) stmt.B(2) else stmt.o(2, text)
        // Bind the third value
        stmt.o(3, key)
        // The outer finally hands the statement back to statementPool1 whether or not the inner
        // block throws.
        try {
            // Begin a transaction
            dao.database.c()
            // p runs only if b returns without throwing; k runs in every case, after p when both
            // run.
            try {
                // Execute the update statement
                stmt.b()
                // Set the transaction to be successful
                dao.database.p()
            } finally {
                // End the transaction
                dao.database.k()
            }
        } finally {
            // Return the statement to the statement pool
            dao.statementPool1.d(stmt)
        }
    }
}
