package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateCommercialBuildingStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // It uses the same key columns as the residential update but targets
        // commercialBuildingEntity. COALESCE maps a NULL isSynced to 0.
        return "UPDATE commercialBuildingEntity SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?"
    }
}
