package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateResidentialBuildingStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // buildingID keys this table. A NULL isSynced is stored as 0, and a NULL key updates no
        // row.
        return "UPDATE residentialBuildingEntity SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?"
    }
}
