package com.dravibex.fiverse.surveyor.data.local

import m2.A_2
import m2.K_2

internal class DeleteLocalImageStatement(database: A_2) : K_2(database) {
    /**
     * Binds five values in this order: orderID, userID, entityID, entityTypeID, imageID.
     */
    override fun c(): String {
        return "DELETE FROM localImageEntity WHERE (orderID = ? AND userID = ? AND entityID = ? AND entityTypeID = ? AND imageID = ?)"
    }
}
