package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdateFatDetailsRemarks(database: A_2) : K_2(database) {
    /**
     * Sets isSynced back to 0 with the new remark; bind remarks, then userID, orderID, fatID,
     * surveyTypeId.
     */
    override fun c(): String = "UPDATE fatDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND fatID = ? AND surveyTypeId = ?)"
}
