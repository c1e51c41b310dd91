/*
 * Holds the surveyor screen's UI flags, the required survey type and layer transactions, and the
 * road and fiber line collections, which default to empty. Only surveyType and transactions have
 * no default, so every construction must supply them.
 */
package com.dravibex.fiverse.surveyor.presentation.states

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.SurveyType

data class SurveyorState(
    val circleProgressBar: Boolean = false,
    val circleFilePath: String? = null,
    val isFormDetailExist: Boolean = false,
    val isLaneSurveyEnable: Boolean = false,
    val surveyType: SurveyType,
    val transactions: Set<LayerTransaction>,
    val isFilterEnabled: Boolean = false,
    val userDrivenCoveredRoad: List<Any> = ArrayList(),
    val roadLines: Map<Any, Any> = LinkedHashMap(),
    val fatFiberLines: List<Any?> = ArrayList(),
    val odfFiberLines: List<Any?> = ArrayList(),
)
