/*
 * Declares a callback that hands an implementer a LeadsResponse together with its list position.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.feature_home.domain.model.LeadsResponse

interface AssignUserClicked {
    fun onAssignUserClicked(leadsResponse: LeadsResponse, position : Int)
}
