package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdatePoleDetailsStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // COALESCE stores 0 when isSynced is bound as NULL. A NULL key never equals anything in
        // SQL, so that row is left untouched.
        return "UPDATE poleDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND poleID = ? AND surveyTypeId = ?"
    }
}
