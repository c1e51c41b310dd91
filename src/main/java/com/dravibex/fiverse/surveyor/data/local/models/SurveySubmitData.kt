/*
 * Groups buildings, FAT entries and roads, in response-model form, into one payload; any of the
 * three lists may be null.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import com.dravibex.fiverse.surveyor.data.remote.response.Road

@Keep
data class SurveySubmitData(
    val building: List<Building>?,
    val fat: List<FatNew>?,
    val road: List<Road>?,
)
