/*
 * Holds three optional SurveyData sets, one per named field, and any of them may be null.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import androidx.annotation.Keep

@Keep
data class SurveySyncedData(
    val oltOdfPlanning: SurveyData?,
    val planningSurveyor: SurveyData?,
    val marketingSurveyor: SurveyData?,
)
