/*
 * Lists every input the form screen sends to its view model as one sealed type, so a when over it
 * can cover each case. Count fields arrive as the raw entered text, operators as the competitor
 * rows, and the lookup, fetch and submit events carry the order id they act on.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen

import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo

sealed class FormUIEvent {
    data class EnterLeadsCount(val leadsCount: String) : FormUIEvent()
    data class EnterB2bUserCount(val b2bUserCount: String) : FormUIEvent()
    data class EnterVoWifiUserCount(val voWifiUserCount: String) : FormUIEvent()
    data class EnterHouseHoldCount(val houseHoldCount: String) : FormUIEvent()
    data class EnterHomePassCount(val passCount: String) : FormUIEvent()
    data class EnterMobilityCount(val mobilityCount: String) : FormUIEvent()
    /**
     * Operators are passed as the entered competitor rows.
     */
    data class EnterOperator(val operatorsList: List<CompetitorInfo>) : FormUIEvent()
    data class GetFormId(val formId: Int?) : FormUIEvent()

    data class GetLocalityName(val orderId: String) : FormUIEvent()

    data class ClickOnSubmitButton(
        val orderId: String,
        val localityName: String
    ) : FormUIEvent()

    data class ClickOnGetFormButton(val orderId: String) : FormUIEvent()

    data class ClickOnGetOperatorButton(val orderId: String) : FormUIEvent()
}
