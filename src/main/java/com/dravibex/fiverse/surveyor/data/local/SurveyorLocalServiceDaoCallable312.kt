package com.dravibex.fiverse.surveyor.data.local

import m2.G_2
import app.map.callback.i
import java.util.concurrent.Callable

class SurveyorLocalServiceDaoCallable312(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: G_2
) : Callable<Boolean?> {
    /**
     * No row and a NULL first column both give null, so callers cannot tell them apart; nonzero
     * maps to true, and rows after the first are ignored.
     */
    override fun call(): Boolean? {
        // Initialize a cursor to the result of the query
        val _resultCursor = i.t(dao.database, query, false)
        try {
            // Check if the cursor can move to the first row
            if (_resultCursor.moveToFirst()) {
                // Get the value of the first column as an Int or null if it's NULL
                val _tmp: Int? = if (_resultCursor.isNull(0)) null else _resultCursor.getInt(0)

                // Map the Int to a Boolean, return null if the value is null
                return _tmp?.let { it != 0 }
            } else {
                // Return null if the cursor cannot move to the first row
                return null
            }
        } finally {
            // Close the cursor and release resources
            _resultCursor.close()
            query.e()
        }
    }
}
