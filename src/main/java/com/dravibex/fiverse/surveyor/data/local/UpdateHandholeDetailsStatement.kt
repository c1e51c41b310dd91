package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateHandholeDetailsStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // The first three placeholders are the new values and the last four pick the row. A NULL
        // isSynced becomes 0.
        return "UPDATE handholeDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND handholeID = ? AND surveyTypeId = ?"
    }
}
