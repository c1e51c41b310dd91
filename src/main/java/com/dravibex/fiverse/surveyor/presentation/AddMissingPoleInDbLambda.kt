/*
 * Creates a pole form for the current order at a given map position and stores it locally. User
 * ID, order ID and survey type are read from the view model, and the write goes to the generated
 * DAO directly rather than through a repository method.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.createNewPoleFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

/**
 * orderID must be set, or !! throws before anything is built; pole number 42 is stored as the text
 * "42".
 */
internal val addMissingPoleInDb: suspend (SurveyorFragmentViewModel, Long, LatLng) -> Unit =
    { instance: SurveyorFragmentViewModel, poleNo: Long, latLng: LatLng ->
        val id = instance.currentUserID.toString()
        val instanceForID = instance.orderID!!
        val instanceForSurvey = instance.currentUserSurveyType.value
        val newPoleFormEntity = createNewPoleFormEntity(
            id,
            instanceForID,
            poleNo.toString(),
            instanceForSurvey,
            latLng
        )
        // Inserts straight through the DAO held by the repository implementation
        ((instance.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
            .insertPoleForm(newPoleFormEntity)
    }
