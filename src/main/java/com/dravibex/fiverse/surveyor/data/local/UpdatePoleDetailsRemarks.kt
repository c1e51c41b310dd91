package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class UpdatePoleDetailsRemarks(database: A_2) : K_2(database) {
    /**
     * Sets isSynced back to 0 with the new remark; remarks is bound first, then the four keys.
     */
    override fun c(): String =
        "UPDATE poleDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND poleID = ? AND surveyTypeId = ?)"
}
