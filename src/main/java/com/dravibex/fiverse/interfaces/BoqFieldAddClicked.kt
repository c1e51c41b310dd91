/*
 * Declares a single callback that hands a BoqFormDto to the implementer.
 */
package com.dravibex.fiverse.interfaces

import com.dravibex.fiverse.feature_home.data.remote.response.BoqFormDto

interface BoqFieldAddClicked {
    fun onBoqFieldAddClicked(boqForm: BoqFormDto)
}
