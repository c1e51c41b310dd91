package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateOdfDetailsStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // Values come first, keys after. isSynced falls back to 0 when bound as NULL, so the
        // column never holds NULL from this update.
        return "UPDATE odfDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND odfID = ? AND surveyTypeId = ?"
    }
}
