package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateFatFormStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // Bind in placeholder order: isFormFilled, updatedLat, updatedLng, then the orderID,
        // fat_id and surveyTypeId keys.
        return "UPDATE visionFat SET isFormFilled = ?, updatedLat = ?, updatedLng = ? WHERE (orderID = ? AND fat_id = ? AND surveyTypeId = ?)"
    }
}
