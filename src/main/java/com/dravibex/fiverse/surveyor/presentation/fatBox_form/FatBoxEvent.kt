/*
 * Lists the fat box screen's actions: saving a form entity for a survey type, loading one box by
 * order, fat ID and survey type, and requesting the lists.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form

import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity

sealed class FatBoxEvent {
    data class SaveFatBox(val fatFormEntity: FatFormEntity, val surveyTypeId: Int) : FatBoxEvent()

    data class GetFatBox(
        val orderId: String,
        val fatId: String,
        val surveyTypeId: Int,
    ) : FatBoxEvent()

    data object GetFatBoxLists : FatBoxEvent()

}
