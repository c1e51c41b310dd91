package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable

/**
 * Same bind-then-run shape as the other statement callables, but on statementPool2 with three Long
 * values bound in the order laneId, id, currentTimeMillis.
 */
class SurveyorLocalServiceDaoCallable308(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val laneId: Long,
    private val id: Long,
    private val currentTimeMillis: Long
) : Callable<Unit> {
    override fun call() {
        // Acquire a statement from the statement pool
        val statement = dao.statementPool2.a()

        // Bind the lane ID to the statement
        statement.R(1, laneId)

        // Bind the traversed road ID to the statement
        statement.R(2, id)

        // Bind the current time in milliseconds to the statement
        statement.R(3, currentTimeMillis)

        try {
            // Begin a database transaction
            dao.database.c()

            try {
                // Execute the statement and mark the transaction successful
                statement.b()
                // Skipped when b throws; the exception then passes through both finally blocks to
                // the caller.
                dao.database.p()
            } finally {
                // Ensure the transaction is closed in all cases
                dao.database.k()
            }
        } finally {
            // Return the statement to the statement pool
            dao.statementPool2.d(statement)
        }
    }
}
