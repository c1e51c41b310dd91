/*
 * Pairs two nullable GroupBuilding sets, missing and userDriven, kept from code shrinking.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep

@Keep
data class Buildings(
    var missing: GroupBuilding?,
    var userDriven: GroupBuilding?
)
