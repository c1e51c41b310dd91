/*
 * Finds which building form already exists for a location and emits that building type's dropdown
 * id. The type ids come from the stored user's dropdown items. DAO checks then pick the first
 * existing form, in the order Commercial, Residential, Housing.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<Long?>>.searchBuildingData(
    surveyorLocalServiceRepositoryImpl: SurveyorLocalServiceRepositoryImpl,
    pID:Long,
    dID:Int,
    onurazID:Int,
    ienaID:Int
) {
    emit(ResponseState.Loading())
    // A missing user or a null dropdown list emits Error and ends the flow.
    val surveyorData= surveyorLocalServiceRepositoryImpl.userRepository.getUserCount()?.dropdownItem?:run {
        emit(ResponseState.Error(message = "Building Types not available"))
        return
    }
    // The match is a case-sensitive substring match, so "commercial" in lower case is missed, and
    // no match leaves the id null.
    val commercial =
        surveyorData.firstOrNull { it.name?.contains("Commercial", ignoreCase = false) ?: false }?.id
    val residential =
        surveyorData.firstOrNull { it.name?.contains("Residential", ignoreCase = false) ?: false }?.id
    val housing =
        surveyorData.firstOrNull { it.name?.contains("Housing", ignoreCase = false) ?: false }?.id

    try {
        // All three checks run; the first match in this order picks the building type
        val isCommercial =
            surveyorLocalServiceRepositoryImpl.surveyorLocalServiceDao.hasCommercialForm(pID, dID, onurazID)
        val isResidential = surveyorLocalServiceRepositoryImpl.surveyorLocalServiceDao.hasResidentialForm(
            pID,
            dID,
            onurazID,
            ienaID
        )
        val isHousing = surveyorLocalServiceRepositoryImpl.surveyorLocalServiceDao.hasHousingForm(
            pID,
            dID,
            onurazID
        )
        // Success can still carry null, either when no form exists or when the matched type had no
        // dropdown id.
        emit(
            ResponseState.Success(
                when {
                    isCommercial -> commercial

                    isResidential -> residential

                    isHousing -> housing

                    else -> null
                }
            )
        )
    } catch (e: Exception) {
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
