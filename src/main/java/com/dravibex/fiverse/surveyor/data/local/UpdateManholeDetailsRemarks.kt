package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateManholeDetailsRemarks(database: A_2) : K_2(database) {
    /**
     * Writes remarkList, not remarks; isSynced goes back to 0.
     */
    override fun c(): String = "UPDATE manholeDetails SET isSynced = 0, remarkList = ? WHERE (userID = ? AND orderID = ? AND manholeID = ? AND surveyTypeId = ?)"
}
