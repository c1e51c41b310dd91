package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateOtbDetailsRemarks(database: A_2) : K_2(database) {
    /**
     * Writes remarkList, not remarks; isSynced goes back to 0.
     */
    override fun c(): String = "UPDATE otbDetails SET isSynced = 0, remarkList = ? WHERE (userID = ? AND orderID = ? AND otbID = ? AND surveyTypeId = ?)"
}
