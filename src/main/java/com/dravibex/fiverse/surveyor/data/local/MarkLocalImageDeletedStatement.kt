package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class MarkLocalImageDeletedStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // The row is kept with isDeleted set to 1 and is not removed. It must match all three
        // keys.
        return "UPDATE localImageEntity SET isDeleted = 1 WHERE (imageID = ? AND orderID = ? AND userID = ?)"
    }
}
