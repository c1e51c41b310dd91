package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateRoadClosureDetailsRemarks(database: A_2) : K_2(database) {
    /**
     * Writes remarkList, not remarks; isSynced goes back to 0.
     */
    override fun c(): String = "UPDATE roadClosureDetails SET isSynced = 0, remarkList = ? WHERE (userID = ? AND orderID = ? AND roadClosureID = ? AND surveyTypeId = ?)"
}
