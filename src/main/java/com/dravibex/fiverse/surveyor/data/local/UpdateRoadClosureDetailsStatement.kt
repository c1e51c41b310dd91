package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateRoadClosureDetailsStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // COALESCE turns an unbound or NULL isSynced into 0. The row must match all four keys, and
        // a NULL key matches nothing.
        return "UPDATE roadClosureDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND roadClosureID = ? AND surveyTypeId = ?"
    }
}
