package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateManholeDetailsStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // The last four placeholders are the row keys. A NULL isSynced is written as 0, never as
        // NULL.
        return "UPDATE manholeDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND manholeID = ? AND surveyTypeId = ?"
    }
}
