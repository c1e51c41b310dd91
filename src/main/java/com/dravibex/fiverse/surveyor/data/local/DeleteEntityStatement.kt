package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

class DeleteEntityStatement(database: A_2) : K_2(database) {
    // SQL text of this shared statement
    override fun c(): String {
        // Only rows matching userID, orderID and entityID together are removed. A key that matches
        // nothing deletes no rows.
        return "DELETE FROM delete_entity WHERE userID = ? AND orderID = ? AND entityID =?"
    }
}
